/*
 * Shows a dialog for choosing the signed-in user's gender. onCreateView inflates the layout, binds
 * views with ButterKnife and marks one of the two images based on LoginMgr's cached gender.
 * Tapping male or female sends a PUT with a gender code to the user-info URL for the current uid.
 * The cached info is updated and the dialog dismissed only in the success callback. Cancel
 * dismisses without any request.
 */
package com.torleza.seeyou.ui.user;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.uibase.DialogFragmentEx;

public class EditSexDialog extends DialogFragmentEx {
    @BindView(R.id.iv_male)
    ImageView mImgMale;
    @BindView(R.id.iv_female)
    ImageView mImgFemale;


    public static void openDialog(FragmentActivity activity) {
        EditSexDialog dialog = new EditSexDialog();
        dialog.show(activity.getSupportFragmentManager(), EditSexDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the platform's light no-title theme gives the dialog that theme with
        // no title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_sex, container, false);
        ButterKnife.bind(this, view);

        // When isMale() is true the mine_sign drawable goes on mImgFemale, otherwise on mImgMale.
        // The other image keeps whatever the layout gives it.
        if (LoginMgr.INSTANCE.isMale()) {
            mImgFemale.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mine_sign));
        } else {
            mImgMale.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.mine_sign));
        }

        return view;
    }

    @OnClick
    public void onCancelPress(){
        dismiss();
    }

    @OnClick
    void onMaleSelect() {
        // Sends gender code 1, and the matching value is written into LoginMgr's cached user info
        // only inside the success callback, just before the dialog is dismissed.
        new PUT<ResponseEx>(R.string.url_user_info, LoginMgr.INSTANCE.getUid()) {
            {
                params.put("gender", 1);
                successCallback = new RequestEx.Success() {
                    @Override
                    public void onSuccess(int requestId, Object o) {
                        LoginMgr.INSTANCE.updateInfo(new LoginMgr.UpdateInfoAction() {
                            @Override
                            public void apply(UserInfoResponse userInfoResponse) {
                                userInfoResponse.userBaseInfo.gender =1;
                            }
                        });
                        EditSexDialog.this.dismiss();
                    }
                };
            }
        }.send();
    }

    @OnClick
    void onFemaleSelect(){
        // Mirrors onMaleSelect with gender code 2. The value put in params and the value written
        // in apply() must stay equal, or the cached info would differ from what was sent.
        new PUT<ResponseEx>(R.string.url_user_info, LoginMgr.INSTANCE.getUid()) {
            {
                params.put("gender", 2);
                successCallback = new RequestEx.Success() {
                    @Override
                    public void onSuccess(int requestId, Object o) {
                        LoginMgr.INSTANCE.updateInfo(new LoginMgr.UpdateInfoAction() {
                            @Override
                            public void apply(UserInfoResponse userInfoResponse) {
                                userInfoResponse.userBaseInfo.gender =2;
                            }
                        });
                        EditSexDialog.this.dismiss();
                    }
                };
            }
        }.send();
    }
}
