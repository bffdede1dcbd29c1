/*
 * Fills a RecordHolder with the five views of one visited-room row: name, location, id, count and
 * lock flag. It nulls them all again on unbind. Every lookup is required, so a row layout missing
 * any of these ids fails when the holder is built.
 */
package com.torleza.seeyou.ui.room;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class HistoryRoomsActivity$RecordHolder$$ViewBinder<T extends HistoryRoomsActivity.RecordHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HistoryRoomsActivity.RecordHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRoomName = finder.findRequiredViewAsType(source, R.id.room_name, "field 'mRoomName'", TextView.class);
      target.mRoomLocation = finder.findRequiredViewAsType(source, R.id.room_location, "field 'mRoomLocation'", TextView.class);
      target.mRoomId = finder.findRequiredViewAsType(source, R.id.room_id, "field 'mRoomId'", TextView.class);
      target.mRoomCount = finder.findRequiredViewAsType(source, R.id.room_count, "field 'mRoomCount'", TextView.class);
      // The lock flag is fetched as a plain View without a type check, because the holder only
      // changes its visibility.
      target.mRoomLockFlag = finder.findRequiredView(source, R.id.room_lock_flag, "field 'mRoomLockFlag'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared last, so a repeated unbind reaches this check and throws instead of
      // nulling the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRoomName = null;
      target.mRoomLocation = null;
      target.mRoomId = null;
      target.mRoomCount = null;
      target.mRoomLockFlag = null;

      this.target = null;
    }
  }
}
