/*
 * Success handler for the record-page request. It records whether more pages may exist, then hands
 * the records and the next offset to the list's Request.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.WithdrawRecordsResponse;
import com.torleza.seeyou.network.http.RequestEx;

class WithdrawRecordActivityLoadPageSuccess
  implements RequestEx.Success<WithdrawRecordsResponse>
{
  final WithdrawRecordActivityLoadPageRequest recordsRequest;
  
  WithdrawRecordActivityLoadPageSuccess(WithdrawRecordActivityLoadPageRequest paramRecordsRequest)
  {
    this.recordsRequest = paramRecordsRequest;
  }
  
  @Override
  public void onSuccess(int paramInt, WithdrawRecordsResponse paramWithdrawRecordsResponse)
  {
    // XOR with true negates isEmpty, so hasMore is true whenever the page held at least one
    // record, and only an empty page sets it to false.
    this.recordsRequest.adapter.hasMore = (paramWithdrawRecordsResponse.data.isEmpty() ^ true);
    // The offset passed on comes from the server response, not from the request.
    this.recordsRequest.request.success(paramWithdrawRecordsResponse.data, paramWithdrawRecordsResponse.offset);
  }
}
