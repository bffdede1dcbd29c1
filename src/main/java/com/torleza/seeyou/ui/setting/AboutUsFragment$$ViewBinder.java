/*
 * Wires an AboutUsFragment to its layout. bind creates an InnerUnbinder whose constructor finds
 * the about-us text view in the given source and stores it in the fragment's mTxtAboutUs, and
 * unbind later clears that field again. The returned Unbinder must be unbound exactly once, after
 * the view is no longer used.
 */
package com.torleza.seeyou.ui.setting;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class AboutUsFragment$$ViewBinder<T extends com.torleza.seeyou.ui.setting.AboutUsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.setting.AboutUsFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing or the view is not a TextView; the
      // description string names the field in that error.
      target.mTxtAboutUs = finder.findRequiredViewAsType(source, R.id.txt_about_us, "field 'mTxtAboutUs'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds a null target and throws, so each Unbinder is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTxtAboutUs = null;

      this.target = null;
    }
  }
}
