/*
 * Settings dialog with account, notification, black-list, about, score and logout entries. launch
 * shows a new instance tagged by class name. onCreateContentView inflates and binds the layout,
 * sets the title, and shows the logout view only when LoginMgr reports an authenticated user. The
 * three account-related handlers pass their follow-up screen to Login.startLoginThen as a
 * Runnable, and logout asks for confirmation in a PopupDialog before ending the session.
 */
package com.torleza.seeyou.ui.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.event.ResetAppEvent;
import com.torleza.seeyou.ui.account.SecuritySettingActivity;
import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

public class SettingFragment extends ToolbarDialogFragmentEx {

    public static void launch(FragmentActivity activity) {
        SettingFragment fragment = new SettingFragment();
        fragment.show(activity.getSupportFragmentManager(), SettingFragment.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout toolbarRoot, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_setting, toolbarRoot, false);
        unbinder = ButterKnife.bind(this,view);

        setTitle("设置");

        // Read once at view creation; logging in or out while the dialog is open does not change
        // the button until the view is rebuilt.
        boolean authenticated = LoginMgr.INSTANCE.isAuthenticated();
        // INVISIBLE keeps the logout view's space in the layout, unlike GONE.
        mBtnLogout.setVisibility(authenticated?View.VISIBLE:View.INVISIBLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick
    public void accountSave() {
        // 账号与安全，需登录
        Login.startLoginThen(new Runnable() {
            @Override
            public void run() {
                SecuritySettingActivity.launchIfLoggedIn(getActivity());
            }
        });
    }

    @OnClick
    public void notificationManager() {
        // 消息推送管理，需登录
        Login.startLoginThen(new Runnable() {
            @Override
            public void run() {
                IMSettingDialog.launch(getActivity());
            }
        });
    }

    @OnClick
    public void blackList() {
        // 黑名单管理，需登录
        Login.startLoginThen(new Runnable() {
            @Override
            public void run() {
                BlackListDialog.launch(getActivity());
            }
        });
    }

    @OnClick
    public void aboutUs() {
        // Opens without requiring login, stacking the about dialog on the same activity's fragment
        // manager.
        AboutUsFragment.launch(getActivity());
    }

    @OnClick
    public void score() {
    }

    @OnClick
    public void logout() {
        // The confirm item logs out through LoginMgr and then posts ResetAppEvent on EventMgr; the
        // cancel item passes a null listener.
        new PopupDialog.Builder(this).addItem("确定退出", new PopupDialog.OnClickListener() {
            @Override
            public void onItemClick(String title) {
                LoginMgr.INSTANCE.logout();
                // Posted after LoginMgr.logout has returned, so the reset follows the logout.
                EventMgr.INSTANCE.post(new ResetAppEvent());
            }
        }).addCancelItem("取消", null).show();

    }

    /**
     * Set during binding and nulled by unbind, so it is only usable between onCreateContentView
     * and onDestroyView.
     */
    @BindView(R.id.btn_logout)
    View mBtnLogout;

    private Unbinder unbinder;

}
