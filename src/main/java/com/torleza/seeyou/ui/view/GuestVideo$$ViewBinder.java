/*
 * Wires a GuestVideo to its layout. bind creates an InnerUnbinder whose constructor looks up each
 * required view in the source through the Finder and stores it in the matching target field. It
 * also attaches click listeners that call handlers on the target. The unbinder keeps its own
 * reference to every view that received a listener, so unbind can null the target's fields and
 * then detach those listeners. Binding must come before unbinding, and an unbinder can be cleared
 * only once.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torleza.seeyou.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * T may be any GuestVideo subtype; every field this binder writes is declared on GuestVideo.
 */
public class GuestVideo$$ViewBinder<T extends GuestVideo> implements ViewBinder<T> {
  /**
   * Delegates to createUnbinder; the caller must keep the returned Unbinder in order to release
   * the bindings later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Public and overridable, so a subclass binder can return its own unbinder; all lookups happen
   * in the InnerUnbinder constructor, so a missing view fails during this call.
   */
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and a private reference to each of the twelve views that are given a click
   * listener.
   */
  protected static class InnerUnbinder<T extends GuestVideo> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept apart from target.mPresenterToolbarAvatar so the listener can still be removed after
     * unbind has nulled that field.
     */
    private View presenterToolbarAvatarView;

    private View presenterMicButtonView;

    private View presenterVideoButtonView;

    private View presenterReplaceQuestButtonView;

    private View presenterReplaceQuestButton2View;

    private View presenterRemoveGuestButtonView;

    private View selfMicrophoneButtonView;

    private View selfVideoButtonView;

    private View selfSwitchCameraButtonView;

    private View guestToolbarAvatarView;

    private View followBtnView;

    /**
     * The only listener view with no target field, so this is the sole reference used to clear its
     * listener.
     */
    private View disableVideoButtonView;

    /**
     * Views are looked up one after another. findRequiredView and findRequiredViewAsType throw
     * when an id is absent, and the description string names the field or method in the error. A
     * layout that lacks any of these ids therefore cannot be bound at all.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each view that gets both a field and a listener, so each lookup must be copied
      // into its own unbinder field before the next lookup overwrites it.
      View view;
      target.mGuestVideoVg = finder.findRequiredViewAsType(source, R.id.guest_video_vg, "field 'mGuestVideoVg'", ViewGroup.class);
      target.mToolbarVg = finder.findRequiredViewAsType(source, R.id.video_toolbar_vg, "field 'mToolbarVg'", ViewGroup.class);
      target.mPresenterToolbar = finder.findRequiredViewAsType(source, R.id.presenter_toolbar, "field 'mPresenterToolbar'", ViewGroup.class);
      // Views that get listeners are fetched untyped with findRequiredView, and castView then
      // converts each one to the field's declared type; a view of the wrong class fails at that
      // call with an error naming the field.
      view = finder.findRequiredView(source, R.id.presenter_toolbar_avatar, "field 'mPresenterToolbarAvatar' and method 'onAvatarButtonClick'");
      target.mPresenterToolbarAvatar = finder.castView(view, R.id.presenter_toolbar_avatar, "field 'mPresenterToolbarAvatar'");
      presenterToolbarAvatarView = view;
      view.setOnClickListener(new GuestVideoViewBinderInnerUnbinderClosure(this, target));
      view = finder.findRequiredView(source, R.id.presenter_mic_button, "field 'mPresenterMicButton' and method 'onPresenterMicButtonClick'");
      target.mPresenterMicButton = finder.castView(view, R.id.presenter_mic_button, "field 'mPresenterMicButton'");
      presenterMicButtonView = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$2(this, target));
      view = finder.findRequiredView(source, R.id.presenter_video_button, "field 'mPresenterVideoButton' and method 'onPresenterVideoButtonClick'");
      target.mPresenterVideoButton = finder.castView(view, R.id.presenter_video_button, "field 'mPresenterVideoButton'");
      presenterVideoButtonView = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$3(this, target));
      view = finder.findRequiredView(source, R.id.presenter_replace_guest_button, "field 'mPresenterReplaceQuestButton' and method 'onReplaceGuestButtonClick'");
      target.mPresenterReplaceQuestButton = finder.castView(view, R.id.presenter_replace_guest_button, "field 'mPresenterReplaceQuestButton'");
      presenterReplaceQuestButtonView = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$4(this, target));
      view = finder.findRequiredView(source, R.id.presenter_replace_guest_button2, "field 'mPresenterReplaceQuestButton2' and method 'onReplaceGuestButton2Click'");
      target.mPresenterReplaceQuestButton2 = finder.castView(view, R.id.presenter_replace_guest_button2, "field 'mPresenterReplaceQuestButton2'");
      presenterReplaceQuestButton2View = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$5(this, target));
      view = finder.findRequiredView(source, R.id.presenter_remove_guest_button, "field 'mPresenterRemoveGuestButton' and method 'onRemoveGuestButtonClick'");
      target.mPresenterRemoveGuestButton = finder.castView(view, R.id.presenter_remove_guest_button, "field 'mPresenterRemoveGuestButton'");
      presenterRemoveGuestButtonView = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$6(this, target));
      // Containers and text views without click handling are fetched directly as their type and
      // need no entry among the unbinder's view fields.
      target.mSelfToolbar = finder.findRequiredViewAsType(source, R.id.self_toolbar, "field 'mSelfToolbar'", ViewGroup.class);
      view = finder.findRequiredView(source, R.id.self_microphone_button, "field 'mSelfMicrophoneButton' and method 'onSelfMicButtonClick'");
      target.mSelfMicrophoneButton = finder.castView(view, R.id.self_microphone_button, "field 'mSelfMicrophoneButton'");
      selfMicrophoneButtonView = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$7(this, target));
      view = finder.findRequiredView(source, R.id.self_video_button, "field 'mSelfVideoButton' and method 'onSelfVideoButtonClick'");
      target.mSelfVideoButton = finder.castView(view, R.id.self_video_button, "field 'mSelfVideoButton'");
      selfVideoButtonView = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$8(this, target));
      view = finder.findRequiredView(source, R.id.self_switch_camera_button, "field 'mSelfSwitchCameraButton' and method 'onSelfSwitchCameraButtonClick'");
      target.mSelfSwitchCameraButton = finder.castView(view, R.id.self_switch_camera_button, "field 'mSelfSwitchCameraButton'");
      selfSwitchCameraButtonView = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$9(this, target));
      target.mGuestToolbar = finder.findRequiredViewAsType(source, R.id.guest_toolbar, "field 'mGuestToolbar'", ViewGroup.class);
      target.mGuestNameText = finder.findRequiredViewAsType(source, R.id.guest_name_text, "field 'mGuestNameText'", TextView.class);
      target.mGuestLocationText = finder.findRequiredViewAsType(source, R.id.guest_location_text, "field 'mGuestLocationText'", TextView.class);
      view = finder.findRequiredView(source, R.id.guest_toolbar_avatar, "field 'mGuestToolbarAvatar' and method 'onAvatarButtonClick'");
      target.mGuestToolbarAvatar = finder.castView(view, R.id.guest_toolbar_avatar, "field 'mGuestToolbarAvatar'");
      guestToolbarAvatarView = view;
      view.setOnClickListener(new GuestVideoViewBinderInnerUnbinderClosure10(this, target));
      view = finder.findRequiredView(source, R.id.guest_follow_btn, "field 'mFollowBtn' and method 'onGuestFollowButton'");
      target.mFollowBtn = finder.castView(view, R.id.guest_follow_btn, "field 'mFollowBtn'");
      followBtnView = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$11(this, target));
      target.mPreparingVg = finder.findRequiredViewAsType(source, R.id.preparing_vg, "field 'mPreparingVg'", ViewGroup.class);
      target.mCountDownTv = finder.findRequiredViewAsType(source, R.id.countdown_tv, "field 'mCountDownTv'", TextView.class);
      target.mGuestImg = finder.findRequiredViewAsType(source, R.id.guest_img, "field 'mGuestImg'", ImageView.class);
      target.mRemotePreparingVg = finder.findRequiredViewAsType(source, R.id.preparing_remote_vg, "field 'mRemotePreparingVg'", ViewGroup.class);
      target.mAudioAnimVg = finder.findRequiredViewAsType(source, R.id.audio_anim_vg, "field 'mAudioAnimVg'", ViewGroup.class);
      // Typed only as View, so no cast is applied to this lookup.
      target.mAudioAnimV = finder.findRequiredView(source, R.id.reverb_v, "field 'mAudioAnimV'");
      // Bound only for its click handler: the description names no field, and the target keeps no
      // reference to this view.
      view = finder.findRequiredView(source, R.id.disable_video_vg, "method 'onDisableVideoButtonClick'");
      disableVideoButtonView = view;
      view.setOnClickListener(new GuestVideo$$ViewBinder$InnerUnbinder$12(this, target));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call fails fast here; without this check it would hit a NullPointerException on
      // the already-nulled view fields below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the target's fields drops its references to the views, while the unbinder's
      // private copies stay untouched, so the listener removal below still works.
      target.mGuestVideoVg = null;
      target.mToolbarVg = null;
      target.mPresenterToolbar = null;
      target.mPresenterToolbarAvatar = null;
      target.mPresenterMicButton = null;
      target.mPresenterVideoButton = null;
      target.mPresenterReplaceQuestButton = null;
      target.mPresenterReplaceQuestButton2 = null;
      target.mPresenterRemoveGuestButton = null;
      target.mSelfToolbar = null;
      target.mSelfMicrophoneButton = null;
      target.mSelfVideoButton = null;
      target.mSelfSwitchCameraButton = null;
      target.mGuestToolbar = null;
      target.mGuestNameText = null;
      target.mGuestLocationText = null;
      target.mGuestToolbarAvatar = null;
      target.mFollowBtn = null;
      target.mPreparingVg = null;
      target.mCountDownTv = null;
      target.mGuestImg = null;
      target.mRemotePreparingVg = null;
      target.mAudioAnimVg = null;
      target.mAudioAnimV = null;

      // In each pair the listener is removed before the reference is dropped; swapping the two
      // lines would call setOnClickListener on null.
      presenterToolbarAvatarView.setOnClickListener(null);
      presenterToolbarAvatarView = null;
      presenterMicButtonView.setOnClickListener(null);
      presenterMicButtonView = null;
      presenterVideoButtonView.setOnClickListener(null);
      presenterVideoButtonView = null;
      presenterReplaceQuestButtonView.setOnClickListener(null);
      presenterReplaceQuestButtonView = null;
      presenterReplaceQuestButton2View.setOnClickListener(null);
      presenterReplaceQuestButton2View = null;
      presenterRemoveGuestButtonView.setOnClickListener(null);
      presenterRemoveGuestButtonView = null;
      selfMicrophoneButtonView.setOnClickListener(null);
      selfMicrophoneButtonView = null;
      selfVideoButtonView.setOnClickListener(null);
      selfVideoButtonView = null;
      selfSwitchCameraButtonView.setOnClickListener(null);
      selfSwitchCameraButtonView = null;
      guestToolbarAvatarView.setOnClickListener(null);
      guestToolbarAvatarView = null;
      followBtnView.setOnClickListener(null);
      followBtnView = null;
      disableVideoButtonView.setOnClickListener(null);
      disableVideoButtonView = null;

      // Done last; from here on, a second unbind throws at the check above.
      this.target = null;
    }
  }
}
