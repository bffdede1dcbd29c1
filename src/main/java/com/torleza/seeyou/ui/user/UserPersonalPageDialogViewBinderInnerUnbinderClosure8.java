/*
 * Routes a tap to UserPersonalPageDialog.onBtnPress with the tapped view, with ButterKnife's
 * DebouncingOnClickListener base filtering out rapid repeat taps; the InnerUnbinder is stored
 * alongside the target.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPersonalPageDialogViewBinderInnerUnbinderClosure8 extends DebouncingOnClickListener {
    final UserPersonalPageDialog$$ViewBinder.InnerUnbinder unbinder;
    final UserPersonalPageDialog target;

    UserPersonalPageDialogViewBinderInnerUnbinderClosure8(UserPersonalPageDialog$$ViewBinder.InnerUnbinder unbinder, UserPersonalPageDialog userPersonalPageDialog) {
        super();
        this.unbinder = unbinder;
        this.target = userPersonalPageDialog;
    }

    @Override
    public void doClick(View view) {
        // The view must be forwarded, since onBtnPress hands it to the step that follows the login
        // step.
        this.target.onBtnPress(view);
    }
}
