package com.torleza.seeyou.ui.account;

/**
 * Delayed task that closes the dialog.
 */
class AlterPasswordDialog$2
  implements Runnable
{
  final AlterPasswordDialog dialog;
  
  AlterPasswordDialog$2(AlterPasswordDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public void run()
  {
    dialog.dismiss();
  }
}
