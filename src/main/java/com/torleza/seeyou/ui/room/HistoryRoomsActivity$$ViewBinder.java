/*
 * Binds the paged list view of a HistoryRoomsActivity by id and clears it on unbind; if the layout
 * lacks that id, binding throws.
 */
package com.torleza.seeyou.ui.room;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagedListLayout;

public class HistoryRoomsActivity$$ViewBinder<T extends HistoryRoomsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HistoryRoomsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mList = finder.findRequiredViewAsType(source, R.id.list, "field 'mList'", PagedListLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mList = null;

      this.target = null;
    }
  }
}
