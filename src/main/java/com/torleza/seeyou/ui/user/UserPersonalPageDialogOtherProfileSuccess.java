package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.CurrencyUtils;

/**
 * Success handler for the user-info GET of another user's page: shows the other-user controls,
 * as the failure handler does, with the user's own nickname, charm and coins sent.
 */
class UserPersonalPageDialogOtherProfileSuccess implements RequestEx.Success<UserInfoResponse> {
    final UserPersonalPageDialogOtherProfileRequest owner;

    UserPersonalPageDialogOtherProfileSuccess(UserPersonalPageDialogOtherProfileRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, UserInfoResponse response) {
        owner.dialog.mViewPmFollowing.setVisibility(View.VISIBLE);
        owner.dialog.mBtnEdit.setVisibility(View.GONE);
        owner.dialog.mTxtDistance.setVisibility(View.VISIBLE);
        owner.dialog.mLocationImg.setVisibility(View.VISIBLE);
        // The nickname is stored on the dialog as well as shown, because the fans list step reads
        // it from there.
        owner.dialog.nickname = response.userBaseInfo.userName;
        owner.dialog.mTxtNickname.setText(response.userBaseInfo.userName);
        // Charm comes from glamour and coins sent from wealth, and both go through the same amount
        // formatter.
        owner.dialog.mTxtCharm.setText(CurrencyUtils.formatAmount(response.glamour));
        owner.dialog.mTxtGoldSend.setText(CurrencyUtils.formatAmount(response.wealth));
    }
}
