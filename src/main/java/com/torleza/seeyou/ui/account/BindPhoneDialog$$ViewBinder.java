/*
 * Connects BindPhoneDialog's two input fields, login button and countdown button to their views,
 * and routes clicks on two views to execute and getVCode. The InnerUnbinder constructor does all
 * lookups and listener setup, and unbind reverses them, throwing if it is called a second time.
 */
package com.torleza.seeyou.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.CountdownButton;

public class BindPhoneDialog$$ViewBinder<T extends BindPhoneDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindPhoneDialog> implements Unbinder {
    protected T target;

    private View loginView;

    private View getVCodeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The phone field is bound to the user_name_input id.
      target.mPhoneInput = finder.findRequiredViewAsType(source, R.id.user_name_input, "field 'mPhoneInput'", EditText.class);
      target.mVerifyCodeInput = finder.findRequiredViewAsType(source, R.id.v_code_input, "field 'mVerifyCodeInput'", EditText.class);
      View view;
      // The login view is both the mBtnLogin field and the click target that runs execute.
      view = finder.findRequiredView(source, R.id.login, "field 'mBtnLogin' and method 'execute'");
      target.mBtnLogin = view;
      loginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.execute();
        }
      });
      // mGetVCode comes from get_v_code, while getVCode clicks come from a separate
      // get_verify_code view, so the layout must contain both ids.
      target.mGetVCode = finder.findRequiredViewAsType(source, R.id.get_v_code, "field 'mGetVCode'", CountdownButton.class);
      view = finder.findRequiredView(source, R.id.get_verify_code, "method 'getVCode'");
      getVCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getVCode();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mPhoneInput = null;
      target.mVerifyCodeInput = null;
      target.mBtnLogin = null;
      target.mGetVCode = null;

      // Detaching the listeners releases the anonymous classes that hold target.
      loginView.setOnClickListener(null);
      loginView = null;
      getVCodeView.setOnClickListener(null);
      getVCodeView = null;

      this.target = null;
    }
  }
}
