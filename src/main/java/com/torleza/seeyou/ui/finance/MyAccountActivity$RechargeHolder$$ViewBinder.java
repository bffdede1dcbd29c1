/*
 * Binds the three TextViews of one recharge list row for Butterknife, searching the row view
 * passed as source by id; since only views are bound, no Resources object is fetched, unlike the
 * activity binder.
 */
package com.torleza.seeyou.ui.finance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class MyAccountActivity$RechargeHolder$$ViewBinder<T extends MyAccountActivity.RechargeHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MyAccountActivity.RechargeHolder> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup fails if the id is absent from the row layout, and the quoted field name
            // is what that failure reports.
            target.mProductPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'mProductPrice'", TextView.class);
            target.mProductGive = finder.findRequiredViewAsType(source, R.id.product_give, "field 'mProductGive'", TextView.class);
            target.mRechargeBtn = finder.findRequiredViewAsType(source, R.id.recharge_btn, "field 'mRechargeBtn'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same binder throws, because the first one set target to null
            // below.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mProductPrice = null;
            target.mProductGive = null;
            target.mRechargeBtn = null;
            this.target = null;
        }
    }
}
