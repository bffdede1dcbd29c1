/*
 * Fills PublicScreenListView.mExtraMargin with the pub_scrn_ext_mgn dimension in pixels, read from
 * the resources of the context the Finder supplies. No views are bound, so bind returns the empty
 * Unbinder and there is nothing to release.
 */
package com.torleza.seeyou.ui.view;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class PublicScreenListView$$ViewBinder<T extends PublicScreenListView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    bindResources(target, finder.getContext(source).getResources());
    return Unbinder.EMPTY;
  }

  protected static void bindResources(PublicScreenListView target, Resources res) {
    target.mExtraMargin = res.getDimensionPixelSize(R.dimen.pub_scrn_ext_mgn);
  }
}
