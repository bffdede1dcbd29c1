/*
 * Wires UnbindPhoneDialog to its inflated layout. The InnerUnbinder constructor assigns the
 * dialog's four view fields and attaches debounced click listeners that call execute and getVCode.
 * Its unbind reverses every assignment. Each bind must be matched by exactly one unbind, because a
 * second call finds target cleared and throws.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.CountdownButton;

public class UnbindPhoneDialog$$ViewBinder<T extends UnbindPhoneDialog> implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object obj, Object obj2) {
        // obj is the dialog whose fields are filled, and obj2 is the view root searched for the
        // ids.
        return createUnbinder(finder, (T) obj, obj2);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UnbindPhoneDialog> implements Unbinder {
        protected T target;
        private View view2131558556;
        private View view2131559174;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.mHintTitle = finder.findRequiredViewAsType(source, R.id.hint_title, "field 'mHintTitle'", TextView.class);
            target.mVCodeInput = finder.findRequiredViewAsType(source, R.id.vcode_input, "field 'mVCodeInput'", EditText.class);
            target.mGetVCode = finder.findRequiredViewAsType(source, R.id.get_v_code, "field 'mGetVCode'", CountdownButton.class);
            // The execute view is kept both on the target and in view2131558556, so unbind can
            // still detach its listener after nulling the target field.
            View view = finder.findRequiredView(source, R.id.execute, "field 'mBtnExecute' and method 'execute'");
            target.mBtnExecute = view;
            this.view2131558556 = view;
            // DebouncingOnClickListener ignores further taps until the current click has been
            // handled, so a quick double tap does not call execute twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.execute();
                }
            });
            view = finder.findRequiredView(source, R.id.get_vcode, "method 'getVCode'");
            this.view2131559174 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.getVCode();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails loudly instead of
            // passing unnoticed.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mHintTitle = null;
            target.mVCodeInput = null;
            target.mGetVCode = null;
            target.mBtnExecute = null;
            // Removing the listeners stops the views from holding the dialog through the anonymous
            // listener classes after it is destroyed.
            this.view2131558556.setOnClickListener(null);
            this.view2131558556 = null;
            this.view2131559174.setOnClickListener(null);
            this.view2131559174 = null;
            this.target = null;
        }
    }
}
