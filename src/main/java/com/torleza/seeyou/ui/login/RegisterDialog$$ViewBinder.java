/*
 * Connects RegisterDialog's phone field and next button to their layout views, and attaches
 * debounced click handlers that forward to the dialog's next, userProtocol and erasePhone methods.
 * bind casts the target and passes it to createUnbinder, which builds an InnerUnbinder whose
 * constructor does every lookup and attaches every listener at once. The InnerUnbinder keeps the
 * clicked views so that unbind can detach their listeners and null the dialog's fields. unbind
 * works once per binding.
 */
package com.torleza.seeyou.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

public class RegisterDialog$$ViewBinder<T extends RegisterDialog> implements ViewBinder
{
    @Override
    public Unbinder bind(final Finder finder, Object target, Object source)
    {
        // The cast to T erases to RegisterDialog, so a target of any other type fails here with
        // ClassCastException.
        return createUnbinder(finder, (T) target, source);
    }

    public Unbinder createUnbinder(final Finder finder, final T target, Object source)
    {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RegisterDialog>
            implements Unbinder
    {
        /**
         * Holds the dialog until unbind; null afterwards marks the binding as cleared.
         */
        protected T target;
        private View btnNextView;
        private View protocolView;
        private View erasePhoneView;

        protected InnerUnbinder(final T target, final Finder finder, Object source)
        {
            this.target = target;
            target.mPhoneInput = finder.findRequiredViewAsType(source, R.id.phone_input, "field 'mPhoneInput'", EditText.class);
            // One lookup serves both the field and the click handler, and the description string
            // names both in the error a missing view reports.
            View view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
            // castView checks that the same view is a TextView before it is stored in the field.
            target.mBtnNext = ((TextView) finder.castView(view, R.id.btn_next, "field 'mBtnNext'"));
            this.btnNextView = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View view)
                {
                    // The anonymous listener captures target, so the view keeps the dialog
                    // reachable until unbind removes the listener.
                    target.next();
                }
            });
            view = finder.findRequiredView(source, R.id.user_protocol, "method 'userProtocol'");
            this.protocolView = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View view)
                {
                    target.userProtocol();
                }
            });
            view = finder.findRequiredView(source, R.id.erase_phone, "method 'erasePhone'");
            this.erasePhoneView = view;
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                @Override
                public void doClick(View view)
                {
                    target.erasePhone();
                }
            });
        }

        @Override
        public void unbind()
        {
            T target = this.target;
            // A second unbind call fails here instead of dereferencing views that were already set
            // to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mPhoneInput = null;
            target.mBtnNext = null;

            // Each listener is removed before its view reference is dropped, so the views no
            // longer hold the captured dialog.
            this.btnNextView.setOnClickListener(null);
            this.btnNextView = null;
            this.protocolView.setOnClickListener(null);
            this.protocolView = null;
            this.erasePhoneView.setOnClickListener(null);
            this.erasePhoneView = null;

            this.target = null;
        }
    }
}
