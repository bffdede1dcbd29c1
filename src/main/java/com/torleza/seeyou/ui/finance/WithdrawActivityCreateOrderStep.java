/*
 * First stage of the withdraw flow. It holds the amount, the client order id and an optional
 * loading dialog. When started, it sends the create-order request, whose handlers later pass the
 * CashOrderResponse to the given Return and dismiss the dialog.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.CashOrderResponse;
import com.torleza.seeyou.ui.common.FinanceLoadingDialog;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;

class WithdrawActivityCreateOrderStep
  extends Starter<CashOrderResponse>
{
  final WithdrawActivity activity;
  final Double amount;
  final String clientOrderId;
  final FinanceLoadingDialog loadingDialog;
  
  WithdrawActivityCreateOrderStep(WithdrawActivity paramWithdrawActivity, Double paramDouble, String paramString, FinanceLoadingDialog paramFinanceLoadingDialog)
  {
    super();
    this.activity = paramWithdrawActivity;
    this.amount = paramDouble;
    this.clientOrderId = paramString;
    this.loadingDialog = paramFinanceLoadingDialog;
  }
  
  @Override
  public void start(Return<CashOrderResponse> paramReturn)
  {
    // The logged-in user id fills the endpoint's path arguments. start returns nothing itself, so
    // the result reaches the caller only through the Return handed to the request.
    new WithdrawActivityCreateOrderRequest(this, R.string.api_cash_order_create, new Object[] { LoginMgr.INSTANCE.getUid() }, paramReturn).send();
  }
}
