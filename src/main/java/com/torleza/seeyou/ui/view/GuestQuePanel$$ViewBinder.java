/*
 * Wires GuestQuePanel to its inflated layout. Binding looks up each required view by id, stores it
 * in the panel's package-private fields, attaches a debounced listener to the four toolbar buttons
 * and resolves the highlight colour. The returned InnerUnbinder keeps the button views so that
 * unbind can detach their listeners. It then nulls the panel's view fields and its own target, and
 * a second unbind throws.
 */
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
import com.torleza.seeyou.R;

public class GuestQuePanel$$ViewBinder<T extends GuestQuePanel> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindPanel(finder, target, source);
  }

  /**
   * Takes resources and the theme from the finder's context so the colour can be resolved against
   * the current theme; the view lookups themselves happen in the InnerUnbinder constructor.
   */
  public Unbinder bindPanel(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Holds the bound panel and the click-bearing views between bind and unbind; a null target marks
   * the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends GuestQuePanel> implements Unbinder {
    protected T target;

    /**
     * These four views are kept only so that unbind can remove the listener set on each button.
     */
    private View inviteClickTarget;

    private View lockClickTarget;

    private View editClickTarget;

    private View tickClickTarget;

    /**
     * Every lookup is required: a missing id or a wrong view type makes the finder throw, with the
     * quoted field description in the message, so the layout must contain all of these ids.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      target.mRoot = finder.findRequiredViewAsType(source, R.id.guest_panel_root, "field 'mRoot'", ViewGroup.class);
      target.mMainVg = finder.findRequiredViewAsType(source, R.id.guest_panel_main, "field 'mMainVg'", ViewGroup.class);
      target.mLeftOpenBtnVg = finder.findRequiredViewAsType(source, R.id.guest_que_open_left_vg, "field 'mLeftOpenBtnVg'", ViewGroup.class);
      target.mRightOpenBtnVg = finder.findRequiredViewAsType(source, R.id.guest_que_open_right_vg, "field 'mRightOpenBtnVg'", ViewGroup.class);
      target.mAvatarQue = finder.findRequiredViewAsType(source, R.id.queue_avatar_layout, "field 'mAvatarQue'", AvatarQueLayout.class);
      target.mTitleTv = finder.findRequiredViewAsType(source, R.id.guest_que_title_tv, "field 'mTitleTv'", TextView.class);
      target.mToolbarVg = finder.findRequiredViewAsType(source, R.id.guest_que_toolbar, "field 'mToolbarVg'", ViewGroup.class);
      target.mLockStatus = finder.findRequiredViewAsType(source, R.id.guest_que_lock_status_tv, "field 'mLockStatus'", TextView.class);
      // Each button is found once and used twice: it is cast into its field, and it gets a
      // listener that forwards clicks to the panel method named in the description.
      view = finder.findRequiredView(source, R.id.guest_que_invite_btn, "field 'mInviteBtn' and method 'onInviteClick'");
      target.mInviteBtn = (ImageButton) finder.castView(view, R.id.guest_que_invite_btn, "field 'mInviteBtn'");
      inviteClickTarget = view;
      view.setOnClickListener(new GuestQuePanel$$ViewBinder$InnerUnbinder$1(this, target));
      view = finder.findRequiredView(source, R.id.guest_que_lock_btn, "field 'mLockBtn' and method 'onLockClick'");
      target.mLockBtn = (ImageButton) finder.castView(view, R.id.guest_que_lock_btn, "field 'mLockBtn'");
      lockClickTarget = view;
      view.setOnClickListener(new GuestQuePanel$$ViewBinder$InnerUnbinder$2(this, target));
      view = finder.findRequiredView(source, R.id.guest_que_edit_btn, "field 'mEditBtn' and method 'onEditClick'");
      target.mEditBtn = (ImageButton) finder.castView(view, R.id.guest_que_edit_btn, "field 'mEditBtn'");
      editClickTarget = view;
      view.setOnClickListener(new GuestQuePanel$$ViewBinder$InnerUnbinder$3(this, target));
      view = finder.findRequiredView(source, R.id.guest_que_commit_btn, "field 'mTickBtn' and method 'onTickClick'");
      target.mTickBtn = (ImageButton) finder.castView(view, R.id.guest_que_commit_btn, "field 'mTickBtn'");
      tickClickTarget = view;
      view.setOnClickListener(new GuestQuePanel$$ViewBinder$InnerUnbinder$4(this, target));
      target.mQueEmptyTv = finder.findRequiredViewAsType(source, R.id.guest_que_empty_tv, "field 'mQueEmptyTv'", TextView.class);
      // Both count labels go into one array, in the same order as their ids, so that the panel can
      // update them together.
      target.mTotalCount = Utils.arrayOf(new TextView[]{
          (TextView) finder.findRequiredView(source, R.id.guest_que_total_count, "field 'mTotalCount'"),
          (TextView) finder.findRequiredView(source, R.id.guest_que_total_count2, "field 'mTotalCount'")});
      // Resolved once at bind time into an int field; unbind leaves this value as it is.
      target.mRedLightColor = Utils.getColor(res, theme, R.color.common_red_light);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, because the target is nulled at the end of the first one.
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

      // Listeners are removed so that the buttons no longer point back at the panel once bindings
      // are cleared.
      this.inviteClickTarget.setOnClickListener(null);
      this.inviteClickTarget = null;
      this.lockClickTarget.setOnClickListener(null);
      this.lockClickTarget = null;
      this.editClickTarget.setOnClickListener(null);
      this.editClickTarget = null;
      this.tickClickTarget.setOnClickListener(null);
      this.tickClickTarget = null;

      // Cleared last; this is the value that the guard at the top checks.
      this.target = null;
    }
  }
}
