package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * Passes the error message to the list, so it can show a failed state instead of waiting forever.
 */
class WithdrawRecordActivity$WithdrawAdapter$1$2
  implements RequestEx.Fail
{
  final WithdrawRecordActivity$WithdrawAdapter$1 recordsRequest;
  
  WithdrawRecordActivity$WithdrawAdapter$1$2(WithdrawRecordActivity$WithdrawAdapter$1 paramRecordsRequest)
  {
    this.recordsRequest = paramRecordsRequest;
  }
  
  @Override
  public void onFail(int paramInt, String paramString)
  {
    this.recordsRequest.request.fail(paramString);
  }
}
