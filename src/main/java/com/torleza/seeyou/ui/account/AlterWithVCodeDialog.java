/*
 * Lets a signed-in user set a new password by confirming a verification code sent to their phone.
 * show puts the phone into the fragment arguments and opens the dialog through
 * Login.startLoginThen. Building the content view binds the views, shows the phone, watches both
 * inputs and asks the server for a code right away. The submit button is enabled only while both
 * inputs have plausible lengths. submit validates the password before posting it with the code,
 * and on success it broadcasts an account change and closes the dialog.
 */
package com.torleza.seeyou.ui.account;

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
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.AccountStateChangeEvent;
import com.torleza.seeyou.model.response.PhoneGetVfCodeResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.view.CountdownButton;
import com.torleza.seeyou.ui.view.PasswordInputText;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.PhoneUtils;
import com.torleza.seeyou.utils.StringUtils;

/**
 * Dialog for altering password with verify code.
 */
public class AlterWithVCodeDialog extends ToolbarDialogFragmentEx implements TextWatcher {
    @BindView(R.id.hint_title)
    TextView mHintTitle;
    @BindView(R.id.verify_code_input)
    EditText mVerifyCodeInput;
    @BindView(R.id.password_input)
    PasswordInputText mPasswordInput;
    @BindView(R.id.submit_btn)
    View mSubmitBtn;
    @BindView(R.id.btn_get_vcode)
    CountdownButton mBtnGetVCode;

    @BindDrawable(R.drawable.vector_global_show)
    Drawable mShow;
    @BindDrawable(R.drawable.vector_global_hidden)
    Drawable mHide;

    Unbinder unbinder;

    /**
     * The phone is the only input; onCreateContentView and getVCode read it back from the
     * arguments under the "phone" key.
     */
    public static void show(final FragmentActivity activity, final String phone) {
        Login.startLoginThen(new Runnable() {
            @Override
            public void run() {
                AlterWithVCodeDialog dialog = new AlterWithVCodeDialog();
                Bundle args = new Bundle();
                args.putString("phone", phone);
                dialog.setArguments(args);
                // The fragment tag is the class's simple name.
                dialog.show(activity.getSupportFragmentManager(), AlterWithVCodeDialog.class.getSimpleName());
            }
        });
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout contentParent, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dia_set_password_with_vcode, contentParent, false);
        unbinder = ButterKnife.bind(this, contentView);
        setTitle("修改密码");

        // A missing phone falls back to an empty string, so the hint formatting always receives a
        // non-null value.
        String phone = getArguments().getString("phone");
        if (phone == null) phone = "";

        // Show which phone the code was sent to.
        mHintTitle.setText(String.format("验证码已发送至　%s", PhoneUtils.formatPhoneNumber(phone)));

        // Setup inputs.
        mVerifyCodeInput.addTextChangedListener(this);
        // Both fields share this watcher, so an edit to either one re-checks the submit button.
        mPasswordInput.addTextChangedListener(this);

        // Request a verify code.
        getVCode();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views before the base class destroys the view; unbind must run once
        // for each bind.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.switch_new_password)
    void switchNewPassword(ImageView icon) {
        // The result of toggleVisibility picks the icon: true shows the hidden icon and false
        // shows the visible one.
        boolean hidden = mPasswordInput.toggleVisibility();
        icon.setImageDrawable(hidden ? mHide : mShow);
    }

    @OnClick(R.id.get_vcode)
    void getVCode() {
        new GET<PhoneGetVfCodeResponse>(R.string.api_phone_verify_code){
            {
                // Params.
                params.put("phone_num", getArguments().getString("phone"));
                params.put("type", 5);

                // Success, fail.
                successCallback = new RequestEx.Success<PhoneGetVfCodeResponse>() {
                    @Override
                    public void onSuccess(int key, PhoneGetVfCodeResponse response) {
                        // The response can arrive after onDestroyView has run unbind and cleared
                        // this field, so the countdown starts only while the view still exists.
                        if (mBtnGetVCode != null) {
                            mBtnGetVCode.start();
                        }
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int retCode, String msg) {
                        // The server's failure message is shown to the user as it is.
                        showToast(msg);
                    }
                };
            }
        }.send();
    }

    @OnClick(R.id.submit_btn)
    void submit() {
        // Check password valid ?
        String password = mPasswordInput.getText().toString();
        // The button is enabled on length alone, so this full check catches passwords of valid
        // length with disallowed characters; a failure shows a toast and sends nothing.
        if (!StringUtils.isValidPassword(password)) {
            showToast("密码仅支持6-20位的阿拉伯数字、英文字母，区分大小写");
            return;
        }

        // New password request.
        new POST<ResponseEx>(R.string.api_password_reset, LoginMgr.INSTANCE.getUid()){
            {
                // Params.
                params.put("verify_code", mVerifyCodeInput.getText().toString().trim());
                params.put("passwd", mPasswordInput.getText().toString().trim());

                // Success, fail.
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int key, ResponseEx response) {
                        // The event lets other listeners refresh account state before the dialog
                        // closes.
                        EventMgr.INSTANCE.post(new AccountStateChangeEvent());
                        Toast.makeText(getActivity(), "密码修改成功", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int retCode, String msg) {
                        showToast(msg);
                    }
                };

            }
        }.send();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, a 5-digit code or a 5-character password keeps the button disabled, and a
        // 6-digit code with an 8-character password enables it. A code of 7 or more digits
        // disables it again, because the code length must be exactly 6.
        boolean isPwOk = mPasswordInput.length() >= 6;
        boolean isVCodeOk = mVerifyCodeInput.length() == 6;
        mSubmitBtn.setEnabled(isPwOk && isVCodeOk);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
