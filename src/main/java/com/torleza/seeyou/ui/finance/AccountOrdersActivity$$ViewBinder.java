/*
 * Binds an AccountOrdersActivity's single list field: bind hands off straight to InnerUnbinder,
 * whose constructor looks up the paged_list view as a PagedListLayout into mListView, and unbind
 * clears that field and its own target reference.
 */
package com.torleza.seeyou.ui.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagedListLayout;

public class AccountOrdersActivity$$ViewBinder<T extends com.torleza.seeyou.ui.finance.AccountOrdersActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.finance.AccountOrdersActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mListView = finder.findRequiredViewAsType(source, R.id.paged_list, "field 'mListView'", PagedListLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // After the first unbind the target is null, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mListView = null;

      this.target = null;
    }
  }
}
