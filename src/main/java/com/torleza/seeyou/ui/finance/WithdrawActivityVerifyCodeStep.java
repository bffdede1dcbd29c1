package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.CashOrderResponse;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

/**
 * Task step that sits between creating the cash order and submitting it: it turns the order
 * response into a wrapper that carries the verify code.
 */
class WithdrawActivityClosure7
  implements Task<CashOrderResponse, WithdrawActivity$1WithdrawWrapper>
{
  final WithdrawActivity activity;
  final Double amount;
  final String clientOrderId;
  
  WithdrawActivityClosure7(WithdrawActivity paramWithdrawActivity, Double paramDouble, String paramString)
  {
    this.activity = paramWithdrawActivity;
    this.amount = paramDouble;
    this.clientOrderId = paramString;
  }
  
  @Override
  public void run(CashOrderResponse paramCashOrderResponse, Return<WithdrawActivity$1WithdrawWrapper> paramReturn)
  {
    // The returned wrapper is produced later, from inside the dialog, not before run returns.
    VerifyCodeDialog.show(this.activity, new WithdrawActivity$7$1(this, paramCashOrderResponse, paramReturn));
  }
}
