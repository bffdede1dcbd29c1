/*
 * Binds the popup header's title text view into a HeaderHolder and returns an Unbinder that clears
 * it. bind passes to bindHeaderHolder, whose InnerUnbinder does the required lookup of
 * choice_header in its constructor. unbind may run once per binding.
 */
package com.torleza.seeyou.ui.common;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class PopupDialog$HeaderHolder$$ViewBinder<T extends PopupDialog.HeaderHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return bindHeaderHolder(finder, target, source);
  }

  protected static class InnerUnbinder<T extends PopupDialog.HeaderHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Binding fails at once if the inflated header layout lacks a TextView with this id.
      target.mChoiceHeader = finder.findRequiredViewAsType(source, R.id.choice_header, "field 'mChoiceHeader'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the field releases the header view; the holder keeps no other bound reference
      // here.
      target.mChoiceHeader = null;

      this.target = null;
    }
  }

  public Unbinder bindHeaderHolder(final Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }
}
