/*
 * Activity that receives WeChat payment callbacks. It shows its layout, binds and registers the
 * app id, and passes each launching or new intent to the WeChat API. A payment response posts a
 * PayEvent, opens MyAccountActivity with the response's error code and finishes. Requests and
 * other responses just finish.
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.event.PayEvent;
import com.torleza.seeyou.ui.finance.MyAccountActivity;
import com.torleza.seeyou.utils.Logging;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
  private IWXAPI mWeChatApi;

  @BindString(R.string.WeChatAppId)
  String mWeChatAppId;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wechat_pay);

    // Binding comes before registerApp so that mWeChatAppId is already set.
    ButterKnife.bind(this);

    mWeChatApi = WXAPIFactory.createWXAPI(this, null);
    mWeChatApi.registerApp(mWeChatAppId);
    mWeChatApi.handleIntent(getIntent(), this);
  }

  @Override protected void onDestroy() {
    // A PayEvent is posted on every destroy, so a payment response produces two of these events.
    EventMgr.INSTANCE.post(new PayEvent());
    super.onDestroy();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    mWeChatApi.handleIntent(intent, this);
  }

  @Override public void onReq(BaseReq req) {
    Logging.d("handle req type " + req.getType());
    finish();
  }

  @Override public void onResp(BaseResp resp) {
    try {
      // Non-payment responses skip the event and the launch; finally still closes the activity.
      if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
        return;
      }

      EventMgr.INSTANCE.post(new PayEvent());
      Logging.d("onPayFinish, errCode = " + resp.errCode);
      // The errCode is passed as is, whether the payment succeeded or failed.
      MyAccountActivity.launchWithErrorCode(this, resp.errCode);
    } finally {
      finish();
    }
  }
}
