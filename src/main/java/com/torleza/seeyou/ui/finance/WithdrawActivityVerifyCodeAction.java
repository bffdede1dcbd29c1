/*
 * Drives the SMS verification dialog for a freshly created withdrawal order. When the user submits
 * a code, it bundles the activity, dialog, code and order response into a holder and passes that
 * to the Return. It also asks for a new code and supplies the dialog's title and its hint, built
 * from the order's phone number.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.CashOrderResponse;
import com.torleza.seeyou.utils.PhoneUtils;
import com.torleza.seeyou.utils.primise.Return;

import java.util.Locale;

class WithdrawActivityVerifyCodeAction
  implements VerifyCodeDialog.AuthAction
{
  final WithdrawActivityVerifyCodeStep task;
  final CashOrderResponse response;
  final Return returnCallback;
  
  WithdrawActivityVerifyCodeAction(WithdrawActivityVerifyCodeStep paramTask, CashOrderResponse paramCashOrderResponse, Return paramReturn)
  {
    this.task = paramTask;
    this.response = paramCashOrderResponse;
    this.returnCallback = paramReturn;
  }
  
  @Override
  public void onExecute(VerifyCodeDialog paramVerifyCodeDialog, String paramString)
  {
    // The dialog is passed along with the entered code rather than being closed here.
    this.returnCallback.accept(new WithdrawActivityVerifiedOrderHolder(this.task.activity, paramVerifyCodeDialog, paramString, this.response));
  }
  
  @Override
  public void onRequestCode(VerifyCodeDialog paramVerifyCodeDialog)
  {
    // Asking for a new code sends a request to the create-order endpoint with the logged-in user
    // id.
    new WithdrawActivityResendCodeRequest(this, R.string.api_cash_order_create, LoginMgr.INSTANCE.getUid()).send();
  }
  
  @Override
  public String getHint()
  {
    // The hint says the operation needs verification and that an SMS went to the formatted phone
    // number from the order response.
    return String.format(Locale.CHINA, "为保障安全, 本次操作需要验证, 短信已发送至%s", PhoneUtils.formatPhoneNumber(this.response.phoneNum));
  }
  
  @Override
  public String getTitle()
  {
    return "提现账户";
  }
}
