/*
 * Binds the sign-out dialog's confirm view and its message text into an UnAuthDialog and returns
 * an Unbinder that clears both. bind passes to bindDialog, whose InnerUnbinder does both required
 * lookups in its constructor. Each binding can be released exactly once.
 */
package com.torleza.seeyou.ui.common;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class UnAuthDialog$$ViewBinder<T extends UnAuthDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return bindDialog(finder, target, source);
  }

  protected static class InnerUnbinder<T extends UnAuthDialog> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The confirm control is fetched as a plain View with no type cast, because the activity
      // only attaches a click listener to it.
      target.mConfirm = finder.findRequiredView(source, R.id.logout_confirm, "field 'mConfirm'");
      // The message view must be a TextView because onCreate sets its text.
      target.mHintMessage = finder.findRequiredViewAsType(source, R.id.hint_message, "field 'mHintMessage'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Both references are cleared together before the target is dropped, which marks the binding
      // as released.
      target.mConfirm = null;
      target.mHintMessage = null;

      this.target = null;
    }
  }

  public Unbinder bindDialog(final Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }
}
