/*
 * Binds one order row holder of AccountOrdersActivity to its row view. bind takes the resources
 * and theme from the row's context, and the InnerUnbinder constructor fills the header, title,
 * timestamp and amount fields and the two color ints. unbind clears the four view fields and its
 * target reference, and throws if it is called again.
 */
package com.torleza.seeyou.ui.finance;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

public class AccountOrdersActivity$AccountOrderHolder$$ViewBinder<T extends com.torleza.seeyou.ui.finance.AccountOrdersActivity.AccountOrderHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.finance.AccountOrdersActivity.AccountOrderHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      // The header is looked up as a plain View because the holder only toggles its visibility, so
      // no type check is made.
      target.mOrderHeader = finder.findRequiredView(source, R.id.order_header, "field 'mOrderHeader'");
      target.mOrderTitleTv = finder.findRequiredViewAsType(source, R.id.order_title_tv, "field 'mOrderTitleTv'", TextView.class);
      target.mOrderTimestampTv = finder.findRequiredViewAsType(source, R.id.order_timestamp_tv, "field 'mOrderTimestampTv'", TextView.class);
      target.mOrderCoinAmountTv = finder.findRequiredViewAsType(source, R.id.order_coin_amount_tv, "field 'mOrderCoinAmountTv'", TextView.class);

      // These color ints stay set after unbind, since only view references are cleared.
      target.mIncomingColor = Utils.getColor(res, theme, R.color.clr_incoming);
      target.mExpendingColor = Utils.getColor(res, theme, R.color.common_red_light);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mOrderHeader = null;
      target.mOrderTitleTv = null;
      target.mOrderTimestampTv = null;
      target.mOrderCoinAmountTv = null;

      this.target = null;
    }
  }
}
