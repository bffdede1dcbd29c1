/*
 * Binds the profit description dialog's inflated view. The constructor finds the touch_outside and
 * dialog_close views inside source and gives each one a click listener that forwards to
 * cancelDismiss or to close. No dialog fields are set. The unbinder keeps the two views only so
 * that unbind can detach their listeners, and unbind may only run once.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class ProfitDescriptionDialog$$ViewBinder<T extends ProfitDescriptionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProfitDescriptionDialog> implements Unbinder {
    protected T target;

    private View cancelDismissButton;
    private View closeButton;

    protected InnerUnbinder(final T target,
        Finder finder, Object source) {
      this.target = target;

      View view;
      // source is the inflated root passed from onCreateView, so both ids must exist under that
      // view or the lookup fails with its description.
      view = finder.findRequiredView(source, R.id.touch_outside, "method 'cancelDismiss'");
      cancelDismissButton = view;
      view.setOnClickListener(new ProfitDescriptionDialog$$ViewBinder$InnerUnbinder$1(this, target));
      view = finder.findRequiredView(source, R.id.dialog_close, "method 'close'");
      closeButton = view;
      view.setOnClickListener(new ProfitDescriptionDialog$$ViewBinder$InnerUnbinder$2(this, target));
    }

    @Override
    public void unbind() {
      // A second unbind hits this check, because target is nulled only after both listeners are
      // removed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      cancelDismissButton.setOnClickListener(null);
      cancelDismissButton = null;
      closeButton.setOnClickListener(null);
      closeButton = null;

      this.target = null;
    }
  }
}
