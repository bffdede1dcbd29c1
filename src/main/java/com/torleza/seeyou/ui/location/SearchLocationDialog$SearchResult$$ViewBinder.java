/*
 * Binds the name TextView of one search-result row holder and later releases it. bind delegates to
 * createUnbinder, whose InnerUnbinder finds R.id.location_name in the row's view, stores it in
 * mLocationName and keeps the holder so that unbind can null the field.
 */
package com.torleza.seeyou.ui.location;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class SearchLocationDialog$SearchResult$$ViewBinder<T extends SearchLocationDialog.SearchResult> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchLocationDialog.SearchResult> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mLocationName = finder.findRequiredViewAsType(source, R.id.location_name, "field 'mLocationName'", TextView.class);
    }

    @Override
    public void unbind() {
      // unbind runs once; target is null afterwards, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLocationName = null;

      target = null;
    }
  }
}
