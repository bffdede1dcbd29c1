/*
 * Success handler for the password-change request. Through the dialog held by that request, it
 * shows a confirmation toast, dismisses the dialog, and then posts an AccountStateChangeEvent.
 */
package com.torleza.seeyou.ui.account;

import android.widget.Toast;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.AccountStateChangeEvent;
import com.torleza.seeyou.network.http.RequestEx;

class AlterPasswordDialogChangePasswordSuccess
  implements RequestEx.Success<ResponseEx>
{
  final AlterPasswordDialogChangePasswordRequest request;
  
  AlterPasswordDialogChangePasswordSuccess(AlterPasswordDialogChangePasswordRequest request)
  {
    this.request = request;
  }
  
  @Override
  public void onSuccess(int requestCode, ResponseEx response)
  {
    Toast.makeText(request.dialog.getHostActivity(), "密码修改成功", Toast.LENGTH_SHORT).show();
    // Dismissal happens before the event is posted, so listeners run after the dismiss has been
    // requested.
    request.dialog.dismiss();
    EventMgr.INSTANCE.post(new AccountStateChangeEvent());
  }
}
