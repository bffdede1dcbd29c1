/*
 * Binds the basic-security dialog's views, click handlers and two drawables to a
 * BasicSecurityDialog, and later undoes that binding. bind gets the resources and theme from the
 * source's context and passes them to InnerUnbinder. The InnerUnbinder constructor looks up each
 * view by id, assigns it to the dialog's fields, attaches three debounced click listeners and
 * loads the show and hide icons. unbind clears the fields and listeners again, and it may run only
 * once.
 */
package com.torleza.seeyou.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.CountdownButton;
import com.torleza.seeyou.ui.view.PasswordInputText;

public class BasicSecurityDialog$$ViewBinder<T extends BasicSecurityDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The context comes from the finder, so the drawables below resolve against the resources and
    // theme of the bound view hierarchy.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Holds the dialog and the three views that got listeners, so unbind can detach them. A null
   * target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends BasicSecurityDialog> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; submitView and switchPasswordView serve the
     * same purpose.
     */
    private View getCodeView;

    private View submitView;

    private View switchPasswordView;

    protected InnerUnbinder(final T target, final Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      // findRequiredViewAsType throws if no view with this id exists, and the quoted description
      // goes into the message. A layout missing any of these ids therefore fails at bind time
      // rather than later with a null field.
      target.mPhoneInput = finder.findRequiredViewAsType(source, R.id.phone_input, "field 'mPhoneInput'", EditText.class);
      View view;
      // This view is both a field and a click target, so it is found once, cast for the field and
      // kept for the listener.
      view = finder.findRequiredView(source, R.id.get_v_code, "field 'mGetVCode' and method 'getCode'");
      target.mGetVCode = finder.<CountdownButton>castView(view, R.id.get_v_code, "field 'mGetVCode'");
      getCodeView = view;
      // The debounced listener drops a repeat click that arrives before the first one has been
      // handled, so a double tap does not send two code requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getCode();
        }
      });
      target.mVCodeInput = finder.findRequiredViewAsType(source, R.id.v_code_input, "field 'mVCodeInput'", EditText.class);
      target.mPasswordInput = finder.findRequiredViewAsType(source, R.id.passwd_input, "field 'mPasswordInput'", PasswordInputText.class);
      view = finder.findRequiredView(source, R.id.submit, "field 'mBtnSubmit' and method 'submit'");
      target.mBtnSubmit = view;
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.submit();
        }
      });
      view = finder.findRequiredView(source, R.id.switch_passwd, "method 'switchPassword'");
      switchPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // castParam casts the clicked view to ImageView because switchPassword swaps that view's
          // icon, so switch_passwd must be an ImageView.
          target.switchPassword(finder.<ImageView>castParam(p0, "doClick", 0, "switchPassword", 0));
        }
      });

      // The drawables are resolved with the theme so that vector drawables pick up theme
      // attributes.
      target.mShow = Utils.getDrawable(res, theme, R.drawable.vector_global_show);
      target.mHide = Utils.getDrawable(res, theme, R.drawable.vector_global_hidden);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call ends here with an exception instead of silently doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mPhoneInput = null;
      target.mGetVCode = null;
      target.mVCodeInput = null;
      target.mPasswordInput = null;
      target.mBtnSubmit = null;

      // Removing the listeners drops the anonymous classes that capture target, so the views no
      // longer hold the dialog.
      getCodeView.setOnClickListener(null);
      getCodeView = null;
      submitView.setOnClickListener(null);
      submitView = null;
      switchPasswordView.setOnClickListener(null);
      switchPasswordView = null;

      this.target = null;
    }
  }
}
