package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.CashOrderResponse;
import com.torleza.seeyou.network.request.POST;

/**
 * Order-creation request; its params come from the outer closure's amount and client order id.
 */
class WithdrawActivityClosure7x1x1 extends POST<CashOrderResponse> {
  final WithdrawActivity$7$1 parentRequest;

  WithdrawActivityClosure7x1x1(WithdrawActivity$7$1 parentRequest, int apiCode, Object... varyings) {
    super(apiCode, varyings);
    this.parentRequest = parentRequest;

    // amount is already ×1000 scaled; longValue drops any fraction left by floating-point scaling.
    params.put("cash_amount", parentRequest.task.amount.longValue());
    params.put("cash_currency", 3);
    params.put("type", 2);
    params.put("client_order_id", parentRequest.task.clientOrderId);
  }
}
