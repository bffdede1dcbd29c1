/*
 * Binds SettingFragment's six setting rows to their handlers. The InnerUnbinder constructor looks
 * up each required view in turn, stores the logout view in the fragment's mBtnLogout as well, and
 * gives every view a debouncing listener that calls the matching method. Each view is kept in its
 * own field so unbind can detach the listeners, clear mBtnLogout and drop the target. Binding
 * fails at the first missing id, and a second unbind throws.
 */
package com.torleza.seeyou.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class SettingFragment$$ViewBinder<T extends com.torleza.seeyou.ui.setting.SettingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.setting.SettingFragment> implements Unbinder {
    protected T target;

    private View logoutButton;

    private View accountSaveButton;

    private View notificationButton;

    private View blackListButton;

    private View aboutUsButton;

    private View scoreButton;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for all six lookups; the per-button fields keep each reference after
      // the local is reassigned.
      View view;
      // The logout view is the only one also written to a fragment field, because the fragment
      // reads it to set its visibility.
      view = finder.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'logout'");
      target.mBtnLogout = view;
      logoutButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The listener holds the captured target until unbind replaces the listener with null.
          target.logout();
        }
      });
      view = finder.findRequiredView(source, R.id.account_save, "method 'accountSave'");
      accountSaveButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.accountSave();
        }
      });
      view = finder.findRequiredView(source, R.id.notification_manager, "method 'notificationManager'");
      notificationButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.notificationManager();
        }
      });
      view = finder.findRequiredView(source, R.id.black_list, "method 'blackList'");
      blackListButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.blackList();
        }
      });
      view = finder.findRequiredView(source, R.id.about_us, "method 'aboutUs'");
      aboutUsButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.aboutUs();
        }
      });
      view = finder.findRequiredView(source, R.id.score, "method 'score'");
      scoreButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.score();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fragment field is cleared first; logoutButton still holds the same view, so its
      // listener can be removed below.
      target.mBtnLogout = null;

      // Each listener is set to null before its field is dropped, so taps after unbind no longer
      // call into the released fragment.
      logoutButton.setOnClickListener(null);
      logoutButton = null;
      accountSaveButton.setOnClickListener(null);
      accountSaveButton = null;
      notificationButton.setOnClickListener(null);
      notificationButton = null;
      blackListButton.setOnClickListener(null);
      blackListButton = null;
      aboutUsButton.setOnClickListener(null);
      aboutUsButton = null;
      scoreButton.setOnClickListener(null);
      scoreButton = null;

      this.target = null;
    }
  }
}
