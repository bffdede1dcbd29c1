/*
 * Carries the verify step's result into startWithdraw's confirm task. There, the code and order
 * fill the confirm params, and the dialog is either dismissed or shown a toast.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.CashOrderResponse;

class WithdrawActivityVerifiedOrderHolder {

  final WithdrawActivity activity;
  final VerifyCodeDialog dialog;
  final String verifyCode;
  final CashOrderResponse order;

  WithdrawActivityVerifiedOrderHolder(
          WithdrawActivity activity, VerifyCodeDialog dialog, String verifyCode, CashOrderResponse order) {
    this.activity = activity;
    this.dialog = dialog;
    this.verifyCode = verifyCode;
    this.order = order;
  }

}
