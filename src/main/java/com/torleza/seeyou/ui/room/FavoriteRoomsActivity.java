/*
 * Shows the user's favorite rooms in a paged list. The list loads from the server, falls back to
 * the local favorites table when that load fails, opens a room on tap and deletes it on swipe.
 * onCreate binds views, opens the favorites table and installs RoomRecordAdapter; setupListView
 * wires the swipe menu and both click handlers, and loadPage starts a RoomRecordRequest. Helper
 * classes in this package reach back through adapter.activity to read adapter.data, redraw mList
 * and update favoriteRoomsTable. A CollectionChangeEvent reloads the rows from the local table
 * when the event's count differs from the number shown.
 */
package com.torleza.seeyou.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.database.FavoriteRoomsTable;
import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.model.event.CollectionChangeEvent;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.uibase.ToolbarActivityEx;

import java.util.Locale;

public class FavoriteRoomsActivity extends ToolbarActivityEx {

	/**
	 * Returned by ButterKnife.bind in onCreate and released in onDestroy.
	 */
	Unbinder unbinder;
	/**
	 * Local favorites store. It is read on server failure and on change events, written after each
	 * successful server load, and trimmed after each delete.
	 */
	FavoriteRoomsTable favoriteRoomsTable;
	/**
	 * Null until onCreate runs, which is why on() checks it before use.
	 */
	RoomRecordAdapter adapter;

	@BindView(R.id.room_list)
	PagedListLayout mList;

	public static void start (Activity activity) {
		activity.startActivity(new Intent(activity, FavoriteRoomsActivity.class));
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paged_list);
		// Must come after setContentView, so that room_list exists when mList is looked up.
		unbinder = ButterKnife.bind(this);
		setTitle("我的收藏");
		favoriteRoomsTable = SQLiteMgr.getInstance().getFavoriteRoomsTable();
		adapter = new RoomRecordAdapter();
		mList.setAdapter(adapter);
	}

	@Observer("刷新收藏房间数据")
	void on(CollectionChangeEvent event) {
		if (adapter != null) {
			// Only a size mismatch triggers a reload. For example, 5 rows shown and event.count 4
			// reloads, while equal counts do nothing even if the rooms differ.
			if (adapter.data.size() != event.count) {
				// The reload reads the local table, not the server, and FavoriteRoomsLoadResult
				// replaces all rows with the result.
				favoriteRoomsTable.getFavoriteRooms(new FavoriteRoomsResultCall(this));
			}
		}
	}

	@Override
	protected void onDestroy () {
		// Clears mList before the superclass teardown; calling it a second time would throw.
		unbinder.unbind();
		super.onDestroy();
	}

	/**
	 * Supplies holders, list setup and page loading to PagedListLayout. It is stored in the
	 * activity's adapter field, so helpers that hold an adapter reach the rows through
	 * adapter.activity.adapter.data.
	 */
	class RoomRecordAdapter extends PagedListLayout.Adapter<RoomInfo> {

		/** The enclosing activity, for the listener and request classes of this screen. */
		final FavoriteRoomsActivity activity = FavoriteRoomsActivity.this;
		
		@Override
		public ItemListAdapter.Holder<RoomInfo> createHolder (int position, RoomInfo item, View convertView) {
			return createRecordHolder (position, item, convertView);
		}

		@Override
		public void setupListView(ListView listView) {
			// The cast expects the layout's list to be a SwipeMenuListView; any other ListView
			// throws ClassCastException here.
			SwipeMenuListView swipeList = (SwipeMenuListView)listView;
			swipeList.setMenuCreator(new DeleteMenuCreator(this));
			swipeList.setOnMenuItemClickListener(new DeleteItemClickListener(this));
			swipeList.setOnItemClickListener(new RoomItemClickListener(this));
		}

		/**
		 * Only convertView is used; RecordHolder binds its fields from that row view.
		 */
		public ItemListAdapter.Holder<RoomInfo> createRecordHolder (int position, RoomInfo item, View convertView) {
			return new RecordHolder(convertView);
		}

		@Override
		public int getLayoutId () {
			return R.layout.item_favorite_rooms;
		}

		@Override
		public void loadPage (PagedListLayout.Request request) {
			// No path parameters are sent, and the page request is handed along so that either the
			// success or the failure handler can answer it.
			new RoomRecordRequest(this, R.string.api_room_favorites, new Object[0], request).send();
		}

		@Override
		protected boolean isPagingEnabled() {
			return true;
		}

		/** 空列表的文字提示 */
		@Override
		public String getEmptyText() {
			return "你还没有收藏过任何房间哟";
		}
	}

	/**
	 * Holds one row's views, bound by ButterKnife in the constructor, and fills them from a
	 * RoomInfo.
	 */
	class RecordHolder extends ItemListAdapter.Holder<RoomInfo> {
		
		@BindView(R.id.room_name) TextView mRoomName;
		@BindView(R.id.room_location) TextView mRoomLocation;
		@BindView(R.id.room_id) TextView mRoomId;
		@BindView(R.id.room_count) TextView mRoomCount;
		@BindView(R.id.room_lock_flag) View mRoomLockFlag;

		@Override
		public void bindView (int position, RoomInfo item, View convertView) {
			bindRecord (position, item, convertView);
		}

		public RecordHolder (View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bindRecord (int position, RoomInfo item, View convertView) {
			mRoomName.setText(item.name);
			// The location text is filled in asynchronously through RecordLocationCall, so it can
			// appear after the other fields.
			Locator.getInstance().loadLocation(item.areaId, new RecordLocationCall(this));
			// Locale.CHINA fixes how %d is formatted; for example, roomId 1024 prints as 1024
			// after the label.
			mRoomId.setText(String.format(Locale.CHINA, "房间ID: %d", item.roomId));
			mRoomCount.setText(String.valueOf(item.count));
			// lockStatus 1 shows the lock flag, and any other value such as 0 hides it. INVISIBLE
			// still keeps the flag's space in the row.
			mRoomLockFlag.setVisibility(item.lockStatus == 1 ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
