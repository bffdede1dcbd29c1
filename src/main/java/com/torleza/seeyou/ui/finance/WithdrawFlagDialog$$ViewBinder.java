/*
 * ButterKnife view binder for WithdrawFlagDialog. bind creates an InnerUnbinder, whose constructor
 * finds the account name and amount text views and the finish button, stores the views in the
 * dialog and attaches the click listener. unbind undoes all of this and may run only once.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

public class WithdrawFlagDialog$$ViewBinder<T extends WithdrawFlagDialog>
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
  
  protected static class InnerUnbinder<T extends WithdrawFlagDialog>
    implements Unbinder
  {
    protected T target;
    /**
     * Button reference kept so that unbind can detach its listener.
     */
    private View view2131558745;
    
    protected InnerUnbinder(T paramT, Finder paramFinder, Object paramObject)
    {
      this.target = paramT;
      paramT.mAccountName = paramFinder.findRequiredViewAsType(paramObject, R.id.account_name, "field 'mAccountName'", TextView.class);
      paramT.mAccountAmount = paramFinder.findRequiredViewAsType(paramObject, R.id.account_amount, "field 'mAccountAmount'", TextView.class);
      // Required lookup: a missing button makes binding fail rather than leaving a null reference.
      View localView = paramFinder.findRequiredView(paramObject, R.id.btn_finish, "method 'finish'");
      this.view2131558745 = localView;
      localView.setOnClickListener(new WithdrawFlagDialog$$ViewBinder$InnerUnbinder$1(this, paramT));
    }
    
    @Override
    public void unbind()
    {
      WithdrawFlagDialog localWithdrawFlagDialog = this.target;
      if (localWithdrawFlagDialog == null) {
        // A null target means unbind already ran, so a second call is rejected.
        throw new IllegalStateException("Bindings already cleared.");
      }
      localWithdrawFlagDialog.mAccountName = null;
      localWithdrawFlagDialog.mAccountAmount = null;
      // The listener holds the dialog, so clearing it removes that reference from the button.
      this.view2131558745.setOnClickListener(null);
      this.view2131558745 = null;
      this.target = null;
    }
  }
}
