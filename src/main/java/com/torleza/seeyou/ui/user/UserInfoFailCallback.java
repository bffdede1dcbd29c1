/*
 * When loading another user's profile fails, sets up the dialog's views and fills in placeholder
 * nickname and charm strings from resources.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.R;
import com.torleza.seeyou.network.http.RequestEx;

class UserInfoFailCallback implements RequestEx.Fail {

    final UserPersonalPageDialogOtherProfileRequest owner;

    UserInfoFailCallback(UserPersonalPageDialogOtherProfileRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int code, String error) {
        // The error code and message are ignored; only the dialog's views change.
        owner.dialog.mViewPmFollowing.setVisibility(View.VISIBLE);
        owner.dialog.mBtnEdit.setVisibility(View.GONE);
        owner.dialog.mTxtDistance.setVisibility(View.VISIBLE);
        owner.dialog.mLocationImg.setVisibility(View.VISIBLE);
        owner.dialog.mTxtNickname.setText(owner.dialog.getString(R.string.unknown_user));
        owner.dialog.mTxtCharm.setText(owner.dialog.getString(R.string.default_charm));
    }


}
