/*
 * Binds EditNickNameDialog's views through ButterKnife. bind() builds an InnerUnbinder, and its
 * constructor finds the nickname EditText and the clear button in the source view and attaches the
 * click handler. Its unbind() undoes that work and may run only once.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class EditNickNameDialog$$ViewBinder<T extends EditNickNameDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EditNickNameDialog> implements Unbinder {
        protected T target;
        private View clearButton;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mEditTxtNick =
                    finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEditTxtNick'", EditText.class);

            clearButton = finder.findRequiredView(source, R.id.btn_clear_nickname, "method 'onClearNicknamePress'");

            // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid
            // taps reach onClearNicknamePress only once.
            clearButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClearNicknamePress();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind() fails here instead of acting on the already-nulled clearButton.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mEditTxtNick = null;


            // Detaching the listener drops the anonymous class's reference to target, so the
            // destroyed view no longer keeps the dialog reachable.
            clearButton.setOnClickListener(null);
            clearButton = null;

            this.target = null;
        }
    }
}
