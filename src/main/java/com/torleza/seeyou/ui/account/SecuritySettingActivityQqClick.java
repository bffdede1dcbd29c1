package com.torleza.seeyou.ui.account;

import android.text.TextUtils;
import android.view.View;

import com.torleza.seeyou.ui.common.PopupDialog;

class SecuritySettingActivityClosure7 implements View.OnClickListener {
    final SecuritySettingActivity activity;

    SecuritySettingActivityClosure7(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Binding or unbinding QQ runs only after runIfPasswordSet lets it through; the check
        // happens before the QQ nick is read.
        this.activity.runIfPasswordSet(new Runnable() {
            @Override
            public void run() {
                // An empty or null QQ nick means no QQ link, so the tap starts authorization
                // instead of offering to unlink.
                if (TextUtils.isEmpty(SecuritySettingActivityClosure7.this.activity.accountResponse.qqNick)) {
                    SecuritySettingActivityClosure7.this.activity.mTecentBtn.authorize();
                } else {
                    new PopupDialog.Builder(SecuritySettingActivityClosure7.this.activity).setTitle(String.format("已关联QQ @%s", SecuritySettingActivityClosure7.this.activity.accountResponse.qqNick)).addItem("确认解除", new PopupDialog.OnClickListener() {
                        @Override
                        public void onItemClick(String text) {
                            // Argument 2 selects QQ here, while the WeChat closure passes 1 for
                            // its unbind.
                            SecuritySettingActivityClosure7.this.activity.confirmUnbindThirdParty(2);
                        }
                    }).addCancelItem("取 消", null).show();
                }
            }
        });
    }
}
