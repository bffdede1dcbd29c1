/*
 * Displays one guest seat of a room, the female or the male one depending on female, with the
 * guest's image or video, a countdown, an audio animation and a toolbar that depends on the
 * viewer's role. Room events arrive through EventMgr only while the view is attached. Each handler
 * ignores events for the other sex, updates the inner GuestHolder and then rebuilds the toolbar;
 * the holder owns the seat state and the countdown Handler callbacks. Toolbar clicks read the
 * holder's uid and the room's queue living type, then send requests or open dialogs through helper
 * classes that receive this view. Until setFemale is called the flag is false, so events are
 * matched as for the non-female seat.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.core.VideoMgr;
import com.torleza.seeyou.model.constant.RoomActor;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.BeforeExitRoomEvent;
import com.torleza.seeyou.model.event.PresenterChangedEvent;
import com.torleza.seeyou.model.event.PresenterQuitEvent;
import com.torleza.seeyou.model.event.QueLivingTypeChangedEvent;
import com.torleza.seeyou.model.event.QuitBroadcastingEvent;
import com.torleza.seeyou.model.event.UserLivingStatusChangedEvent;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.room.InviteUserDialog;
import com.torleza.seeyou.ui.room.NameCardDialog;
import com.torleza.seeyou.uibase.ActivityEx;
import com.torleza.seeyou.utils.Imgs;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuestVideo extends RelativeLayout {
	/**
	 * Holds the seat's state: status is 0 after reset (empty), 1 while a guest prepares and 2 once
	 * the guest is live. uid and isSelfGuest say who sits there, and the methods also drive the
	 * outer view's overlays.
	 */
	class GuestHolder {
		int status;
		long uid;
		boolean isSelfGuest;
		boolean videoDisabled;
		int remainingSeconds;

		GuestHolder() {
			status = 0;
			// countDownTotal is a compile-time constant, so this reads 5 even though the holder
			// field is initialized before it.
			remainingSeconds = countDownTotal;
		}

		/**
		 * Starts the local user's 5-second preparing countdown with their own header image.
		 * Pending ticks are removed before posting, so a repeated call does not leave two chains
		 * that would each decrement every second.
		 */
		void startPreparing() {
			status = 1;
			uid = LoginMgr.INSTANCE.getUid();
			videoDisabled = false;
			isSelfGuest = true;
			remainingSeconds = countDownTotal;
			mPreparingVg.setVisibility(VISIBLE);
			mCountDownTv.setText(String.valueOf(remainingSeconds));
			mGuestImg.setVisibility(VISIBLE);
			Imgs.load(getContext(), LoginMgr.INSTANCE.getUserInfo().userBaseInfo.headerURL, mGuestImg,
					female ? R.drawable.guest_img_girl : R.drawable.guest_img_boy);
			mHandler.removeCallbacks(countDownRunnable);
			mHandler.postDelayed(countDownRunnable, 1000L);
		}

		void countDown() {
			// One tick: from 5 the first call shows 4, and the fifth reaches 0, changes no text
			// and posts no further tick, which ends the chain and makes isCountDownFinished true.
			remainingSeconds--;
			if (remainingSeconds > 0) {
				mCountDownTv.setText(String.valueOf(remainingSeconds));
				mHandler.postDelayed(countDownRunnable, 1000L);
			}
		}

		boolean isCountDownFinished() {
			// reset leaves remainingSeconds unchanged, so after a finished countdown this stays
			// true until startPreparing runs again.
			return remainingSeconds == 0;
		}

		void disconnectGuest() {
			// Marks the seat live and cancels any countdown, then calls VideoMgr.publish with
			// false and a callback that holds this view and this holder.
			status = 2;
			mHandler.removeCallbacks(countDownRunnable);
			VideoMgr.INSTANCE.publish(false, new GuestVideoGuestHolderPublishedRunnable(GuestVideo.this, this));
		}

		void startRemoteGuest(RoomUserInfo userInfo) {
			// Remote counterpart of startPreparing: it shows the remote preparing overlay and the
			// guest's logo, with no countdown.
			status = 1;
			uid = userInfo.uid;
			isSelfGuest = false;
			mRemotePreparingVg.setVisibility(VISIBLE);
			mGuestImg.setVisibility(VISIBLE);
			Imgs.load(getContext(), userInfo.logoURL, mGuestImg,
					female ? R.drawable.guest_img_girl : R.drawable.guest_img_boy);
		}

		void endRemoteGuest(RoomUserInfo userInfo) {
			// The status check makes repeated end events harmless: once the seat is live, later
			// calls change nothing, not even uid.
			if (status != 2) {
				status = 2;
				uid = userInfo.uid;
				isSelfGuest = false;
				mRemotePreparingVg.setVisibility(GONE);
				mGuestImg.setVisibility(VISIBLE);
				Imgs.load(getContext(), userInfo.logoURL, mGuestImg,
						female ? R.drawable.guest_img_girl : R.drawable.guest_img_boy);
				updateAudioAnimation(userInfo.livingStatus);
			}
		}

		void endSelfGuest(RoomUserInfo userInfo) {
			// Same guard as endRemoteGuest, for the local user; the local preparing overlay's
			// visibility is not touched here.
			if (status != 2) {
				status = 2;
				uid = userInfo.uid;
				isSelfGuest = true;
				mGuestImg.setVisibility(VISIBLE);
				Imgs.load(getContext(), userInfo.logoURL, mGuestImg,
						female ? R.drawable.guest_img_girl : R.drawable.guest_img_boy);
				updateAudioAnimation(userInfo.livingStatus);
			}
		}

		boolean isGuest(long uid) {
			// Status 0 matches no uid, because reset keeps the old uid.
			return status != 0 && this.uid == uid;
		}

		/**
		 * An empty seat shows the local user as its live guest; a seat counting down or live for
		 * them stays as it is.
		 */
		void showUser(RoomUserInfo userInfo) {
			if (status == 0) {
				endSelfGuest(userInfo);
			}
		}

		/**
		 * Clears the seat of any other user before this user's video is attached.
		 */
		void removeUser(RoomUserInfo userInfo) {
			if (!isGuest(userInfo.uid)) {
				reset();
			}
		}

		/**
		 * Returns the seat to empty and hides every overlay; uid, isSelfGuest and remainingSeconds
		 * keep their old values.
		 */
		void reset() {
			mHandler.removeCallbacks(countDownRunnable);
			mPreparingVg.setVisibility(GONE);
			mGuestImg.setVisibility(GONE);
			mRemotePreparingVg.setVisibility(GONE);
			mAudioAnimVg.setVisibility(GONE);
			status = 0;
			videoDisabled = false;
		}
	}

	Room room = Room.requireInstance();
	GuestHolder holder = new GuestHolder();
	/**
	 * Chooses which seat this view is: every event handler and queue-type lookup compares against
	 * it, and the image placeholders pick the girl or boy drawable from it.
	 */
	boolean female;
	private final int countDownTotal = 5;
	/**
	 * A Handler built without a Looper argument posts to the Looper of the thread that creates the
	 * view, so the countdown ticks run there.
	 */
	private Handler mHandler = new Handler();
	Runnable countDownRunnable = new GuestVideoCountdownTickRunnable(this);

	public GuestVideo(Context context) {
		super(context);
		init(context);
	}

	public GuestVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GuestVideo(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Binding comes first because the next steps use bound views; the view then starts with
		// its toolbar hidden and an empty seat.
		unbinder = ButterKnife.bind(this, inflate(context, R.layout.vw_guest_video, this));
		mToolbarVg.setVisibility(GONE);
		holder.reset();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering here and unregistering in onDetachedFromWindow limit event delivery to the
		// time the view is in a window.
		EventMgr.INSTANCE.register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pending countdown ticks are dropped before the views are unbound, so no tick runs
		// against unbound views.
		mHandler.removeCallbacksAndMessages(null);
		unbinder.unbind();
		EventMgr.INSTANCE.unregister(this);
		super.onDetachedFromWindow();
	}

	public void setFemale(boolean female) {
		this.female = female;
	}

	/**
	 * When false, updateToolbar hides the whole toolbar, and updateAudioAnimation no longer hides
	 * the animation on the local user's own seat.
	 */
	private boolean toolbarMode;

	/**
	 * When the seat's uid now has role AUDIENCE, the seat is cleared; otherwise a live seat gets its
	 * audio animation refreshed.
	 */
	public void setToolbarMode(boolean toolbarMode) {
		this.toolbarMode = toolbarMode;
		updateToolbar();
		if (room.getRoleOf(holder.uid) == RoomActor.AUDIENCE) {
			holder.reset();
		}

		if (holder.status == 2) {
			try {
				updateAudioAnimation(room.getLivingStatusOf(holder.uid));
			} catch (Room.IllegalRoomStateException e) {
				e.printStackTrace();
			}
		}
	}

	public GuestHolder getHolder() {
		return holder;
	}

	public void addGuestVideo(SurfaceView surfaceView) {
		// Each call adds another SurfaceView that fills the container; clearGuestVideo removes
		// them all.
		mGuestVideoVg.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void clearGuestVideo() {
		mGuestVideoVg.removeAllViews();
	}

	@Observer("主持人下麦，更新视频工具栏")
	public void on(PresenterQuitEvent event) {
		updateToolbar();
	}

	@Observer("主持人变更，更新视频工具栏")
	public void on(PresenterChangedEvent event) {
		updateToolbar();
	}

	@Observer("当前直播嘉宾退出直播了，更新视频工具栏")
	void on(QuitBroadcastingEvent event) {
		// A quit for this sex clears the seat only when the quitter is the seat's guest, but the
		// toolbar is rebuilt in both cases.
		if (female == Room.isFemale(event.user.sex)) {
			if (holder.isGuest(event.user.uid)) {
				holder.reset();
			}
			updateToolbar();
		}
	}

	@Observer("嘉宾的直播状态发生改变，更新视频工具栏")
	void on(UserLivingStatusChangedEvent event) {
		// Living status 1 starts preparing, with a countdown for the local user and an overlay for
		// anyone else; every other value ends the preparation. The animation is updated from the
		// event even when the end call changed nothing because the seat was already live.
		if (female == Room.isFemale(event.user.sex)) {
			if (Room.isLoginUser(event.user.uid)) {
				if (event.user.livingStatus == 1) {
					holder.startPreparing();
				} else {
					holder.endSelfGuest(event.user);
				}
			} else {
				if (event.user.livingStatus == 1) {
					holder.startRemoteGuest(event.user);
				} else {
					holder.endRemoteGuest(event.user);
				}
			}
			updateToolbar();
			updateAudioAnimation(event.user.livingStatus);
		}
	}

	@Observer("当前队列直播类型发生变化，更新视频工具栏")
	void on(QueLivingTypeChangedEvent event) {
		if (female == Room.isFemale(event.sex)) {
			updateToolbar();
		}
	}

	@Observer("退出房间前清理嘉宾视频")
	void on(BeforeExitRoomEvent event) {
		// Only while still in the room: drops pending ticks, removes the video surfaces and stops
		// this seat's controller, stopping publishing if it publishes and otherwise stopping
		// playback.
		if (Room.isInRoom()) {
			mHandler.removeCallbacksAndMessages(null);
			clearGuestVideo();
			VideoMgr.GuestVideoController vc = female ? VideoMgr.INSTANCE.mGirlVc : VideoMgr.INSTANCE.mBoyVc;
			if (vc.isPublishing()) {
				vc.stopPublishing();
			} else {
				vc.stopPlaying();
			}
		}
	}

	void updateAudioAnimation(int livingStatus) {
		// Status 3 is the only value that shows and starts the animation; 2, 4 and 5 hide it, and
		// any other value, such as 1, leaves it as it is. In toolbar mode the local user's own
		// seat always hides it. The cast assumes the reverb view's background is an
		// AnimationDrawable.
		if (toolbarMode && Room.isLoginUser(holder.uid)) {
			mAudioAnimVg.setVisibility(GONE);
		} else if (livingStatus == 5) {
			mAudioAnimVg.setVisibility(View.GONE);
		} else if (livingStatus == 3) {
			// 仅音频时显示说话动画
			mAudioAnimVg.setVisibility(View.VISIBLE);
			AnimationDrawable anim = (AnimationDrawable) mAudioAnimV.getBackground();
			anim.start();
		} else if (livingStatus == 4 || livingStatus == 2) {
			mAudioAnimVg.setVisibility(View.GONE);
		}
	}

	/**
	 * The views below are filled by ButterKnife.bind in init and released through unbinder in
	 * onDetachedFromWindow.
	 */
	@BindView(R.id.countdown_tv)
	TextView mCountDownTv;

	@BindView(R.id.presenter_toolbar)
	ViewGroup mPresenterToolbar;
	@BindView(R.id.presenter_toolbar_avatar)
	CircleImageView mPresenterToolbarAvatar;
	@BindView(R.id.guest_img)
	ImageView mGuestImg;
	@BindView(R.id.guest_video_vg)
	ViewGroup mGuestVideoVg;
	@BindView(R.id.preparing_vg)
	ViewGroup mPreparingVg;
	@BindView(R.id.preparing_remote_vg)
	ViewGroup mRemotePreparingVg;
	@BindView(R.id.presenter_mic_button)
	ImageButton mPresenterMicButton;
	@BindView(R.id.presenter_video_button)
	ImageButton mPresenterVideoButton;
	@BindView(R.id.presenter_remove_guest_button)
	ImageButton mPresenterRemoveGuestButton;
	@BindView(R.id.presenter_replace_guest_button)
	ImageButton mPresenterReplaceQuestButton;
	@BindView(R.id.presenter_replace_guest_button2)
	ImageButton mPresenterReplaceQuestButton2;
	@BindView(R.id.self_toolbar)
	ViewGroup mSelfToolbar;
	@BindView(R.id.self_microphone_button)
	ImageButton mSelfMicrophoneButton;
	@BindView(R.id.self_video_button)
	ImageButton mSelfVideoButton;
	@BindView(R.id.self_switch_camera_button)
	ImageButton mSelfSwitchCameraButton;
	@BindView(R.id.guest_toolbar)
	ViewGroup mGuestToolbar;
	@BindView(R.id.guest_toolbar_avatar)
	CircleImageView mGuestToolbarAvatar;
	@BindView(R.id.guest_name_text)
	TextView mGuestNameText;
	@BindView(R.id.guest_location_text)
	TextView mGuestLocationText;
	@BindView(R.id.guest_follow_btn)
	Button mFollowBtn;
	@BindView(R.id.video_toolbar_vg)
	ViewGroup mToolbarVg;
	@BindView(R.id.audio_anim_vg)
	ViewGroup mAudioAnimVg;
	@BindView(R.id.reverb_v)
	View mAudioAnimV;
	private Unbinder unbinder;

	/**
	 * The toolbar is hidden first and then shown only for the viewer's role: PRESENTER always, BOY
	 * and GIRL when they are live on this seat, and others only when the seat is live.
	 */
	void updateToolbar() {
		if (!toolbarMode) {
			mToolbarVg.setVisibility(GONE);
		} else {
			mToolbarVg.setVisibility(GONE);
			switch (room.getMyRole()) {
			case RoomActor.PRESENTER:
				showPresenterToolbar();
				break;

			case RoomActor.BOY:
			case RoomActor.GIRL:
				if (holder.uid == LoginMgr.INSTANCE.getUid() && holder.status == 2) {
					showSelfToolbar();
				}
				break;

			default:
				if (holder.status == 2) {
					showGuestToolbar();
				}
				break;
			}
		}
	}

	void showGuestLocation(final long uid) {
		// The distance request is sent unless the user is anonymous and has no location; for a
		// signed-in user the location may still be null.
		final Location location = Locator.getInstance().getLocation();
		if (!LoginMgr.INSTANCE.isAnonymous() || location != null) {
			new GuestVideoDistanceRequest(this, R.string.api_user_distance, new Object[] { uid }, location).send();
		}
	}

	void showPresenterToolbar() {
		mToolbarVg.setVisibility(VISIBLE);
		mPresenterToolbar.setVisibility(VISIBLE);
		mSelfToolbar.setVisibility(GONE);
		mGuestToolbar.setVisibility(GONE);
		RoomUserInfo guestInfo = room.findUser(holder.uid);
		// With an empty seat, or a uid the room no longer knows, the guest controls become
		// INVISIBLE and keep their space, and only the second replace button stays visible for
		// inviting someone.
		if (holder.status == 0 || guestInfo == null) {
			mPresenterToolbarAvatar.setVisibility(INVISIBLE);
			mPresenterMicButton.setVisibility(INVISIBLE);
			mPresenterVideoButton.setVisibility(INVISIBLE);
			mPresenterRemoveGuestButton.setVisibility(INVISIBLE);
			mPresenterReplaceQuestButton.setVisibility(GONE);
			mPresenterReplaceQuestButton2.setVisibility(VISIBLE);
		} else {
			mPresenterToolbarAvatar.setVisibility(VISIBLE);
			mPresenterMicButton.setVisibility(VISIBLE);
			mPresenterVideoButton.setVisibility(VISIBLE);
			mPresenterRemoveGuestButton.setVisibility(VISIBLE);
			mPresenterReplaceQuestButton.setVisibility(VISIBLE);
			mPresenterReplaceQuestButton2.setVisibility(GONE);
			// Queue living types: 1 allows mic and video, 2 mic only, 3 video only, 4 neither. For
			// example, type 2 selects the mic button and leaves the video button unselected.
			int queType = room.getQueueLivingType(female);
			boolean micEnabled = queType == 1 || queType == 2;
			mPresenterMicButton.setSelected(micEnabled);
			boolean videoEnabled = queType == 1 || queType == 3;
			mPresenterVideoButton.setSelected(videoEnabled);

			Imgs.load(getContext(), guestInfo.logoURL, mPresenterToolbarAvatar, R.drawable.default_avatar);
		}
	}

	void showSelfToolbar() {
		mToolbarVg.setVisibility(VISIBLE);
		mSelfToolbar.setVisibility(VISIBLE);
		mPresenterToolbar.setVisibility(GONE);
		mGuestToolbar.setVisibility(GONE);

		try {
			int livingStatus = room.getMyLivingStatus();
			int queType = room.getQueueLivingType(female);
			// Selected means on, and the camera switch shows only while video is on. If the room
			// state lookup throws, the self toolbar is hidden but the outer container stays
			// visible.
			int micStatus = getMicStatus(livingStatus, queType);
			mSelfMicrophoneButton.setSelected(micStatus == 2);
			int videoStatus = getVideoStatus(livingStatus, queType);
			mSelfVideoButton.setSelected(videoStatus == 2);
			mSelfSwitchCameraButton.setVisibility(videoStatus == 2 ? VISIBLE : GONE);
		} catch (Room.IllegalRoomStateException e) {
			e.printStackTrace();
			mSelfToolbar.setVisibility(GONE);
		}
	}

	void showGuestToolbar() {
		mToolbarVg.setVisibility(VISIBLE);
		mGuestToolbar.setVisibility(VISIBLE);
		mPresenterToolbar.setVisibility(GONE);
		mSelfToolbar.setVisibility(GONE);
		// Name and avatar come from the room user, and the follow button is hidden here; the fans
		// relation request is sent only for signed-in users. If the uid is not found, the guest
		// toolbar keeps whatever it showed before.
		RoomUserInfo guestInfo = room.findUser(holder.uid);
		if (guestInfo != null) {
			mGuestNameText.setText(guestInfo.nick);
			Imgs.load(getContext(), guestInfo.logoURL, mGuestToolbarAvatar, R.drawable.default_avatar);
			showGuestLocation(guestInfo.uid);
			mFollowBtn.setVisibility(GONE);
			if (!LoginMgr.INSTANCE.isAnonymous()) {
				new GuestVideoFansRelationRequest(this, R.string.api_fans_relation, new Object[] { LoginMgr.INSTANCE.getUid() }, guestInfo).send();
			}
		}
	}

	@OnClick
	void onDisableVideoButtonClick() {
		// Toggles the flag, after which disconnectGuest marks the seat live and calls publish.
		holder.videoDisabled = !holder.videoDisabled;
		holder.disconnectGuest();
	}

	@OnClick
	void onAvatarButtonClick() {
		long uid = holder.uid;
		RoomUserInfo user = room.findUser(uid);
		if (user != null) {
			// The cast requires the view's context to be a FragmentActivity.
			NameCardDialog.showCard((FragmentActivity) getContext(), uid, user.uuid, false);
		}
	}

	@OnClick
	void onPresenterMicButtonClick() {
		// Selected means the mic is allowed now. The flags passed on act as bans: the current mic
		// permission becomes the mic ban, so a click toggles it, and videoEnableNow, true for
		// types 2 and 4, keeps the video ban as it is. Turning the mic off asks for confirmation
		// first; turning it on applies at once.
		boolean micEnableNow = mPresenterMicButton.isSelected();
		long uid = holder.uid;
		RoomUserInfo guest = room.findUser(uid);
		if (guest != null) {
			int queType = room.getQueueLivingType(female);
			boolean videoEnableNow = queType == 2 || queType == 4;
			if (!micEnableNow) {
				applyGuestStatus(guest.sex, micEnableNow, videoEnableNow);
			} else {
				new CommonDialogFragment.Builder((FragmentActivity) getContext()).setMessage("关闭音频权限后，所有在该位置的嘉宾都无法开启音频").setNegativeButton("取消",
						null).setPositiveButton("确定", new GuestVideoMicOffConfirmClick(this, guest, micEnableNow, videoEnableNow)).show();
			}
		}
	}

	@OnClick
	void onPresenterVideoButtonClick() {
		// Mirror of the mic button: the current video permission becomes the video ban, and
		// micEnableNow, true for types 3 and 4, keeps the mic ban.
		boolean videoEnableNow = mPresenterVideoButton.isSelected();
		long uid = holder.uid;
		RoomUserInfo guest = room.findUser(uid);
		if (guest != null) {
			int queType = room.getQueueLivingType(Room.isFemale(guest.sex));
			boolean micEnableNow = queType == 3
					|| queType == 4;
			if (!videoEnableNow) {
				applyGuestStatus(guest.sex, micEnableNow, videoEnableNow);
			} else {
				new CommonDialogFragment.Builder((FragmentActivity) getContext()).setMessage("关闭视频权限后，所有在该位置的嘉宾都无法开启视频").setNegativeButton("取消",
						null).setPositiveButton("确定", new GuestVideoCameraOffConfirmClick(this, guest, micEnableNow, videoEnableNow)).show();
			}
		}
	}

	@OnClick
	void onReplaceGuestButtonClick() {
		showInviteDialog();
	}

	@OnClick
	void onReplaceGuestButton2Click() {
		showInviteDialog();
	}

	void showInviteDialog() {
		// The context must be an ActivityEx, and the picked user is handled by the listener, which
		// holds this view.
		InviteUserDialog.show((ActivityEx) getContext(), new GuestVideoReplaceGuestPickListener(this));
	}

	void notifyGuest(final long uid, final String name, final int newSex) {
		// The room id goes in the request's argument array, while the invited uid, sex and name
		// travel with the request object.
		new GuestVideoReplaceInviteRequest(this, R.string.api_room_queue, new Object[] { room.getRoomId() }, uid, newSex, name).send();
	}

	@OnClick
	void onRemoveGuestButtonClick() {
		// The uid is captured when the dialog opens, so confirming acts on that guest even if the
		// seat changes while the dialog is shown.
		final long uid = holder.uid;
		new CommonDialogFragment.Builder((FragmentActivity) getContext()).setMessage("是否切换至下一位嘉宾？").setNegativeButton("取消",
				new GuestVideoNextGuestCancelClick(this)).setPositiveButton("确认", new GuestVideoNextGuestConfirmClick(this, uid)).show();
	}

	@OnClick
	void onSelfMicButtonClick() {
		// Selected means the mic is on, so that value is passed as the mic-off flag and the click
		// toggles it; the video-off flag comes from the current status being 3 or 5. For example,
		// status 2 with the mic on gives computeLivingStatus(true, false) = 4, video only. The ban
		// check runs in both directions.
		boolean enableMicro = mSelfMicrophoneButton.isSelected();
		RoomUserInfo self = room.findUser(LoginMgr.INSTANCE.getUid());
		if (self != null) {
			if (isMicBannedFor(self.sex)) {
				Toast.makeText(getContext(), "主持人关闭了该位置的音频权限，无法开启音频", Toast.LENGTH_SHORT).show();
			} else {
				try {
					int livingStatus = room.getMyLivingStatus();
					boolean enableVideo = livingStatus == 3
							|| livingStatus == 5;
					setMyLivingStatus(computeLivingStatus(enableMicro, enableVideo));
				} catch (Room.IllegalRoomStateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	boolean isVideoBannedFor(int sex) {
		// Video is banned for queue types 2 and 4 and the mic for 3 and 4, matching the presenter
		// buttons' selection.
		int queType = room.getQueueLivingType(Room.isFemale(sex));
		return queType == 2 || queType == 4;
	}

	boolean isMicBannedFor(int sex) {
		int queType = room.getQueueLivingType(Room.isFemale(sex));
		return queType == 3 || queType == 4;
	}

	@OnClick
	void onSelfVideoButtonClick() {
		// Same as the mic button with the roles swapped: status 2 with video on gives
		// computeLivingStatus(false, true) = 3, audio only.
		boolean enableVideo = mSelfVideoButton.isSelected();
		RoomUserInfo self = room.findUser(LoginMgr.INSTANCE.getUid());
		if (self != null) {
			if (isVideoBannedFor(self.sex)) {
				Toast.makeText(getContext(), "主持人关闭了该位置的视频权限，无法开启视频", Toast.LENGTH_SHORT).show();
			} else {
				try {
					int livingStatus = room.getMyLivingStatus();
					boolean enableMicro = livingStatus == 4
							|| livingStatus == 5;
					setMyLivingStatus(computeLivingStatus(enableMicro, enableVideo));
				} catch (Room.IllegalRoomStateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@OnClick
	void onSelfSwitchCameraButtonClick() {
		VideoMgr.INSTANCE.switchCamera();
	}

	@OnClick
	void onGuestFollowButton() {
		long uid = holder.uid;
		new GuestVideoFollowRequest(this, R.string.api_fans_follow, new Object[] { uid }, uid).send();
	}

	// 0：无权限，1：关闭，2：开启
	int getMicStatus(int livingStatus, int queType) {
		// The mic is allowed for queue types 1 and 2, then on for living statuses 2 and 3. For
		// example, type 2 with status 4 gives 1, and type 3 gives 0 whatever the status.
		return queType == 2
				|| queType == 1 ? livingStatus == 2
				|| livingStatus == 3 ? 2 : 1 : 0;
	}

	// 0：无权限，1：关闭，2：开启
	int getVideoStatus(int livingStatus, int queType) {
		// Video is allowed for queue types 1 and 3, then on for living statuses 2 and 4. For
		// example, type 1 with status 3 gives 1.
		return queType == 3
				|| queType == 1 ? livingStatus == 2
				|| livingStatus == 4 ? 2 : 1 : 0;
	}

	void applyGuestStatus(int sex, boolean audio, boolean video) {
		// Maps two ban flags to a queue living type: both banned gives 4, neither gives 1, only
		// video banned gives 2 and only mic banned gives 3. For example, audio true and video
		// false gives 3.
		int livingStatus = audio && video ? 4
				: !audio && !video ? 1
						: !audio ? 2 : 3;
		new GuestVideoLivingTypeRequest(this, R.string.api_room_queue_living_type, new Object[] { room.getRoomId() }, sex, livingStatus).send();
	}

	int computeLivingStatus(boolean audio, boolean video) {
		// Maps two off flags to a living status: both off gives 5, neither gives 2, only video off
		// gives 3 and only audio off gives 4.
		return audio && video ? 5
				: !audio && !video ? 2
						: !audio ? 3 : 4;
	}

	void setMyLivingStatus(int livingStatus) {
		new GuestVideoLivingStatusRequest(this, R.string.api_room_living_status, new Object[] { room.getRoomId() }, livingStatus).send();
	}
}
