/*
 * Connects an EnterRoomDialog to its inflated views. The binder hands off to InnerUnbinder, whose
 * constructor finds the password field and the cancel and enter buttons in the given source. It
 * stores the field on the target and routes debounced clicks to the target's cancel and enter
 * methods. The unbinder keeps the target and both button views so that unbind can detach the
 * listeners and clear the field.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class EnterRoomDialog$$ViewBinder<T extends com.torleza.seeyou.ui.room.EnterRoomDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EnterRoomDialog> implements Unbinder {
    protected T target;

    /**
     * The button views are kept only so unbind can remove their click listeners later.
     */
    private View cancelView;

    private View enterView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mInputPassword = finder.findRequiredViewAsType(source, R.id.input_password, "field 'mInputPassword'", EditText.class);
      view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancel();
        }
      });
      view = finder.findRequiredView(source, R.id.enter, "method 'enter'");
      enterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.enter();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is set to null at the end of unbind, so a second call fails here instead of
      // touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mInputPassword = null;

      cancelView.setOnClickListener(null);
      cancelView = null;
      enterView.setOnClickListener(null);
      enterView = null;

      this.target = null;
    }
  }
}
