/*
 * Forwards delete button clicks to the avatar's onDelBtnClick. Extending DebouncingOnClickListener
 * drops rapid repeat clicks before doClick runs.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuestAvatarDelBtnClickListener extends DebouncingOnClickListener {
    final GuestAvatar$$ViewBinder.InnerUnbinder unbinder;
    final GuestAvatar avatar;

    GuestAvatarDelBtnClickListener(GuestAvatar$$ViewBinder.InnerUnbinder unbinder, GuestAvatar avatar) {
        this.unbinder = unbinder;
        this.avatar = avatar;
    }

    @Override
    public void doClick(View view) {
        avatar.onDelBtnClick(view);
    }
}
