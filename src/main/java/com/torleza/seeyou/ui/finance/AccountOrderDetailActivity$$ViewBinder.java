package com.torleza.seeyou.ui.finance;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

/**
 * Binds the detail page's views and its two colours by resource id.
 */
public class AccountOrderDetailActivity$$ViewBinder<T extends com.torleza.seeyou.ui.finance.AccountOrderDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The theme is passed along so the colour lookup can resolve themed colour resources.
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.finance.AccountOrderDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      // Each lookup carries the field name so that an error raised during lookup can name the
      // field that failed.
      target.mOrderTitleTv = finder.findRequiredViewAsType(source, 2131558512, "field 'mOrderTitleTv'", TextView.class);
      target.mOrderCoinAmountTv = finder.findRequiredViewAsType(source, 2131558513, "field 'mOrderCoinAmountTv'", TextView.class);
      target.mRechargeFromTv = finder.findRequiredViewAsType(source, 2131558514, "field 'mRechargeFromTv'", TextView.class);
      target.mGiftDetailVg = finder.findRequiredViewAsType(source, 2131558515, "field 'mGiftDetailVg'", ViewGroup.class);
      target.mGiftReceiverTv = finder.findRequiredViewAsType(source, 2131558516, "field 'mGiftReceiverTv'", TextView.class);
      target.mGiftNameTv = finder.findRequiredViewAsType(source, 2131558517, "field 'mGiftNameTv'", TextView.class);
      target.mGiftCountTv = finder.findRequiredViewAsType(source, 2131558518, "field 'mGiftCountTv'", TextView.class);
      target.mInOrExpTv = finder.findRequiredViewAsType(source, 2131558519, "field 'mInOrExpTv'", TextView.class);
      target.mTimestampTv = finder.findRequiredViewAsType(source, 2131558520, "field 'mTimestampTv'", TextView.class);
      target.mOrderIdTv = finder.findRequiredViewAsType(source, 2131558521, "field 'mOrderIdTv'", TextView.class);
      target.mBalanceTv = finder.findRequiredViewAsType(source, 2131558522, "field 'mBalanceTv'", TextView.class);

      // These two colour ids are the same ones the list row binder uses, so income and expense
      // look the same on both screens.
      target.mIncomingColor = Utils.getColor(res, theme, 2131492953);
      target.mExpendingColor = Utils.getColor(res, theme, 2131493003);
    }

    /**
     * Unbinding twice throws an exception. Only the view fields are cleared, and the colour ints
     * keep their values.
     */
    @Override public void unbind() {
      T target = this.target;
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

      this.target = null;
    }
  }
}
