/*
 * Binds the fragment's list view. bind hands off to bindViews, whose InnerUnbinder constructor
 * looks up the view by id in source and stores it in mUserPageList. unbind later clears that
 * field, using the target the unbinder keeps.
 */
package com.torleza.seeyou.ui.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagedListLayout;

public class UserFollowingListFragment$$ViewBinder<T extends UserFollowingListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }
  
  public Unbinder bindViews(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserFollowingListFragment> implements Unbinder {
    protected T holder;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.holder = target;
      target.mUserPageList = finder.findRequiredViewAsType(source, R.id.paged_list, "field 'mUserPageList'", PagedListLayout.class);
    }

    @Override
    public void unbind() {
      T t = this.holder;
      // A second unbind finds holder already null and throws, so each unbinder can be cleared only
      // once.
      if (t == null) throw new IllegalStateException("Bindings already cleared.");
      this.holder = null;
      t.mUserPageList = null;
    }
  }
}
