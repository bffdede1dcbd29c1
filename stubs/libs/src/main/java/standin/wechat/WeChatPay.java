// Stand-in for the WeChat app's side of a payment: the served WeChat SDK (com.tencent.mm.opensdk)
// hands a PayReq to the WeChat app, which asks the user to pay and answers the requesting app. The
// WeChat app can't run here, and the SDK's sendReq can't reach any stand-in of it (the app's API
// object checks the WeChat app's signature first), so a test hands the sent PayReq to answer().
// Like every billing stand-in it answers unpaid, unless the test itself called answerPaid().
package standin.wechat;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * {@link #answer} sends a {@link PayResp} for the request through the SDK's own channel
 * ({@link MMessageActV2#send}) to the requesting app's {@code .wxapi.WXPayEntryActivity}, which
 * reads it with {@code IWXAPI.handleIntent}. Its errCode is {@link BaseResp.ErrCode#ERR_USER_CANCEL},
 * or {@link BaseResp.ErrCode#ERR_OK} for the one answer after {@link #answerPaid}.
 */
public final class WeChatPay {

    private static boolean paid;

    private WeChatPay() {
    }

    /** Makes the next answer a paid one. */
    public static synchronized void answerPaid() {
        paid = true;
    }

    /**
     * Answers req, sent by the app of context, as the WeChat app would.
     *
     * @return whether the answer was sent (the entry activity is started from context)
     */
    public static boolean answer(Context context, PayReq req) {
        PayResp resp = new PayResp();
        resp.transaction = req.transaction;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        synchronized (WeChatPay.class) {
            resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            paid = false;
        }

        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return MMessageActV2.send(context, args);
    }
}
