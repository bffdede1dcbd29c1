package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.WithdrawRecordsResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.view.PagedListLayout;

/**
 * GET for one page of at most 30 records, starting at the offset the list asks for.
 */
class WithdrawRecordActivity$WithdrawAdapter$1
  extends GET<WithdrawRecordsResponse>
{
  final WithdrawRecordActivity.WithdrawAdapter adapter;
  final PagedListLayout.Request request;
  
  WithdrawRecordActivity$WithdrawAdapter$1(WithdrawRecordActivity.WithdrawAdapter paramWithdrawAdapter, int paramInt, Object[] paramArrayOfObject, PagedListLayout.Request paramRequest)
  {
    super(paramInt, paramArrayOfObject);
    this.adapter = paramWithdrawAdapter;
    this.request = paramRequest;
    params.put("limit", 30);
    // The offset is read once, when the request is built.
    params.put("offset", paramRequest.offset);
    successCallback = new WithdrawRecordActivity$WithdrawAdapter$1$1(this);
    failListener = new WithdrawRecordActivity$WithdrawAdapter$1$2(this);
  }
}
