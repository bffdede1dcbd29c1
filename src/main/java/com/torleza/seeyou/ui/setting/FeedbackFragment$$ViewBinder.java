/*
 * Connects FeedbackFragment's feed_back view to its onFeedbackPress method. The InnerUnbinder
 * constructor finds the required view and installs a debouncing click listener that calls the
 * target. It keeps the view so unbind can remove that listener and then drop both references,
 * after which the unbinder cannot be reused.
 */
package com.torleza.seeyou.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class FeedbackFragment$$ViewBinder<T extends com.torleza.seeyou.ui.setting.FeedbackFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.setting.FeedbackFragment> implements Unbinder {
    protected T target;

    private View view;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the layout lacks this id; the description text names the bound method in the
      // error message.
      view = finder.findRequiredView(source, R.id.feed_back, "method 'onFeedbackPress'");
      // The debouncing listener filters rapid repeat taps before calling doClick, so a quick
      // double tap results in a single onFeedbackPress call.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onFeedbackPress();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Removing the listener first stops later taps from reaching a target that has already been
      // released.
      view.setOnClickListener(null);
      view = null;

      this.target = null;
    }
  }
}
