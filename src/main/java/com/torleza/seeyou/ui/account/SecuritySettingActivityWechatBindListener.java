/*
 * Receives a WeChat authorization result as a map through the untyped Call interface and forwards
 * it to the activity's bindThirdParty with the value 1.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.utils.Call;

import java.util.HashMap;

class SecuritySettingActivityWechatBindListener implements Call {
    final SecuritySettingActivity activity;

    SecuritySettingActivityWechatBindListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object t) {
        handleResult((HashMap) t);
    }

    public void handleResult(HashMap<String, Object> awakeResult) {
        this.activity.bindThirdParty(1, awakeResult);
    }
}
