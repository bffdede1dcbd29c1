package com.torleza.seeyou.ui.login;

import android.view.View;

class UserLoginDialog$1 implements View.OnClickListener{
    final UserLoginDialog dialog;

    UserLoginDialog$1(UserLoginDialog dialog) {
        super();
        this.dialog = dialog;
    }

    //弹出注册的界面
    @Override
    public void onClick(View v) {
        RegisterDialog.show(dialog.getActivity());
        // Dismissal waits 300 ms, letting the registration dialog appear before this one goes
        // away.
        dialog.mHandler.postDelayed(new UserLoginDialog$1$1(this), 300L);
     }
}
