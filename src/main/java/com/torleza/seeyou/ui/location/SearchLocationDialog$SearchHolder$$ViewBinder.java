/*
 * Wires the search header of a SearchLocationDialog: the input field goes into the holder's
 * mInputSearchLocation, and clicks on R.id.clear_button run the holder's clear method. bind
 * delegates to createUnbinder; the returned InnerUnbinder keeps the holder and the button so
 * unbind can null the field, detach the listener and drop both references.
 */
package com.torleza.seeyou.ui.location;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class SearchLocationDialog$SearchHolder$$ViewBinder<T extends SearchLocationDialog.SearchHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchLocationDialog.SearchHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener, which captures target.
     */
    private View clearButton;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mInputSearchLocation = finder.findRequiredViewAsType(source, R.id.input_search_location, "field 'mInputSearchLocation'", EditText.class);
      clearButton = finder.findRequiredView(source, R.id.clear_button, "method 'clear'");
      // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one
      // tap runs clear once.
      clearButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clear();
        }
      });
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mInputSearchLocation = null;

      clearButton.setOnClickListener(null);
      clearButton = null;

      target = null;
    }
  }
}
