/*
 * Binds the full-screen photo dialog's views for ButterKnife. bind hands off to createUnbinder,
 * whose InnerUnbinder constructor looks up the title, pager and placeholder image by id, stores
 * them in the dialog's fields and wires the back button's click listener. The unbinder keeps the
 * target and the back view so unbind can null the fields and detach the listener. It can be used
 * once only: a second unbind finds target null and throws.
 */
package com.torleza.seeyou.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class UserPhotoFullScreenDialog$$ViewBinder<T extends UserPhotoFullScreenDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserPhotoFullScreenDialog> implements Unbinder {
    protected T target;

    private View backView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails if the id is missing or the view has another type; the quoted
      // text names the field or method in that error.
      target.mTxtViewTitle = finder.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtViewTitle'", TextView.class);
      target.mViewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
      target.mDefaultImg = finder.findRequiredViewAsType(source, R.id.default_img, "field 'mDefaultImg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.left_button_layout, "method 'onBackPress'");
      // Kept so unbind can clear the listener without looking the view up again.
      backView = view;
      view.setOnClickListener(new UserPhotoFullScreenDialog$$ViewBinder$InnerUnbinder$1(this, target));
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTxtViewTitle = null;
      target.mViewpager = null;
      target.mDefaultImg = null;

      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
