/*
 * Shows the user's coin balance above a list of recharge products and follows up on payment
 * results delivered back to it. onCreate binds views, registers the app id with the WeChat open
 * SDK, and fires the balance and product requests. A payment result arrives as the wxpay_err_code
 * extra through onCreate or onNewIntent and reaches handleWxPayResult, which acts only while the
 * static PrePayInfo holds a pending product and order. On success it polls the order status once a
 * second for about five seconds, then shows a success, failure or timeout dialog whose confirm
 * button clears PrePayInfo and reloads the balance.
 */
package com.torleza.seeyou.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.RechargeProductInfo;
import com.torleza.seeyou.model.event.PayEvent;
import com.torleza.seeyou.model.response.AccountBalanceResponse;
import com.torleza.seeyou.model.response.OrderStatusResponse;
import com.torleza.seeyou.model.response.RechargeProductResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.model.response.WXPrepayOrderResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.common.FinanceLoadingDialog;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.ToolbarActivityEx;
import com.torleza.seeyou.utils.CurrencyUtils;

import java.util.Locale;

public class MyAccountActivity extends ToolbarActivityEx {

    @BindView(R.id.my_account_product_list)
    ListView mListView;

    @BindString(R.string.WeChatAppId)
    String mWeChatAppId;

    /**
     * Found by hand in the inflated header rather than bound, since the header is not part of the
     * activity layout.
     */
    TextView mBalanceTv;

    ItemListAdapter<RechargeProductInfo> rechargeAdapter;

    private IWXAPI mWeChatApi;

    private FinanceLoadingDialog loadingDialog;

    /**
     * Created while the activity is constructed on the main thread, so delayed order queries run
     * on the main looper.
     */
    private Handler mHandler = new Handler();

    /**
     * Elapsed-realtime mark of a reported payment success; scheduleOrderQuery measures its
     * five-second window from here.
     */
    private long payStartTime;

    /**
     * Starting the activity is wrapped in a Runnable handed to Login.startLoginThen, so when it
     * runs is decided by that call.
     */
    public static void launch(final Context context) {
        Login.startLoginThen(new Runnable() {
            @Override
            public void run() {
                context.startActivity(new Intent(context, MyAccountActivity.class));
            }
        });
    }

    /**
     * Same as launch, but adds the wxpay_err_code extra that handlePayIntent reads to report a
     * payment result.
     */
    public static void launchWithErrorCode(final Context context, final int errCode) {
        Login.startLoginThen(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, MyAccountActivity.class);
                intent.putExtra("wxpay_err_code", errCode);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_activity);
        // Binding must come first: it fills mListView and mWeChatAppId, which the next lines use.
        ButterKnife.bind(this);

        mWeChatApi = WXAPIFactory.createWXAPI(this, null);
        mWeChatApi.registerApp(mWeChatAppId);

        View headerView = View.inflate(this, R.layout.my_account_header, null);
        mBalanceTv = (TextView) headerView.findViewById(R.id.my_balance);
        // The header is added before setAdapter, as ListView on older platform versions requires.
        mListView.addHeaderView(headerView);

        rechargeAdapter = new ItemListAdapter<RechargeProductInfo>() {

            @Override
            public Holder<RechargeProductInfo> createHolder(int position, RechargeProductInfo info, View view) {
                return new RechargeHolder(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.product_for_sale;
            }
        };
        mListView.setAdapter(rechargeAdapter);

        setupToolbar();
        loadBalance();
        loadRechargeProducts();

        // Handles a result passed at creation, as launchWithErrorCode does; onNewIntent covers
        // intents delivered to an existing instance.
        handlePayIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        mWeChatApi.unregisterApp();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result intent.
        setIntent(intent);
        handlePayIntent(intent);
    }

    private void handlePayIntent(Intent intent) {
        if ( intent == null ) {
            return;
        }
        // Because of this check the -2 default below is never used; an intent without the extra
        // does nothing.
        if ( !intent.hasExtra("wxpay_err_code") ) {
            return;
        }
        handleWxPayResult(intent.getIntExtra("wxpay_err_code", -2));
    }

    private void setupToolbar() {
        setTitle("充值");
        setRightButton("明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountOrdersActivity.start(MyAccountActivity.this);
            }
        });
    }

    final void loadBalance() {
        new GET<AccountBalanceResponse>(R.string.get_balances, LoginMgr.INSTANCE.getUid()) {
            {
                params.put("currency", 1);
                successCallback = new RequestEx.Success() {

                    @Override
                    public void onSuccess(int code, Object response) {
                        onBalanceLoaded(code, (AccountBalanceResponse) response);
                    }

                    public void onBalanceLoaded(int httpCode, final AccountBalanceResponse response) {
                        // Only the first balance entry is used; an empty list leaves the label and
                        // cached user unchanged.
                        if ( !response.data.isEmpty() ) {
                            mBalanceTv.setText(CurrencyUtils.formatAmount(response.data.get(0).amount));
                            // The same entry is copied into the cached user's goldenCoins through
                            // LoginMgr.updateInfo, keeping it in line with the label.
                            LoginMgr.INSTANCE.updateInfo(new LoginMgr.UpdateInfoAction() {
                                @Override
                                public void apply(UserInfoResponse user) {
                                    user.goldenCoins = response.data.get(0);
                                }
                            });
                        }
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String errMsg) {
                        // A failure only toasts the message; the label keeps whatever it showed
                        // before.
                        Toast.makeText(MyAccountActivity.this, errMsg, Toast.LENGTH_LONG).show();
                    }
                };
            }
        }.send();
    }

    private void loadRechargeProducts() {
        new GET<RechargeProductResponse>(R.string.get_recharge_products) {
            {
                successCallback = new RequestEx.Success() {
                    @Override
                    public void onSuccess(int httpCode, Object o) {
                        onProductsLoaded(httpCode, (RechargeProductResponse) o);
                    }

                    public void onProductsLoaded(int httpCode, RechargeProductResponse response) {
                        // Clearing before appending replaces the list, so a repeated load does not
                        // duplicate products.
                        rechargeAdapter.clear();
                        rechargeAdapter.appendAll(response.data);
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String errMsg) {
                        Toast.makeText(MyAccountActivity.this, errMsg, Toast.LENGTH_LONG).show();
                    }
                };
            }
        }.send();
    }

    /**
     * Shared by every result dialog: clearing PrePayInfo makes handleWxPayResult ignore later
     * intents for the same order, and reloading the balance picks up any credited coins.
     */
    private View.OnClickListener dialogConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PrePayInfo.rechargeProduct = null;
            PrePayInfo.prepayOrder = null;
            loadBalance();
        }
    };

    void handleWxPayResult(int errCode) {
        // Without a pending product and order there is nothing to check, so stray or repeated
        // result codes are ignored.
        if ( PrePayInfo.rechargeProduct == null || PrePayInfo.prepayOrder == null ) {
            return;
        }
        switch (errCode) {
            case 0:
                // Code 0 starts polling; the timestamp anchors the timeout in scheduleOrderQuery.
                payStartTime = SystemClock.elapsedRealtime();
                queryOrderStatus();
                break;
            case -2:
                // -2 only closes the loading dialog and shows nothing, leaving PrePayInfo set so a
                // later result for the same order still counts.
                if ( loadingDialog != null ) {
                    loadingDialog.dismissAllowingStateLoss();
                }
                break;
            default:
                // Any other code goes unchanged into the failure dialog.
                showRechargeFailure(errCode);
                break;
        }
    }

    final void queryOrderStatus() {
        // Requires PrePayInfo.prepayOrder to be non-null; its server order id is passed as the
        // request argument.
        new GET<OrderStatusResponse>(R.string.query_recharge_order, PrePayInfo.prepayOrder.serverOrderId) {
            {
                successCallback = new RequestEx.Success() {
                    @Override
                    public void onSuccess(int httpCode, Object response) {
                        onOrderStatus(httpCode, (OrderStatusResponse) response);
                    }

                    public void onOrderStatus(int httpCode, OrderStatusResponse response) {
                        // 1：充值成功；4：稍后重新查询；其余按失败处理
                        switch (response.orderStatus) {
                            case 1:
                                // The amount shown comes from the pending product's recharge
                                // currency, not from the order response.
                                showRechargeSuccess(CurrencyUtils.formatAmount(PrePayInfo.rechargeProduct.rechargeCurrency.amount));
                                break;
                            case 4:
                                scheduleOrderQuery();
                                break;
                            default:
                                // The unexpected order status is reported in place of a payment
                                // error code.
                                showRechargeFailure(response.orderStatus);
                                break;
                        }
                    }};
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String errMsg) {
                        // A failed request is retried like status 4, so network errors also count
                        // toward the five-second window.
                        Toast.makeText(MyAccountActivity.this, errMsg, Toast.LENGTH_LONG).show();
                        scheduleOrderQuery();
                    }};
            }
        }.send();
    }

    final void scheduleOrderQuery() {
        // 持续查询 5 秒，每秒一次
        if ( SystemClock.elapsedRealtime() - payStartTime < 5000 ) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryOrderStatus();
                }
            }, 1000);
        } else {
            showPayTimeout();
        }
    }

    final void showRechargeSuccess(String rechargeGold) {
        // Each result dialog first closes the loading dialog; dismissAllowingStateLoss still works
        // after the activity's state has been saved.
        if ( loadingDialog != null ) {
            loadingDialog.dismissAllowingStateLoss();
        }
        new CommonDialogFragment.Builder(MyAccountActivity.this)
                .setTitle("充值成功！")
                .setMessage("本次充值金币: " + rechargeGold + "个")
                .setPositiveButton("确定", dialogConfirmListener)
                .showWithStyle(2);
    }

    final void showRechargeFailure(int errCode) {
        if ( loadingDialog != null ) {
            loadingDialog.dismissAllowingStateLoss();
        }
        new CommonDialogFragment.Builder(MyAccountActivity.this)
                .setTitle("充值失败，请重试！")
                .setMessage("错误码: " + errCode).setPositiveButton("确定", dialogConfirmListener)
                .showWithStyle(2);
    }

    private void showPayTimeout() {
        if ( loadingDialog != null ) {
            loadingDialog.dismissAllowingStateLoss();
        }
        new CommonDialogFragment.Builder(MyAccountActivity.this)
                .setTitle("暂时未获取到支付结果")
                .setMessage("可能由第三方响应超时导致，请稍后在明细中查看充值结果")
                .setPositiveButton("确定", dialogConfirmListener)
                .show();
    }

    // 支付界面被唤起后关闭加载对话框
    @Observer("唤醒支付界面")
    void on(PayEvent event) {
        // Only closes the loading dialog; PrePayInfo and any polling are left untouched.
        if ( loadingDialog != null ) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Static, so the pending product and prepay order outlive any single activity instance;
     * handleWxPayResult and queryOrderStatus read them and dialogConfirmListener clears them.
     */
    static class PrePayInfo {
        static RechargeProductInfo rechargeProduct;
        static WXPrepayOrderResponse prepayOrder;
    }

    /**
     * Non-static so its click listener can build a dialog from MyAccountActivity.this.
     */
    class RechargeHolder extends ItemListAdapter.Holder<RechargeProductInfo> {

        @BindView(R.id.product_price)
        TextView mProductPrice;

        @BindView(R.id.product_give)
        TextView mProductGive;

        @BindView(R.id.recharge_btn)
        TextView mRechargeBtn;

        public RechargeHolder(View v) {
            super(v);
            // Binds the row's three TextViews once, when the holder is created for a view.
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindView(int position, final RechargeProductInfo item, View convertView) {
            // All three amounts pass through CurrencyUtils.formatAmount; the gift and price texts
            // add fixed characters with Locale.CHINA.
            mProductPrice.setText(CurrencyUtils.formatAmount(item.rechargeCurrency.amount));
            mProductGive.setText(String.format(Locale.CHINA, "送%s", CurrencyUtils.formatAmount(item.giveCurrency.amount)));
            mRechargeBtn.setText(String.format(Locale.CHINA, "%s元", CurrencyUtils.formatAmount(item.curPrice.amount)));
            // The listener is replaced on every bind; a click only shows an informational dialog
            // with no confirm action and starts no order.
            mRechargeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CommonDialogFragment.Builder(MyAccountActivity.this)
                            .setTitle("暂未开放")
                            .setMessage("详情咨询客服QQ:123456789")
                            .setPositiveButton("确定", null).show();
                }
            });
        }
    }
}
