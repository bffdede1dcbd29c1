/*
 * Adds one delete item to every swipe menu it is asked to build, using the enclosing activity as
 * the item's Context.
 */
package com.torleza.seeyou.ui.room;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;

class DeleteMenuCreator implements SwipeMenuCreator {

	final FavoriteRoomsActivity.RoomRecordAdapter adapter;

	DeleteMenuCreator (FavoriteRoomsActivity.RoomRecordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void create (SwipeMenu menu) {
		menu.addMenuItem(new DeleteMenuItem(this, adapter.activity));
	}
}
