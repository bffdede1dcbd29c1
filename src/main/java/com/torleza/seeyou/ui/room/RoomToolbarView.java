/*
 * Shows the room's top toolbar: presenter avatar, name and fan count, room name, location, online
 * user count and room id, plus back, settings, user-list and a follow or step-down button. The
 * constructor inflates the layout, binds the views, registers with EventMgr and starts a loop in
 * which run sends an online-users request and reschedules itself on mHandler. Room and presenter
 * events funnel into refreshPresenter and refreshRoomInfo, which read Room.requireInstance and
 * fill the views; attach, given the activity, wires the click handlers and does the first fill.
 * expand, hide and collapse slide the view vertically, and every animation frame posts the visible
 * height through EventMgr.
 */
package com.torleza.seeyou.ui.room;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.domain.ScreenChatContext;
import com.torleza.seeyou.model.event.BeforeExitRoomEvent;
import com.torleza.seeyou.model.event.PresenterChangedEvent;
import com.torleza.seeyou.model.event.PresenterQuitEvent;
import com.torleza.seeyou.model.event.PresenterRemovedEvent;
import com.torleza.seeyou.model.event.RoomInfoChangedEvent;
import com.torleza.seeyou.model.event.RoomToolbarVisibleHeightChangedEvent;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.model.event.UpdateRoomToolbarStatusEvent;
import com.torleza.seeyou.model.event.UserEnterRoomEvent;
import com.torleza.seeyou.model.event.UserLeavedRoomEvent;
import com.torleza.seeyou.model.event.VideoHeightChangedEvent;
import com.torleza.seeyou.model.message.UserCountSyncMsg;
import com.torleza.seeyou.model.message.UserFansCountChangedMsg;
import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.utils.Imgs;
import com.torleza.seeyou.utils.JSON;
import com.torleza.seeyou.utils.Logging;
import com.torleza.seeyou.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;
import java.util.Random;

public class RoomToolbarView extends LinearLayout implements Runnable {
    /**
     * Created on the constructing thread, so run, the delayed height callback and each polling
     * reschedule execute on that thread's looper; onDetachedFromWindow drops everything still
     * queued on it.
     */
    private Handler mHandler = new Handler();

    private Unbinder unbinder;

    @BindView(R.id.room_presenter_avatar)
    CircleImageView mPresenterAvatar;

    @BindView(R.id.room_presenter_name)
    TextView mRoomPresenterName;

    @BindView(R.id.room_presenter_fans)
    TextView mRoomPresenterFans;

    @BindView(R.id.room_name)
    TextView mRoomName;

    @BindView(R.id.tv_room_location)
    TextView mRoomLocation;

    @BindView(R.id.online_user_count)
    TextView mRoomUserCount;

    @BindView(R.id.go_back)
    View mBack;

    @BindView(R.id.iv_setting)
    View mRoomSetting;

    @BindView(R.id.btn_card_control)
    TextView mBtnCardControl;

    @BindViews({R.id.room_mic_avatar, R.id.room_mic_avatar2, R.id.room_mic_avatar3})
    CircleImageView[] guestAvatar;

    @BindView(R.id.nav_wrapper)
    ViewGroup mNavWrapper;

    @BindView(R.id.status_wrapper)
    ViewGroup mStatusWrapper;

    @BindView(R.id.room_id_wrapper)
    ViewGroup mRoomIdWrapper;

    @BindView(R.id.presenter_avatar_wrapper)
    ViewGroup mPresenterAvatarWrapper;

    @BindView(R.id.user_list_wrapper)
    View mUserListWrapper;

    @BindView(R.id.room_id)
    TextView mRoomID;
    /**
     * Set by attach; the settings and user-list click handlers read it at click time, so it is
     * null until attach runs.
     */
    FragmentActivity activity;

    public RoomToolbarView(Context context) {
        super(context, null);
        initView(context);
    }

    public RoomToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here, so every instance inflates, binds, registers for events and
     * starts polling, whether or not attach is ever called.
     */
    private void initView(Context context) {
        View contentView = inflate(context, R.layout.room_toolbar_layout, this);
        unbinder = ButterKnife.bind(this, contentView);
        EventMgr.INSTANCE.register(this);
        // Queues run rather than calling it, so the first online-users request goes out only after
        // the constructor has returned and the looper reaches it; run then keeps rescheduling
        // itself.
        mHandler.post(this);

        // Before layout getHeight is zero, so the first height report is delayed one second
        // instead of being made from the constructor.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyHeightChanged();
            }
        }, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The order matters: stop polling, pending callbacks and event delivery first, then unbind.
        // A callback that ran after unbind would touch views that are now null. Pending requests
        // are not cancelled here; only BeforeExitRoomEvent cancels them by tag.
        mHandler.removeCallbacksAndMessages(null);
        EventMgr.INSTANCE.unregister(this);
        unbinder.unbind();
        super.onDetachedFromWindow();
    }

    @Observer("更新ToolBarView位置")
    void on(UpdateRoomToolbarStatusEvent event) {
        // event.status is matched against this class's own int constants; any other value leaves
        // the toolbar where it is.
        switch (event.status) {
            case TOOLBAR_SHOW:
                expand();
                break;
            case TOOLBAR_HIDE:
                hide();
                break;
            case TOOLBAR_COLLAPSE:
                collapse();
                break;
            default:
                break;
        }
    }

    @Observer("视频高度发生改变，更新ToolBarView沉浸式")
    void on(VideoHeightChangedEvent event) {
        // Collapses only when the video is not in its normal status and the toolbar isn't already
        // collapsed, so repeated events don't restart the slide; a shown or a hidden toolbar both
        // move to the collapsed position.
        if (!event.isNormalStatus() && toolbarState!=TOOLBAR_COLLAPSE) {
            collapse();
        }
    }

    @Observer("退出房间前清理")
    void on(BeforeExitRoomEvent event) {
        // Cancels pending requests tagged with this class's simple name, the tag set in
        // checkFollowRelation and followPresenter; removing only this runnable leaves the delayed
        // height callback queued.
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        mHandler.removeCallbacks(this);
    }

    @Observer("更新粉丝与关注信息")
    void on(UpdateFansEvent event) {
        // Does nothing when the room has no presenter. Fans info is always reloaded; the relation
        // request is sent only when LoginMgr reports a non-anonymous user, since it is built with
        // that user's uid.
        RoomUserInfo information = Room.requireInstance().getPresenter();
        if (information != null) {
            loadFansInfo(information.uid);
            if (!LoginMgr.INSTANCE.isAnonymous())
                new RoomToolbarViewFollowRelationRequest(this, R.string.api_fans_watch_entry_check_fans_relation,
                        new Object[]{LoginMgr.INSTANCE.getUid()}, information).send();
        }
    }

    @Observer("主持人下麦事件")
    void on(PresenterQuitEvent event) {
        refreshPresenter();
    }

    @Observer("主持人被移除事件")
    void on(PresenterRemovedEvent event) {
        refreshPresenter();
    }

    @Observer("刷新当前主持人状态")
    void on(PresenterChangedEvent event) {
        refreshPresenter();
    }

    @Observer("在线用户人数同步")
    void on(UserCountSyncMsg msg) {
        refreshRoomInfo();
    }

    @Observer("用户进入房间")
    void on(UserEnterRoomEvent event) {
        refreshRoomInfo();
    }

    @Observer("用户离开房间")
    void on(UserLeavedRoomEvent event) {
        // The local user's own leave event is ignored; any other user's leave refreshes the count
        // and room info.
        boolean isSelf = Room.matchesUuid(event.user.uuid);
        if (!isSelf) refreshRoomInfo();
    }

    @Observer("房间消息改变")
    void on(RoomInfoChangedEvent event) {
        refreshRoomInfo();
    }

    @Observer("粉丝消息推送更新")
    void on(UserFansCountChangedMsg msg) {
        refreshPresenter();
    }

    /**
     * Chooses the action button by who presents: the logged-in user gets the step-down button,
     * anyone else the follow button. With no presenter only the avatar wrapper is hidden; the
     * other views keep their last values.
     */
    private void refreshPresenter() {
        Room room = Room.requireInstance();
        RoomUserInfo roomUserInfo = room.getPresenter();
        if (roomUserInfo != null) {
            bindPresenter(roomUserInfo);
            if (Room.isLoginUser(roomUserInfo.uid)) {
                showStepDownButton(roomUserInfo);
            } else {
                showFollowButton(roomUserInfo);
            }
        } else {
            mPresenterAvatarWrapper.setVisibility(GONE);
        }
    }

    private void refreshRoomInfo() {
        // Locale.CHINA fixes digit formatting; a count of 42 shows as "42 人".
        mRoomUserCount.setText(String.format(Locale.CHINA,"%d 人", Room.getUserCount()));
        // getRoomInfoCopy is called once here and again on the next line, so name and areaId come
        // from two separate copies.
        mRoomName.setText(StringUtils.truncate(Room.requireInstance().getRoomInfoCopy().name, 16, "..."));
        // The location arrives later through the listener, which holds this view.
        Locator.getInstance().loadLocation(Room.requireInstance().getRoomInfoCopy().areaId, new RoomToolbarViewLocationListener(this));
    }

    private void bindPresenter(final RoomUserInfo userInfo) {
        mPresenterAvatarWrapper.setVisibility(VISIBLE);
        // A new click listener replaces the old one on each refresh, so the card opens for the
        // presenter object just bound.
        mPresenterAvatarWrapper.setOnClickListener(new RoomToolbarViewPresenterCardClick(this, userInfo));
        Imgs.load(getContext(), userInfo.logoURL, mPresenterAvatar, R.mipmap.default_img_icon);
        mRoomPresenterName.setText(StringUtils.truncate(userInfo.nick, 8, "..."));
        loadFansInfo(userInfo.uid);
    }

    private void showStepDownButton(final RoomUserInfo information) {
        mBtnCardControl.setVisibility(VISIBLE);
        mBtnCardControl.setText("下麦");
        // The listener is built with this view only, not with the presenter info.
        mBtnCardControl.setOnClickListener(new RoomToolbarViewStepDownClick(this));
    }

    final void openRoomMenu() {
        // Sends a request built from R.string.api_room_detail_info and the current room id;
        // package-private so the listener classes in this package can call it.
        new RoomToolbarViewStepDownRequest(this, R.string.api_room_detail_info, Room.requireInstance().getRoomId()).send();
    }

    /**
     * The text is set first in both branches. Anonymous users see the button at once with a follow
     * handler; otherwise it starts hidden and only the runnable passed to checkFollowRelation, run
     * when the presenter is reported as not followed, reveals it. If that request fails or the
     * presenter is already followed, the button stays hidden.
     */
    private void showFollowButton(final RoomUserInfo information) {
        mBtnCardControl.setText("关注");
        if (!LoginMgr.INSTANCE.isAnonymous()) {
            mBtnCardControl.setVisibility(GONE);
            checkFollowRelation(information, new RoomToolbarViewShowFollowButtonRunnable(this, information));
        } else {
            mBtnCardControl.setVisibility(VISIBLE);
            mBtnCardControl.setOnClickListener(new RoomToolbarViewFollowClick(this, information));
        }
    }

    private void loadFansInfo(final long uid) {
        new RoomToolbarViewFansCountRequest(this, R.string.api_fans_user_count_general_info, uid).send();
    }

    private void checkFollowRelation(final RoomUserInfo userInfo, final Runnable onNotFollowed) {
        // Path built from the logged-in uid, with the presenter uid sent as the "uids" param; the
        // initializer block sets tag, params and callback before send runs.
        new GET<FansRelationResponse>(R.string.api_fans_watch_entry_check_fans_relation, LoginMgr.INSTANCE.getUid()) {
            {
                tag = RoomToolbarView.class.getSimpleName();

                params.put("uids", String.valueOf(userInfo.uid));

                successCallback = new RequestEx.Success() {
                    @Override
                    public void onSuccess(int code, Object data) {
                        handleRelation(code, (FansRelationResponse) data);
                    }

                    public void handleRelation(int code, FansRelationResponse data) {
                        for (int i = 0; i < data.data.size(); i++) {
                            FansRelationResponse.FansRelation relation = data.data.get(i);
                            // Relation 1 is the only value that skips the callback; any other
                            // value for the presenter's uid runs onNotFollowed, once per matching
                            // entry, so a duplicated entry runs it twice.
                            if (relation.uid == userInfo.uid && relation.relation != 1) {
                                onNotFollowed.run();
                            }
                        }
                    }
                };
            }
        }.send();
    }

    final void followPresenter(final RoomUserInfo userInfo) {
        // PUT keyed by the presenter uid. On success it hides the button, posts UpdateFansEvent,
        // which this view also observes and which reloads fans info and the relation, shows a
        // toast, then sends a room chat message. Failures are only logged and the button stays
        // visible.
        new PUT<ResponseEx>(R.string.api_fans_watch_entry_follow_fans, userInfo.uid) {
            {
                tag = RoomToolbarView.class.getSimpleName();

                successCallback = new RequestEx.Success() {
                    @Override
                    public void onSuccess(int code, Object data) {
                        ResponseEx response = (ResponseEx) data;
                        onFollowSuccess(code, response);
                    }

                    void onFollowSuccess(int code, ResponseEx data) {
                        mBtnCardControl.setVisibility(GONE);
                        EventMgr.INSTANCE.post(new UpdateFansEvent(userInfo.uid, false));
                        Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                        // announce the follow in the room chat
                        new POST<ResponseEx>(R.string.api_room_send_msg, Room.requireInstance().getRoomId()) {
                            {
                                String jsonContext = JSON.toJson(new ScreenChatContext(3));
                                params.put("msg", "关注了主持人");
                                params.put("client_context", jsonContext);
                                successCallback = new RequestEx.Success() {
                                    @Override
                                    public void onSuccess(int code, Object data) {
                                        onResponse(code, (ResponseEx) data);
                                    }

                                    // The chat reply is ignored.
                                    void onResponse(int code, ResponseEx data) {
                                        // do nothing...
                                    }
                                };
                            }
                        }.send();
                    }
                };

                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String message) {
                        Logging.d(message);
                    }
                };
            }
        }.send();
    }

    /**
     * Returns this so calls such as setToggleOnClick can be chained.
     */
    public RoomToolbarView attach(RoomActivity activity,final RoomSettingListener listener) {
        this.activity=activity;
        mNavWrapper.setVisibility(VISIBLE);
        // leave fullscreen mode so the status bar is shown
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Clearing by AND with the complement removes only that bit; flags 0x500 become 0x100,
        // since FLAG_FULLSCREEN is 0x400.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        // With FLAG_LAYOUT_NO_LIMITS cleared too, window content no longer extends under the
        // status bar.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Both refreshes call Room.requireInstance, so attach expects a room to exist already.
        refreshPresenter();
        refreshRoomInfo();
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Room.exit(false);
            }
        });
        mRoomSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the listener passed to attach.
                RoomToolbarDialog.show(RoomToolbarView.this.activity,listener);
            }
        });
        mUserListWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineUserDialog.showDialog(RoomToolbarView.this.activity);
            }
        });
        // %d needs an integral roomId; a roomId of 1024 shows as "房间ID:1024".
        mRoomID.setText(String.format(Locale.CHINA,"房间ID:%d", Room.requireInstance().getRoomInfoCopy().roomId));
        return this;
    }

    /**
     * Reports how far the toolbar reaches down the screen, excluding the room-id row: with height
     * 300, y -100 and a 40-high mRoomIdWrapper it posts 300 - 100 - 40 = 160.
     */
    final void notifyHeightChanged() {
        EventMgr.INSTANCE.post(new RoomToolbarVisibleHeightChangedEvent(
                (int) ((getHeight() + getY()) - mRoomIdWrapper.getHeight()))
        );
    }

    /**
     * Each slide starts from the current y, and every frame calls notifyHeightChanged so listeners
     * follow the movement rather than only its end.
     */
    private void animateY(float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "y", from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                notifyHeightChanged();
            }
        });
        animator.setDuration(200);
        animator.start();
    }
    /**
     * Starts at 0, equal to TOOLBAR_SHOW; it is set before each animation starts, so it holds the
     * target state, not where the view is mid-slide.
     */
    int toolbarState=0;
    private static final int TOOLBAR_SHOW = 0;
    private static final int TOOLBAR_HIDE = 1;
    private static final int TOOLBAR_COLLAPSE=2;

    public void expand() {
        toolbarState = TOOLBAR_SHOW;
        animateY(getY(), 0);
    }
    public void hide() {
        toolbarState = TOOLBAR_HIDE;
        // -getHeight moves the whole view above its parent's top.
        animateY(getY(), -getHeight());
    }

    public void collapse() {
        toolbarState = TOOLBAR_COLLAPSE;
        // Moves up only by the nav row: a 300-high toolbar with a 100-high nav row stops at y
        // -100, leaving 200 visible.
        animateY(getY(), -mNavWrapper.getHeight());
    }

    public RoomToolbarView setToggleOnClick(View toggleView) {
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden toolbar counts as not shown, so a click expands it; a shown one
                // collapses and is never hidden by this toggle.
                if (toolbarState != TOOLBAR_SHOW) {
                    expand();
                } else {
                    collapse();
                }
            }
        });
        return this;
    }

    /**
     * Only varies the delay between polls.
     */
    private Random random = new Random(System.currentTimeMillis());

    @Override
    public void run() {

        new RoomToolbarViewOnlineUsersRequest(this, R.string.api_room_online_users, Room.requireInstance().getRoomId()).send();
        // poll again after a random delay of 10 to 30 seconds
        mHandler.postDelayed(RoomToolbarView.this, (long) (20000 * (random.nextFloat() + 0.5)));
    }

    /**
     * Passed through attach to RoomToolbarDialog; this class never calls its methods itself.
     */
    public interface RoomSettingListener {
        public void onRoomInfoEdited() ;

        public void onRoomClosed();

        public void onRoomSettingsReset();
    }

}
