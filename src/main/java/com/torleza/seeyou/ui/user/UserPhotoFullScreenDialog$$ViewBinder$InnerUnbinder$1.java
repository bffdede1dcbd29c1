/*
 * Click listener that the view binder attaches to the back button; ButterKnife's debouncing base
 * class drops rapid repeat clicks and then calls doClick, which closes the dialog through
 * onBackPress.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserPhotoFullScreenDialog$$ViewBinder$InnerUnbinder$1 extends DebouncingOnClickListener {
  final UserPhotoFullScreenDialog$$ViewBinder.InnerUnbinder unbinder;

  final UserPhotoFullScreenDialog dialog;

  UserPhotoFullScreenDialog$$ViewBinder$InnerUnbinder$1(UserPhotoFullScreenDialog$$ViewBinder.InnerUnbinder unbinder,
      UserPhotoFullScreenDialog dialog) {
    this.unbinder = unbinder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onBackPress();
  }
}
