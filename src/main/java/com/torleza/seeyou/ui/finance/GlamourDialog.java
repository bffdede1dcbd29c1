/*
 * Shows the logged-in user's total glamour in a dialog. launch shows it once Login.requireLogin
 * reports a login. onCreateContentView sets fixed labels, requests the totals and fills the views
 * when they arrive. It also writes the total into LoginMgr's cached user info.
 */
package com.torleza.seeyou.ui.finance;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.GlamourResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.CurrencyUtils;

import java.util.Locale;

public class GlamourDialog extends ToolbarDialogFragmentEx {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.amount) TextView mAmount;
    @BindView(R.id.today_layout) View mTodayLayout;
    @BindView(R.id.today) TextView mToday;
    @BindView(R.id.hint) TextView mHint;

    public static void launch(final FragmentActivity activity) {
        // The uid passed to onLoggedIn is not used; the request reads the uid from LoginMgr
        // instead.
        Login.requireLogin(new Login.LoginAlready() {
            @Override
            public void onLoggedIn(long uid) {
                new GlamourDialog().show(activity.getSupportFragmentManager(), GlamourDialog.class.getSimpleName());
            }
        });
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_glamour_dialog, parent, false);
        ButterKnife.bind(this, view);

        setTitle("我的魅力");
        mTitle.setText("累积魅力");
        mHint.setText("收到越多礼物越受欢迎");

        // The request is sent each time the content view is created. Until it answers, the amount
        // and today views show whatever the layout gives them.
        new GET<GlamourResponse>(R.string.api_user_glamour, LoginMgr.INSTANCE.getUid()) {{
            successCallback = new RequestEx.Success() {
                @Override
                public void onSuccess(int requestId, Object response) {
                    updateViews(requestId, (GlamourResponse) response);
                }

                private void updateViews(int requestId, final GlamourResponse response) {
                    mAmount.setText(CurrencyUtils.formatAmount(response.all));
                    // The today row is hidden only when today is exactly 0, and shown for any
                    // other value, negatives included.
                    mTodayLayout.setVisibility(response.today == 0 ? View.GONE : View.VISIBLE);
                    mToday.setText(String.format(Locale.CHINA, "今日 + %s", CurrencyUtils.formatAmount(response.today)));
                    // Copies response.all into the cached user info so it matches the total this
                    // dialog displays.
                    LoginMgr.INSTANCE.updateInfo(new LoginMgr.UpdateInfoAction() {
                        @Override
                        public void apply(UserInfoResponse userInfo) {
                            userInfo.glamour = response.all;
                        }
                    });
                }
            };
        }}.send();

        return view;
    }
}
