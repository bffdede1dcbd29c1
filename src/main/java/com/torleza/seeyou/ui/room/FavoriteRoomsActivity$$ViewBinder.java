/*
 * Sets the activity's mList field to the room_list view when ButterKnife binds the activity, and
 * clears it on unbind. bind returns an InnerUnbinder that holds the activity until unbind nulls
 * both the field and that reference.
 */
package com.torleza.seeyou.ui.room;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagedListLayout;

public class FavoriteRoomsActivity$$ViewBinder<T extends FavoriteRoomsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FavoriteRoomsActivity> implements Unbinder {
    protected T activity;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      activity = target;

      // Fails if room_list is missing or is not a PagedListLayout; the quoted text names the field
      // in that error.
      activity.mList = finder.findRequiredViewAsType(source, R.id.room_list, "field 'mList'", PagedListLayout.class);
    }

    @Override public void unbind() {
      T activity = this.activity;
      // A second unbind throws, because the first one already cleared activity.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");

      activity.mList = null;

      this.activity = null;
    }
  }
}
