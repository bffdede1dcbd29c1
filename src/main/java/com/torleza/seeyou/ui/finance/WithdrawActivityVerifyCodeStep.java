/*
 * Second stage of the withdraw flow. It takes the created order response and shows the
 * verification dialog, whose action later delivers a WithdrawActivityVerifiedOrderHolder to the
 * Return.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.CashOrderResponse;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

class WithdrawActivityVerifyCodeStep
  implements Task<CashOrderResponse, WithdrawActivityVerifiedOrderHolder>
{
  final WithdrawActivity activity;
  final Double amount;
  final String clientOrderId;
  
  WithdrawActivityVerifyCodeStep(WithdrawActivity paramWithdrawActivity, Double paramDouble, String paramString)
  {
    this.activity = paramWithdrawActivity;
    this.amount = paramDouble;
    this.clientOrderId = paramString;
  }
  
  @Override
  public void run(CashOrderResponse paramCashOrderResponse, Return<WithdrawActivityVerifiedOrderHolder> paramReturn)
  {
    // Nothing is returned here directly; the Return goes to the action and fires only when the
    // user submits a code.
    VerifyCodeDialog.show(this.activity, new WithdrawActivityVerifyCodeAction(this, paramCashOrderResponse, paramReturn));
  }
}
