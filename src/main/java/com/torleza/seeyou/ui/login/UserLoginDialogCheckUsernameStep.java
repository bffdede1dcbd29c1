/*
 * Second step of the login chain. It receives the password-login response and either opens
 * UserInfoDialog with the uid and token so a username can be set, or forwards the response
 * unchanged to the profile-fetch step.
 */
package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.model.response.PhoneOrUserResponse;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

class UserLoginDialogCheckUsernameStep implements Task<PhoneOrUserResponse, PhoneOrUserResponse>{
    final UserLoginDialog dialog;

    UserLoginDialogCheckUsernameStep(UserLoginDialog userLoginDialog) {
        super();
        this.dialog = userLoginDialog;
    }

    @Override
    public void run(PhoneOrUserResponse phoneOrUserResponse, Return<PhoneOrUserResponse> r) {
        // accounts without a username are sent to pick one instead of continuing the chain
        if (phoneOrUserResponse.needBindUsername == 1) {
            UserInfoDialog.show(dialog.getActivity(), phoneOrUserResponse.uid, phoneOrUserResponse.token, null);
        } else {
            r.accept(phoneOrUserResponse);
        }

    }
}
