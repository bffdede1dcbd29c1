/*
 * Last step of the login chain. It sends the profile request, substituting the uid into the
 * api_user_profile URL. It never calls its Return; the request's success and failure handlers
 * handle completion.
 */
package com.torleza.seeyou.ui.login;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.PhoneOrUserResponse;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

class UserLoginDialogFetchProfileStep implements Task<PhoneOrUserResponse, Void>{
    final UserLoginDialog dialog;

    UserLoginDialogFetchProfileStep(UserLoginDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run(PhoneOrUserResponse phoneOrUserResponse, Return<Void> r) {
        new UserLoginDialogFetchProfileRequest(this, R.string.api_user_profile, new Object[] { phoneOrUserResponse.uid }, phoneOrUserResponse).send();
    }
}
