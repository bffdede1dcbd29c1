/*
 * Drives the wallet, profit and withdrawal screens of a signed-in user under Robolectric against
 * the test server, which books recharges and gifts directly so each screen has figures to show.
 * Each test first calls signedIn, which also sets the shared me field that bindAccount needs.
 * giftTo and bindAccount then put income and a bound account on the server. Screens are opened
 * with open or reached by clicks, and settle or await lets their requests finish before views are
 * read. Dialogs are looked up by their class's simple name as the fragment tag.
 */
package com.torleza.seeyou.ui.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.server.Users.User;
import standin.wechat.WeChatPay;

/**
 * The wallet screens against the stand-in server. The app has no step that starts a recharge (its
 * recharge button says the feature is not open), so coins come from a paid recharge booked on the
 * server as the pay platform would report it, and income from a gift booked as the live area does.
 */
public class WalletTest extends AppTest {

    /**
     * The signed-in user's number. The withdrawal tests read the server's last code for it and
     * expect it shown grouped as 138 0000 0001.
     */
    static final String PHONE = "13800000001";

    /**
     * Set by signedIn and read by bindAccount for the uid the bind request is sent for, so
     * signedIn must run before bindAccount.
     */
    PhoneSetSuccessResponse me;

    /**
     * Storage is started before sign-up and sign-in. The returned User is the server's record of
     * the same account, which the tests pass to recharge and gift.
     */
    User signedIn() throws InterruptedException {
        startStorage();
        me = signUp(PHONE);
        signIn(me);
        return server.users().byUid(me.uid);
    }

    /** A gift of 200 coins (10 yuan of income) from a new user with a recharge of 310 coins. */
    void giftTo(User receiver) throws InterruptedException {
        // A second number, so the sender is a different account from the receiver; the name is set
        // on the server's record of it.
        User sender = server.users().byUid(signUp("13800000009").uid);
        sender.username = "Bob";
        // recharge with 2 books 310 coins (the balance test reads 310 after the same call), enough
        // for the 200-coin gift.
        server.finance().recharge(sender, 2);
        // The gift has a count of 2, which the profit record later shows as Rose x2 and +10.
        server.finance().gift(sender, receiver, 7, "Room", 3, "Rose", "", 2, 100000);
    }

    /**
     * Class.cast passes null through, so a dialog that is not shown gives null rather than an
     * exception, which the assertNull checks rely on.
     */
    static <D extends DialogFragment> D dialog(FragmentActivity activity, Class<D> type) {
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Asks to withdraw the amount entered and waits for the dialog that takes the phone's code. */
    static VerifyCodeDialog executeForCode(WithdrawActivity withdraw) throws InterruptedException {
        withdraw.mExecute.performClick();
        // The code dialog appears only after the app's request answers, so this waits for it;
        // settle then lets its views finish before the caller reads them.
        await(() -> dialog(withdraw, VerifyCodeDialog.class) != null);
        settle();
        return dialog(withdraw, VerifyCodeDialog.class);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new row from the adapter with no view to reuse, instead of reading one on screen,
     * so it does not depend on the list having been laid out.
     */
    static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position, null, list);
    }

    /** The rows of the screen's paged list. */
    static ListView list(FragmentActivity activity) {
        // The paged list keeps its ListView as the first child of its body view.
        return (ListView) ((ViewGroup) activity.findViewById(R.id.paged_list).findViewById(R.id.uibase_list_body)).getChildAt(0);
    }

    static <A extends FragmentActivity> A open(Class<A> type) throws InterruptedException {
        // setup runs the activity through create, start and resume; settle lets the loads it
        // starts finish before the test reads it.
        A activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    @Test
    public void accountShowsBalanceAndProducts() throws InterruptedException {
        // Coins are booked before the screen opens, so its first load shows 310.
        server.finance().recharge(signedIn(), 2);
        MyAccountActivity account = open(MyAccountActivity.class);

        assertEquals("310", account.mBalanceTv.getText().toString());
        // The recharge adapter holds 4 products, while the list view itself is read at position 1
        // for the 60-coin, 6-yuan product.
        assertEquals(4, account.rechargeAdapter.getCount());
        View first = row(account.mListView, 1);
        assertEquals("60", text(first, R.id.product_price));
        assertEquals("送0", text(first, R.id.product_give));
        assertEquals("6元", text(first, R.id.recharge_btn));
    }

    @Test
    public void choosingProductLeavesBalance() throws InterruptedException {
        // recharge with 1 books 60 coins, the balance checked at the end.
        server.finance().recharge(signedIn(), 1);
        MyAccountActivity account = open(MyAccountActivity.class);
        // The product's button opens a dialog titled 暂未开放 instead of paying.
        row(account.mListView, 1).findViewById(R.id.recharge_btn).performClick();
        settle();
        CommonDialogFragment notOpen = dialog(account, CommonDialogFragment.class);
        assertEquals("暂未开放", text(notOpen.getView(), R.id.uibase_dialog_title));

        // The pay stand-in's unpaid answer, brought back as WeChat would, finds no order pending.
        WeChatPay.answer(account, new PayReq());
        // WXPayEntryActivity takes the pay answer and starts MyAccountActivity with its error code
        // in wxpay_err_code, which is -2 for this unpaid answer.
        startedActivity(account, WXPayEntryActivity.class);
        MyAccountActivity answered = startedActivity(account, MyAccountActivity.class);
        assertEquals(-2, answered.getIntent().getIntExtra("wxpay_err_code", 0));
        // With no order pending, no result dialog opens and the balance stays at the 60 coins
        // booked earlier.
        assertNull(dialog(answered, CommonDialogFragment.class));
        assertEquals("60", answered.mBalanceTv.getText().toString());
    }

    @Test
    public void ordersListAndDetail() throws InterruptedException {
        User user = signedIn();
        server.finance().recharge(user, 2);
        User bob = server.users().byUid(signUp("13800000009").uid);
        bob.username = "Bob";
        // The user recharges 310 and gives Bob 200, which leaves 110.
        server.finance().gift(user, bob, 7, "Room", 3, "Rose", "", 2, 100000);
        MyAccountActivity account = open(MyAccountActivity.class);
        // The title bar's right button opens the orders list.
        account.findViewById(R.id.uibase_right_button).performClick();
        AccountOrdersActivity orders = startedActivity(account, AccountOrdersActivity.class);
        ListView list = list(orders);
        // The newest order comes first, so the gift is row 0 and the recharge row 1.
        assertEquals(2, list.getAdapter().getCount());
        View gift = row(list, 0);
        assertEquals("赠送礼物", text(gift, R.id.order_title_tv));
        assertEquals("-200", text(gift, R.id.order_coin_amount_tv));
        View recharge = row(list, 1);
        assertEquals("+310", text(recharge, R.id.order_coin_amount_tv));

        recharge.performClick();
        AccountOrderDetailActivity detail = startedActivity(orders, AccountOrderDetailActivity.class);
        assertEquals("充值到账户", detail.mOrderTitleTv.getText().toString());
        // The detail shows the balance right after that order: 310 for the recharge, then 110 (310
        // − 200) for the gift.
        assertEquals("310", detail.mBalanceTv.getText().toString());
        assertEquals("收入", detail.mInOrExpTv.getText().toString());
        // 310 coins cost 30 yuan. The pay-source line shows only for the recharge and the gift
        // block only for the gift.
        assertEquals("已从微信扣除30元人民币", detail.mRechargeFromTv.getText().toString());
        assertEquals(View.GONE, detail.mGiftDetailVg.getVisibility());

        gift.performClick();
        detail = startedActivity(orders, AccountOrderDetailActivity.class);
        assertEquals("支出", detail.mInOrExpTv.getText().toString());
        assertEquals("Bob", detail.mGiftReceiverTv.getText().toString());
        assertEquals("Rose", detail.mGiftNameTv.getText().toString());
        assertEquals("110", detail.mBalanceTv.getText().toString());
        assertEquals(View.GONE, detail.mRechargeFromTv.getVisibility());
    }

    @Test
    public void profitShowsServerFigures() throws InterruptedException {
        // The 200-coin gift is 10 yuan of income, shown as this month's, all-time, withdrawable
        // and today's figure.
        giftTo(signedIn());
        MyProfitActivity profit = open(MyProfitActivity.class);
        assertEquals("10", profit.mProfitThisMonth.getText().toString());
        assertEquals("￥ 10", profit.mProfitHistory.getText().toString());
        assertEquals("￥ 10", profit.mProfitWithdraw.getText().toString());
        assertEquals("今日 + 10", profit.mProfitToday.getText().toString());
        assertEquals(View.VISIBLE, profit.mLayoutToday.getVisibility());

        // The detail link opens ProfitDescriptionDialog; its close button must remove it, so the
        // tag lookup then returns null.
        profit.findViewById(R.id.detail).performClick();
        settle();
        ProfitDescriptionDialog description = dialog(profit, ProfitDescriptionDialog.class);
        description.getView().findViewById(R.id.dialog_close).performClick();
        settle();
        assertNull(dialog(profit, ProfitDescriptionDialog.class));

        profit.findViewById(R.id.profit_record).performClick();
        ProfitRecordActivity records = startedActivity(profit, ProfitRecordActivity.class);
        ListView list = list(records);
        View row = row(list, 0);
        // One record for the gift, named with its count and credited 10 yuan.
        assertEquals("Rose x2", text(row, R.id.name));
        assertEquals("+10", text(row, R.id.amount));
    }

    @Test
    public void bindWithdrawalAccount() throws InterruptedException {
        giftTo(signedIn());
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        // No account is bound yet, so execute refuses with a toast and no code dialog opens.
        assertEquals("未绑定", withdraw.mTextStatusBindAccount.getText().toString());
        withdraw.mWithdrawInput.setText("10");
        withdraw.mExecute.performClick();
        assertEquals("请先绑定提现账户", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(withdraw, VerifyCodeDialog.class));
        withdraw.mTextStatusBindAccount.performClick();
        settle();
        BindAccountFragment bind = dialog(withdraw, BindAccountFragment.class);
        bind.mNameInput.setText("张三");
        bind.mAccountInput.setText("wx_zhang");
        // The bind button stays off until all three inputs have text, then turns on even for a
        // short ID.
        assertFalse(bind.mBtnExecute.isEnabled());
        bind.mPersonalIDInput.setText("1101011990");
        assertTrue(bind.mBtnExecute.isEnabled());
        bind.mBtnExecute.performClick();
        settle();
        // A 10-character ID is refused as incomplete straight away.
        assertEquals("请输入完整的身份证号", ShadowToast.getTextOfLatestToast());

        bind.mPersonalIDInput.setText("11010119900101123A");
        bind.mBtnExecute.performClick();
        // An 18-character ID ending in a letter is refused as incorrect, but that answer comes
        // later, hence await; the dialog stays open.
        await(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isAdded());

        bind.mPersonalIDInput.setText("110101199001011234");
        bind.mBtnExecute.performClick();
        // A valid 18-digit ID binds the account: the dialog closes and the status shows the
        // account name.
        await(() -> dialog(withdraw, BindAccountFragment.class) == null);
        settle();
        assertEquals("wx_zhang", withdraw.mTextStatusBindAccount.getText().toString());
    }

    /**
     * Binds the same account as the dialog in bindWithdrawalAccount, but sends the request
     * straight to the server for me.uid, so the withdrawal tests skip the dialog.
     */
    void bindAccount() throws InterruptedException {
        answer(new POST<ResponseEx>(R.string.api_cash_account_bind, me.uid) {{
            params.put("type", 2);
            params.put("user_name", "张三");
            params.put("account_name", "wx_zhang");
            params.put("user_id_card", "110101199001011234");
        }});
    }

    @Test
    public void withdrawWithPhoneCode() throws InterruptedException {
        giftTo(signedIn());
        bindAccount();
        MyProfitActivity profit = open(MyProfitActivity.class);
        // Withdraw is reached from the profit screen, so that screen is still there to show the
        // new figures once the withdraw screen finishes.
        profit.findViewById(R.id.withdraw).performClick();
        WithdrawActivity withdraw = startedActivity(profit, WithdrawActivity.class);
        withdraw.mWithdrawInput.setText("10");
        // 10 meets the 10-yuan minimum and equals the 10 yuan available, so execute is on.
        assertTrue(withdraw.mExecute.isEnabled());
        VerifyCodeDialog code = executeForCode(withdraw);
        assertTrue(code.mHintTitle.getText().toString().endsWith("短信已发送至138 0000 0001"));
        // The server's last code for the number is the one this execute just sent.
        code.mVCodeInput.setText(server.lastCode(PHONE));
        code.mBtnExecute.performClick();
        await(() -> dialog(withdraw, WithdrawFlagDialog.class) != null);
        settle();
        WithdrawFlagDialog flag = dialog(withdraw, WithdrawFlagDialog.class);
        assertEquals("￥10", flag.mAccountAmount.getText().toString());
        // Withdrawing all 10 yuan leaves 0 available.
        assertEquals("可提取金额 0 元", withdraw.mWithdrawHint.getText().toString());
        flag.getView().findViewById(R.id.btn_finish).performClick();
        assertTrue(withdraw.isFinishing());
        settle();

        // Back on the profit screen, withdrawable drops to 0 while the all-time figure keeps 10.
        assertEquals("￥ 0", profit.mProfitWithdraw.getText().toString());
        assertEquals("￥ 10", profit.mProfitHistory.getText().toString());

        profit.findViewById(R.id.withdraw_record).performClick();
        WithdrawRecordActivity records = startedActivity(profit, WithdrawRecordActivity.class);
        View row = row(list(records), 0);
        assertEquals("-10", text(row, R.id.amount));
        // The withdrawal is listed as -10 and awaiting review.
        assertEquals("审核中", text(row, R.id.status));
    }

    @Test
    public void amountOutsideLimitsIsRefused() throws InterruptedException {
        giftTo(signedIn());
        bindAccount();
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        // 9.99 is under the 10-yuan minimum.
        withdraw.mWithdrawInput.setText("9.99");
        assertFalse(withdraw.mExecute.isEnabled());
        assertEquals("提现金额最低10元起", withdraw.mWithdrawHint.getText().toString());
        withdraw.mWithdrawInput.setText("50001");
        // 50001 is over the 50000 cap for one withdrawal. It is also over the balance, so the cap
        // message is chosen before the balance one.
        assertEquals("单次最大提现金额为5万", withdraw.mWithdrawHint.getText().toString());
        // 10.01 meets the minimum but is over the 10 yuan available.
        withdraw.mWithdrawInput.setText("10.01");
        assertFalse(withdraw.mExecute.isEnabled());
        assertEquals("输入金额超过可提现余额", withdraw.mWithdrawHint.getText().toString());
    }

    @Test
    public void wrongCodeKeepsDialog() throws InterruptedException {
        giftTo(signedIn());
        bindAccount();
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        withdraw.mWithdrawInput.setText("10");
        VerifyCodeDialog code = executeForCode(withdraw);
        String right = server.lastCode(PHONE);
        // Always picks a code other than the right one: 111111 if the right one is 000000, else
        // 000000.
        code.mVCodeInput.setText(right.equals("000000") ? "111111" : "000000");
        code.mBtnExecute.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(code.isAdded());
        // The dialog stays open and nothing is withdrawn, so 10 yuan is still available.
        assertEquals("可提取金额 10 元", withdraw.mWithdrawHint.getText().toString());
    }

    @Test
    public void resentCodeConfirmsTheSameOrder() throws InterruptedException {
        giftTo(signedIn());
        bindAccount();
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        withdraw.mWithdrawInput.setText("10");
        VerifyCodeDialog code = executeForCode(withdraw);
        String first = server.lastCode(PHONE);
        code.getView().findViewById(R.id.get_vcode).performClick();
        // Waiting until the last code differs shows that get_vcode sent a new one.
        await(() -> !first.equals(server.lastCode(PHONE)));
        settle(); // lets the resend's click debouncing end before the next click
        code.mVCodeInput.setText(server.lastCode(PHONE));
        code.mBtnExecute.performClick();
        await(() -> dialog(withdraw, WithdrawFlagDialog.class) != null);
        settle();
        WithdrawRecordActivity records = open(WithdrawRecordActivity.class);
        // Only one record exists, so the resend and the confirmation completed the order from the
        // first execute rather than a second one.
        assertEquals(1, list(records).getAdapter().getCount());
    }

    @Test
    public void wealthAndGlamourShowGifts() throws InterruptedException {
        User user = signedIn();
        giftTo(user);
        server.finance().recharge(user, 1);
        // The user receives 200 coins from giftTo, then after a 60-coin recharge gives one Rose to
        // a third account.
        server.finance().gift(user, server.users().byUid(signUp("13800000008").uid), 7, "Room", 3, "Rose", "", 1, 10000);
        MyProfitActivity host = open(MyProfitActivity.class);
        // The profit screen only hosts the two dialogs here.
        WealthDialog.show(host);
        settle();
        WealthDialog wealth = dialog(host, WealthDialog.class);
        assertEquals("10", wealth.mAmount.getText().toString());
        assertEquals("今日 + 10", wealth.mToday.getText().toString());
        GlamourDialog.launch(host);
        settle();
        GlamourDialog glamour = dialog(host, GlamourDialog.class);
        // Glamour shows the 200 coins received, with its today line visible.
        assertEquals("200", glamour.mAmount.getText().toString());
        assertEquals(View.VISIBLE, glamour.mTodayLayout.getVisibility());
    }
}
