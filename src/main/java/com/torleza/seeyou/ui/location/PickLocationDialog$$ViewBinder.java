/*
 * Binds the list view of a PickLocationDialog and later releases it. bind delegates to
 * createUnbinder, whose InnerUnbinder looks up R.id.list in the source, stores it in the dialog's
 * mList, and keeps the dialog so that unbind can null that field.
 */
package com.torleza.seeyou.ui.location;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class PickLocationDialog$$ViewBinder<T extends PickLocationDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PickLocationDialog> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mList = finder.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mList = null;

      target = null;
    }
  }
}
