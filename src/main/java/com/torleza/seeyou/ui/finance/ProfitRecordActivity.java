/*
 * Shows the signed-in user's income orders as a paged list grouped under day headers. onCreate
 * binds the layout and hands a ProfitAdapter to the PagedListLayout, which calls loadPage with a
 * request that carries the offset. That request object sends the query, and its success handler
 * sets hasRecords and passes the page back. ProfitHolder fills one row from an IncomeOrder and
 * compares it with the previous item to decide whether the date header shows.
 */
package com.torleza.seeyou.ui.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.IncomeOrder;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.uibase.ToolbarActivityEx;
import com.torleza.seeyou.utils.CurrencyUtils;
import com.torleza.seeyou.utils.Imgs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ProfitRecordActivity extends ToolbarActivityEx {

    @BindView(R.id.paged_list) PagedListLayout mPagedList;

    public static void start(Activity caller) {
        Intent intent = new Intent(caller, ProfitRecordActivity.class);

        caller.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paged_list);
        ButterKnife.bind(this);

        setTitle("收益记录");

        mPagedList.setAdapter(new ProfitAdapter());
    }

    class ProfitAdapter extends PagedListLayout.Adapter<IncomeOrder> {

        @Override public String getEmptyText() {
            return "你还没产生过收益";
        }

        @Override public void loadPage(final PagedListLayout.Request<IncomeOrder> request) {
            // Each call builds a new request with the current uid and this page's request object,
            // so the results reach the page that asked for them.
            new ProfitRecordActivityLoadPageRequest(this, R.string.api_user_income_orders, new Object[]{LoginMgr.INSTANCE.getUid()}, request)
                    .send();
        }

        /**
         * Set by the success handler to whether the last page had any items. hasMore reads it, so
         * paging continues until a page comes back empty. It starts false.
         */
        boolean hasRecords;

        @Override public boolean hasMore() {
            return hasRecords;
        }

        @Override public ItemListAdapter.Holder<IncomeOrder> createHolder(int viewType, IncomeOrder item, View view) {
            return new ProfitHolder(view);
        }

        @Override public int getLayoutId() {
            return R.layout.item_profit_record;
        }

        SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

        class ProfitHolder extends ItemListAdapter.Holder<IncomeOrder> {

            @BindView(R.id.date) TextView mDate;

            @BindView(R.id.gift_icon) ImageView mGiftIcon;

            @BindView(R.id.name) TextView mName;

            @BindView(R.id.room) TextView mRoom;

            @BindView(R.id.description) TextView mDescription;

            @BindView(R.id.amount) TextView mAmount;

            @BindView(R.id.time) TextView mTime;

            ProfitHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }

            @Override public void bindView(int position, IncomeOrder record, View view) {
                // timeStamp is in seconds and is scaled to milliseconds, so a value of 1500
                // becomes 1500000 ms. The 1000L literal makes the product a long.
                final Date date = new Date(record.timeStamp * 1000L);

                // before stays null for the first row. The position == 0 test below
                // short-circuits, so isSameDay is never called with null.
                Date before = null;
                if (position != 0) {
                    before = new Date(data.get(position - 1).timeStamp * 1000L);
                }
                // the date header is shown only when the day changes from the previous record
                mDate.setVisibility(position == 0 || !isSameDay(date, before) ? View.VISIBLE : View.GONE);
                mDate.setText(dayFormat.format(date));

                Imgs.load(view.getContext(), record.giftIcon, mGiftIcon, R.drawable.ic_gift_default);

                mName.setText(String.format(Locale.CHINA, "%s x%d", record.giftName, record.giftCount));

                mRoom.setText(String.format(Locale.CHINA, "[%s]", record.roomName));

                mDescription.setText(String.format(Locale.CHINA, "%s 送给 %s", record.sendUserName, record.toUserName));

                // The formatted income gets a leading plus sign, so a formatted value of 12.00
                // shows as +12.00.
                mAmount.setText(String.format(Locale.CHINA, "+%s", CurrencyUtils.formatAmount(record.income.amount)));

                mTime.setText(timeFormat.format(date));
            }

            /**
             * Compares year, month and day of month in the default time zone. Two records five
             * minutes apart on either side of midnight count as different days.
             */
            private boolean isSameDay(Date date, Date before) {
                Calendar c0 = Calendar.getInstance();
                c0.setTime(date);

                Calendar c1 = Calendar.getInstance();
                c1.setTime(before);

                return (c0.get(Calendar.YEAR) == c1.get(Calendar.YEAR))
                        && (c0.get(Calendar.MONTH) == c1.get(Calendar.MONTH))
                        && (c0.get(Calendar.DAY_OF_MONTH) == c1.get(Calendar.DAY_OF_MONTH));
            }
        }
    }
}
