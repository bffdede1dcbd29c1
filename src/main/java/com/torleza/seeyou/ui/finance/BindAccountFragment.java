/*
 * Shows a dialog where a logged-in user enters a name, an account and an ID number to create or
 * edit a cash-out account. launch hands the fragment its account and callback. onCreateContentView
 * fills the inputs and ties the execute button's enabled state to the three fields through the
 * TextWatcher methods. executeBind checks the ID length and posts the form. A successful response
 * sets a "bind" flag in the arguments. The callback then fires from onDestroyView after dismissal,
 * or at once if the view is already gone.
 */
package com.torleza.seeyou.ui.finance;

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
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.CashAccount;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.common.WebViewActivity;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

public class BindAccountFragment extends ToolbarDialogFragmentEx implements TextWatcher {

    @BindView(R.id.name_input) EditText mNameInput;
    @BindView(R.id.wechat_account_input) EditText mAccountInput;
    @BindView(R.id.personal_id_input) EditText mPersonalIDInput;
    @BindView(R.id.execute) View mBtnExecute;

    /**
     * Null when binding a new account and set only by launch. It is a plain field, not part of the
     * arguments, which is why has_account is stored there separately.
     */
    CashAccount cashAccount;

    /**
     * The fragment is built only when the runnable given to Login.startLoginThen runs.
     */
    public static void launch(final FragmentActivity activity, final CashAccount account, final BindSuccess success) {
        Login.startLoginThen(new Runnable() {
            @Override
            public void run() {
                BindAccountFragment fragment = new BindAccountFragment();
                fragment.bindSuccess = success;
                fragment.cashAccount = account;
                Bundle args = new Bundle();
                args.putBoolean("has_account", account != null);
                fragment.setArguments(args);
                fragment.show(activity.getSupportFragmentManager(), BindAccountFragment.class.getSimpleName());
            }
        });
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout parent, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_bind_wechat_account, parent, false);
        ButterKnife.bind(this, view);

        // An account was expected but none was passed in: close the dialog.
        if (getArguments().getBoolean("has_account", false) && cashAccount == null) {
            // Posted to the view so that dismiss runs after this method has returned, rather than
            // while the content is still being created.
            view.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        } else if (cashAccount != null) {
            mNameInput.setText(cashAccount.userName);
            mAccountInput.setText(cashAccount.name);
            mPersonalIDInput.setText(cashAccount.userIDCard);
        }

        // The title, like the type value sent in executeBind, depends on whether an account is
        // being edited.
        setTitle(cashAccount == null ? "绑定提现账户" : "修改提现账户");

        mNameInput.addTextChangedListener(this);
        mAccountInput.addTextChangedListener(this);
        mPersonalIDInput.addTextChangedListener(this);

        // Sets the button's starting state. After this, onTextChanged updates it on every edit of
        // any of the three inputs.
        mBtnExecute.setEnabled(!mNameInput.getText().toString().isEmpty()
                && !mAccountInput.getText().toString().isEmpty()
                && !mPersonalIDInput.getText().toString().isEmpty());
        return view;
    }

    @OnClick void eraseWechatAccount() {
        mAccountInput.setText("");
    }

    @OnClick void erasePersonalID() {
        mPersonalIDInput.setText("");
    }

    @OnClick void eraseName() {
        mNameInput.setText("");
    }

    @OnClick void executeBind() {
        // Spaces are stripped before counting, so "1234 5678" counts as 8 characters. Anything
        // under 18 gets a toast, and no request is sent.
        if (mPersonalIDInput.getText().toString().replace(" ", "").length() < 18) {
            showToast("请输入完整的身份证号");
        } else {
            // The double-brace block is an anonymous POST subclass whose initializer fills params
            // and callbacks before send is called. A new account sends type 2; otherwise the
            // existing account's type is sent.
            new POST<ResponseEx>(R.string.api_cash_account_bind, LoginMgr.INSTANCE.getUid()) {{
                requestName = "提现绑定";
                params.put("type", cashAccount == null ? 2 : cashAccount.type);
                params.put("user_name", mNameInput.getText().toString());
                params.put("user_id_card", mPersonalIDInput.getText().toString().replace(" ", ""));
                params.put("account_name", mAccountInput.getText().toString());
                successCallback = new RequestEx.Success() {
                    @Override
                    public void onSuccess(int requestId, Object response) {
                        handleBindResult(requestId, (ResponseEx) response);
                    }

                    private void handleBindResult(int requestId, ResponseEx response) {
                        // getActivity may be null if the fragment was detached while the request
                        // ran, so the toast is skipped then.
                        if (BindAccountFragment.this.getActivity() != null) {
                            Toast.makeText(BindAccountFragment.this.getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
                        }
                        // Recorded in the arguments so the callback fires once the view is
                        // destroyed, after dismissal; if the view is already gone it fires here.
                        BindAccountFragment.this.getArguments().putBoolean("bind", true);
                        // With no view, onDestroyView has already run and will not check the flag
                        // again, so the callback is invoked here and dismissal is skipped.
                        if (BindAccountFragment.this.getView() == null) {
                            if (bindSuccess != null) {
                                bindSuccess.onSuccess();
                            }
                            return;
                        }
                        BindAccountFragment.this.dismissAllowingStateLoss();
                    }
                };

                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int errno, String errmsg) {
                        // The server's error text is shown as is, and the dialog stays open for
                        // another try.
                        BindAccountFragment.this.showToast(errmsg);
                    }
                };
            }}.send();
        }
    }

    @OnClick void showProtocol() {
        WebViewActivity.open(getContext(), "http://www.baidu.com", "佣金提现协议");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enabled only while all three fields are non-empty; an ID field holding only spaces
        // counts as empty.
        mBtnExecute.setEnabled(!mNameInput.getText().toString().isEmpty()
                && !mAccountInput.getText().toString().isEmpty()
                && !mPersonalIDInput.getText().toString().replace(" ", "").isEmpty());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface BindSuccess {
        void onSuccess();
    }

    BindSuccess bindSuccess;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fires only after a successful bind, so closing the dialog without binding never calls
        // bindSuccess.
        if (bindSuccess != null && getArguments().getBoolean("bind", false)) {
            bindSuccess.onSuccess();
        }
    }
}
