/*
 * Finds the views MainActivity needs by id and stores them in its fields, then returns an unbinder
 * that clears those fields again. bind hands off to createUnbinder, whose InnerUnbinder
 * constructor does all three lookups at once, so the fields are set as soon as binding returns.
 * unbind may run only once per binding.
 */
package com.torleza.seeyou.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.MainPageRadioButton;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is kept so unbind can null the same fields later.
      this.target = target;

      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
      target.mTabs = finder.findRequiredViewAsType(source, R.id.header_tabhost, "field 'mTabs'", MainPageRadioButton.class);
      target.mStatusBarBgImg = finder.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'mStatusBarBgImg'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already nulled below and throws, rather than clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.mTabs = null;
      target.mStatusBarBgImg = null;

      this.target = null;
    }
  }
}
