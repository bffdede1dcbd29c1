// Stand-in for the WeChat app's entry activity, which the served WeChat SDK (com.tencent.mm.opensdk)
// starts for a sign-in request: the WeChat app itself can't run here, so its answer comes from a
// setting instead of from a user who signs in.
package com.tencent.mm.plugin.base.stub;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Answers a {@link SendAuth.Req} with the auth code in the Java system property
 * {@value #CODE_PROPERTY}; without it the answer is {@link BaseResp.ErrCode#ERR_USER_CANCEL}, as when
 * the user cancels. The answer goes back through the SDK's own channel
 * ({@link MMessageActV2#send}) to the requesting app's {@code .wxapi.WXEntryActivity}. The SDK
 * sends its requests here only while a package named com.tencent.mm is installed (under
 * Robolectric, one registered with the package manager).
 */
public class WXEntryActivity extends Activity {

    public static final String CODE_PROPERTY = "seeyou.wechat.code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Req req = new SendAuth.Req(extras);
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.transaction = req.transaction;
            resp.state = req.state;
            resp.code = System.getProperty(CODE_PROPERTY);
            resp.errCode = resp.code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;

            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = extras.getString(ConstantsAPI.APP_PACKAGE);
            args.content = extras.getString(ConstantsAPI.CONTENT);
            args.bundle = new Bundle();
            resp.toBundle(args.bundle);
            args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
            MMessageActV2.send(this, args);
        }
        finish();
    }
}
