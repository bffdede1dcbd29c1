/*
 * Wires an AlterWithVCodeDialog's views, click handlers and icons into its fields, and later
 * releases them. bind takes the Context from the source to get resources and theme. The
 * InnerUnbinder constructor then finds each view by id, stores it in the target and attaches
 * listeners that call the dialog's submit, switchNewPassword and getVCode. The dialog keeps the
 * returned Unbinder and must call unbind exactly once, when its view is torn down.
 */
package com.torleza.seeyou.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.CountdownButton;
import com.torleza.seeyou.ui.view.PasswordInputText;

public class AlterWithVCodeDialog$$ViewBinder<T extends com.torleza.seeyou.ui.account.AlterWithVCodeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Resources and theme come from the source's context, so the drawables loaded below resolve
    // against the current theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Keeps the target and the three clickable views so unbind can later detach their listeners.
   */
  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.account.AlterWithVCodeDialog> implements Unbinder {
    protected T target;

    private View submitView;

    private View switchPasswordView;

    private View getVCodeView;

    protected InnerUnbinder(final T target, final Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
      // has another type, so a layout mismatch shows up at bind time.
      target.mHintTitle = finder.findRequiredViewAsType(source, R.id.hint_title, "field 'mHintTitle'", TextView.class);
      target.mVerifyCodeInput = finder.findRequiredViewAsType(source, R.id.verify_code_input, "field 'mVerifyCodeInput'", EditText.class);
      target.mPasswordInput = finder.findRequiredViewAsType(source, R.id.password_input, "field 'mPasswordInput'", PasswordInputText.class);
      View view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'submit'");
      target.mSubmitBtn = view;
      submitView = view;
      // A debouncing listener drops a repeat click that arrives before the first is handled, so a
      // fast double tap does not submit twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.submit();
        }
      });
      target.mBtnGetVCode = finder.findRequiredViewAsType(source, R.id.btn_get_vcode, "field 'mBtnGetVCode'", CountdownButton.class);
      view = finder.findRequiredView(source, R.id.switch_new_password, "method 'switchNewPassword'");
      switchPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // castParam passes the clicked view to switchNewPassword as an ImageView and fails with
          // a descriptive error if it is not one.
          target.switchNewPassword((ImageView) finder.castParam(v, "doClick", 0, "switchNewPassword", 0));
        }
      });
      view = finder.findRequiredView(source, R.id.get_vcode, "method 'getVCode'");
      getVCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.getVCode();
        }
      });

      // Both eye icons are loaded once here; after this, only switchNewPassword reads them.
      target.mHide = Utils.getDrawable(res, theme, R.drawable.vector_global_hidden);
      target.mShow = Utils.getDrawable(res, theme, R.drawable.vector_global_show);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields lets late callbacks in the dialog detect that the view is gone.
      target.mHintTitle = null;
      target.mVerifyCodeInput = null;
      target.mPasswordInput = null;
      target.mSubmitBtn = null;
      target.mBtnGetVCode = null;

      submitView.setOnClickListener(null);
      submitView = null;
      switchPasswordView.setOnClickListener(null);
      switchPasswordView = null;
      getVCodeView.setOnClickListener(null);
      getVCodeView = null;

      this.target = null;
    }
  }
}
