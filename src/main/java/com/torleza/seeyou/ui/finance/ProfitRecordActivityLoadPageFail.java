package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.network.http.RequestEx;

class ProfitRecordActivity$ProfitAdapter$1$2 implements RequestEx.Fail {
    final ProfitRecordActivity$ProfitAdapter$1 outer;

    ProfitRecordActivity$ProfitAdapter$1$2(ProfitRecordActivity$ProfitAdapter$1 outer_) {
        super();
        outer = outer_;
    }

    @Override
    public void onFail(int errorCode, String msg) {
        // Only the message is forwarded; the error code is dropped.
        outer.request.fail(msg);
    }
}
