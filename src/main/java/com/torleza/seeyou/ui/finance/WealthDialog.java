/*
 * Dialog showing how many coins the current user has sent in total and today. show asks Login to
 * run a listener once a user is signed in, and that listener creates and shows the dialog.
 * onCreateContentView binds the views, sets fixed texts and sends the wealth request. The
 * request's success handler fills in the amounts after the view has been returned.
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
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

public class WealthDialog extends ToolbarDialogFragmentEx {

    @BindView(R.id.title) TextView mTitle;

    @BindView(R.id.amount) TextView mAmount;

    @BindView(R.id.today) TextView mToday;

    @BindView(R.id.hint) TextView mHint;

    @BindView(R.id.today_layout) View mTodayLayout;

    public static void show(final FragmentActivity activity) {
        Login.requireLogin(new WealthDialogShowAfterLoginListener(activity));
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wealth_dialog, parent, false);
        ButterKnife.bind(this, view);
        setTitle("送出金币");
        mTitle.setText("累积送出金币");
        mHint.setText("送出金币越多越容易交到朋友");
        // 更新
        new WealthDialogWealthRequest(this, R.string.api_user_wealth, LoginMgr.INSTANCE.getUid()).send();

        return view;
    }
}
