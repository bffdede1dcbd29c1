/*
 * Binds the seven views of one profit record row into a ProfitHolder and releases them again. bind
 * delegates to createUnbinder, which builds an InnerUnbinder. Its constructor looks up each view
 * by id inside the row view passed as source and casts it to TextView or ImageView. unbind nulls
 * the same seven fields and then the stored target, so it can run only once. A second call finds
 * target null and throws IllegalStateException.
 */
package com.torleza.seeyou.ui.finance;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class ProfitRecordActivity$ProfitAdapter$ProfitHolder$$ViewBinder<T extends ProfitRecordActivity.ProfitAdapter.ProfitHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProfitRecordActivity.ProfitAdapter.ProfitHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required, so a row layout that lacks one of these ids, or holds a
            // different view type under it, fails here instead of leaving a null field.
            target.mDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
            target.mGiftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'mGiftIcon'", ImageView.class);
            target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
            target.mRoom = finder.findRequiredViewAsType(source, R.id.room, "field 'mRoom'", TextView.class);
            target.mDescription = finder.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
            target.mAmount = finder.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
            target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mDate = null;
            target.mGiftIcon = null;
            target.mName = null;
            target.mRoom = null;
            target.mDescription = null;
            target.mAmount = null;
            target.mTime = null;

            this.target = null;
        }
    }
}
