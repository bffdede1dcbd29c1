/*
 * Binds the profit record screen's paged list view into the activity's mPagedList field and later
 * releases it. bind only delegates to createUnbinder. The InnerUnbinder does the lookup in its
 * constructor and keeps the target. unbind clears the field and then the target, so a second call
 * throws IllegalStateException.
 */
package com.torleza.seeyou.ui.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagedListLayout;

public class ProfitRecordActivity$$ViewBinder<T extends ProfitRecordActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProfitRecordActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The lookup is required, so it fails at bind time if R.id.paged_list is missing or is
            // not a PagedListLayout.
            target.mPagedList = finder.findRequiredViewAsType(source, R.id.paged_list, "field 'mPagedList'", PagedListLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mPagedList = null;

            this.target = null;
        }
    }
}
