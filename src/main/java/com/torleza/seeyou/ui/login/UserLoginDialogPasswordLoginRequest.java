/*
 * POST request that logs in with the username and password held by its step, sent as the
 * login_name and passwd parameters. The chain's Return is stored so the success handler can hand
 * the response to the next step.
 */
package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.model.response.PhoneOrUserResponse;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.utils.primise.Return;

class UserLoginDialogPasswordLoginRequest extends POST<PhoneOrUserResponse> {
    final UserLoginDialogPasswordLoginStep owner;
    final Return callback;

    UserLoginDialogPasswordLoginRequest(UserLoginDialogPasswordLoginStep owner, int urlResId, Object[] urlArgs, Return callback) {
        super(urlResId, urlArgs);
        this.owner = owner;
        this.callback = callback;
        {
            params.put("login_name", owner.username);
            params.put("passwd", owner.password);

        }
        // Handlers are attached only after the parameters are filled, and both keep a reference to
        // this request to reach its callback and owner.
        successCallback = new UserLoginDialogPasswordLoginSuccess(this);
        failListener = new UserLoginDialogPasswordLoginFail(this);

    }
}
