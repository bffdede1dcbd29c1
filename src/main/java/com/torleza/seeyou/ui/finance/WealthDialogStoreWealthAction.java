/*
 * Update step handed to LoginMgr.updateInfo. It copies the total sent wealth from the wealth
 * response into the UserInfoResponse it is applied to, so the stored info matches the total the
 * dialog shows.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.model.response.WealthResponse;

class WealthDialogStoreWealthAction implements LoginMgr.UpdateInfoAction {
    final WealthDialogWealthSuccess    outer;

    final WealthResponse response;

    WealthDialogStoreWealthAction(WealthDialogWealthSuccess outer_, WealthResponse response_) {
        super();
        outer = outer_;
        response = response_;
    }

    @Override
    public void apply(UserInfoResponse info) {
        info.wealth = response.all;
    }
}
