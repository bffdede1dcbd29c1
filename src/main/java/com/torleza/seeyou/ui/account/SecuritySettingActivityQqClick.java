/*
 * Handles taps on the QQ entry of SecuritySettingActivity. The work is handed to the activity's
 * runIfPasswordSet as a Runnable. If no QQ nickname is stored, it starts QQ authorization.
 * Otherwise it shows a dialog naming the linked account, whose confirm item asks the activity to
 * unbind.
 */
package com.torleza.seeyou.ui.account;

import android.text.TextUtils;
import android.view.View;

import com.torleza.seeyou.ui.common.PopupDialog;

class SecuritySettingActivityQqClick implements View.OnClickListener {
    final SecuritySettingActivity activity;

    SecuritySettingActivityQqClick(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.runIfPasswordSet(new Runnable() {
            @Override
            public void run() {
                // An empty or null qqNick is the only test of whether QQ is linked, because
                // TextUtils.isEmpty treats both alike.
                if (TextUtils.isEmpty(SecuritySettingActivityQqClick.this.activity.accountResponse.qqNick)) {
                    SecuritySettingActivityQqClick.this.activity.mTecentBtn.authorize();
                } else {
                    new PopupDialog.Builder(SecuritySettingActivityQqClick.this.activity).setTitle(String.format("已关联QQ @%s", SecuritySettingActivityQqClick.this.activity.accountResponse.qqNick)).addItem("确认解除", new PopupDialog.OnClickListener() {
                        @Override
                        public void onItemClick(String text) {
                            SecuritySettingActivityQqClick.this.activity.confirmUnbindThirdParty(2);
                        }
                    }).addCancelItem("取 消", null).show();
                }
            }
        });
    }
}
