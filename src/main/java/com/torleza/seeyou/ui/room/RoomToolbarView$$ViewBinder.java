/*
 * Connects RoomToolbarView's view fields to the views inside its inflated layout and clears them
 * again. bind hands off to createUnbinder, whose InnerUnbinder does every lookup in its
 * constructor and keeps the target so that unbind can null the same fields later. Each lookup is
 * required: ButterKnife's Finder throws IllegalStateException, naming the field through the
 * description string, when an id is missing from source.
 */
package com.torleza.seeyou.ui.room;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomToolbarView$$ViewBinder<T extends RoomToolbarView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Each call yields a new InnerUnbinder, so binding twice gives two unbinders over the same
   * target.
   */
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RoomToolbarView> implements Unbinder {
    protected T target;

    /**
     * Fields are assigned in the order shown, so a missing id stops binding at that field and
     * leaves the later ones null.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mNavWrapper = finder.findRequiredViewAsType(source, R.id.nav_wrapper, "field 'mNavWrapper'", ViewGroup.class);
      target.mStatusWrapper = finder.findRequiredViewAsType(source, R.id.status_wrapper, "field 'mStatusWrapper'", ViewGroup.class);
      target.mRoomIdWrapper = finder.findRequiredViewAsType(source, R.id.room_id_wrapper, "field 'mRoomIdWrapper'", ViewGroup.class);
      target.mPresenterAvatarWrapper = finder.findRequiredViewAsType(source, R.id.presenter_avatar_wrapper, "field 'mPresenterAvatarWrapper'", ViewGroup.class);
      target.mPresenterAvatar = finder.findRequiredViewAsType(source, R.id.room_presenter_avatar, "field 'mPresenterAvatar'", CircleImageView.class);
      target.mRoomName = finder.findRequiredViewAsType(source, R.id.room_name, "field 'mRoomName'", TextView.class);
      target.mRoomLocation = finder.findRequiredViewAsType(source, R.id.tv_room_location, "field 'mRoomLocation'", TextView.class);
      target.mRoomUserCount = finder.findRequiredViewAsType(source, R.id.online_user_count, "field 'mRoomUserCount'", TextView.class);
      target.mRoomPresenterFans = finder.findRequiredViewAsType(source, R.id.room_presenter_fans, "field 'mRoomPresenterFans'", TextView.class);
      target.mRoomPresenterName = finder.findRequiredViewAsType(source, R.id.room_presenter_name, "field 'mRoomPresenterName'", TextView.class);
      // These three stay plain View, so no type check is made on them.
      target.mBack = finder.findRequiredView(source, R.id.go_back, "field 'mBack'");
      target.mRoomSetting = finder.findRequiredView(source, R.id.iv_setting, "field 'mRoomSetting'");
      target.mUserListWrapper = finder.findRequiredView(source, R.id.user_list_wrapper, "field 'mUserListWrapper'");
      target.mBtnCardControl = finder.findRequiredViewAsType(source, R.id.btn_card_control, "field 'mBtnCardControl'", TextView.class);
      target.mRoomID = finder.findRequiredViewAsType(source, R.id.room_id, "field 'mRoomID'", TextView.class);

      // Array index 0 to 2 follows room_mic_avatar, room_mic_avatar2 and room_mic_avatar3; each
      // result is cast directly, so a view of another type fails with ClassCastException rather
      // than the described error.
      target.guestAvatar = Utils.arrayOf(
          (CircleImageView) finder.findRequiredView(source, R.id.room_mic_avatar, "field 'guestAvatar'"),
          (CircleImageView) finder.findRequiredView(source, R.id.room_mic_avatar2, "field 'guestAvatar'"),
          (CircleImageView) finder.findRequiredView(source, R.id.room_mic_avatar3, "field 'guestAvatar'"));
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run; a second call throws, so each bind pairs with
      // exactly one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mNavWrapper = null;
      target.mStatusWrapper = null;
      target.mRoomIdWrapper = null;
      target.mPresenterAvatarWrapper = null;
      target.mPresenterAvatar = null;
      target.mRoomName = null;
      target.mRoomLocation = null;
      target.mRoomUserCount = null;
      target.mRoomPresenterFans = null;
      target.mRoomPresenterName = null;
      target.mBack = null;
      target.mRoomSetting = null;
      target.mUserListWrapper = null;
      target.mBtnCardControl = null;
      target.mRoomID = null;
      target.guestAvatar = null;

      // Dropping the target last is what makes the check above reject a repeat call.
      this.target = null;
    }
  }
}
