/*
 * Binds the popup dialog's choice list to its mChoices field and returns an Unbinder that clears
 * it again. bind passes straight to bindDialog. bindDialog builds an InnerUnbinder, whose
 * constructor does the lookup, so the field is set as soon as binding returns.
 */
package com.torleza.seeyou.ui.common;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class PopupDialog$$ViewBinder<T extends PopupDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return bindDialog(finder, target, source);
  }

  protected static class InnerUnbinder<T extends PopupDialog> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup is a required one, so a layout without a list_choices ListView makes binding
      // fail instead of leaving mChoices null.
      target.mChoices = finder.findRequiredViewAsType(source, R.id.list_choices, "field 'mChoices'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings that were already released, so a second unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mChoices = null;

      this.target = null;
    }
  }

  public Unbinder bindDialog(final Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }
}
