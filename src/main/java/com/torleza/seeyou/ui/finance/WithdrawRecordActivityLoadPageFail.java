/*
 * Failure handler for the record-page request. It passes the error message to the list's pending
 * Request and drops the error code.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.network.http.RequestEx;

class WithdrawRecordActivityLoadPageFail
  implements RequestEx.Fail
{
  final WithdrawRecordActivityLoadPageRequest recordsRequest;
  
  WithdrawRecordActivityLoadPageFail(WithdrawRecordActivityLoadPageRequest paramRecordsRequest)
  {
    this.recordsRequest = paramRecordsRequest;
  }
  
  @Override
  public void onFail(int paramInt, String paramString)
  {
    this.recordsRequest.request.fail(paramString);
  }
}
