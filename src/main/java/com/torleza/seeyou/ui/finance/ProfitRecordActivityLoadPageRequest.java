/*
 * Builds the GET for one page of income orders. The adapter supplies the API id and the uid
 * argument, and the paged list request supplies the offset, with a fixed page size of 30. Both
 * handlers keep this object so they can reach the request and the adapter later.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.UserIncomeOrdersRecordsResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.view.PagedListLayout;

class ProfitRecordActivityLoadPageRequest extends GET<UserIncomeOrdersRecordsResponse> {
    final PagedListLayout.Request          request;
    final ProfitRecordActivity.ProfitAdapter adapter;

    ProfitRecordActivityLoadPageRequest(ProfitRecordActivity.ProfitAdapter adapter_, int apiId, Object[] args, PagedListLayout.Request request_) {
        super(apiId, args);
        adapter = adapter_;
        request = request_;
        {
            tag = "PROFIT_RECORDS";
            params.put("limit", 30);
            params.put("offset", request.offset);
        }
        // Handlers are installed after the parameters so that send() sees a fully built
        // request.
        successCallback = new ProfitRecordActivityLoadPageSuccess(this);
        failListener = new ProfitRecordActivityLoadPageFail(this);
    }
}
