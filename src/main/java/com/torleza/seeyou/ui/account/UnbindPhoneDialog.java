/*
 * A dialog that unbinds the user's phone with an SMS code. Opening it requests a code for the
 * phone in its arguments. The execute button follows whether the code field has text, and execute
 * sends a DELETE carrying the code. On success the dialog toasts, dismisses and posts
 * AccountStateChangeEvent. On failure it only toasts the message.
 */
package com.torleza.seeyou.ui.account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.torleza.seeyou.network.request.DELETE;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.view.CountdownButton;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.PhoneUtils;

public class UnbindPhoneDialog extends ToolbarDialogFragmentEx implements TextWatcher {
    @BindView(R.id.execute)
    View mBtnExecute;
    @BindView(R.id.get_v_code)
    CountdownButton mGetVCode;
    @BindView(R.id.hint_title)
    TextView mHintTitle;
    Unbinder mUnbinder;
    @BindView(R.id.vcode_input)
    EditText mVCodeInput;

    /**
     * The phone is passed through the arguments Bundle rather than a field, so it can be read
     * again in onCreateContentView and getVCode.
     */
    public static void showForPhone(FragmentActivity activity, String phone) {
        UnbindPhoneDialog dialog = new UnbindPhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), UnbindPhoneDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_bind_phone, parent, false);
        // Binding must come first, because the lines below read mHintTitle and mVCodeInput. The
        // Unbinder is kept for onDestroyView.
        this.mUnbinder = ButterKnife.bind(this, rootView);
        String phone = getArguments().getString("phone");
        setTitle("解绑手机");
        // With no phone argument the hint keeps its layout text, but getVCode still runs with the
        // same missing value.
        if (!TextUtils.isEmpty(phone)) {
            this.mHintTitle.setText(String.format("验证码已发送至手机 %s", PhoneUtils.formatPhoneNumber(phone)));
        }
        this.mVCodeInput.addTextChangedListener(this);
        // A code is requested as soon as the view is created, so the first code needs no tap.
        getVCode();
        return rootView;
    }

    @OnClick(R.id.execute)
    void execute() {
        // The request path takes the uid and 4, and the code is trimmed, so " 1234 " is sent as
        // "1234".
        new DELETE<ResponseEx>(R.string.api_user_account_bind, LoginMgr.INSTANCE.getUid(), 4) {
            {
                // the entered verification code confirms the unbinding
                this.params.put("verify_code", UnbindPhoneDialog.this.mVCodeInput.getText().toString().trim());
                this.successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int requestCode, ResponseEx data) {
                        UnbindPhoneDialog.this.showToast(R.string.unbind_success);
                        // Only this success path posts the event; on failure the dialog stays open
                        // with the typed code so the user can retry.
                        UnbindPhoneDialog.this.dismiss();
                        EventMgr.INSTANCE.post(new AccountStateChangeEvent());
                    }
                };
                this.failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int requestCode, String msg) {
                        UnbindPhoneDialog.this.showToast(msg);
                    }
                };
            }
        }.send();
    }

    @OnClick(R.id.get_vcode)
    void getVCode() {
        // This runs once from onCreateContentView and again on each get_vcode tap, always with
        // type 4.
        new GET<PhoneGetVfCodeResponse>(R.string.api_phone_verify_code) {
            {
                this.params.put("phone_num", UnbindPhoneDialog.this.getArguments().getString("phone"));
                this.params.put("type", 4);
                this.successCallback = new RequestEx.Success<PhoneGetVfCodeResponse>() {
                    @Override
                    public void onSuccess(int requestCode, PhoneGetVfCodeResponse data) {
                        // The response can arrive after onDestroyView has set mGetVCode to null
                        // through unbind, and this check skips the countdown then.
                        if (UnbindPhoneDialog.this.mGetVCode != null) {
                            UnbindPhoneDialog.this.mGetVCode.start();
                        }
                    }
                };
                this.failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int requestCode, String msg) {
                        UnbindPhoneDialog.this.showToast(msg);
                    }
                };
            }
        }.send();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears fields and listeners while the views still exist. It must
        // run only once per created view, because a second unbind throws.
        this.mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check uses the untrimmed text, so typing "1" enables execute and deleting back to
        // empty disables it.
        this.mBtnExecute.setEnabled(!this.mVCodeInput.getText().toString().isEmpty());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
