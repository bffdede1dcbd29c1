package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.WithdrawRecordsResponse;
import com.torleza.seeyou.network.http.RequestEx;

/**
 * Hands a fetched page to the list and records whether more pages may follow.
 */
class WithdrawRecordActivity$WithdrawAdapter$1$1
  implements RequestEx.Success<WithdrawRecordsResponse>
{
  final WithdrawRecordActivity$WithdrawAdapter$1 recordsRequest;
  
  WithdrawRecordActivity$WithdrawAdapter$1$1(WithdrawRecordActivity$WithdrawAdapter$1 paramRecordsRequest)
  {
    this.recordsRequest = paramRecordsRequest;
  }
  
  @Override
  public void onSuccess(int paramInt, WithdrawRecordsResponse paramWithdrawRecordsResponse)
  {
    // An empty page marks the end of the list, so at most one extra request is made after the last
    // record.
    this.recordsRequest.adapter.hasMore = (paramWithdrawRecordsResponse.data.isEmpty() ^ true);
    // The offset comes from the server's response, so the next page starts where the server says.
    this.recordsRequest.request.success(paramWithdrawRecordsResponse.data, paramWithdrawRecordsResponse.offset);
  }
}
