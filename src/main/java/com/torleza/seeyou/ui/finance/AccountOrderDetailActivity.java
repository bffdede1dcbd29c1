/*
 * Shows a single account order. start packs an AccountOrder's id, type, amount, balance and
 * timestamp into intent extras, and onCreate fills the title, signed amount, time, id and balance
 * from those extras alone. It then requests the order's detail by id, and bindResponse adds the
 * income or expense label and, depending on the type, either the gift panel or the recharge line.
 * Title and amount text come from AccountOrdersActivity's static helpers, so the list row and this
 * screen render an order the same way.
 */
package com.torleza.seeyou.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.AccountOrder;
import com.torleza.seeyou.model.response.AccountOrderDetailResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.uibase.ToolbarActivityEx;
import com.torleza.seeyou.utils.CurrencyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountOrderDetailActivity extends ToolbarActivityEx {

    /**
     * order and its amount and balance objects are all dereferenced here, so none of them may be
     * null.
     */
    public static void start(Context ctx, AccountOrder order) {

        Intent it = new Intent(ctx, AccountOrderDetailActivity.class);

        it.putExtra("key_order_id", order.orderId);
        it.putExtra("key_order_type", order.typeValue);
        it.putExtra("key_order_amount", order.amount.amount);
        it.putExtra("key_order_balance", order.balance.amount);
        it.putExtra("key_order_timestamp", order.timeStampSeconds);

        ctx.startActivity(it);

    }

    @BindView(R.id.order_title_tv)
    TextView mOrderTitleTv;

    @BindView(R.id.order_coin_amount_tv)
    TextView mOrderCoinAmountTv;

    @BindView(R.id.recharge_from_tv)
    TextView mRechargeFromTv;

    @BindView(R.id.gift_detail_vg)
    ViewGroup mGiftDetailVg;

    @BindView(R.id.gift_receiver_tv)
    TextView mGiftReceiverTv;

    @BindView(R.id.gift_name_tv)
    TextView mGiftNameTv;

    @BindView(R.id.gift_count_tv)
    TextView mGiftCountTv;

    @BindView(R.id.in_or_exp_tv)
    TextView mInOrExpTv;

    @BindView(R.id.order_timestamp_tv)
    TextView mTimestampTv;

    @BindView(R.id.order_id_tv)
    TextView mOrderIdTv;

    @BindView(R.id.balance_tv)
    TextView mBalanceTv;

    @BindColor(R.color.clr_incoming)
    int mIncomingColor;

    @BindColor(R.color.common_red_light)
    int mExpendingColor;

    /**
     * Two spaces separate date and time; the Locale fixes the digit style only, and times use the
     * device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_order_detail);
        ButterKnife.bind(this);

        setTitle("账户明细");

        // Both optional sections start hidden and the income label starts empty, so only
        // bindResponse can reveal them once the detail request succeeds.
        mGiftDetailVg.setVisibility(View.GONE);
        mRechargeFromTv.setVisibility(View.GONE);
        mInOrExpTv.setText("");

        Intent it = getIntent();


        // Without an intent the labels keep their layout text and no request is sent.
        if (it == null) {
            return;
        }

        // Missing extras read as zero, and type 0 falls to the helpers' default cases, which leave
        // the title and amount blank.
        int orderType = it.getIntExtra("key_order_type", 0);
        long orderAmount = it.getLongExtra("key_order_amount", 0);
        // The stored timestamp is in seconds; multiplying by 1000L in long arithmetic gives the
        // milliseconds Date expects, e.g. 1500000000 becomes 1500000000000 with no int overflow.
        long orderTime = it.getIntExtra("key_order_timestamp", 0) * 1000L;
        long orderBalance = it.getLongExtra("key_order_balance", 0);

        mOrderTitleTv.setText(AccountOrdersActivity.getTypeTitle(orderType));
        mOrderCoinAmountTv.setText(AccountOrdersActivity.formatAmount(orderType, orderAmount));

        // Type 1, a gift per getTypeTitle, is money out and gets the expense color; every other
        // type, unknown ones included, gets the income color.
        if (orderType == 1) {
            mOrderCoinAmountTv.setTextColor(mExpendingColor);
        }
        else {
            mOrderCoinAmountTv.setTextColor(mIncomingColor);
        }

        mTimestampTv.setText(dateFormat.format(new Date(orderTime)));
        mOrderIdTv.setText(it.getStringExtra("key_order_id"));
        mBalanceTv.setText(CurrencyUtils.formatAmount(orderBalance));

        // An empty or missing id makes loadOrderDetail return early, leaving only the intent data
        // on screen.
        loadOrderDetail(it.getStringExtra("key_order_id"));

    }

    /**
     * Called from the request's success callback. It only reveals sections and never hides them.
     */
    final void bindResponse(AccountOrderDetailResponse res) {

        // Only inOrExp value 2 counts as income; any other value, 0 included, is labelled as
        // expense.
        mInOrExpTv.setText(res.inOrExp == 2 ? "收入" : "支出");

        // Type 1 fills the gift receiver, name and count; type 2 shows the platform charged and
        // the amount; other types add nothing beyond the label.
        switch (res.typeValue) {
            case 1:
                mGiftDetailVg.setVisibility(View.VISIBLE);
                mGiftReceiverTv.setText(res.toUserName);
                mGiftNameTv.setText(res.giftName);
                mGiftCountTv.setText(String.valueOf(res.giftCount));
                break;
            case 2:
                mRechargeFromTv.setVisibility(View.VISIBLE);
                // rechargeAmount must be non-null here; the platform name comes from the
                // response's rechargeFrom code, and the amount goes through the same formatter as
                // the balance.
                mRechargeFromTv.setText(String.format(Locale.CHINA, "已从%s扣除%s元人民币",
                        AccountOrderDetailResponse.getRechargePlatform(res.rechargeFrom),
                        CurrencyUtils.formatAmount(res.rechargeAmount.amount)));
                break;
            default:
                break;
        }



    }

    /**
     * The id goes both into the argument array passed with the api string and into the orderId
     * parameter.
     */
    private void loadOrderDetail(final String orderId) {

        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        new GET<AccountOrderDetailResponse>(R.string.api_get_account_order_detail, new Object[]{orderId}) {{

            params.put("orderId", orderId);

            successCallback = new RequestEx.Success<AccountOrderDetailResponse>() {
                @Override
                public void onSuccess(int status, AccountOrderDetailResponse data) {
                    bindResponse(data);

                }
            };

            failListener = new RequestEx.Fail() {
                @Override
                public void onFail(int errorCode, String errorMsg) {

                    // A failure only shows the server's message as a toast; the screen keeps what
                    // it already filled in from the intent.
                    Toast.makeText(AccountOrderDetailActivity.this, errorMsg, Toast.LENGTH_LONG).show();

                }
            };

        }}.send();

    }

}
