/*
 * ButterKnife view binder for WithdrawRecordActivity. bind makes an InnerUnbinder that finds the
 * paged list view and stores it in the activity. unbind clears that field and the target, and it
 * throws if called a second time.
 */
package com.torleza.seeyou.ui.finance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagedListLayout;

public class WithdrawRecordActivity$$ViewBinder<T extends WithdrawRecordActivity>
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
  
  protected static class InnerUnbinder<T extends WithdrawRecordActivity>
    implements Unbinder
  {
    protected T target;
    
    protected InnerUnbinder(T paramT, Finder paramFinder, Object paramObject)
    {
      this.target = paramT;
      // Required, typed lookup: the view must exist and must be a PagedListLayout.
      paramT.mPagedList = paramFinder.findRequiredViewAsType(paramObject, R.id.paged_list, "field 'mPagedList'", PagedListLayout.class);
    }
    
    @Override
    public void unbind()
    {
      WithdrawRecordActivity localWithdrawRecordActivity = this.target;
      if (localWithdrawRecordActivity == null) {
        // The target is set to null on the first unbind, so a repeat call throws here.
        throw new IllegalStateException("Bindings already cleared.");
      }
      localWithdrawRecordActivity.mPagedList = null;
      this.target = null;
    }
  }
}
