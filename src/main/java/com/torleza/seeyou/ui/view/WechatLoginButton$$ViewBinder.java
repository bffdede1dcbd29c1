/*
 * Sets WechatLoginButton.mWechatAppId from the WeChat app id string resource when the button is
 * bound; no views or listeners are involved, so the returned unbinder has nothing to undo.
 */
package com.torleza.seeyou.ui.view;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class WechatLoginButton$$ViewBinder<T extends WechatLoginButton> implements ViewBinder {
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindButton(finder, (T) target, source);
	}

	public Unbinder bindButton(final Finder finder, final T target, Object source) {
		Resources res = finder.getContext(source).getResources();
		bindAppId(target, res);
		return Unbinder.EMPTY;
	}

	protected static void bindAppId(WechatLoginButton target, Resources res) {
		target.mWechatAppId = res.getString(R.string.wechat_app_id);
	}
}
