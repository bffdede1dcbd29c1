package com.torleza.seeyou.ui.account;

import android.text.TextUtils;
import android.view.View;

import com.torleza.seeyou.ui.common.PopupDialog;

class SecuritySettingActivityClosure9 implements View.OnClickListener {
    final SecuritySettingActivity activity;

    SecuritySettingActivityClosure9(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Binding or unbinding WeChat runs only after runIfPasswordSet lets it through; the check
        // happens before the WeChat nick is read.
        this.activity.runIfPasswordSet(new Runnable() {
            @Override
            public void run() {
                // An empty or null WeChat nick means no WeChat link, so the tap starts
                // authorization instead of offering to unlink.
                if (TextUtils.isEmpty(SecuritySettingActivityClosure9.this.activity.accountResponse.weixinNick)) {
                    SecuritySettingActivityClosure9.this.activity.mWechatBtn.sendWechatAuth();
                } else {
                    new PopupDialog.Builder(SecuritySettingActivityClosure9.this.activity).setTitle(String.format("已关联微信 @%s", SecuritySettingActivityClosure9.this.activity.accountResponse.weixinNick)).addItem("确认解除", new PopupDialog.OnClickListener() {
                        @Override
                        public void onItemClick(String text) {
                            // Argument 1 selects WeChat here, while the QQ closure passes 2 for
                            // its unbind.
                            SecuritySettingActivityClosure9.this.activity.confirmUnbindThirdParty(1);
                        }
                    }).addCancelItem("取 消", null).show();
                }
            }
        });
    }
}
