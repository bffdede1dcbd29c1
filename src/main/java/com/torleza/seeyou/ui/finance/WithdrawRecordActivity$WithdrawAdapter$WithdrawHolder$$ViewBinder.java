/*
 * ButterKnife view binder for one row holder in the withdraw record list. The InnerUnbinder
 * constructor finds the date, name, status, amount and time text views in the row and stores each
 * one in the holder. unbind sets all five back to null and drops the holder. bind and
 * createUnbinder only create that object, so every lookup happens when it is constructed.
 */
package com.torleza.seeyou.ui.finance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

public class WithdrawRecordActivity$WithdrawAdapter$WithdrawHolder$$ViewBinder<T extends WithdrawRecordActivity.WithdrawAdapter.WithdrawHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    return createUnbinder(paramFinder, paramT, paramObject);
  }
  
  public Unbinder createUnbinder(Finder paramFinder, T paramT, Object paramObject)
  {
    return new InnerUnbinder(paramT, paramFinder, paramObject);
  }
  
  protected static class InnerUnbinder<T extends WithdrawRecordActivity.WithdrawAdapter.WithdrawHolder>
    implements Unbinder
  {
    protected T target;
    
    protected InnerUnbinder(T paramT, Finder paramFinder, Object paramObject)
    {
      this.target = paramT;
      // Each lookup is required and typed, so binding fails if the row layout lacks one of these
      // ids or uses a view that is not a TextView.
      paramT.mDate = paramFinder.findRequiredViewAsType(paramObject, R.id.date, "field 'mDate'", TextView.class);
      paramT.mName = paramFinder.findRequiredViewAsType(paramObject, R.id.name, "field 'mName'", TextView.class);
      paramT.mStatus = paramFinder.findRequiredViewAsType(paramObject, R.id.status, "field 'mStatus'", TextView.class);
      paramT.mAmount = paramFinder.findRequiredViewAsType(paramObject, R.id.amount, "field 'mAmount'", TextView.class);
      paramT.mTime = paramFinder.findRequiredViewAsType(paramObject, R.id.time, "field 'mTime'", TextView.class);
    }
    
    @Override
    public void unbind()
    {
      WithdrawRecordActivity.WithdrawAdapter.WithdrawHolder localWithdrawHolder = this.target;
      if (localWithdrawHolder == null) {
        // After the first unbind the target is null, so a repeat call throws instead of silently
        // doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
      }
      localWithdrawHolder.mDate = null;
      localWithdrawHolder.mName = null;
      localWithdrawHolder.mStatus = null;
      localWithdrawHolder.mAmount = null;
      localWithdrawHolder.mTime = null;
      this.target = null;
    }
  }
}
