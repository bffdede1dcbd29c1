/*
 * A dialog that binds a phone number to the logged-in account using an SMS verification code.
 * Edits to the phone or code field recompute whether the login button is enabled. getVCode
 * requests a code for a valid number and starts the countdown once the server accepts the request.
 * execute posts the trimmed number and code with the current uid, and on success announces an
 * account change and closes. Views are bound in onCreateContentView, which must run before any
 * watcher or click handler reads the fields.
 */
package com.torleza.seeyou.ui.account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.PhoneUtils;

public class BindPhoneDialog extends ToolbarDialogFragmentEx implements TextWatcher {
    @BindView(R.id.user_name_input)
    EditText mPhoneInput;
    @BindView(R.id.v_code_input)
    EditText mVerifyCodeInput;
    @BindView(R.id.get_v_code)
    CountdownButton mGetVCode;
    @BindView(R.id.login)
    View mBtnLogin;

    public static void show(FragmentActivity fa) {
        // The dialog gets an empty arguments Bundle.
        Bundle b = new Bundle();
        BindPhoneDialog dlg = new BindPhoneDialog();
        dlg.setArguments(b);
        dlg.show(fa.getSupportFragmentManager(), BindPhoneDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bind_phone_number, container, false);
        ButterKnife.bind(this, view);
        setTitle("绑定手机");
        // Only these two fields are watched, and each edit re-reads both of them.
        mPhoneInput.addTextChangedListener(this);
        mVerifyCodeInput.addTextChangedListener(this);
        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: with a valid number, a code of "12345" keeps the button disabled, while
        // "123456" or "1234567" enables it, since any length of 6 or more passes.
        mBtnLogin.setEnabled(PhoneUtils.isPhoneNumber(mPhoneInput.getText())
                        && mVerifyCodeInput.length() >= 6
                        && !mPhoneInput.getText().toString().isEmpty()
        );
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick
    void getVCode() {
        // The number is checked locally; an invalid one shows a toast and sends nothing.
        if (!PhoneUtils.isPhoneNumber(mPhoneInput.getText())) {
            showToast("请输入正确的手机号码");
            return;
        }
        // The request is built in an anonymous subclass's initializer, which fills params and
        // callbacks before send; type 2 is sent as given.
        new GET<PhoneGetVfCodeResponse>(R.string.api_phone_verify_code) {{
            params.put("phone_num", mPhoneInput.getText().toString());
            params.put("type", 2);
            successCallback = new Success<PhoneGetVfCodeResponse>() {
                @Override
                public void onSuccess(int token, PhoneGetVfCodeResponse d) {
                    // The countdown starts only after success, so a failed request leaves the
                    // button ready for another try.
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
    void execute() {
        // This uses the same endpoint, uid and 4 as BasicSecurityDialog.submit but sends no
        // password, and trims both values, so stray spaces in either field are not sent.
        new POST<ResponseEx>(R.string.api_user_account_bind, LoginMgr.INSTANCE.getUid(), 4) {{
            params.put("phone_num", mPhoneInput.getText().toString().trim());
            params.put("verify_code", mVerifyCodeInput.getText().toString().trim());
            successCallback = new Success<ResponseEx>() {
                @Override
                public void onSuccess(int token, ResponseEx d) {
                    // The toast uses getActivity() as its context, unlike showToast in
                    // BasicSecurityDialog.
                    Toast.makeText(getActivity(), R.string.bind_phone_success, Toast.LENGTH_SHORT).show();
                    // The account-change event goes out before dismiss closes the dialog.
                    EventMgr.INSTANCE.post(new AccountStateChangeEvent());
                    dismiss();
                }
            };
            failListener = new Fail() {
                @Override
                public void onFail(int reason, String why) {
                    // The server's failure text is shown as-is and the dialog stays open for
                    // another attempt.
                    showToast(why);
                }
            };
        }}.send();
    }
}
