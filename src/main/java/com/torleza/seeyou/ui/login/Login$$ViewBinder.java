/*
 * Attaches the Login activity's views to its fields and click handlers, and detaches them again on
 * unbind. bind builds an InnerUnbinder whose constructor looks up each view by id through the
 * Finder. It assigns the three third-party buttons to the target and gives four views click
 * listeners that call login, register, userProtocol and close. The unbinder keeps those four views
 * so unbind can remove their listeners, and unbind may run only once.
 */
package com.torleza.seeyou.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.SinaLoginButton;
import com.torleza.seeyou.ui.view.TecentLoginButton;
import com.torleza.seeyou.ui.view.WechatLoginButton;

public class Login$$ViewBinder<T extends Login> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder is the only handle for undoing these bindings; Login keeps it and
        // calls unbind in onDestroy.
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends Login> implements Unbinder {
        protected T target;

        /**
         * These four views are held here only so unbind can clear their listeners, since the
         * target has no fields for them.
         */
        private View loginView;
        private View registerView;
        private View protocolView;
        private View closeView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType fails when the id is missing or the view is not of the given
            // class; the quoted text names the member in that failure message.
            target.mTecentBtn = finder.findRequiredViewAsType(source, R.id.tencent, "field 'mTecentBtn'", TecentLoginButton.class);
            target.mWechatBtn = finder.findRequiredViewAsType(source, R.id.wechat, "field 'mWechatBtn'", WechatLoginButton.class);
            target.mSinaBtn = finder.findRequiredViewAsType(source, R.id.weibo, "field 'mSinaBtn'", SinaLoginButton.class);
            view = finder.findRequiredView(source, R.id.login, "method 'login'");
            loginView = view;
            // Butterknife's debouncing listener ignores further clicks for a moment after one is
            // handled, so a fast double tap calls login once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.login();
                }
            });

            view = finder.findRequiredView(source, R.id.register, "method 'register'");
            registerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.register();
                }
            });

            view = finder.findRequiredView(source, R.id.user_protocol, "method 'userProtocol'");
            protocolView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.userProtocol();
                }
            });

            view = finder.findRequiredView(source, R.id.close, "method 'close'");
            closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.close();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws instead of doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mTecentBtn = null;
            target.mWechatBtn = null;
            target.mSinaBtn = null;

            // Clearing each listener drops the anonymous class that holds the target, so the views
            // no longer reference the activity.
            loginView.setOnClickListener(null);
            loginView = null;
            registerView.setOnClickListener(null);
            registerView = null;
            protocolView.setOnClickListener(null);
            protocolView = null;
            closeView.setOnClickListener(null);
            closeView = null;

            // The target is cleared last, so the null check above catches any repeat call.
            this.target = null;
        }
    }
}
