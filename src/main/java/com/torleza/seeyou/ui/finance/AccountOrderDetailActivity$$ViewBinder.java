/*
 * Wires an AccountOrderDetailActivity to its layout: bind reads the resources and theme from the
 * source's context, and the InnerUnbinder constructor looks up eleven views by id into the
 * target's fields and resolves two color resources into its int color fields. The returned
 * Unbinder later clears those view fields and drops its reference to the target, so each binding
 * can be released only once.
 */
package com.torleza.seeyou.ui.finance;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

public class AccountOrderDetailActivity$$ViewBinder<T extends com.torleza.seeyou.ui.finance.AccountOrderDetailActivity> implements ViewBinder<T> {
  /**
   * Resources and theme are fetched once here and passed on, so both colors resolve against the
   * same context the views come from.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.finance.AccountOrderDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      // Every lookup is required: a missing id or a view of another type makes the lookup fail,
      // with the quoted field name in its message.
      target.mOrderTitleTv = finder.findRequiredViewAsType(source, R.id.order_title_tv, "field 'mOrderTitleTv'", TextView.class);
      target.mOrderCoinAmountTv = finder.findRequiredViewAsType(source, R.id.order_coin_amount_tv, "field 'mOrderCoinAmountTv'", TextView.class);
      target.mRechargeFromTv = finder.findRequiredViewAsType(source, R.id.recharge_from_tv, "field 'mRechargeFromTv'", TextView.class);
      target.mGiftDetailVg = finder.findRequiredViewAsType(source, R.id.gift_detail_vg, "field 'mGiftDetailVg'", ViewGroup.class);
      target.mGiftReceiverTv = finder.findRequiredViewAsType(source, R.id.gift_receiver_tv, "field 'mGiftReceiverTv'", TextView.class);
      target.mGiftNameTv = finder.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'mGiftNameTv'", TextView.class);
      target.mGiftCountTv = finder.findRequiredViewAsType(source, R.id.gift_count_tv, "field 'mGiftCountTv'", TextView.class);
      target.mInOrExpTv = finder.findRequiredViewAsType(source, R.id.in_or_exp_tv, "field 'mInOrExpTv'", TextView.class);
      target.mTimestampTv = finder.findRequiredViewAsType(source, R.id.order_timestamp_tv, "field 'mTimestampTv'", TextView.class);
      target.mOrderIdTv = finder.findRequiredViewAsType(source, R.id.order_id_tv, "field 'mOrderIdTv'", TextView.class);
      target.mBalanceTv = finder.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);

      // Colors are plain ints copied in at bind time, so unbind leaves them alone and they stay
      // usable after the views are cleared.
      target.mIncomingColor = Utils.getColor(res, theme, R.color.clr_incoming);
      target.mExpendingColor = Utils.getColor(res, theme, R.color.common_red_light);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binder, so a second call throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mOrderTitleTv = null;
      target.mOrderCoinAmountTv = null;
      target.mRechargeFromTv = null;
      target.mGiftDetailVg = null;
      target.mGiftReceiverTv = null;
      target.mGiftNameTv = null;
      target.mGiftCountTv = null;
      target.mInOrExpTv = null;
      target.mTimestampTv = null;
      target.mOrderIdTv = null;
      target.mBalanceTv = null;

      // Dropping the target releases the activity and makes the null check above catch any later
      // call.
      this.target = null;
    }
  }
}
