/*
 * Screen that shows the user's income figures and links to related screens. The figures always
 * come from the income cached in LoginMgr. onCreate draws the cached values, then sends a request
 * that replaces the cache. An UpdateProfitMessageEvent redraws from the cache, and a WithdrawEvent
 * sends the request again. The click handlers open the record screens, the description dialog, a
 * web page or withdrawal, or finish the screen.
 */
package com.torleza.seeyou.ui.finance;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.event.UpdateProfitMessageEvent;
import com.torleza.seeyou.model.event.WithdrawEvent;
import com.torleza.seeyou.model.response.UserIncomeResponse;
import com.torleza.seeyou.ui.common.WebViewActivity;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.ActivityEx;
import com.torleza.seeyou.utils.CurrencyUtils;

import java.util.Locale;

public class MyProfitActivity extends ActivityEx {

    /**
     * Opening goes through Login.startLoginThen, which receives a runnable that starts this
     * activity from the passed one.
     */
    public static void start(final FragmentActivity activity) {
        Login.startLoginThen(new MyProfitActivityOpenRunnable(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        ButterKnife.bind(this);
        // The status bar background image shows only on API 19 (KitKat) and above; below that it
        // is GONE and takes no space.
        mStatusBarBgImg.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE);

        // Cached figures are drawn before the request is sent, so the screen is never blank; with
        // no cache every amount reads as zero.
        refreshProfitViews();
        loadIncome();
    }

    @Observer("用户个人")
    public void on(UpdateProfitMessageEvent event) {
        refreshProfitViews();
    }

    @Observer("用户提现刷新数据")
    public void on(WithdrawEvent event) {
        loadIncome();
    }

    private void refreshProfitViews() {
        UserIncomeResponse response = LoginMgr.INSTANCE.getIncome();
        // Each amount goes through CurrencyUtils.formatAmount, with 0 used when no income is
        // cached. This first figure has no currency prefix, while the next three get ￥.
        mProfitThisMonth.setText(String.format(Locale.CHINA, "%s", CurrencyUtils.formatAmount(response == null ? 0 : response.thisMonth.amount)));
        mProfitHistory.setText(String.format(Locale.CHINA, "￥ %s", CurrencyUtils.formatAmount(response == null ? 0 : response.all.amount)));
        mProfitLastMonth.setText(String.format(Locale.CHINA, "￥ %s", CurrencyUtils.formatAmount(response == null ? 0 : response.lastMonth.amount)));
        mProfitWithdraw.setText(String.format(Locale.CHINA, "￥ %s", CurrencyUtils.formatAmount(response == null ? 0 : response.canCash.amount)));
        mProfitToday.setText(String.format(Locale.CHINA, "今日 + %s", CurrencyUtils.formatAmount(response == null ? 0 : response.today.amount)));
        // INVISIBLE rather than GONE keeps the today row's space. With no cache, or a today amount
        // of 0, the row is hidden but the layout does not shift.
        mLayoutToday.setVisibility(response == null || response.today.amount == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void loadIncome() {
        // The success callback only writes the response into LoginMgr; this method never redraws,
        // so the views change only when refreshProfitViews runs again.
        new MyProfitActivityIncomeRequest(this, R.string.url_user_income, LoginMgr.INSTANCE.getUid()).send();
    }

    @OnClick
    void profitRecord() {
        ProfitRecordActivity.start(this);
    }

    @OnClick
    void withdrawRecord() {
        WithdrawRecordActivity.start(this);
    }

    @OnClick
    void back() {
        finish();
    }

    @OnClick
    void detail() {
        ProfitDescriptionDialog.open(this);
    }

    @OnClick
    void profitPrinciples() {
        WebViewActivity.open(this, "http://www.baidu.com", "佣金结算规则");
    }

    @OnClick
    void withdraw() {
        // Withdrawal is opened through WithdrawActivity.startAfterLogin, while the two record
        // screens use their plain start methods.
        WithdrawActivity.startAfterLogin(this);
    }

    @BindView(R.id.profit_today)
    TextView mProfitThisMonth, mProfitLastMonth, mProfitHistory, mProfitWithdraw, mProfitToday;
    @BindView(R.id.profit_status_bar_bg)
    ImageView mStatusBarBgImg;
    @BindView(R.id.layout_today)
    View mLayoutToday;
}
