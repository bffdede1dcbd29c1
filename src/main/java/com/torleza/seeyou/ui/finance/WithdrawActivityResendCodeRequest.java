/*
 * Builds a POST for a CashOrderResponse whose params are copied from the task held by the given
 * verify-code action, so a resend names the same amount and client order id.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.CashOrderResponse;
import com.torleza.seeyou.network.request.POST;

class WithdrawActivityResendCodeRequest extends POST<CashOrderResponse> {
  final WithdrawActivityVerifyCodeAction parentRequest;

  WithdrawActivityResendCodeRequest(WithdrawActivityVerifyCodeAction parentRequest, int apiCode, Object... varyings) {
    super(apiCode, varyings);
    this.parentRequest = parentRequest;

    // The amount is sent as a long, dropping any fraction of the task's amount.
    params.put("cash_amount", parentRequest.task.amount.longValue());
    params.put("cash_currency", 3);
    params.put("type", 2);
    params.put("client_order_id", parentRequest.task.clientOrderId);
  }
}
