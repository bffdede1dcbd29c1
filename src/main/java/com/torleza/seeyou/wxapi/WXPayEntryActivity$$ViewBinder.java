/*
 * Butter Knife binder for WXPayEntryActivity. bind fetches the WeChat app id string from the
 * resources of the source's context and writes it into the target. It returns the empty unbinder
 * since there is nothing to release.
 */
package com.torleza.seeyou.wxapi;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

public class WXPayEntryActivity$$ViewBinder<T extends com.torleza.seeyou.wxapi.WXPayEntryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WXPayEntryActivity$$ViewBinder.bindToTarget(target, finder.getContext(source).getResources());
    return Unbinder.EMPTY;
  }

  protected static void bindToTarget(WXPayEntryActivity target, Resources res) {
    target.mWeChatAppId = res.getString(R.string.WeChatAppId);
  }
}
