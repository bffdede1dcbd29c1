/*
 * Second step of phone registration, shown as a dialog for a phone number passed in its arguments.
 * onCreateContentView inflates and binds the layout, shows the number, starts the resend
 * countdown, and registers the dialog as the TextWatcher for both inputs so that the next button
 * follows the input lengths. next validates the password and posts the phone, verification code
 * and password; on success it opens UserInfoDialog with the returned uid and token. getVCode
 * requests a fresh code and restarts the countdown. Any request failure is shown as a toast.
 */
package com.torleza.seeyou.ui.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.PhoneGetVfCodeResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.view.CountdownButton;
import com.torleza.seeyou.ui.view.PasswordInputText;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.PhoneUtils;
import com.torleza.seeyou.utils.StringUtils;

import java.util.Locale;

public class VerifyRegisterDialog extends ToolbarDialogFragmentEx implements TextWatcher {
    @BindView(R.id.v_code_input)
    EditText mVCodeInput;
    @BindView(R.id.password_input)
    PasswordInputText mPasswordInput;
    @BindView(R.id.btn_next)
    View mBtnNext;
    @BindView(R.id.get_v_code)
    CountdownButton mGetVCode;
    @BindView(R.id.text_phone_num)
    TextView mTextPhoneNum;
    @BindDrawable(R.drawable.ic_remove_password_show)
    Drawable mShow;
    @BindDrawable(R.drawable.ic_remove_password_hide)
    Drawable mHide;


    /**
     * The phone is stored in the fragment arguments under the key "phone", which
     * onCreateContentView, next and getVCode all read back. The simple class name serves as the
     * fragment tag.
     */
    public static void show(FragmentActivity activity, String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        VerifyRegisterDialog fragment = new VerifyRegisterDialog();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), VerifyRegisterDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_register, parent, false);
        // Binding must come before the listener and text setup below, because those fields are
        // null until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        setTitle("注册(2/4)");
        mVCodeInput.addTextChangedListener(this);
        mPasswordInput.addTextChangedListener(this);

        String phone = getArguments().getString("phone");
        // Without a phone, the number text and the countdown are skipped, but the dialog still
        // opens.
        if (phone != null) {
            mTextPhoneNum.setText(String.format(Locale.CHINA, "验证短信已发送至 %s", PhoneUtils.formatPhoneNumber(phone)));
            mGetVCode.start();
        }
        return view;
    }


    // Toggles password visibility and updates the toggle icon accordingly
    @OnClick
    void removePassword(ImageView view) {
        // A true result from toggleVisibility shows mHide, and a false result shows mShow.
        view.setImageDrawable(mPasswordInput.toggleVisibility() ? mHide : mShow);
    }

    @OnClick
    void next() {
        // This is the full password check. The button enablement in onTextChanged only requires at
        // least six characters.
        if (!StringUtils.isValidPassword(mPasswordInput.getText().toString())) {
            showToast("密码仅支持6-20位的阿拉伯数字、英文字母，区分大小写");
        } else {
            // The anonymous subclass fills params and both callbacks in its instance initializer,
            // which runs during construction, so they are in place before send is called.
            new POST<PhoneSetSuccessResponse>(R.string.network_phone_set) {
                {
                    params.put("phone_num", getArguments().getString("phone"));
                    params.put("verify_code", mVCodeInput.getText().toString());
                    params.put("passwd", mPasswordInput.getText().toString());
                    successCallback = new RequestEx.Success<PhoneSetSuccessResponse>() {
                        @Override
                        public void onSuccess(int statusCode, PhoneSetSuccessResponse response) {
                            // Opens UserInfoDialog with the uid and token from the response,
                            // passing null as the third argument.
                            UserInfoDialog.show(getActivity(), response.uid, response.token, null);
                        }
                    };
                    failListener = new RequestEx.Fail() {
                        @Override
                        public void onFail(int statusCode, String message) {
                            showToast(message);
                        }
                    };
                }
            }.send();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both inputs share this callback, so both lengths are rechecked whichever one changed.
        // For example, a 6-character password with a 5-digit code keeps the button disabled;
        // typing the sixth digit enables it, and a 7-digit code disables it again.
        mBtnNext.setEnabled(mPasswordInput.length() >= 6 && mVCodeInput.length() == 6);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick
    void getVCode() {
        new GET<PhoneGetVfCodeResponse>(R.string.network_phone_get_v_code) {
            {
                params.put("phone_num", getArguments().getString("phone"));
                // type is fixed to "1" for every code request sent from this dialog.
                params.put("type", "1");
                successCallback = new RequestEx.Success<PhoneGetVfCodeResponse>() {
                    @Override
                    public void onSuccess(int statusCode, PhoneGetVfCodeResponse response) {
                        // The countdown restarts only after the server accepts the request. On
                        // failure it is left alone and only a toast appears.
                        mGetVCode.start();
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int statusCode, String message) {
                        showToast(message);
                    }
                };
            }
        }.send();
    }

}
