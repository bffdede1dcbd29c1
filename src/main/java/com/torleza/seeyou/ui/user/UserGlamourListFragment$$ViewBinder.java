/*
 * Wires the fragment's paged list view on bind and clears it on unbind. bind delegates to
 * createUnbinder, whose InnerUnbinder constructor looks up the required view in source and assigns
 * it to the target, then keeps the target so unbind can null the field once.
 */
package com.torleza.seeyou.ui.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagedListLayout;

public class UserGlamourListFragment$$ViewBinder<T extends UserGlamourListFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UserGlamourListFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if the view is missing or of another type, so a layout
            // change shows up as an error at bind time.
            target.mUserPageList = finder.findRequiredViewAsType(source, R.id.paged_list, "field 'mUserPageList'", PagedListLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws, because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mUserPageList = null;

            this.target = null;
        }
    }
}
