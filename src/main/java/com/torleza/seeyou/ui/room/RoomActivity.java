/*
 * Runs a live video room screen. onCreate binds the views, keeps the screen on and posts a layout
 * runnable. It then either joins the video channel straight away or waits for the user to grant
 * permissions. Each @Observer on(...) method reacts to one room event (presenter or guest changes,
 * living-status changes, channel join and leave, invitations, magic faces) and routes video
 * through the presenter, boy and girl controllers of VideoMgr by way of openLocalVideo and
 * openRemoteVideo. The handlers share the room instance, mHandler's delayed runnables and the
 * inviteTimeouts map. room's vid decides whether applyLivingState joins a channel (vid 0) or only
 * re-attaches the existing streams.
 */
package com.torleza.seeyou.ui.room;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.core.VideoMgr;
import com.torleza.seeyou.model.constant.RoomActor;
import com.torleza.seeyou.model.domain.MagicFaceContext;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.BeforeExitRoomEvent;
import com.torleza.seeyou.model.event.FirstRemoteVideoDecodedEvent;
import com.torleza.seeyou.model.event.LeavedChannelEvent;
import com.torleza.seeyou.model.event.PresenterChangedEvent;
import com.torleza.seeyou.model.event.PresenterQuitEvent;
import com.torleza.seeyou.model.event.PresenterRemovedEvent;
import com.torleza.seeyou.model.event.QueInsertEvent;
import com.torleza.seeyou.model.event.QueLivingTypeChangedEvent;
import com.torleza.seeyou.model.event.QueLockStatusChangedEvent;
import com.torleza.seeyou.model.event.QueRefreshedEvent;
import com.torleza.seeyou.model.event.QueRemoveEvent;
import com.torleza.seeyou.model.event.QuitBroadcastingEvent;
import com.torleza.seeyou.model.event.StartInviteTimeoutEvent;
import com.torleza.seeyou.model.event.UnreadMessageEvent;
import com.torleza.seeyou.model.event.UserEnterRoomEvent;
import com.torleza.seeyou.model.event.UserKickedFromRoomEvent;
import com.torleza.seeyou.model.event.UserLeavedRoomEvent;
import com.torleza.seeyou.model.event.UserLivingStatusChangedEvent;
import com.torleza.seeyou.model.event.UserVidChangedEvent;
import com.torleza.seeyou.model.event.joinedChannelEvent;
import com.torleza.seeyou.model.event.startBroadcastingEvent;
import com.torleza.seeyou.model.message.InvitationConfirmMsg;
import com.torleza.seeyou.model.message.InvitationConfirmResultMsg;
import com.torleza.seeyou.model.message.SmileSendNotifyMsg;
import com.torleza.seeyou.ui.common.CheckPermissionDialog;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.im.SessionDialog;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.view.GiftBasketLayout;
import com.torleza.seeyou.ui.view.GuestQuePanel;
import com.torleza.seeyou.ui.view.VideoRoleLayout;
import com.torleza.seeyou.uibase.ActivityEx;
import com.torleza.seeyou.utils.JSON;
import com.torleza.seeyou.utils.Logging;

import java.util.Random;

public class RoomActivity extends ActivityEx implements CheckPermissionDialog.IUserAction,
		RoomMagicFace.IOnMagicFaceItemClickListener, VideoRoleLayout.IVideoLayoutListener {
	
	static int girlVideoIndex;
	static int boyVideoIndex;
	
	private static final String TAG = RoomActivity.class.getSimpleName();
	
	/**
	 * Private preferences file named after the class. It holds only the "join_tip_on" flag: the
	 * default 1 shows the join tip, and 0 is written once the user taps the tip away.
	 */
	private SharedPreferences mSp;

	@BindView(R.id.gift_basket) GiftBasketLayout mGiftBasket;
	/**
	 * Its mGirlPanel and mBoyPanel fields are the queue panels opened after queue-join permissions
	 * are granted (lpos 1).
	 */
	@BindView(R.id.guest_panel) GuestPanelCoordinator mGuestPanel;

	@BindView(R.id.join_que_btn) ViewGroup mJoinQueBtnVg;
    @BindView(R.id.join_tips_layout) View mJoinTips;
	
	@BindView(R.id.room_root_layout) ViewGroup mRoomRootLayout;
	@BindView(R.id.room_content_layout) ViewGroup mRoomContentLayout;

	@BindView(R.id.video_layout) VideoRoleLayout mVideoLayout;

	@BindView(R.id.presenter) ImageView mPresenter;

	@BindView(R.id.room_toolbar) RoomToolbarView mRoomToolbar;
	@BindView(R.id.join_que_btn_img) ImageView mJoinQueBtnImg;
	@BindView(R.id.join_que_btn_tv) TextView mJoinQueBtnTv;
	@BindView(R.id.chat_remind) View mChatRemind;

	@BindView(R.id.footer_layout) ViewGroup mFooterLayout;
	@BindView(R.id.pub_talk_bar) PubTalkInputBar mPubTalkBar;
	
    /**
     * Created with the activity on the main thread, so every runnable posted here touches views on
     * the UI thread. The layout refresh, invite-expiry and magic-face runnables are all queued
     * here, and all of them are dropped together when BeforeExitRoomEvent arrives.
     */
    Handler mHandler = new Handler();
    
	@BindView(R.id.emoji_root) ViewGroup mEmojiRoot;
	RoomMagicFace magicFace;
	ImageView girlSmileView;
	ImageView mainSmileView;

    @BindString(R.string.share_URL) String mShareURL;
    
    /**
     * Captured once, when the activity is constructed. Every handler reads role, room id and vid
     * from this same instance.
     */
    final Room room = Room.requireInstance();
    final VideoMgr videoMgr = VideoMgr.INSTANCE;
    
	/**
	 * Maps an invitee's uid to the pending "invite timed out" runnable. StartInviteTimeoutEvent
	 * stores it, and InvitationConfirmResultMsg looks it up to cancel the toast.
	 */
	private LongSparseArray<Runnable> inviteTimeouts = new LongSparseArray<>();

	// 房间页面启动
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the display awake for as long as this window shows live video.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.room_main);
		// Must run before any @BindView field is touched; setupToolbar, setupVideoLayout and
		// setupSmileViews all depend on it.
		ButterKnife.bind(this);
		
		mSp = getSharedPreferences(TAG, MODE_PRIVATE);
		
		// 沉浸式状态栏
		StatusBarUtil.setColor(this, Color.TRANSPARENT);

		// Because it is posted with a 10 ms delay, the runnable can only run after onCreate
		// returns and the views exist.
		scheduleRefresh();
		
		setupToolbar();
		setupVideoLayout();
		
		// Only AUDIENCE goes straight to joining; every other role must first grant permissions,
		// and applyLivingState then runs from onPermissionGranted with lpos 2.
		checkBroadcastState();
		
		// Also creates magicFace, which both SmileSendNotifyMsg and onMagicFaceItemClick
		// dereference.
		setupSmileViews();
        // Runs after the role check so the tip reflects the role read from room.
        updateJoinTips();
	}

	@Override
	public void onBackPressed() {
		// Back does not call super. Leaving goes through Room.exit, and this activity only
		// finishes in the BeforeExitRoomEvent handler.
		Room.exit(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-posts the layout runnable on every resume. On first start this queues a second post
		// after the one made in onCreate.
		scheduleRefresh();
	}
	
    private void scheduleRefresh() {
        mHandler.postDelayed(new RoomActivityContentSizeRunnable(this), 10L);
    }
	
	private void setupToolbar() {
		mRoomToolbar.attach(this, new RoomActivityToolbarSettingListener(this)).setToggleOnClick(mRoomRootLayout);
	}
	
	private void setupVideoLayout() {
	    mVideoLayout.setVideoLayoutChangeListener(this);
	}
	
	private void updateJoinTips() {
		// Shows the tip only when the flag is still 1 and the user is AUDIENCE. For example, a
		// presenter never sees it, even on a fresh install.
		boolean on = mSp.getInt("join_tip_on", 1) == 1;
		int myRole = room.getMyRole();
		mJoinTips.setVisibility(on && myRole == RoomActor.AUDIENCE ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onPresenterRequest() {
	    // lpos 0 sends the grant to onPermissionGranted's presenter branch.
	    CheckPermissionDialog.show(this, 0, 0, "成为主持人需要以下权限", this);
	}
	
	private void checkBroadcastState() {
        if (room.getMyRole() == RoomActor.AUDIENCE) {
            applyLivingState();
        } else {
            // lpos 2 makes a successful grant call applyLivingState.
            CheckPermissionDialog.show(this, 0, 2, "恢复直播需要以下权限", this);
        }
	}
	
    public void applyLivingState() {
        // A vid of 0 means no channel is joined: the LeavedChannelEvent handler resets it to 0 and
        // joinedChannelEvent sets the real id. Any other value means the channel is live, so only
        // the seat views are re-opened.
        if (room.getVid() == 0L) {
            switch (room.getMyRole()) {
                case RoomActor.PRESENTER:
                    // Only PRESENTER passes true. BOY and GIRL pass false, and every other role
                    // joins through the audience path.
                    videoMgr.joinChannel(room.getRoomId(), 0L, true);
                    break;
                case RoomActor.BOY:
                case RoomActor.GIRL:
                    videoMgr.joinChannel(room.getRoomId(), 0L, false);
                    break;
                default:
                    videoMgr.joinChannelAsAudience(room.getRoomId(), 0L);
                break;
            }
        } else {
            refreshAllVideos();
        }
    }

    private boolean isVideoEnabled(int livingStatus) {
        // Living-status codes follow the handlers below: 2 is audio and video, 3 audio only, 4
        // video only, 5 neither. For example, status 3 gives false, so a guest who is only on
        // audio gets no video view.
        return livingStatus == 2 || livingStatus == 4;
    }

    /**
     * Starts this device's own camera in the given seat. A null info (empty seat) returns without
     * touching any view.
     */
    private void openLocalVideo(int role, RoomUserInfo info) {
        if (info == null) {
            return;
        }
        switch (role) {
            case RoomActor.PRESENTER:
                // A local presenter never queues as a guest, so the join button and the
                // to-be-presenter button are both hidden.
                hideJoinButton();
                mVideoLayout.hideToBePresenterButton();
                // The presenter's camera starts regardless of livingStatus, unlike the guest
                // branches.
                videoMgr.mPresenterVc.startLocalVideo(info.uid, "broadcasting_video");
                break;
            case RoomActor.BOY:
                // A local guest gets the leave button, and their seat view is updated before the
                // camera is considered.
                showLeaveButton();
                mVideoLayout.updateGuest(role, info);
                if (isVideoEnabled(info.livingStatus)) {
                    videoMgr.mBoyVc.startLocalVideo(info.uid, "broadcasting_video");
                }
                break;
            case RoomActor.GIRL:
                showLeaveButton();
                mVideoLayout.updateGuest(role, info);
                if (isVideoEnabled(info.livingStatus)) {
                    videoMgr.mGirlVc.startLocalVideo(info.uid, "broadcasting_video");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows another user's stream in a seat, chosen by info.videoId. A null info returns without
     * doing anything.
     */
    private void openRemoteVideo(int role, RoomUserInfo info) {
        if (info == null) {
            return;
        }
        switch (role) {
            case RoomActor.PRESENTER:
                mVideoLayout.hideToBePresenterButton();
                videoMgr.mPresenterVc.startRemoteVideo(info.uid, info.videoId, "broadcasting_video");
                break;
            case RoomActor.BOY:
                // Remote guest seats call clearGuest, whereas local ones call updateGuest. The
                // stream then starts only when livingStatus is 2 or 4.
                mVideoLayout.clearGuest(role, info);
                if (isVideoEnabled(info.livingStatus)) {
                    videoMgr.mBoyVc.startRemoteVideo(info.uid, info.videoId, "broadcasting_video");
                }
                break;
            case RoomActor.GIRL:
                mVideoLayout.clearGuest(role, info);
                if (isVideoEnabled(info.livingStatus)) {
                    videoMgr.mGirlVc.startRemoteVideo(info.uid, info.videoId, "broadcasting_video");
                }
                break;
            default:
                break;
        }
	}
	
	/**
	 * g1 is the female seat (GIRL) and g2 the male seat (BOY). The local user's own seat
	 * opens as local video and every other seat as remote; for any role other than PRESENTER,
	 * BOY, GIRL or AUDIENCE nothing is opened.
	 */
	final void refreshAllVideos() {
	    RoomUserInfo presenter = room.getPresenter();
	    RoomUserInfo g1 = room.getFirstFemaleUser();
	    RoomUserInfo g2 = room.getFirstMaleUser();
	    
		switch (room.getMyRole()) {
		case RoomActor.BOY:
            openLocalVideo(RoomActor.BOY, g2);
            openRemoteVideo(RoomActor.GIRL, g1);
            openRemoteVideo(RoomActor.PRESENTER, presenter);
			break;
		case RoomActor.GIRL:
            openLocalVideo(RoomActor.GIRL, g1);
            openRemoteVideo(RoomActor.PRESENTER, presenter);
            openRemoteVideo(RoomActor.BOY, g2);
			break;
		case RoomActor.PRESENTER:
            openLocalVideo(RoomActor.PRESENTER, presenter);
            openRemoteVideo(RoomActor.GIRL, g1);
            openRemoteVideo(RoomActor.BOY, g2);
			break;
		case RoomActor.AUDIENCE:
            openRemoteVideo(RoomActor.PRESENTER, presenter);
            openRemoteVideo(RoomActor.GIRL, g1);
            openRemoteVideo(RoomActor.BOY, g2);
			break;
		default: break;
		}
	}

    @Observer("退出房间前清理")
    void on(BeforeExitRoomEvent e) {
        // Passing null removes every pending runnable and message, so no timer fires against views
        // after finish.
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Observer("主持人修改了队列当前直播嘉宾的直播类型")
    void on(QueLivingTypeChangedEvent e) {
        int myRole = room.getMyRole();
        // Only a seated guest's own stream is restricted by the queue living type. Presenter and
        // audience return at once.
        if (myRole != RoomActor.GIRL && myRole != RoomActor.BOY) return;
        try {
            boolean isFemale = myRole == RoomActor.GIRL;
            // newType describes what the presenter allows on this seat: 2 blocks video, 3 blocks
            // audio, 4 blocks both.
            int newType = room.getQueueLivingType(isFemale);
            int livingStatus = room.getMyLivingStatus();
            switch (newType) {
                case 2:
                    // For example, type 2 while status is 2 (both on) toasts and requests status
                    // 3, which leaves audio only.
                    if (livingStatus == 2 || livingStatus == 4) {
                        Toast.makeText(this, "主持人关闭了该位置的视频权限，无法开启视频", Toast.LENGTH_SHORT).show();
                        setMyLivingStatus(3);
                    }
                    break;
                case 3:
                    // Type 3 while status is 2 or 3 requests status 4, which leaves video only.
                    if (livingStatus == 2 || livingStatus == 3) {
                        Toast.makeText(this, "主持人关闭了该位置的音频权限，无法开启音频", Toast.LENGTH_SHORT).show();
                        setMyLivingStatus(4);
                    }
                    break;
                case 4:
                    // Type 4 forces status 5 unless it is already 5.
                    if (livingStatus != 5) {
                        Toast.makeText(this, "主持人关闭了该位置的音视频权限，无法开启音视频", Toast.LENGTH_SHORT).show();
                        setMyLivingStatus(5);
                    }
                    break;
                default: break;
            }
        } catch (Room.IllegalRoomStateException exp) {
            exp.printStackTrace();
        }
    }
	
    @Observer("主持人变更，更新视频")
    void on(final PresenterChangedEvent e) {
        // When the new presenter is this user, the local camera starts and the join button is
        // hidden. Anyone else is shown as a remote stream by videoId.
        if (Room.isLoginUser(e.user.uid)) {
            videoMgr.mPresenterVc.startLocalVideo(e.user.uid, "broadcasting_video");
            hideJoinButton();
        } else {
            videoMgr.mPresenterVc.startRemoteVideo(e.user.uid, e.user.videoId, "broadcasting_video");
        }
	}
	
    @Observer("主持人下麦，移除视频")
    void on(PresenterQuitEvent e) {
        // Two branches: this user stepping down stops their broadcast and brings the join button
        // back; anyone else's quit only stops the presenter view.
        if (Room.isLoginUser(e.info.uid)) {
            videoMgr.quitBroadcasting(true);
            showJoinButton();
            Toast.makeText(this, "你已下麦", Toast.LENGTH_SHORT).show();
        } else {
            videoMgr.mPresenterVc.stopVideo();
            Toast.makeText(this, "当前主持已下麦", Toast.LENGTH_SHORT).show();
        }
    }

    @Observer("嘉宾的直播状态发生改变, 更新视频显示")
    void on(final UserLivingStatusChangedEvent e) {
        // The controller is picked by the event user's sex, not by their queue role.
        VideoMgr.VideoController vc = Room.isFemale(e.user.sex)
                ? videoMgr.mGirlVc : videoMgr.mBoyVc;
        
        if (Room.isLoginUser(e.user.uid)) {
            // For this user, each status code reconfigures their own outgoing stream through the
            // matching VideoMgr apply method. Unknown codes are ignored.
            switch (e.user.livingStatus) {
                case 2:
                    Logging.d("音频和视频都已开启");
                    videoMgr.applyAudioAndVideo(vc, e.user);
                    break;
                case 3:
                    Logging.d("当前只开启了音频直播");
                    videoMgr.applyAudioOnly(vc, e.user);
                    break;
                case 4:
                    Logging.d("当前只开启了视频直播");
                    videoMgr.applyVideoOnly(vc, e.user);
                    break;
                case 5:
                    Logging.d("音频和视频都已关闭");
                    videoMgr.applyNoAudioNoVideo(vc, e.user);
                    break;
                default:
                    break;
            }
        } else {
            // For a remote guest, statuses 2 and 4 open their video. Statuses 3 and 5 only stop
            // the video view; this handler does not touch remote audio.
            switch (e.user.livingStatus) {
                case 2:
                case 4:
                    openRemoteVideo(Room.isFemale(e.user.sex) ? RoomActor.GIRL : RoomActor.BOY, e.user);
                    break;
                case 3:
                    Logging.d("远程嘉宾当前只开启了音频直播");
                    vc.stopVideo();
                    break;
                case 5:
                    Logging.d("远程嘉宾音频和视频都已关闭");
                    vc.stopVideo();
                    break;
                default:
                    break;
            }
        }
    }
    
    void setMyLivingStatus(int status) {
        // Sends the status code to the living-status endpoint, with the room id as the URL
        // argument. Handling of the reply belongs to the request class.
        new RoomActivityLivingStatusRequest(this, R.string.api_room_living_status, new Object[]{room.getRoomId()}, status).send();
    }

    @Observer("有人成为直播嘉宾")
    void on(startBroadcastingEvent e) {
        if (Room.isLoginUser(e.info.uid)) {
            // Only this user's own promotion sends status 1.
            setMyLivingStatus(1);
        }
    }

    @Observer("嘉宾退出直播，移除视频")
    void on(QuitBroadcastingEvent e) {
        if (Room.isLoginUser(e.user.uid)) {
            videoMgr.quitBroadcasting(false);
            // isInQueue decides which button comes back: the leave button while the user is still
            // queued, the join button otherwise.
            if (e.isInQueue) {
                showLeaveButton();
            } else {
                showJoinButton();
            }
        } else {
            if (Room.isFemale(e.user.sex)) {
                VideoMgr.INSTANCE.mGirlVc.stopVideo();
            } else {
                VideoMgr.INSTANCE.mBoyVc.stopVideo();
            }
        }
    }
	
    @Observer("当前队列数据进行了同步")
    void on(QueRefreshedEvent e) {
        // A full queue sync re-runs the role-based seat opening for all three seats.
        refreshAllVideos();
    }

    @Observer("自己加入嘉宾队列，更新参加按钮")
    void on(QueInsertEvent e) {
        if (Room.isLoginUser(e.user.uid)) {
            showLeaveButton();
        }
    }

    @Observer("自己退出嘉宾队列，更新参加按钮")
    void on(QueRemoveEvent e) {
        if (Room.isLoginUser(e.user.uid)) {
            showJoinButton();
        }
    }

    @Observer("嘉宾vid发生变更，检查视频")
    public void on(UserVidChangedEvent e) {
        // AUDIENCE has no video seat, and the local user's own stream is handled elsewhere.
        int role = room.getRoleOf(e.user.uid);
        if (role != RoomActor.AUDIENCE && !Room.isLoginUser(e.user.uid)) {
            openRemoteVideo(role, e.user);
        }
    }
	
	private void hideJoinButton() {
        // INVISIBLE keeps the button's layout space, so nearby views do not shift.
        mJoinQueBtnVg.setVisibility(View.INVISIBLE);
    }

    private void showLeaveButton() {
        mJoinQueBtnVg.setVisibility(View.VISIBLE);
        // The selected image state marks "leave" mode. isJoinButtonSelected reads this same flag
        // back.
        mJoinQueBtnImg.setSelected(true);
        mJoinQueBtnTv.setText("离开");
    }

    final void showJoinButton() {
        mJoinQueBtnVg.setVisibility(View.VISIBLE);
        mJoinQueBtnImg.setSelected(false);
        mJoinQueBtnTv.setText("参加");
    }

    final boolean isJoinButtonSelected() {
        return mJoinQueBtnImg.isSelected();
    }

    @OnClick(R.id.join_que_btn)
	public void onJoinQueButtonClick() {
        // The join/leave runnable runs only after the login gate passes.
        Login.startLoginThen(new RoomActivityJoinLeaveQueueRunnable(this));
	}
	
    final void showRoomDialog() {
        // Fetches room info through a request class, with the room id as its argument.
        new RoomActivityQueueLockCheckRequest(this, R.string.interface_url_room_info, room.getRoomId()).send();
    }

    @Override
	public void onPermissionGranted(int reqCode, int lpos) {
	    // lpos says which dialog asked: 0 is the presenter request, 2 is restoring a live session,
	    // and 1 opens a queue panel. Any other value does nothing.
	    switch (lpos) {
            case 0: {
                // Runs the presenter step on a later main-thread turn, through a fresh Handler,
                // rather than inside the permission callback.
                new Handler().post(new RoomActivityBePresenterRunnable(this));
                break;
            }
            case 1: {
                final long roomId = room.getRoomId();
                // Male users get mGirlPanel and everyone else gets mBoyPanel. The join runnable
                // receives that same panel and the room id.
                GuestQuePanel panel = LoginMgr.INSTANCE.isMale() ? mGuestPanel.mGirlPanel : mGuestPanel.mBoyPanel;
                panel.openPanel(new RoomActivityJoinQueueRunnable(this, roomId, panel));
                break;
            }
            case 2:
                applyLivingState(); // 请求权限成功将开启视频
	            break;
            default:
                break;
		}
	}
	
	@Override
	public void onPermissionDenied(int reqCode, int lpos) {
	    // nothing to do
	}

    @OnClick(R.id.share_btn)
	public void onShareBtnClick() {
	    new RoomActivityShareRequest(this, R.string.interface_url_share, room.getRoomId()).send();
	}

    private void verifyAnchor(long vid, Runnable onSuccess) {
        // Reuses the living-status endpoint, passing the new vid and a callback to run on success.
        new RoomActivityVerifyAnchorRequest(this, R.string.api_room_living_status, new Object[]{room.getRoomId()}, vid, onSuccess).send();
	}
	
	/**
	 * 用户进入频道成功
	 */
	@Observer("用户进入频道成功")
	void on(joinedChannelEvent e) {
	    // The channel name is the room id as a string. For example, room 1024 only accepts channel
	    // "1024"; events for any other channel are ignored.
	    if (e.channel.equals(String.valueOf(room.getRoomId()))) {
            // Storing vid here lets the next applyLivingState call refresh the seats instead of
            // joining again.
            room.setVid(e.vid); // 设置视频ID
            Logging.info("OnRtcJoinChannelSuccess channel:" + e.channel + " vid:" + e.vid
                    + " ts:" + System.currentTimeMillis());
    
            // Anonymous users skip verification, so the video-refresh runnable never runs for
            // them. Video is still enabled below.
            if (!LoginMgr.INSTANCE.isAnonymous()) {
                verifyAnchor(e.vid, new RoomActivityVideoRefreshRunnable(this));
            }
    
            videoMgr.enableVideo();
        }
	}
	
	/**
	 * 用户已经离开频道
	 */
	@Observer("用户已经离开频道")
	void on(LeavedChannelEvent e) {
		Logging.info("OnRtcLeaveChannel, ts:" + System.currentTimeMillis());
	    // Views are released and channel state reset before vid returns to 0, so a later
	    // applyLivingState starts a fresh join.
	    videoMgr.releaseVideoViews();
	    videoMgr.resetChannelState();
	    room.setVid(0L);
	}
	
	@Observer("远程用户第一帧视频到来")
	void on(FirstRemoteVideoDecodedEvent e) {
	    Logging.info("OnRtcFirstRemoteVideoDecoded, ts:" + System.currentTimeMillis());
	    // The first frame is matched to a room user by video id. An unknown id is ignored, and
	    // AUDIENCE or other roles fall through openRemoteVideo without effect.
	    RoomUserInfo user = room.findUserByVideoId(e.vid);
	    if (user != null) {
	        int role = room.getRoleOf(user.uid);
	        openRemoteVideo(role, user);
	    }
	}
	
	/**
	 * 主持人修改了队列锁状态
	 */
	@Observer("主持人修改了队列锁状态")
	void on(QueLockStatusChangedEvent e) {
		// Only the presenter is told about lock changes; other roles see nothing.
		if (room.getMyRole() == RoomActor.PRESENTER) {
			if (e.isLocked) {
				Toast.makeText(this, "队列已锁定", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "队列已解锁", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 用户被踢出房间
	 */
	@Observer("用户被踢出房间")
	void on(UserKickedFromRoomEvent e) {
		// Matched by uuid, not uid. A kicked user exits with true, while the back button exits
		// with false.
		if (Room.matchesUuid(e.user.uuid)) {
			Toast.makeText(this, "你被踢出了房间", Toast.LENGTH_LONG).show();
			Room.exit(true);
		}
	}

    @Observer("用户进入房间")
	void on(UserEnterRoomEvent e) {
        // do nothing
	}
	
	@Observer("用户退出房间")
	void on(UserLeavedRoomEvent e) {
	    // do nothing
	}
	
	@Observer("移除主持人，移除视频")
    void on(PresenterRemovedEvent e) {
        // Same branches as presenter quit, but with a longer toast. The local presenter is
        // returned to the join button.
        if (Room.isLoginUser(e.presenter.uid)) {
            videoMgr.quitBroadcasting(true);
            Toast.makeText(this, "你已被房主从主持位上移除", Toast.LENGTH_LONG).show();
            showJoinButton();
        } else {
            videoMgr.mPresenterVc.stopVideo();
            Toast.makeText(this, "当前主持已被移除", Toast.LENGTH_LONG).show();
        }
    }

	@Observer("接收到邀请")
	void on(final InvitationConfirmMsg msg) {
	    // Only the invited user sees the dialog. toPos 0 means becoming the current live guest at
	    // the head of the queue; any other position means waiting in the queue.
	    if (Room.isLoginUser(msg.user.uid)) {
    		// 主持人邀请你上麦
            String text = (msg.toPos == 0) ? "主持人邀请你成为当前直播嘉宾, 点击接受后将会在队列首位并开始视频交友"
    				: "主持人邀请你加入队列，点击接受后你将进入嘉宾队列等候";
    
            CommonDialogFragment dlg = new CommonDialogFragment.Builder(this)
                    .setMessage(text)
                    .setNegativeButton("拒绝", new RoomActivityInviteDeclineClick(this))
                    .setPositiveButton("接受", new RoomActivityInviteAcceptClick(this))
                    .show();
    
            // 邀请倒计时
            mHandler.postDelayed(new RoomActivityInviteDialogExpireRunnable(this, dlg), 15000L);
	    }
	}

    final void setLocalPresenterState(final boolean joined) {
        // Reports the joined flag through the living-status endpoint, with the room id as its
        // argument.
        new RoomActivityInviteConfirmRequest(this, R.string.api_room_living_status, new Object[]{room.getRoomId()}, joined).send();
    }
    
    /**
     * 发起邀请后启动超时检测
     */
    @Observer("发起邀请后启动超时检测")
    public void on(final StartInviteTimeoutEvent e) {
        // On the inviter's side, a toast runnable is armed for 15 s and kept by invitee uid so a
        // reply can cancel it.
        Runnable timeout = new RoomActivityInviteTimeoutToastRunnable(this, e);
        inviteTimeouts.put(e.uid, timeout);
        mHandler.postDelayed(timeout, 15000L);
    }
	
	@Observer("收到邀请结果")
	public void on(InvitationConfirmResultMsg msg) {
	    // Only the inviter handles the result. confirm 0 means declined, 1 means accepted with no
	    // toast, and any other value means the invitee lacks the live permissions.
	    if (Room.isLoginUser(msg.inviter.uid)) {
            switch (msg.confirm) {
			case 0: {
			    Toast.makeText(this, "用户" + msg.user.nick + "拒绝了成为交友嘉宾的邀请", Toast.LENGTH_SHORT).show();
			    break;
			}
			case 1:
			    break;
			default: {
			    Toast.makeText(this, "未获取用户" + msg.user.nick + "各项直播权限, 无法成为嘉宾", Toast.LENGTH_SHORT).show();
			    break;
			}
            }
            // The pending timeout toast is cancelled for every confirm value, as long as one was
            // stored for this uid.
            Runnable timeout = inviteTimeouts.get(msg.user.uid);
            if (timeout != null) {
                mHandler.removeCallbacks(timeout);
            }
		}
	}

    @OnClick(R.id.open_gift_btn)
	public void onOpenGiftButtonClick() {
        Login.startLoginThen(new RoomActivityOpenGiftRunnable(this));
	}

    @OnClick(R.id.conversation_btn)
    void openPrivateChat() {
        SessionDialog.show(this);
        // Opening the chat clears the unread dot, which UnreadMessageEvent turns back on.
        mChatRemind.setVisibility(View.INVISIBLE);
    }

    @Observer("聊天会话页接收用户聊天信息提醒")
    void on(UnreadMessageEvent msg) {
        mChatRemind.setVisibility(View.VISIBLE);
    }
    
    @Observer("表情推送消息")
    public void on(final SmileSendNotifyMsg msg) {
        // Only smilie type 1 carries a magic face. Its clientContext is JSON decoded into
        // MagicFaceContext, and a null result or a missing animation stops here.
        if (msg.smilieType == 1) {
            MagicFaceContext context = JSON.fromJson(msg.clientContext, MagicFaceContext.class);
            if (context != null) {
                AnimationDrawable anim = magicFace.getFaceAnimation(context.index);
                if (anim != null) {
                    final ImageView smileView;
                    // identity picks the target view: 3 is mainSmileView over the true seat, 2 is
                    // girlSmileView over the false seat, and any other value is the presenter
                    // image.
                    if (context.identity == 3) {
                        mainSmileView.setBackground(anim);
                        smileView = mainSmileView;
                    } else if (context.identity == 2) {
                        girlSmileView.setBackground(anim);
                        smileView = girlSmileView;
                    } else {
                        mPresenter.setBackground(anim);
                        smileView = mPresenter;
                    }
                    anim.start();
                    
                    magicFace.onMagicFacePlayed(context.identity);
                    
                    // Frame 0's duration is multiplied by the frame count. For example, 12 frames
                    // with frame 0 at 100 ms give 1200 ms, when the result runnable fires.
                    int duration = anim.getDuration(0) * anim.getNumberOfFrames();
                    
                    mHandler.postDelayed(new RoomActivityMagicFaceResultRunnable(this, smileView, context, anim), duration);
                    
                    // The clear runnable fires at a fixed 5000 ms, independent of the animation
                    // length above.
                    mHandler.postDelayed(new RoomActivityMagicFaceClearRunnable(this, smileView, context), 5000L);
                }
            }
        }
    }
	
	@OnClick(R.id.open_pub_talk_btn)
	void onOpenPubTalkBarButtonClick() {
	    Login.startLoginThen(new RoomActivityOpenPubTalkRunnable(this));
	}

    @OnClick(R.id.open_emoji_btn)
	public void onOpenEmojiButtonClick() {
		Login.startLoginThen(new RoomActivityOpenMagicFaceRunnable(this));
	}

	@Override
	public void onMagicFaceItemClick(View v, int pos) {
		// The view tag must hold an Integer face index; it is unboxed directly.
		int index = (Integer)v.getTag();
		AnimationDrawable anim = magicFace.getFaceAnimation(index);
		if (anim != null) {
			Logging.d("onMagicFaceItemClick:" + index);
			// Picks an image index in [0, count). For example, a count of 3 yields 0, 1 or 2.
			// Random.nextInt requires the count to be positive.
			int imgIndex = randomFaceIndex(index);
			// The face index, clicked position and image index are serialized into the same
			// MagicFaceContext type that the SmileSendNotifyMsg handler decodes.
			String clientContext = JSON.toJson(new MagicFaceContext(index, pos, imgIndex));
	        new RoomActivitySendMagicFaceRequest(this, R.string.interface_url_animsmilie
	            , new Object[]{room.getRoomId()}, index, clientContext).send();
		}
		
	}
	
	private void setupSmileViews() {
		magicFace = new RoomMagicFace(this, mEmojiRoot, this);
		
        // getGuestVideo(false) gives the seat that holds girlSmileView, and true gives the one
        // holding mainSmileView. Both are cast to RelativeLayout so the CENTER_IN_PARENT rule
        // applies.
        RelativeLayout girlPlaceHolder = (RelativeLayout)mVideoLayout.getGuestVideo(false);
        girlSmileView = new ImageView(this);
        RelativeLayout.LayoutParams girlSmileLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        girlSmileLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        girlSmileView.setLayoutParams(girlSmileLP);
        girlPlaceHolder.addView(girlSmileView);
        
        RelativeLayout boyPlaceHolder = (RelativeLayout)mVideoLayout.getGuestVideo(true);
        mainSmileView = new ImageView(this);
        RelativeLayout.LayoutParams mainSmileLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainSmileLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainSmileView.setLayoutParams(mainSmileLP);
        boyPlaceHolder.addView(mainSmileView);
	}
	
	private int randomFaceIndex(int index) {
		// Creates a new Random on every call. The bound is the image count of the chosen face.
		return new Random().nextInt(magicFace.getFaceImageCount(index));
	}

    @OnClick(R.id.join_tips_layout)
	void onJoinTipsClick() {
	    // hide tips view and store the state 
        mJoinTips.setVisibility(View.GONE);
        // apply() writes asynchronously. Storing 0 keeps the tip hidden in every later
        // updateJoinTips call.
        mSp.edit().putInt("join_tip_on", 0).apply();
	}
}
