/*
 * A login button that starts a WeChat authorization and passes the returned code to a callback
 * supplied by the caller. init binds the app id string, and setup uses it to create and register
 * the WeChat API and to install the click handler. The WechatAuthEvent handler turns the event's
 * code into a parameter map for the callback, and EventMgr registration lasts only while the view
 * is attached. setup must run before any click or sendWechatAuth call, because wxApi stays null
 * until then.
 */
package com.torleza.seeyou.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.SeeYouApp;
import com.torleza.seeyou.model.event.WechatAuthEvent;
import com.torleza.seeyou.utils.Call;

import java.util.HashMap;

public class WechatLoginButton extends LinearLayout {

	@BindString(R.string.wechat_app_id)
	String mWechatAppId;
	IWXAPI wxApi;
	Call<HashMap<String, Object>> authCallback;

	public WechatLoginButton(Context context) {
		super(context);
		init();
	}

	public WechatLoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WechatLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	void init() {
		// Fills mWechatAppId from resources; setup depends on it being set.
		ButterKnife.bind(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventMgr.INSTANCE.register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		EventMgr.INSTANCE.unregister(this);
		super.onDetachedFromWindow();
	}

	@Observer("微信登录")
	void on(final WechatAuthEvent event) {
		// Events that arrive before setup, or when no callback was given, are dropped.
		if (authCallback != null) {
			// The code is sent under both keys, with source fixed to 1.
			authCallback.call(new HashMap<String, Object>() {{
				put("source", 1);
				put("weixin_code", event.code);
				put("code",event.code);
			}});
		}
	}

	public void setup(Activity activity, Call<HashMap<String, Object>> authCallback) {
		wxApi = WXAPIFactory.createWXAPI(activity, mWechatAppId, false);
		wxApi.registerApp(mWechatAppId);
		this.authCallback = authCallback;
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendWechatAuth();
			}
		});
	}

	public void sendWechatAuth() {
		// If the WeChat app is not installed, no request is sent and a long toast asks the user to
		// install it.
		if (wxApi.isWXAppInstalled()) {
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "auth";
			wxApi.sendReq(req);
		} else {
			Toast.makeText(SeeYouApp.getAppContext(), "请先安装微信", Toast.LENGTH_LONG).show();
		}
	}
}
