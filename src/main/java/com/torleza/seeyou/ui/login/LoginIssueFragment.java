package com.torleza.seeyou.ui.login;

import android.support.v4.app.FragmentActivity;

import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.ui.view.SinaLoginButton;
import com.torleza.seeyou.ui.view.TecentLoginButton;
import com.torleza.seeyou.ui.view.WechatLoginButton;

/**
 * Offered when the password login runs into trouble: signs in through one of the third-party
 * buttons of the login screen instead, which hand their answer to the login screen as usual.
 */
public class LoginIssueFragment {

    /**
     * Each item only starts the matching button's own authorization, so the buttons must already
     * be set up on the login screen. Their results arrive there, not here. Cancel does nothing.
     */
    public static void show(FragmentActivity activity, final SinaLoginButton sinaButton,
                            final WechatLoginButton wechatButton, final TecentLoginButton tecentButton) {
        new PopupDialog.Builder(activity)
                .setTitle("登录遇到问题? 试试其他方式登录")
                .addItem("微信登录", new PopupDialog.OnClickListener() {
                    @Override
                    public void onItemClick(String text) {
                        wechatButton.sendWechatAuth();
                    }
                })
                .addItem("QQ登录", new PopupDialog.OnClickListener() {
                    @Override
                    public void onItemClick(String text) {
                        tecentButton.authorize();
                    }
                })
                .addItem("微博登录", new PopupDialog.OnClickListener() {
                    @Override
                    public void onItemClick(String text) {
                        sinaButton.login();
                    }
                })
                .addCancelItem("取消", null)
                .show();
    }
}
