/*
 * Runnable that creates the password dialog when run. It stores the phone and timestamp captured
 * at construction in the dialog's arguments and shows the dialog on the given activity's support
 * fragment manager.
 */
package com.torleza.seeyou.ui.account;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

final class AlterPasswordDialogShowRunnable
  implements Runnable
{
  final String phone;
  final long timestamp;
  final FragmentActivity activity;
  
  AlterPasswordDialogShowRunnable(String phone, long timestamp, FragmentActivity activity)
  {
    this.phone = phone;
    this.timestamp = timestamp;
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    AlterPasswordDialog dialog = new AlterPasswordDialog();
    Bundle bundle = new Bundle();
    bundle.putString("phone", phone);
    bundle.putLong("timestamp", timestamp);
    dialog.setArguments(bundle);
    // The class simple name is used as the fragment tag.
    dialog.show(activity.getSupportFragmentManager(), AlterPasswordDialog.class.getSimpleName());
  }
}
