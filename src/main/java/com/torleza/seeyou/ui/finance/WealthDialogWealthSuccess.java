/*
 * Fills the wealth dialog from a WealthResponse and stores the total in the user info. onSuccess
 * casts the payload and calls updateWealth. updateWealth writes the formatted totals into the
 * dialog's views and then calls LoginMgr.updateInfo with a step that copies the total.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.WealthResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.utils.CurrencyUtils;

import java.util.Locale;

class WealthDialogWealthSuccess implements RequestEx.Success
{
    final WealthDialogWealthRequest outer;

    WealthDialogWealthSuccess(WealthDialogWealthRequest outer_) {
      super();
      outer = outer_;
  }

  public void updateWealth(int code, final WealthResponse response) {
      outer.dialog.mAmount.setText(CurrencyUtils.formatAmount(response.all));
      // The today row is hidden when nothing was sent today.
      outer.dialog.mTodayLayout.setVisibility(response.today == 0L ? View.GONE : View.VISIBLE);
      // Today's amount is formatted the same way as the total, after a fixed prefix and a plus
      // sign.
      outer.dialog.mToday.setText(String.format(Locale.CHINA, "\u4eca\u65e5 + %s", CurrencyUtils.formatAmount(response.today)));

      LoginMgr.INSTANCE.updateInfo(new WealthDialogStoreWealthAction(this, response));
  }

  @Override
  public void onSuccess(int code, Object _data)
  {
      updateWealth(code, (WealthResponse)_data);
  }
}
