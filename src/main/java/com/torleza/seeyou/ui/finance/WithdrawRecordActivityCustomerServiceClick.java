/*
 * Click handler for the record screen's right toolbar button. It shows a CommonDialogFragment with
 * the customer-service contact message and one acknowledge button that has no listener.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import com.torleza.seeyou.ui.common.CommonDialogFragment;

class WithdrawRecordActivityCustomerServiceClick
  implements View.OnClickListener
{
  final WithdrawRecordActivity activity;
  
  WithdrawRecordActivityCustomerServiceClick(WithdrawRecordActivity paramWithdrawRecordActivity)
  {
    this.activity = paramWithdrawRecordActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    new CommonDialogFragment.Builder(this.activity).setMessage("请联系客服QQ: 12345678").setPositiveButton("知道了", null).show();
  }
}
