/*
 * Connects WithdrawActivity's layout to its fields. bind looks up the views through the Finder,
 * resolves two colors from the source's resources and theme, and wires the erase button to
 * eraseInput. The returned InnerUnbinder keeps the target and the erase button, so unbind can
 * later null the view fields and drop the click listener. It can be unbound only once.
 */
package com.torleza.seeyou.ui.finance;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }

  /**
   * Resources and theme come from the Finder's context for the source, so the colors resolve
   * against the theme in effect when binding runs.
   */
  public Unbinder bindViews(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends WithdrawActivity> implements Unbinder {
    protected T target;

    private View eraseInputView;

    /**
     * Each findRequired call fails with the quoted field or method name if its id is absent from
     * the source, so all six views must exist in the layout.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      target.mTextStatusBindAccount = finder.findRequiredViewAsType(source, R.id.text_status_bind_account, "field 'mTextStatusBindAccount'", TextView.class);
      target.mWithdrawInput = finder.findRequiredViewAsType(source, R.id.et_input_money, "field 'mWithdrawInput'", EditText.class);
      target.mExecute = finder.findRequiredView(source, R.id.execute, "field 'mExecute'");
      target.mWithdrawHint = finder.findRequiredViewAsType(source, R.id.tv_withdraw_hint, "field 'mWithdrawHint'", TextView.class);
      target.mBtnWithdrawAll = finder.findRequiredView(source, R.id.btn_withdraw_all, "field 'mBtnWithdrawAll'");
      view = finder.findRequiredView(source, R.id.btn_erase_input, "method 'eraseInput'");
      // Kept so unbind can clear the listener, since the target has no field for this button.
      eraseInputView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.eraseInput();
        }
      });
      target.mRedColor = Utils.getColor(res, theme, R.color.common_red_light);
      target.mDarkColor = Utils.getColor(res, theme, R.color.clr_dark);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTextStatusBindAccount = null;
      target.mWithdrawInput = null;
      target.mExecute = null;
      target.mWithdrawHint = null;
      target.mBtnWithdrawAll = null;

      eraseInputView.setOnClickListener(null);
      eraseInputView = null;

      this.target = null;
    }
  }
}
