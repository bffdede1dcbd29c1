/*
 * Login dialog shown over an activity. It inflates its layout into the toolbar dialog's content
 * area, binds views through ButterKnife, and watches both inputs so the login button is enabled
 * only when a username and at least six password characters are present. Clicking login checks the
 * password format, then runs a Promise chain: password login request, then username check, then
 * profile fetch. The header's right button opens registration and dismisses this dialog after a
 * short delay through mHandler. The help link opens a fragment with the activity's third-party
 * login buttons.
 */
package com.torleza.seeyou.ui.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.torleza.seeyou.ui.view.PasswordInputText;
import com.torleza.seeyou.ui.view.SinaLoginButton;
import com.torleza.seeyou.ui.view.TecentLoginButton;
import com.torleza.seeyou.ui.view.WechatLoginButton;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.Logging;
import com.torleza.seeyou.utils.StringUtils;
import com.torleza.seeyou.utils.primise.Promise;

public class UserLoginDialog extends ToolbarDialogFragmentEx implements TextWatcher {
    @BindView(R.id.user_name_input)
    EditText mUserNameInput;

    @BindView(R.id.password_input)
    PasswordInputText mPasswordInput;

    @BindView(R.id.login)
    View mBtnLogin;

    @BindDrawable(R.drawable.vector_global_hidden)
    Drawable mHide;

    @BindDrawable(R.drawable.vector_global_show)
    Drawable mShow;

    /**
     * Bound to the looper of the thread that constructs the dialog; the register click uses it to
     * post the delayed dismiss.
     */
    Handler mHandler = new Handler();

    public static void show(FragmentActivity activity) {
        new UserLoginDialog().show(activity.getSupportFragmentManager(), UserLoginDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout contentRoot, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_login, contentRoot, false);
        // Binding must come before the listener registrations below, because they use the bound
        // input fields.
        ButterKnife.bind(this, contentView);

        setTitle("登录");
        setRightButton("注册", new UserLoginDialogRegisterClick(this));

        mPasswordInput.addTextChangedListener(this);
        mUserNameInput.addTextChangedListener(this);
        return contentView;
    }

    @OnClick
    void loginIssue() {
        // The buttons are looked up in the host activity, not in this dialog's view. If any one is
        // missing, the method only logs and no fragment opens.
        SinaLoginButton sinaLoginButton = (SinaLoginButton) getActivity().findViewById(R.id.weibo);
        WechatLoginButton weixinLoginButton = (WechatLoginButton) getActivity().findViewById(R.id.wechat);
        TecentLoginButton tecentLoginButton = (TecentLoginButton) getActivity().findViewById(R.id.tencent);

        if (sinaLoginButton == null || weixinLoginButton == null || tecentLoginButton == null) {
            Logging.e("error bind third auth button");
        } else {
            LoginIssueFragment.show(getActivity(), sinaLoginButton, weixinLoginButton, tecentLoginButton);
        }
    }

    @OnClick
    void switchPassword(ImageView v) {
        // The return value of toggleVisibility picks the icon: true shows mHide and false shows
        // mShow.
        v.setImageDrawable(mPasswordInput.toggleVisibility() ? mHide : mShow);
    }

    @OnClick
    void login() {
        String password = mPasswordInput.getText().toString();
        if (!StringUtils.isValidPassword(password)) {
            showToast("密码仅支持6-20位的阿拉伯数字、英文字母，区分大小写");
        } else {
            String username = mUserNameInput.getText().toString();
            String md5Password = mPasswordInput.getText().toString();
            // Each step's result feeds the next. The login response goes to the username check,
            // which passes it on to the profile fetch only when no username binding is needed.
            Promise.create("执行登陆", new UserLoginDialogPasswordLoginStep(this, username, md5Password))
                    .then(new UserLoginDialogCheckUsernameStep(this))
                    .then(new UserLoginDialogFetchProfileStep(this)).execute();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Runs on every edit of either field. For example, username "a" with password "12345"
        // keeps the button disabled, and a sixth character enables it. The format check in login
        // still applies after that.
        mBtnLogin.setEnabled(mPasswordInput.length() >= 6
                && !mUserNameInput.getText().toString().isEmpty()
        );
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }
}
