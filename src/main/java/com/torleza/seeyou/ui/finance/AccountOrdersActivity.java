/*
 * Lists the logged-in user's account orders page by page and opens the detail screen for a tapped
 * row. start launches the screen only from Login.requireLogin's callback. onCreate gives the
 * PagedListLayout an adapter whose loadPage cancels any earlier page request by tag, fetches up to
 * 50 orders from the requested offset, and reports the items with the next offset, or the error,
 * back to the request. The static getTypeTitle and formatAmount helpers are shared with
 * AccountOrderDetailActivity, and each AccountOrderHolder formats its row with them and with the
 * activity's date format.
 */
package com.torleza.seeyou.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.AccountOrder;
import com.torleza.seeyou.model.response.AccountOrderListResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.uibase.ToolbarActivityEx;
import com.torleza.seeyou.utils.CurrencyUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountOrdersActivity extends ToolbarActivityEx {

    /**
     * ctx is captured by the callback, so the screen is started from it whenever the login
     * callback runs.
     */
    public static void start(final Context ctx) {

        Login.requireLogin(new Login.LoginAlready() {
            @Override
            public void onLoggedIn(long uid) {
                ctx.startActivity(new Intent(ctx, AccountOrdersActivity.class));
            }
        });

    }

    @BindView(R.id.paged_list)
    PagedListLayout mListView;

    /**
     * All row holders reach this through the inner class, and the pattern matches the detail
     * screen's, so times read the same on both screens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_order_list);
        ButterKnife.bind(this);

        setTitle("账户明细");

        mListView.setAdapter(new PagedListLayout.Adapter<AccountOrder>() {

            // A single tag for this adapter, so cancelTag in loadPage drops only this list's own
            // page requests.
            final String loadTag = AccountOrdersActivity.class.getSimpleName() + "_loadAccountOrder";

            // Starts false and is reset from each page response; the list reads it through
            // hasMore().
            boolean hasMore = false;

            @Override
            public int getLayoutId() {
                return R.layout.item_account_order;
            }

            @Override
            public void loadPage(final PagedListLayout.Request<AccountOrder> request) {

                // drop a still running page request before starting the next one
                OkHttpUtils.getInstance().cancelTag(loadTag);

                // The uid from LoginMgr goes with the api string; start already required a login
                // before this screen could open.
                new GET<AccountOrderListResponse>(R.string.api_get_account_order_list, new Object[]{LoginMgr.INSTANCE.getUid()}) {{

                    params.put("offset", request.offset);
                    // The page size is fixed at 50, while the server's nextOffset, not offset plus
                    // 50, decides where the next page starts.
                    params.put("limit", 50);
                    tag = loadTag;

                    successCallback = new RequestEx.Success<AccountOrderListResponse>() {
                        @Override
                        public void onSuccess(int status, AccountOrderListResponse data) {

                            // Only an empty page turns this false, so a full last page still
                            // leaves loading open until one more request comes back empty. It is
                            // set before request.success so the flag is already updated when the
                            // page is handed over.
                            hasMore = !data.data.isEmpty();
                            request.success(data.data, data.nextOffset);

                        }
                    };

                    failListener = new RequestEx.Fail() {
                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            // The error text goes to the list, and hasMore keeps its previous
                            // value.
                            request.fail(errorMsg);
                        }
                    };

                }}.send();

            }

            @Override
            public ItemListAdapter.Holder<AccountOrder> createHolder(int position, AccountOrder data, View convertView) {
                // position and data are not used here; bindView fills the row.
                return new AccountOrderHolder(convertView);
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }
        });


    }

    /**
     * Type 1 is a gift sent and type 2 a recharge; any other type yields an empty title.
     */
    public static String getTypeTitle(int type) {
        switch (type) {
            case 1:
                return "赠送礼物";
            case 2:
                return "充值到账户";
            default:
                return "";
        }
    }

    /**
     * Gifts get a '-' prefix and recharges a '+', e.g. type 1 gives '-' followed by CurrencyUtils'
     * text for the amount; other types return an empty string rather than an unsigned amount.
     */
    public static String formatAmount(int type, long amount) {
        switch (type) {
            case 1:
                return '-' + CurrencyUtils.formatAmount(amount);
            case 2:
                return '+' + CurrencyUtils.formatAmount(amount);
            default:
                return "";
        }
    }

    /**
     * Not static, so bindView can use the activity's dateFormat and open the detail screen with
     * the activity as its context.
     */
    class AccountOrderHolder extends ItemListAdapter.Holder<AccountOrder> {

        @BindView(R.id.order_header)
        View mOrderHeader;

        @BindView(R.id.order_title_tv)
        TextView mOrderTitleTv;

        @BindView(R.id.order_timestamp_tv)
        TextView mOrderTimestampTv;

        @BindView(R.id.order_coin_amount_tv)
        TextView mOrderCoinAmountTv;

        @BindColor(R.color.clr_incoming)
        int mIncomingColor;

        @BindColor(R.color.common_red_light)
        int mExpendingColor;

        AccountOrderHolder(View view) {
            super(view);

            // Fields are bound against the row view, not the activity, so the ids resolve inside
            // this row.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(int position, final AccountOrder data, View convertView) {

            // Only position 0 shows the header, so it appears once, above the first order.
            mOrderHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            mOrderTitleTv.setText(getTypeTitle(data.typeValue));

            mOrderCoinAmountTv.setText(formatAmount(data.typeValue, data.amount.amount));

            // The same color rule as the detail screen: type 1 is expense, everything else is
            // income.
            if (data.typeValue == 1) {
                mOrderCoinAmountTv.setTextColor(mExpendingColor);
            }
            else {
                mOrderCoinAmountTv.setTextColor(mIncomingColor);
            }

            // Seconds become milliseconds in long arithmetic, as on the detail screen.
            mOrderTimestampTv.setText(dateFormat.format(new Date(data.timeStampSeconds * 1000L)));

            // A new listener is set on each bind, so a click always opens the order this row was
            // bound to last.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AccountOrderDetailActivity.start(AccountOrdersActivity.this, data);

                }
            });

        }
    }

}
