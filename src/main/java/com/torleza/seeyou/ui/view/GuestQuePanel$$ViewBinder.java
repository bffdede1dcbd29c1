package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

/**
 * Binds GuestQuePanel's views, click handlers and colour, and returns an Unbinder that undoes
 * them.
 */
public class GuestQuePanel$$ViewBinder<T extends GuestQuePanel> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindPanel(finder, target, source);
  }

  public Unbinder bindPanel(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Keeps the four clicked views so unbind can detach their listeners. Binding happens entirely in
   * the constructor.
   */
  protected static class InnerUnbinder<T extends GuestQuePanel> implements Unbinder {
    protected T target;

    private View inviteClickTarget;

    private View lockClickTarget;

    private View editClickTarget;

    private View tickClickTarget;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      target.mRoot = finder.findRequiredViewAsType(source, 2131559087, "field 'mRoot'", ViewGroup.class);
      target.mMainVg = finder.findRequiredViewAsType(source, 2131559091, "field 'mMainVg'", ViewGroup.class);
      target.mLeftOpenBtnVg = finder.findRequiredViewAsType(source, 2131559102, "field 'mLeftOpenBtnVg'", ViewGroup.class);
      target.mRightOpenBtnVg = finder.findRequiredViewAsType(source, 2131559088, "field 'mRightOpenBtnVg'", ViewGroup.class);
      target.mAvatarQue = finder.findRequiredViewAsType(source, 2131559100, "field 'mAvatarQue'", AvatarQueLayout.class);
      target.mTitleTv = finder.findRequiredViewAsType(source, 2131559093, "field 'mTitleTv'", TextView.class);
      target.mToolbarVg = finder.findRequiredViewAsType(source, 2131559095, "field 'mToolbarVg'", ViewGroup.class);
      target.mLockStatus = finder.findRequiredViewAsType(source, 2131559094, "field 'mLockStatus'", TextView.class);
      // The button is looked up once as a plain View for its listener, then cast into the field,
      // so one lookup serves both field and method.
      view = finder.findRequiredView(source, 2131559096, "field 'mInviteBtn' and method 'onInviteClick'");
      target.mInviteBtn = (ImageButton) finder.castView(view, 2131559096, "field 'mInviteBtn'");
      inviteClickTarget = view;
      view.setOnClickListener(new GuestQuePanel$$ViewBinder$InnerUnbinder$1(this, target));
      view = finder.findRequiredView(source, 2131559097, "field 'mLockBtn' and method 'onLockClick'");
      target.mLockBtn = (ImageButton) finder.castView(view, 2131559097, "field 'mLockBtn'");
      lockClickTarget = view;
      view.setOnClickListener(new GuestQuePanel$$ViewBinder$InnerUnbinder$2(this, target));
      view = finder.findRequiredView(source, 2131559098, "field 'mEditBtn' and method 'onEditClick'");
      target.mEditBtn = (ImageButton) finder.castView(view, 2131559098, "field 'mEditBtn'");
      editClickTarget = view;
      view.setOnClickListener(new GuestQuePanel$$ViewBinder$InnerUnbinder$3(this, target));
      view = finder.findRequiredView(source, 2131559099, "field 'mTickBtn' and method 'onTickClick'");
      target.mTickBtn = (ImageButton) finder.castView(view, 2131559099, "field 'mTickBtn'");
      tickClickTarget = view;
      view.setOnClickListener(new GuestQuePanel$$ViewBinder$InnerUnbinder$4(this, target));
      target.mQueEmptyTv = finder.findRequiredViewAsType(source, 2131559101, "field 'mQueEmptyTv'", TextView.class);
      // Both count views are collected into one array in this order.
      target.mTotalCount = Utils.arrayOf(new TextView[]{
          (TextView) finder.findRequiredView(source, 2131559090, "field 'mTotalCount'"),
          (TextView) finder.findRequiredView(source, 2131559104, "field 'mTotalCount'")});
      target.mRedLightColor = Utils.getColor(res, theme, 2131493003);
    }

    /**
     * A second unbind throws, because target is cleared at the end. The panel calls this in
     * onDetachedFromWindow, so a view attached twice would hit it.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRoot = null;
      target.mMainVg = null;
      target.mLeftOpenBtnVg = null;
      target.mRightOpenBtnVg = null;
      target.mAvatarQue = null;
      target.mTitleTv = null;
      target.mToolbarVg = null;
      target.mLockStatus = null;
      target.mInviteBtn = null;
      target.mLockBtn = null;
      target.mEditBtn = null;
      target.mTickBtn = null;
      target.mQueEmptyTv = null;
      target.mTotalCount = null;

      // Listeners are removed so the views no longer hold the panel through their click handlers.
      this.inviteClickTarget.setOnClickListener(null);
      this.inviteClickTarget = null;
      this.lockClickTarget.setOnClickListener(null);
      this.lockClickTarget = null;
      this.editClickTarget.setOnClickListener(null);
      this.editClickTarget = null;
      this.tickClickTarget.setOnClickListener(null);
      this.tickClickTarget = null;

      this.target = null;
    }
  }
}
