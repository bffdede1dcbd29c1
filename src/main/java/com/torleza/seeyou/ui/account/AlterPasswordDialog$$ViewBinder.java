/*
 * Binds the password dialog's layout to its fields and click handlers, and undoes that binding
 * later. bind resolves the source's context, resources and theme, then builds an InnerUnbinder.
 * Its constructor looks up every required view, writes the views and two themed drawables into the
 * dialog, and attaches the four click listeners. unbind reverses this exactly once.
 */
package com.torleza.seeyou.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PasswordInputText;

public class AlterPasswordDialog$$ViewBinder<T extends AlterPasswordDialog>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    return createUnbinder(finder, target, source);
  }
  
  public Unbinder createUnbinder(Finder finder, T target, Object source)
  {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resources and theme are resolved once here, so the drawables below load with the host's
    // current theme.
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }
  
  protected static class InnerUnbinder<T extends AlterPasswordDialog>
    implements Unbinder
  {
    private View currentPasswordToggleView;
    private View newPasswordToggleView;
    private View submitButtonView;
    private View alterVCodeView;
    protected T target;
    
    /**
     * Each findRequired call fails with its description string if the id is not in the inflated
     * layout, so a layout missing any of these four views stops binding at once.
     */
    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme)
    {
      this.target = target;
      target.mCurrentInput = ((PasswordInputText)finder.findRequiredViewAsType(source, R.id.current_password_input, "field 'mCurrentInput'", PasswordInputText.class));
      target.mNewInput = ((PasswordInputText)finder.findRequiredViewAsType(source, R.id.password_input, "field 'mNewInput'", PasswordInputText.class));
      View view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'submit'");
      target.mSubmitBtn = view;
      // A private copy of each clickable view is kept so unbind can detach its listener without
      // relying on the dialog's fields.
      submitButtonView = view;
      view.setOnClickListener(new AlterPasswordDialog$$ViewBinder$InnerUnbinder$1(this, target));
      // The toggle views are not stored on the dialog; the clicked view reaches the handler
      // instead.
      view = finder.findRequiredView(source, R.id.switch_new_password, "method 'switchNewPassword'");
      newPasswordToggleView = view;
      view.setOnClickListener(new AlterPasswordDialog$$ViewBinder$InnerUnbinder$2(this, target, finder));
      view = finder.findRequiredView(source, R.id.switch_current_password, "method 'switchCurrentPassword'");
      currentPasswordToggleView = view;
      view.setOnClickListener(new AlterPasswordDialog$$ViewBinder$InnerUnbinder$3(this, target, finder));
      view = finder.findRequiredView(source, R.id.alter_by_vcode, "method 'alterByVCode'");
      alterVCodeView = view;
      view.setOnClickListener(new AlterPasswordDialog$$ViewBinder$InnerUnbinder$4(this, target));
      // Both icons are loaded here, so switchNewPassword and switchCurrentPassword can swap
      // between them without further lookups.
      target.mHide = Utils.getDrawable(res, theme, R.drawable.vector_global_hidden);
      target.mShow = Utils.getDrawable(res, theme, R.drawable.vector_global_show);
    }
    
    @Override
    public void unbind()
    {
      T dialog = this.target;
      // A null target means unbind already ran; calling it a second time throws rather than
      // touching views that were already cleared.
      if (dialog == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      dialog.mCurrentInput = null;
      dialog.mNewInput = null;
      dialog.mSubmitBtn = null;
      // Listeners are cleared before the references are dropped, so the views no longer point back
      // at the dialog through their listeners.
      submitButtonView.setOnClickListener(null);
      submitButtonView = null;
      newPasswordToggleView.setOnClickListener(null);
      newPasswordToggleView = null;
      currentPasswordToggleView.setOnClickListener(null);
      currentPasswordToggleView = null;
      alterVCodeView.setOnClickListener(null);
      alterVCodeView = null;
      this.target = null;
    }
  }
}
