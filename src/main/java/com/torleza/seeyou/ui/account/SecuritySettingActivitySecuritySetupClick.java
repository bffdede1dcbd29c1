package com.torleza.seeyou.ui.account;

import android.view.View;

/**
 * Opens the basic security setup from the dialog shown by runIfSecurityConfigured.
 */
class SecuritySettingActivity$11 implements View.OnClickListener {

    final SecuritySettingActivity activity;

    SecuritySettingActivity$11(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        BasicSecurityDialog.show(activity);
    }

}
