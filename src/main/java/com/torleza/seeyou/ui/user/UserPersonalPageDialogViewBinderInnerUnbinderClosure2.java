/*
 * Routes a tap to UserPersonalPageDialog.onFollowingPress, with ButterKnife's
 * DebouncingOnClickListener base filtering out rapid repeat taps; the InnerUnbinder is stored
 * alongside the target dialog.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPersonalPageDialogViewBinderInnerUnbinderClosure2 extends DebouncingOnClickListener {
    final UserPersonalPageDialog$$ViewBinder.InnerUnbinder unbinder;
    final UserPersonalPageDialog target;

    UserPersonalPageDialogViewBinderInnerUnbinderClosure2(UserPersonalPageDialog$$ViewBinder.InnerUnbinder unbinder, UserPersonalPageDialog userPersonalPageDialog) {
        super();
        this.unbinder = unbinder;
        this.target = userPersonalPageDialog;
    }

    @Override
    public void doClick(View view) {
        // The base class's onClick calls this; the view is ignored because onFollowingPress takes
        // no arguments.
        this.target.onFollowingPress();
    }
}
