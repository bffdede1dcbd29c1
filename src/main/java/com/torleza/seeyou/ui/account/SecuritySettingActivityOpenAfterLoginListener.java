/*
 * Login callback passed to Login.requireLogin. Once login is done, it starts the security settings
 * screen from the given activity and ignores the uid.
 */
package com.torleza.seeyou.ui.account;

import android.app.Activity;
import android.content.Intent;

import com.torleza.seeyou.ui.login.Login;

final class SecuritySettingActivityOpenAfterLoginListener implements Login.LoginAlready {

    final Activity activity;

    SecuritySettingActivityOpenAfterLoginListener(Activity activity) {
        this.activity = activity;
    }

    @Override public void onLoggedIn(long uid) {
        activity.startActivity(new Intent(activity, SecuritySettingActivity.class));
    }

}
