/*
 * A dialog in which the user enters a phone number, an SMS verification code and a password, and
 * binds them to the logged-in account. Each edit to any of the three fields recomputes whether
 * submit is enabled. getCode requests a code for the entered number and starts the countdown
 * button once the server accepts the request. submit posts the number, code and password with the
 * current uid, then announces an account change and closes. Views must be bound in
 * onCreateContentView before any watcher or click handler runs, because every handler reads the
 * bound fields.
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

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.AccountStateChangeEvent;
import com.torleza.seeyou.model.response.PhoneGetVfCodeResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.view.CountdownButton;
import com.torleza.seeyou.ui.view.PasswordInputText;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.PhoneUtils;
import com.torleza.seeyou.utils.StringUtils;

public class BasicSecurityDialog extends ToolbarDialogFragmentEx implements TextWatcher {
    @BindView(R.id.phone_input)
    EditText mPhoneInput;
    @BindView(R.id.get_v_code)
    CountdownButton mGetVCode;
    @BindView(R.id.v_code_input)
    EditText mVCodeInput;
    @BindView(R.id.passwd_input)
    PasswordInputText mPasswordInput;
    @BindView(R.id.submit)
    View mBtnSubmit;

    @BindDrawable(R.drawable.vector_global_show)
    Drawable mShow;
    @BindDrawable(R.drawable.vector_global_hidden)
    Drawable mHide;

    /**
     * The fragment tag is the class's simple name.
     */
    public static void show(FragmentActivity fa) {
        BasicSecurityDialog dlg = new BasicSecurityDialog();
        dlg.show(fa.getSupportFragmentManager(), BasicSecurityDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_basic_security, container, false);
        // Binding must come before the addTextChangedListener calls, because the view fields stay
        // null until bind fills them.
        ButterKnife.bind(this, view);
        setTitle("基础安全设置");
        // One watcher serves all three fields. onTextChanged ignores which field changed and
        // re-reads all of them.
        mPasswordInput.addTextChangedListener(this);
        mVCodeInput.addTextChangedListener(this);
        mPhoneInput.addTextChangedListener(this);
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: with a valid phone number and a password of "abcdef", a code of "12345" (5
        // characters) disables submit and "123456" enables it. A 7-character code disables it
        // again, because the code length must be exactly 6.
        mBtnSubmit.setEnabled(PhoneUtils.isPhoneNumber(mPhoneInput.getText())
                && mVCodeInput.length() == 6
                && mPasswordInput.length() >= 6
        );
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick
    void switchPassword(ImageView iv) {
        // When toggleVisibility returns true the icon becomes mHide, otherwise mShow, so the icon
        // follows the field's state after each toggle.
        if (mPasswordInput.toggleVisibility()) {
            iv.setImageDrawable(mHide);
        } else {
            iv.setImageDrawable(mShow);
        }
    }

    @OnClick
    void getCode() {
        // The number is checked locally before any request; an invalid one only shows a toast
        // asking for a correct phone number.
        if (!PhoneUtils.isPhoneNumber(mPhoneInput.getText())) {
            showToast("请输入正确的手机号码");
            return;
        }
        // Double-brace initialization: the anonymous GET subclass fills params and both callbacks
        // in its initializer before send runs, and the callbacks capture this dialog.
        new GET<PhoneGetVfCodeResponse>(R.string.api_phone_verify_code) {{
            params.put("phone_num", mPhoneInput.getText().toString());
            params.put("type", 2);
            successCallback = new Success<PhoneGetVfCodeResponse>() {
                @Override
                public void onSuccess(int token, PhoneGetVfCodeResponse d) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the button usable right away.
                    mGetVCode.start();
                }
            };
            failListener = new Fail() {
                @Override
                public void onFail(int reason, String why) {
                    showToast(why);
                }
            };
        }}.send();
    }

    @OnClick
    void submit() {
        // The password is checked again here even though enabling already needs 6 or more
        // characters. The toast describes the rule as 6 to 20 digits or English letters,
        // case-sensitive.
        if (!StringUtils.isValidPassword(mPasswordInput.getText().toString())) {
            showToast("密码仅支持6-20位的阿拉伯数字、英文字母，区分大小写");
            return;
        }
        // The uid is read from LoginMgr at the moment of sending. Beyond the six-character length
        // needed to enable the button, the verification code is not checked here.
        new POST<ResponseEx>(R.string.api_user_account_bind, LoginMgr.INSTANCE.getUid(), 4) {{
            // Sent untrimmed, while BindPhoneDialog trims the same keys.
            params.put("phone_num", mPhoneInput.getText().toString());
            params.put("verify_code", mVCodeInput.getText().toString());
            params.put("passwd", mPasswordInput.getText().toString());
            successCallback = new Success<ResponseEx>() {
                @Override
                public void onSuccess(int token, ResponseEx d) {
                    showToast(R.string.bind_phone_success);
                    // The event is posted before dismiss, so subscribers learn of the new binding
                    // while the dialog is still closing.
                    EventMgr.INSTANCE.post(new AccountStateChangeEvent());
                    dismiss();
                }
            };
            failListener = new Fail() {
                @Override
                public void onFail(int reason, String why) {
                    showToast(why);
                }
            };
        }}.send();
    }
}
