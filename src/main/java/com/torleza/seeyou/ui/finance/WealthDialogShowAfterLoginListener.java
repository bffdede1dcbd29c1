/*
 * Runs once Login reports a signed-in user and shows a new WealthDialog through the stored
 * activity's support fragment manager. The uid argument is not used.
 */
package com.torleza.seeyou.ui.finance;

import android.support.v4.app.FragmentActivity;

import com.torleza.seeyou.ui.login.Login;

final class WealthDialogShowAfterLoginListener implements Login.LoginAlready {
    final FragmentActivity activity;

    WealthDialogShowAfterLoginListener(FragmentActivity activity_) {
        super();
        activity = activity_;
    }

    @Override
    public void onLoggedIn(long uid) {
        new WealthDialog().show(activity.getSupportFragmentManager(), WealthDialog.class.getSimpleName());
    }
}
