/*
 * GET for one page of withdrawal records. The constructor sets the page size and offset from the
 * list's Request, then installs success and failure handlers that report back to that Request and
 * the adapter.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.WithdrawRecordsResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.view.PagedListLayout;

class WithdrawRecordActivityLoadPageRequest
  extends GET<WithdrawRecordsResponse>
{
  final WithdrawRecordActivity.WithdrawAdapter adapter;
  final PagedListLayout.Request request;
  
  WithdrawRecordActivityLoadPageRequest(WithdrawRecordActivity.WithdrawAdapter paramWithdrawAdapter, int paramInt, Object[] paramArrayOfObject, PagedListLayout.Request paramRequest)
  {
    super(paramInt, paramArrayOfObject);
    this.adapter = paramWithdrawAdapter;
    this.request = paramRequest;
    // Each page asks for 30 records, starting at the offset the list supplies.
    params.put("limit", 30);
    params.put("offset", paramRequest.offset);
    successCallback = new WithdrawRecordActivityLoadPageSuccess(this);
    failListener = new WithdrawRecordActivityLoadPageFail(this);
  }
}
