/*
 * Full-screen translucent dialog that shows room actions: host controls or audience controls
 * depending on room ownership, the host-seat lock state, and favorite or unfavorite buttons. show
 * stores the caller's listener, onCreateView binds views through ButterKnife and fills them from
 * the current Room, and button handlers either forward to the listener or start login-gated
 * favorite requests. Lock changes arrive later as PresenterSeatLockChangedEvent and update the
 * same icon and label that onCreateView set. Network success and failure callbacks reach back into
 * this dialog to swap buttons or dismiss.
 */
package com.torleza.seeyou.ui.room;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.event.PresenterSeatLockChangedEvent;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.DialogFragmentEx;

public class RoomToolbarDialog extends DialogFragmentEx {
  
  /**
   * Assigned only in show; every handler checks it for null, so a dialog created any other way
   * just skips the callbacks.
   */
  private RoomToolbarView.RoomSettingListener settingListener;
  
  public static void show(FragmentActivity activity, RoomToolbarView.RoomSettingListener settingListener) {
    RoomToolbarDialog dialog = new RoomToolbarDialog();
    dialog.settingListener = settingListener;
    
    dialog.show(activity.getSupportFragmentManager(), RoomToolbarDialog.class.getSimpleName());
  }
  
  @BindView(R.id.layout_audience)
  ViewGroup mLayoutNormal;
  @BindView(R.id.layout_host)
  ViewGroup mLayoutHost;
  @BindView(R.id.cancel_collect_btn)
  View mBtnCancelCollectRoom;
  @BindView(R.id.collect_btn)
  View mBtnCollectRoom;
  @BindView(R.id.seat_text)
  TextView mSeatText;
  @BindView(R.id.seat_lock)
  ImageView mSeatLock;

  @BindDrawable(R.drawable.permission)
  Drawable mUnLockedState;
  @BindDrawable(R.drawable.permission_d)
  Drawable mLockedState;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style 0 keeps the normal dialog frame while the translucent no-title theme lets the layout
    // cover the screen.
    setStyle(0, android.R.style.Theme_Translucent_NoTitleBar);
  }
  
  @Observer("主持人加锁状态变化")
  void on(PresenterSeatLockChangedEvent event) {
    mSeatLock.setImageDrawable(event.isLocked ? mLockedState : mUnLockedState);
    mSeatText.setText(event.isLocked ? "主持位已上锁" : "主持位未上锁");
  }
  
  @OnClick(R.id.resetBtn)
  void switchRoomLock() {
    if (settingListener != null) {
      settingListener.onRoomSettingsReset();
    }
  }
  
  @OnClick(R.id.edit_btn)
  void editRoom() {
    if (settingListener != null) {
      settingListener.onRoomInfoEdited();
    }
    dismiss();
  }
  
  @OnClick(R.id.collect_btn)
  void collectRoom() {
    // The POST is built inside a runnable handed to Login.startLoginThen rather than sent
    // directly.
    Login.startLoginThen(new RoomToolbarDialogCollectRunnable(this));
  }
  
  @OnClick(R.id.cancel_collect_btn)
  void cancelCollectRoom() {
    Login.startLoginThen(new RoomToolbarDialogCancelCollectRunnable(this));
  }
  
  @OnClick({R.id.quiteBtn, R.id.audienceQuiteBtn})
  void quite() {
    if (settingListener != null) {
      settingListener.onRoomClosed();
    }
    dismiss();
  }
  
  @OnClick(R.id.root_layout)
  void dismissSetting() {
    dismiss();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_room_tool_bar, container, false);
    ButterKnife.bind(this, view);
    
    // When not in a room the dismiss is posted to the view's queue and the rest is skipped, since
    // it calls Room.requireInstance.
    if (!Room.isInRoom()) {
      view.post(new RoomToolbarDialogNotInRoomDismissRunnable(this));
      return view;
    }
    
    boolean isOwner = Room.requireInstance().isOwner();
    // Exactly one of the two layouts is visible: owners see the host layout and everyone else the
    // audience layout.
    mLayoutHost.setVisibility(isOwner ? View.VISIBLE : View.GONE);
    mLayoutNormal.setVisibility(isOwner ? View.GONE : View.VISIBLE);
    
    // 设置锁状态
    mSeatLock.setImageDrawable(Room.requireInstance().isPresenterSeatLocked() ? mLockedState : mUnLockedState);
    mSeatText.setText(Room.requireInstance().isPresenterSeatLocked() ? "主持位已上锁" : "主持位未上锁");
    
    // 收藏判断
    mBtnCancelCollectRoom.setVisibility(View.GONE);
    // Only authenticated users query favorite status; otherwise the collect button keeps its
    // inflated visibility.
    if (LoginMgr.INSTANCE.isAuthenticated()) {
      new RoomToolbarDialogCollectStatusRequest(this, R.string.api_room_favorites).send();
    }
    
    // Fades the whole view in from transparent to opaque over 300 ms.
    ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(300).start();
    return view;
  }
  
}
