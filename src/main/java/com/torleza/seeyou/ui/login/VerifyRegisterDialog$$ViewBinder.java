/*
 * Connects a VerifyRegisterDialog to its inflated view hierarchy. bind delegates to
 * createUnbinder, which takes Resources and the Theme from the finder's context and builds an
 * InnerUnbinder. That constructor does all the work: it assigns the target's view and drawable
 * fields and attaches debounced click listeners that call next, removePassword and getVCode. The
 * returned Unbinder keeps the clicked views so that unbind can detach their listeners and null the
 * target's view fields, and it can be used only once.
 */
package com.torleza.seeyou.ui.login;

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

public class VerifyRegisterDialog$$ViewBinder<T extends VerifyRegisterDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // bind does nothing itself, so overriding createUnbinder changes what bind returns.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<T>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends VerifyRegisterDialog> implements Unbinder {
    protected T target;

    /**
     * The views that carry listeners are kept here because removePasswordView and getVCodeView
     * have no field on the target, and unbind still needs them to clear their listeners.
     */
    private View nextView;

    private View removePasswordView;

    private View getVCodeView;

    protected InnerUnbinder(final T target, final Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      // Each findRequired lookup fails at once if the id is missing from source, and the quoted
      // description names the field or method in the error.
      target.mVCodeInput = finder.findRequiredViewAsType(source, R.id.v_code_input, "field 'mVCodeInput'", EditText.class);
      target.mPasswordInput = finder.findRequiredViewAsType(source, R.id.password_input, "field 'mPasswordInput'", PasswordInputText.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'next'");
      target.mBtnNext = view;
      nextView = view;
      // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls next
      // only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.next();
        }
      });
      target.mGetVCode = finder.findRequiredViewAsType(source, R.id.get_v_code, "field 'mGetVCode'", CountdownButton.class);
      target.mTextPhoneNum = finder.findRequiredViewAsType(source, R.id.text_phone_num, "field 'mTextPhoneNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.text_remove_password, "method 'removePassword'");
      removePasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // castParam converts the clicked view to the ImageView parameter that removePassword
          // declares, and fails with a descriptive error if the view is another type.
          target.removePassword((ImageView) finder.castParam(p0, "doClick", 0, "removePassword", 0));
        }
      });
      view = finder.findRequiredView(source, R.id.get_vcode, "method 'getVCode'");
      getVCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getVCode();
        }
      });

      // Drawables are resolved through Utils with the context's theme, so theme attributes inside
      // them resolve.
      target.mHide = Utils.getDrawable(res, theme, R.drawable.ic_remove_password_hide);
      target.mShow = Utils.getDrawable(res, theme, R.drawable.ic_remove_password_show);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mVCodeInput = null;
      target.mPasswordInput = null;
      target.mBtnNext = null;
      target.mGetVCode = null;
      target.mTextPhoneNum = null;

      // Each listener is detached before its view reference is dropped, so the views stop holding
      // anonymous listeners that capture target.
      nextView.setOnClickListener(null);
      nextView = null;

      removePasswordView.setOnClickListener(null);
      removePasswordView = null;

      getVCodeView.setOnClickListener(null);
      getVCodeView = null;


      this.target = null;
    }
  }
}
