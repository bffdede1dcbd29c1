/*
 * Binds VerifyCodeDialog's views and click handlers and releases them again. The InnerUnbinder
 * constructor looks up the hint title, code input, countdown button and execute view by id. It
 * then attaches one debounced listener to the execute view and another to the get-code view. The
 * unbinder keeps both clickable views itself, since the get-code view has no field on the dialog,
 * so that unbind can detach their listeners. unbind also nulls the four dialog fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.CountdownButton;

public class VerifyCodeDialog$$ViewBinder<T extends VerifyCodeDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends VerifyCodeDialog> implements Unbinder {
        protected T target;

        private View executeView;
        private View codeView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mHintTitle = finder.findRequiredViewAsType(source, R.id.hint_title, "field 'mHintTitle'", TextView.class);
            target.mVCodeInput = finder.findRequiredViewAsType(source, R.id.v_code_input, "field 'mVCodeInput'", EditText.class);
            target.mBtnCountdown = finder.findRequiredViewAsType(source, R.id.btn_countdown, "field 'mBtnCountdown'", CountdownButton.class);
            // The execute view is both the mBtnExecute field and the click source for execute(),
            // so the same view is stored in two places.
            View view = finder.findRequiredView(source, R.id.execute, "field 'mBtnExecute' and method 'execute'");
            target.mBtnExecute = view;
            executeView = view;
            view.setOnClickListener(new VerifyCodeDialog$$ViewBinder$InnerUnbinder$1(this, target));
            view = finder.findRequiredView(source, R.id.get_vcode, "method 'getVCode'");
            codeView = view;
            view.setOnClickListener(new VerifyCodeDialog$$ViewBinder$InnerUnbinder$2(this, target));
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mHintTitle = null;
            target.mVCodeInput = null;
            target.mBtnCountdown = null;
            target.mBtnExecute = null;

            // Listeners are detached before the references are dropped, so the views no longer
            // point back at the dialog through them.
            executeView.setOnClickListener(null);
            executeView = null;
            codeView.setOnClickListener(null);
            codeView = null;

            this.target = null;
        }
    }
}
