/*
 * Looks up GlamourDialog's four TextViews and today_layout in the inflated layout, stores them in
 * the dialog's fields, and clears those fields again on unbind. No listeners are attached.
 */
package com.torleza.seeyou.ui.finance;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class GlamourDialog$$ViewBinder<T extends GlamourDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GlamourDialog> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails when its id is missing from source, and the quoted text names the field
      // in that failure. findRequiredViewAsType also checks the view's class.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mAmount = finder.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
      target.mToday = finder.findRequiredViewAsType(source, R.id.today, "field 'mToday'", TextView.class);
      target.mHint = finder.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
      target.mTodayLayout = finder.findRequiredView(source, R.id.today_layout, "field 'mTodayLayout'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mAmount = null;
      target.mToday = null;
      target.mHint = null;
      target.mTodayLayout = null;

      this.target = null;
    }
  }
}
