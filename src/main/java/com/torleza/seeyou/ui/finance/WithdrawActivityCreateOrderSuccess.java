/*
 * Success handler for the create-order request that forwards the parsed order response to the
 * Return held by that request.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.CashOrderResponse;
import com.torleza.seeyou.network.http.RequestEx;

class WithdrawActivityCreateOrderSuccess
  implements RequestEx.Success<CashOrderResponse>
{
  final WithdrawActivityCreateOrderRequest cashRequest;
  
  WithdrawActivityCreateOrderSuccess(WithdrawActivityCreateOrderRequest paramCashRequest)
  {
    this.cashRequest = paramCashRequest;
  }
  
  @Override
  public void onSuccess(int paramInt, CashOrderResponse paramCashOrderResponse)
  {
    // The status code argument is ignored; only the response body moves on.
    this.cashRequest.returnCallback.accept(paramCashOrderResponse);
  }
}
