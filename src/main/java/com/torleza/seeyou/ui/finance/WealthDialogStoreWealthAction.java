package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.model.response.WealthResponse;

class WealthDialog$2$1$1 implements LoginMgr.UpdateInfoAction {
    final WealthDialog$2$1    outer;

    final WealthResponse response;

    WealthDialog$2$1$1(WealthDialog$2$1 outer_, WealthResponse response_) {
        super();
        outer = outer_;
        response = response_;
    }

    @Override
    public void apply(UserInfoResponse info) {
        // Keeps the cached user info in step with the total just fetched.
        info.wealth = response.all;
    }
}
