package com.torleza.seeyou.ui.finance;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

/**
 * Binds a list row's views and colours. The row view is the source, and its context supplies the
 * resources and theme.
 */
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

      // The header is bound as a plain View, with no type check, because only its visibility is
      // changed.
      target.mOrderHeader = finder.findRequiredView(source, 2131558891, "field 'mOrderHeader'");
      // These ids are the same ones the detail page uses for its title, amount and timestamp
      // views.
      target.mOrderTitleTv = finder.findRequiredViewAsType(source, 2131558512, "field 'mOrderTitleTv'", TextView.class);
      target.mOrderTimestampTv = finder.findRequiredViewAsType(source, 2131558520, "field 'mOrderTimestampTv'", TextView.class);
      target.mOrderCoinAmountTv = finder.findRequiredViewAsType(source, 2131558513, "field 'mOrderCoinAmountTv'", TextView.class);

      target.mIncomingColor = Utils.getColor(res, theme, 2131492953);
      target.mExpendingColor = Utils.getColor(res, theme, 2131493003);
    }

    /**
     * Only the view fields are cleared here. Calling this twice throws an exception.
     */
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
