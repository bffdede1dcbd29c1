/*
 * Handler installed as the create-order request's after hook; it closes the loading dialog the
 * step was given, if any.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.network.http.RequestEx;

class WithdrawActivityDismissLoadingListener
  implements RequestEx.Function
{
  final WithdrawActivityCreateOrderRequest cashRequest;
  
  WithdrawActivityDismissLoadingListener(WithdrawActivityCreateOrderRequest paramCashRequest)
  {
    this.cashRequest = paramCashRequest;
  }
  
  @Override
  public void apply(RequestEx paramRequestEx)
  {
    // The step can be built with a null dialog, so the check comes before dismissing.
    if (this.cashRequest.starter.loadingDialog != null) {
      this.cashRequest.starter.loadingDialog.dismiss();
    }
  }
}
