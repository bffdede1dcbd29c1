/*
 * Failure listener for the password-change request: it shows the failure message as a toast
 * through the dialog held by that request.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.network.http.RequestEx;

class AlterPasswordDialogChangePasswordFail
  implements RequestEx.Fail
{
  final AlterPasswordDialogChangePasswordRequest request;
  
  AlterPasswordDialogChangePasswordFail(AlterPasswordDialogChangePasswordRequest request)
  {
    this.request = request;
  }
  
  @Override
  public void onFail(int requestCode, String msg)
  {
    request.dialog.showToast(msg);
  }
}
