/*
 * Handles a loaded income-orders page by casting the payload to UserIncomeOrdersRecordsResponse
 * and passing it to handleResponse.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.UserIncomeOrdersRecordsResponse;
import com.torleza.seeyou.network.http.RequestEx;

class ProfitRecordActivityLoadPageSuccess implements RequestEx.Success {
    final ProfitRecordActivityLoadPageRequest outer;

    ProfitRecordActivityLoadPageSuccess(ProfitRecordActivityLoadPageRequest outer_) {
        super();
        outer = outer_;
    }

    @Override
    public void onSuccess(int code, Object _data) {
        handleResponse(code, (UserIncomeOrdersRecordsResponse) _data);
    }

    public void handleResponse(int code, UserIncomeOrdersRecordsResponse data) {
        // An empty page sets hasRecords false, which stops further loads. The items and the
        // server's offset go back to the paged list.
        outer.adapter.hasRecords = !data.data.isEmpty();
        outer.request.success(data.data, data.offset);
    }
}
