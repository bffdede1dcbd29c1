/*
 * POST request for a password change. It captures the dialog and, during construction, copies the
 * current and new password texts into params and attaches its success and failure handlers. The
 * dialog's inputs must therefore be bound before this is built.
 */
package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.POST;

class AlterPasswordDialogChangePasswordRequest
  extends POST<ResponseEx>
{
  final AlterPasswordDialog dialog;
  
  AlterPasswordDialogChangePasswordRequest(AlterPasswordDialog dialog, int urlResId, Object... args)
  {
    // The URL resource and extra arguments go unchanged to POST; params exists only after this
    // call, so the puts must follow it.
    super(urlResId, args);
    this.dialog = dialog;
    params.put("old_passwd", this.dialog.mCurrentInput.getText().toString());
    params.put("passwd", this.dialog.mNewInput.getText().toString());
    successCallback = new AlterPasswordDialogChangePasswordSuccess(this);
    failListener = new AlterPasswordDialogChangePasswordFail(this);
  }
}
