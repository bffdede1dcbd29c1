/*
 * Listener for the dialog's register header button. It opens RegisterDialog on the same activity,
 * then dismisses the login dialog 300 ms later through the dialog's handler.
 */
package com.torleza.seeyou.ui.login;

import android.view.View;

class UserLoginDialogRegisterClick implements View.OnClickListener{
    final UserLoginDialog dialog;

    UserLoginDialogRegisterClick(UserLoginDialog dialog) {
        super();
        this.dialog = dialog;
    }

    //弹出注册的界面
    @Override
    public void onClick(View v) {
        RegisterDialog.show(dialog.getActivity());
        dialog.mHandler.postDelayed(new UserLoginDialogDismissRunnable(this), 300L);
     }
}
