/*
 * Passes a failed income-orders request on to the paged list's pending request. Only the message
 * is forwarded; errorCode is not passed on.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.network.http.RequestEx;

class ProfitRecordActivityLoadPageFail implements RequestEx.Fail {
    final ProfitRecordActivityLoadPageRequest outer;

    ProfitRecordActivityLoadPageFail(ProfitRecordActivityLoadPageRequest outer_) {
        super();
        outer = outer_;
    }

    @Override
    public void onFail(int errorCode, String msg) {
        outer.request.fail(msg);
    }
}
