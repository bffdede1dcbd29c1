/*
 * Shows a DatePickerDialog seeded from the logged-in user's stored birthday, parsed as yyyy-MM-dd,
 * and saves the picked date. onDateSet formats the date and PUTs it as "birthday" to the user's
 * info URL. Only after the server accepts it is the same string written into the cached user info
 * through LoginMgr.updateInfo. A failed PUT leaves the cache unchanged and shows nothing.
 */
package com.torleza.seeyou.ui.user;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.DatePicker;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.uibase.DialogFragmentEx;
import com.torleza.seeyou.utils.DateUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker for the current user's birthday, starting at the stored one (1992-01-01 when empty);
 * the picked date is saved to the server and cached locally once accepted.
 */
public class EditBirthdayDialog extends DialogFragmentEx implements DatePickerDialog.OnDateSetListener {

    public static void openDialog(FragmentActivity activity) {
        EditBirthdayDialog dialog = new EditBirthdayDialog();
        dialog.show(activity.getSupportFragmentManager(), EditBirthdayDialog.class.getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assumes the stored birthday is non-null; only the empty string falls back to the
        // default.
        String birthday = LoginMgr.INSTANCE.getUserInfo().userBaseInfo.birthday;
        if (birthday.isEmpty()) {
            birthday = "1992-01-01";
        }
        // Each field is parsed separately from the same string. Calendar.MONTH is zero-based, as
        // DatePickerDialog expects, so "1992-01-01" opens at 1992, 0, 1.
        return new DatePickerDialog(getActivity(), this,
                DateUtils.getDateField(Calendar.YEAR, birthday, "yyyy-MM-dd"),
                DateUtils.getDateField(Calendar.MONTH, birthday, "yyyy-MM-dd"),
                DateUtils.getDateField(Calendar.DAY_OF_MONTH, birthday, "yyyy-MM-dd"));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Calendar months count from 0
        final String birthday = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        new PUT<ResponseEx>(R.string.url_user_info, LoginMgr.INSTANCE.getUid()) {
            {
                params.put("birthday", birthday);
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int code, ResponseEx response) {
                        LoginMgr.INSTANCE.updateInfo(new LoginMgr.UpdateInfoAction() {
                            @Override
                            public void apply(UserInfoResponse userInfo) {
                                // The cache receives exactly the string that was sent to the
                                // server.
                                userInfo.userBaseInfo.birthday = birthday;
                            }
                        });
                    }
                };
            }
        }.send();
    }
}
