/*
 * Fills a RecordHolder's five view fields from a row view when ButterKnife binds the holder, and
 * nulls them again on unbind. As with the activity binder, bind returns an InnerUnbinder that
 * keeps the holder until unbind clears it.
 */
package com.torleza.seeyou.ui.room;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class FavoriteRoomsActivity$RecordHolder$$ViewBinder<T extends FavoriteRoomsActivity.RecordHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FavoriteRoomsActivity.RecordHolder> implements Unbinder {
    protected T holder;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      holder = target;

      // Each lookup searches source, the row's item view. The four text fields must be TextViews,
      // and a missing id or wrong type fails with the quoted field name.
      holder.mRoomName = finder.findRequiredViewAsType(source, R.id.room_name, "field 'mRoomName'", TextView.class);
      holder.mRoomLocation = finder.findRequiredViewAsType(source, R.id.room_location, "field 'mRoomLocation'", TextView.class);
      holder.mRoomId = finder.findRequiredViewAsType(source, R.id.room_id, "field 'mRoomId'", TextView.class);
      holder.mRoomCount = finder.findRequiredViewAsType(source, R.id.room_count, "field 'mRoomCount'", TextView.class);
      // The lock flag is looked up as a plain View with no type check, since bindRecord only
      // changes its visibility.
      holder.mRoomLockFlag = finder.findRequiredView(source, R.id.room_lock_flag, "field 'mRoomLockFlag'");
    }

    @Override public void unbind() {
      T holder = this.holder;
      // Calling unbind twice throws because holder is already null.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.mRoomName = null;
      holder.mRoomLocation = null;
      holder.mRoomId = null;
      holder.mRoomCount = null;
      holder.mRoomLockFlag = null;

      this.holder = null;
    }
  }
}
