/*
 * Screen listing the user's past withdrawals in a PagedListLayout. onCreate sets the layout, binds
 * the list, adds a customer-service button and installs a WithdrawAdapter. The list asks the
 * adapter for pages, and the adapter sends a GET for cash orders. Each CashOrder row is drawn by a
 * WithdrawHolder, which shows a date header per day plus the account, status, amount and time.
 */
package com.torleza.seeyou.ui.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.CashOrder;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.uibase.ToolbarActivityEx;
import com.torleza.seeyou.utils.CurrencyUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WithdrawRecordActivity
  extends ToolbarActivityEx
{
  @BindView(R.id.paged_list)
  PagedListLayout mPagedList;
  
  public static void start(Activity paramActivity)
  {
    paramActivity.startActivity(new Intent(paramActivity, WithdrawRecordActivity.class));
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_paged_list);
    ButterKnife.bind(this);
    setTitle("提现记录");
    // The right toolbar button opens a dialog with customer-service contact text.
    setRightButton("客服", new WithdrawRecordActivityCustomerServiceClick(this));
    // This runs after ButterKnife.bind, which is what fills mPagedList.
    this.mPagedList.setAdapter(new WithdrawRecordActivity.WithdrawAdapter());
  }
  
  class WithdrawAdapter
    extends PagedListLayout.Adapter<CashOrder>
  {
    /**
     * Set by the load-page success handler: true when the latest page returned at least one
     * record.
     */
    boolean hasMore;
    /**
     * The date header shows month and day, such as 03-07, and the time column shows 24-hour time,
     * such as 14:05:09.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    
    @Override
    public String getEmptyText()
    {
      return "你还没进行过提现";
    }
    
    @Override
    public ItemListAdapter.Holder<CashOrder> createHolder(int paramInt, CashOrder paramCashOrder, View paramView)
    {
      return new WithdrawRecordActivity.WithdrawAdapter.WithdrawHolder(paramView);
    }
    
    @Override
    public int getLayoutId()
    {
      return R.layout.item_withdraw_record;
    }
    
    @Override
    public void loadPage(PagedListLayout.Request<CashOrder> paramRequest)
    {
      // The request takes the page offset from the list's Request and reports back to it; the user
      // id fills the endpoint path.
      new WithdrawRecordActivityLoadPageRequest(this, R.string.api_cash_orders, new Object[] { LoginMgr.INSTANCE.getUid() }, paramRequest).send();
    }
    
    class WithdrawHolder
      extends ItemListAdapter.Holder<CashOrder>
    {
      @BindView(R.id.amount)
      TextView mAmount;
      @BindView(R.id.date)
      TextView mDate;
      @BindView(R.id.name)
      TextView mName;
      @BindView(R.id.status)
      TextView mStatus;
      @BindView(R.id.time)
      TextView mTime;
      
      public WithdrawHolder(View paramView)
      {
        super(paramView);
        ButterKnife.bind(this, paramView);
      }
      
      @Override
      public void bindView(int paramInt, CashOrder paramCashOrder, View paramView)
      {
        // The timestamp is scaled by 1000 into milliseconds, so 1,000 seconds becomes 1,000,000
        // ms.
        Date localDate = new Date(paramCashOrder.timestamp * 1000L);
        TextView localTextView = this.mDate;
        int i;
        // the date header is hidden when the previous record is from the same day
        if ((paramInt != 0) && (isSameDay(localDate, new Date(((CashOrder)WithdrawRecordActivity.WithdrawAdapter.this.data.get(paramInt - 1)).timestamp * 1000L)))) {
          // 8 is View.GONE, so a hidden header takes no space in the row.
          i = 8;
        } else {
          // 0 is View.VISIBLE. This branch is reached for row 0 and whenever the previous record
          // falls on another day, so records at 23:59 and 00:01 each get a header.
          i = 0;
        }
        localTextView.setVisibility(i);
        this.mDate.setText(WithdrawRecordActivity.WithdrawAdapter.this.dateFormat.format(localDate));
        // The label reads as a withdrawal to the account of the type mapped in CashOrder.TYPE_MAP,
        // followed by the account name.
        this.mName.setText(String.format(Locale.CHINA, "提现到%s账号 %s", CashOrder.TYPE_MAP.get(paramCashOrder.type), paramCashOrder.accountName));
        // The int status is boxed to an Integer to look it up in STATUS_MAP.
        this.mStatus.setText(CashOrder.STATUS_MAP.get(Integer.valueOf(paramCashOrder.status)));
        // Each amount is shown with a leading minus, since every record is a withdrawal.
        this.mAmount.setText(String.format(Locale.CHINA, "-%s", CurrencyUtils.formatAmount(paramCashOrder.amount.amount)));
        this.mTime.setText(WithdrawRecordActivity.WithdrawAdapter.this.timeFormat.format(localDate));
      }
      
      // compares YEAR (1), MONTH (2) and DAY_OF_MONTH (5)
      private boolean isSameDay(Date paramDate1, Date paramDate2)
      {
        // Calendar.getInstance uses the device's default time zone, so days split at local
        // midnight.
        Calendar localCalendar1 = Calendar.getInstance();
        localCalendar1.setTime(paramDate1);
        Calendar localCalendar2 = Calendar.getInstance();
        localCalendar2.setTime(paramDate2);
        return (localCalendar1.get(1) == localCalendar2.get(1)) && (localCalendar1.get(2) == localCalendar2.get(2)) && (localCalendar1.get(5) == localCalendar2.get(5));
      }
    }
  }
}
