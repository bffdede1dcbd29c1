/*
 * Builds the POST that creates a withdrawal order from the step's amount and client order id. It
 * also installs a success handler that passes the response to the stored Return and an after
 * handler that closes the step's loading dialog.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.CashOrderResponse;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.utils.primise.Return;

class WithdrawActivityCreateOrderRequest
  extends POST<CashOrderResponse>
{
  final WithdrawActivityCreateOrderStep starter;
  final Return returnCallback;
  
  WithdrawActivityCreateOrderRequest(WithdrawActivityCreateOrderStep paramStarter, int paramInt, Object[] paramArrayOfObject, Return paramReturn)
  {
    super(paramInt, paramArrayOfObject);
    this.starter = paramStarter;
    this.returnCallback = paramReturn;
    // longValue drops any fractional part, so an amount of 12.9 is sent as 12.
    params.put("cash_amount", this.starter.amount.longValue());
    params.put("cash_currency", 3);
    params.put("type", 2);
    params.put("client_order_id", this.starter.clientOrderId);
    successCallback = new WithdrawActivityCreateOrderSuccess(this);
    after = new WithdrawActivityDismissLoadingListener(this);
  }
}
