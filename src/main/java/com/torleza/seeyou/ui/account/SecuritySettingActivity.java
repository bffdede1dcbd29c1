/*
 * Shows the account and security screen. onCreate binds the views, sets up the three third-party
 * login buttons and starts loading the account record, which the success callback stores in
 * accountResponse and draws. Each action (changing the password, binding the phone, binding or
 * unbinding a social account) reads that stored record to decide whether to run or to prompt for
 * basic security setup first. Account changes, bind successes and unbind successes all call
 * loadAccountInfo again, so the record and the labels are refreshed from the server rather than
 * patched locally.
 */
package com.torleza.seeyou.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.event.AccountStateChangeEvent;
import com.torleza.seeyou.model.response.UserAccountResponse;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.view.LoadingView;
import com.torleza.seeyou.ui.view.SinaLoginButton;
import com.torleza.seeyou.ui.view.TecentLoginButton;
import com.torleza.seeyou.ui.view.WechatLoginButton;
import com.torleza.seeyou.uibase.ToolbarActivityEx;

import java.util.HashMap;

//账号与安全界面
public class SecuritySettingActivity extends ToolbarActivityEx {

    /**
     * Each third-party button runs an external login, and its result becomes the parameter map for
     * a bind request.
     */
    @BindView(R.id.btn_sina) SinaLoginButton mSinaBtn;
    @BindView(R.id.btn_tencent) TecentLoginButton mTecentBtn;
    @BindView(R.id.btn_wechat) WechatLoginButton mWechatBtn;

    @BindView(R.id.txt_logon_p) TextView textLoginPassword;
    @BindView(R.id.txt_phone_num) TextView textPhoneNum;
    @BindView(R.id.txt_sina) TextView textSinaWeibo;
    @BindView(R.id.txt_wechat) TextView textWechat;
    @BindView(R.id.txt_qq) TextView textTecent;

    @BindView(R.id.loading) LoadingView mLoading;
    /**
     * Colors for the password label: light slate when a password exists, dark grey otherwise.
     */
    @BindColor(R.color.clr_gray_light_slate) int mClrGrayLightSlate;
    @BindColor(R.color.clr_gray_dark) int mClrGrayDark;

    /**
     * Latest account record from the server. It stays null until the first load succeeds and is
     * replaced on every reload.
     */
    UserAccountResponse accountResponse;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_setting);
        ButterKnife.bind(this);
        setTitle("账户与安全");
        setupSinaButton();
        setupTecentButton();
        setupWechatButton();
        // The loading view covers the screen until the success callback finishes it or the fail
        // callback turns it into a retry.
        mLoading.load();
        loadAccountInfo();
    }

    /**
     * Forwards results to the Weibo and QQ buttons so that their login flows can complete; the
     * WeChat button gets no result from here.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSinaBtn.onActivityResult(requestCode, resultCode, data);
        mTecentBtn.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Goes through Login.requireLogin with a listener that opens this screen once a user is logged
     * in.
     */
    public static void launchIfLoggedIn(Activity activity) {
        Login.requireLogin(new SecuritySettingActivityOpenAfterLoginListener(activity));
    }

    @OnClick void loginPassword() {
        runIfSecurityConfigured(new SecuritySettingActivityAlterPasswordRunnable(this));
    }

    @OnClick void bindPhone() {
        runIfSecurityConfigured(new SecuritySettingActivityBindOrUnbindPhoneRunnable(this));
    }

    /**
     * Any account state change reloads the record, so the labels and the click gates see fresh
     * data.
     */
    @Observer("用户账号状态修改")
    void on(AccountStateChangeEvent event) {
        loadAccountInfo();
    }

    /**
     * setup gives the button the listener that receives the login result as a bind parameter map,
     * while the click listener decides between logging in and unbinding; the QQ and WeChat setups
     * follow the same pattern.
     */
    void setupSinaButton() {
        mSinaBtn.setup(this, new SecuritySettingActivityWeiboBindListener(this));
        mSinaBtn.setOnClickListener(new SecuritySettingActivityWeiboClick(this));
    }

    void setupTecentButton() {
        mTecentBtn.setup(this, new SecuritySettingActivityQqBindListener(this));
        mTecentBtn.setOnClickListener(new SecuritySettingActivityQqClick(this));
    }

    void setupWechatButton() {
        mWechatBtn.setup(this, new SecuritySettingActivityWechatBindListener(this));
        mWechatBtn.setOnClickListener(new SecuritySettingActivityWechatClick(this));
    }

    /**
     * Fetches the account record for the logged-in uid. The reply goes to the success handler, or
     * on error to the fail handler with its retry.
     */
    void loadAccountInfo() {
        new SecuritySettingActivityAccountInfoRequest(this, R.string.api_user_accounts, LoginMgr.INSTANCE.getUid()).send();
    }

    // Without a password and without a phone the user is sent to the basic security setup first
    void runIfSecurityConfigured(Runnable task) {
        // hasLoginPassword is tested against 0 here but against 1 in the success callback. With 0
        // and an empty or null phone, the task is dropped and the dialog offers setup instead.
        if (accountResponse.hasLoginPassword == 0
                && TextUtils.isEmpty(accountResponse.phoneNum)) {
            new CommonDialogFragment.Builder(this)
                    .setTitle("为保障安全，请先设置密码/手机")
                    .setMessage("完善安全设置后才能绑定/关联更多账号")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", new SecuritySettingActivitySecuritySetupClick(this)).show();
        } else {
            task.run();
        }
    }

    /**
     * Gate used before social-account actions: only the password flag counts, so a bound phone
     * alone does not pass.
     */
    void runIfPasswordSet(Runnable task) {
        if (accountResponse.hasLoginPassword == 0) {
            new CommonDialogFragment.Builder(this)
                    .setTitle("为保障安全，请先设置密码/手机")
                    .setMessage("完善安全设置后才能绑定/关联更多账号")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", new SecuritySettingActivityPasswordSetupClick(this)).show();
        } else {
            task.run();
        }
    }

    /**
     * thirdType goes into the URL arguments after the uid, and params holds the login result map.
     * On success, a toast is shown and the account is reloaded.
     */
    void bindThirdParty(int thirdType, HashMap<String, Object> params) {
        new SecuritySettingActivityBindThirdPartyRequest(this, R.string.api_user_account_bind,
                new Object[]{LoginMgr.INSTANCE.getUid(), thirdType}, params).send();
    }

    /**
     * The title names the account kind: 3 gives Weibo, 1 gives WeChat and any other value gives
     * QQ. Confirming sends the unbind request for the same type.
     */
    void confirmUnbindThirdParty(int thirdType) {
        new PopupDialog.Builder(this)
                .setTitle(String.format("解除关联后将无法使用该%s登录本账号",
                        thirdType == 3 ? "微博" : (thirdType == 1 ? "微信" : "QQ")))
                .addItem("确认解除", new SecuritySettingActivityUnbindThirdPartyConfirmClick(this, thirdType))
                .addCancelItem("取 消", null).show();
    }

}
