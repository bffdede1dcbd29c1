/*
 * Positive button of the gate dialog shown when there is neither a password nor a phone; it opens
 * the basic security dialog.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;

class SecuritySettingActivitySecuritySetupClick implements View.OnClickListener {

    final SecuritySettingActivity activity;

    SecuritySettingActivitySecuritySetupClick(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        BasicSecurityDialog.show(activity);
    }

}
