/*
 * Click listener for the password-visibility toggle. doClick casts the clicked view to ImageView
 * through Finder.castParam and passes it to switchPassword, which swaps the icon. The Finder is
 * kept from binding time only for this cast.
 */
package com.torleza.seeyou.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

class UserLoginDialog$$ViewBinder$InnerUnbinder$3 extends DebouncingOnClickListener {
    final UserLoginDialog$$ViewBinder.InnerUnbinder binder;
    final UserLoginDialog dialog;
    final Finder finder;

    UserLoginDialog$$ViewBinder$InnerUnbinder$3(UserLoginDialog$$ViewBinder.InnerUnbinder binder,
            UserLoginDialog dialog, Finder finder) {
        super();
        this.binder = binder;
        this.dialog = dialog;
        this.finder = finder;
    }

    @Override
    public void doClick(View view) {
        // castParam checks that the view is an ImageView. The string and index arguments name the
        // method and parameter in the error raised if the cast fails.
        dialog.switchPassword((ImageView)finder.castParam(view, "doClick", 0, "switchPassword", 0));
    }
}
