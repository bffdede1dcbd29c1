/*
 * Runnable that dismisses the given password dialog when run.
 */
package com.torleza.seeyou.ui.account;

class AlterPasswordDialogDismissRunnable
  implements Runnable
{
  final AlterPasswordDialog dialog;
  
  AlterPasswordDialogDismissRunnable(AlterPasswordDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void run()
  {
    dialog.dismiss();
  }
}
