/*
 * Handles taps on the WeChat entry of SecuritySettingActivity, running through the activity's
 * runIfPasswordSet. If no WeChat nickname is stored, it sends a WeChat auth request. Otherwise it
 * shows a dialog with the linked nickname, whose confirm item asks the activity to unbind.
 */
package com.torleza.seeyou.ui.account;

import android.text.TextUtils;
import android.view.View;

import com.torleza.seeyou.ui.common.PopupDialog;

class SecuritySettingActivityWechatClick implements View.OnClickListener {
    final SecuritySettingActivity activity;

    SecuritySettingActivityWechatClick(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.runIfPasswordSet(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(SecuritySettingActivityWechatClick.this.activity.accountResponse.weixinNick)) {
                    SecuritySettingActivityWechatClick.this.activity.mWechatBtn.sendWechatAuth();
                } else {
                    new PopupDialog.Builder(SecuritySettingActivityWechatClick.this.activity).setTitle(String.format("已关联微信 @%s", SecuritySettingActivityWechatClick.this.activity.accountResponse.weixinNick)).addItem("确认解除", new PopupDialog.OnClickListener() {
                        @Override
                        public void onItemClick(String text) {
                            // This passes 1, the same value the WeChat bind listener hands to
                            // bindThirdParty, while the QQ click passes 2 for its unbind.
                            SecuritySettingActivityWechatClick.this.activity.confirmUnbindThirdParty(1);
                        }
                    }).addCancelItem("取 消", null).show();
                }
            }
        });
    }
}
