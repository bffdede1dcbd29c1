/*
 * Wires a UserLoginDialog's views and drawables for ButterKnife. bind casts the target and hands
 * off to bindTarget, which reads Resources and Theme from the source's Context. The InnerUnbinder
 * constructor then finds the required views, stores them in the dialog's fields, attaches three
 * click listeners and loads both visibility drawables. The returned Unbinder keeps the clicked
 * views so unbind can detach their listeners and clear the dialog's view fields, and it can be
 * used only once.
 */
package com.torleza.seeyou.ui.login;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PasswordInputText;

public class UserLoginDialog$$ViewBinder <T extends UserLoginDialog>
implements ViewBinder
{
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // The cast to T is checked against its bound, UserLoginDialog, so a target of any other
        // type throws ClassCastException here.
        return bindTarget(finder, (T) target, source);
    }
    
    public Unbinder bindTarget(Finder finder, T t, Object source) {
        Context context = finder.getContext(source);
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        return new InnerUnbinder<>(t, finder, source, resources, theme);
    }

    protected static class InnerUnbinder <T extends UserLoginDialog> implements Unbinder{
        protected T target;
        /**
         * These views are kept only so unbind can remove their listeners; login_issue and
         * switch_passwd have no dialog field of their own.
         */
        private View switchPasswordView;


        private View btnLoginView;


        private View loginIssueView;


        protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
            this.target = target;

            target.mUserNameInput = finder.findRequiredViewAsType(source, R.id.user_name_input, "field 'mUserNameInput'", EditText.class);
            target.mPasswordInput = finder.findRequiredViewAsType(source, R.id.password_input, "field 'mPasswordInput'", PasswordInputText.class);
            // findRequiredView throws if the id is absent from the layout. The description string
            // names what the view was wanted for in that error.
            View view = finder.findRequiredView(source, R.id.login, "field 'mBtnLogin' and method 'login'");
            target.mBtnLogin = view;
            btnLoginView = view;
            view.setOnClickListener(new UserLoginDialog$$ViewBinder$InnerUnbinder$1(this, target));
            view = finder.findRequiredView(source, R.id.login_issue, "method 'loginIssue'");
            loginIssueView = view;
            view.setOnClickListener(new UserLoginDialog$$ViewBinder$InnerUnbinder$2(this, target));
            view = finder.findRequiredView(source, R.id.switch_passwd, "method 'switchPassword'");
            switchPasswordView = view;
            view.setOnClickListener(new UserLoginDialog$$ViewBinder$InnerUnbinder$3(this, target, finder));
            // mHide and mShow are not cleared in unbind, so the drawables stay on the dialog after
            // the view bindings are released.
            target.mHide = (Utils.getDrawable(res, theme, R.drawable.vector_global_hidden));
            target.mShow = (Utils.getDrawable(res, theme, R.drawable.vector_global_show));
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws instead of
            // dereferencing views that were already nulled.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mUserNameInput = null;
            target.mPasswordInput = null;
            target.mBtnLogin = null;
            // Listeners are detached so the views no longer reference the click listeners, which
            // hold this binder and the dialog.
            this.btnLoginView.setOnClickListener(null);
            this.btnLoginView = null;
            this.loginIssueView.setOnClickListener(null);
            this.loginIssueView = null;
            this.switchPasswordView.setOnClickListener(null);
            this.switchPasswordView = null;
            this.target = null;
        }

    }

}
