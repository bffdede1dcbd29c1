/*
 * Activity that receives WeChat sign-in callbacks. onCreate binds the app id, registers it with a
 * new WeChat API object, and passes the launching intent on. onNewIntent passes later intents the
 * same way. A successful auth response is posted as an event carrying its code, and every request
 * or response closes the activity.
 */
package com.torleza.seeyou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.event.WechatAuthEvent;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  public static final String KEY_LOGIN = "auth";

  IWXAPI mWeChatApi;

  @BindString(R.string.WeChatAppId)
  String mWeChatAppId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // bind must run before registerApp, because it is what fills mWeChatAppId.
    ButterKnife.bind(this);

    mWeChatApi = WXAPIFactory.createWXAPI(this, null);
    mWeChatApi.registerApp(mWeChatAppId);
    mWeChatApi.handleIntent(getIntent(), this);
  }

  @Override protected void onNewIntent(Intent intent) {
    setIntent(intent);
    mWeChatApi.handleIntent(intent, this);
  }

  @Override public void onReq(BaseReq req) {
    finish();
  }

  @Override public void onResp(BaseResp resp) {
    try {
      // Responses of other types, and auth responses with a nonzero errCode, finish without
      // posting anything.
      if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != 0) {
        return;
      }
      EventMgr.INSTANCE.post(new WechatAuthEvent(((SendAuth.Resp) resp).code));
    } finally {
      finish();
    }
  }
}
