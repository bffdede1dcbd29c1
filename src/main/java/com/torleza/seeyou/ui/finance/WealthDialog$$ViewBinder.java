/*
 * Binds the wealth dialog's title, amount, today and hint text views, plus the today row
 * container, and releases them. bind delegates to createUnbinder, whose InnerUnbinder does all the
 * lookups in its constructor. Each lookup is required, so a missing id fails at bind time.
 * mTodayLayout is taken as a plain View with no cast. unbind nulls the five fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.torleza.seeyou.ui.finance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class WealthDialog$$ViewBinder<T extends WealthDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends WealthDialog> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
            target.mAmount = finder.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
            target.mToday = finder.findRequiredViewAsType(source, R.id.today, "field 'mToday'", TextView.class);
            target.mHint = finder.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
            target.mTodayLayout = finder.findRequiredView(source, R.id.today_layout, "field 'mTodayLayout'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTitle = null;
            target.mAmount = null;
            target.mToday = null;
            target.mHint = null;
            target.mTodayLayout = null;

            this.target = null;
        }
    }
}
