/*
 * Fills the name card dialog from a UserInfoResponse: name, shortened description, wealth,
 * glamour, gender badge, age and avatar. It then chains a fans-count request for the same uid and
 * wires the private chat button with the loaded profile.
 */
package com.torleza.seeyou.ui.room;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.DateUtils;
import com.torleza.seeyou.utils.Imgs;
import com.torleza.seeyou.utils.StringUtils;

import java.util.Calendar;

class NameCardDialogProfileSuccess implements RequestEx.Success<UserInfoResponse> {
    final NameCardDialogProfileRequest outer;

    NameCardDialogProfileSuccess(NameCardDialogProfileRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int requestId, UserInfoResponse userInfoResponse) {
        fillUserInfo(requestId, userInfoResponse);
    }

    public void fillUserInfo(int requestId, UserInfoResponse userInfoResponse) {
        this.outer.dialog.mUserName.setText(userInfoResponse.userBaseInfo.userName);
        this.outer.dialog.mUserDescription.setText(StringUtils.truncate(userInfoResponse.userBaseInfo.description, 25, "..."));
        this.outer.dialog.mUserRich.setText(String.valueOf(userInfoResponse.wealth));
        this.outer.dialog.mUserCharm.setText(String.valueOf(userInfoResponse.glamour));
        // The badge is made visible for every response, but only gender 2 and 1 swap its
        // background and icon.
        this.outer.dialog.mGenderBG.setVisibility(View.VISIBLE);
        if (userInfoResponse.userBaseInfo.gender == 2) {
            this.outer.dialog.mGenderBG.setBackgroundResource(R.drawable.rounded_edge_female);
            this.outer.dialog.mGenderImg.setImageDrawable(ContextCompat.getDrawable(this.outer.dialog.getContext(), R.drawable.sex_girl));
        } else if (userInfoResponse.userBaseInfo.gender == 1) {
            this.outer.dialog.mGenderBG.setBackgroundResource(R.drawable.rounded_edge_male);
            this.outer.dialog.mGenderImg.setImageDrawable(ContextCompat.getDrawable(this.outer.dialog.getContext(), R.drawable.boy));
        }
        // An empty birthday falls back to a fixed default date, so the year parse below gets a
        // value.
        final String baseDate = userInfoResponse.userBaseInfo.birthday.isEmpty() ? "1992-01-01" : userInfoResponse.userBaseInfo.birthday;
        // Field 1 is Calendar.YEAR, so age is the current year minus the birth year, with month
        // and day ignored. A birth year in the current or a later year gives zero or less, which
        // the next line shows as 0.
        final int age = Calendar.getInstance().get(1) - DateUtils.getDateField(1, baseDate, "yyyy-MM-dd");
        this.outer.dialog.mAgeText.setText(String.valueOf(age <= 0 ? 0 : age));
        // Sent from here so the fans count is requested only after the profile has loaded, reusing
        // the uid kept on the profile request.
        new NameCardDialogProfileFansCountRequest(this, R.string.api_fans_count, this.outer.uid).send();
        Imgs.load(this.outer.dialog.getActivity(), userInfoResponse.userBaseInfo.headerURL, this.outer.dialog.mUserLogo, R.drawable.default_avatar);
        this.outer.dialog.mBtnPrivateChat.setOnClickListener(new NameCardDialogPrivateChatClick(this, userInfoResponse));
    }
}
