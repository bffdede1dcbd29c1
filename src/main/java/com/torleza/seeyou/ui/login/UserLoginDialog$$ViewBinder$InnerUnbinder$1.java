/*
 * Click listener that the binder attaches to the login button. Each click that passes the debounce
 * filter calls the dialog's login method, which validates the password and starts the login chain.
 */
package com.torleza.seeyou.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginDialog$$ViewBinder$InnerUnbinder$1 extends DebouncingOnClickListener {
    final UserLoginDialog$$ViewBinder.InnerUnbinder binder;
    final UserLoginDialog dialog;

    UserLoginDialog$$ViewBinder$InnerUnbinder$1(UserLoginDialog$$ViewBinder.InnerUnbinder binder,
            UserLoginDialog dialog) {
        super();
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.login();
    }
}
