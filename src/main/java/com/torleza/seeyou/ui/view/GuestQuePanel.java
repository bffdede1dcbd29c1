/*
 * Slide-out panel that shows one side's guest queue as avatars read from the room state: female on
 * the right, male on the left. setFemale must run first: it picks the open handle, hides the other
 * one and schedules the first collapse. Handle drags, openPanel and closePanel move mRoot between
 * its open and collapsed x over 250 ms. While the panel is attached, queue events pushed through
 * EventMgr rebuild the avatars via notifyDataSetChanged. Presenters also get a toolbar to invite,
 * lock and reorder, and avatar drags and long presses become server requests.
 */
package com.torleza.seeyou.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.QueInsertEvent;
import com.torleza.seeyou.model.event.QueLockStatusChangedEvent;
import com.torleza.seeyou.model.event.QueMoveEvent;
import com.torleza.seeyou.model.event.QueRefreshedEvent;
import com.torleza.seeyou.model.event.QueRemoveEvent;
import com.torleza.seeyou.model.event.QueRevertEvent;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.room.InviteUserDialog;
import com.torleza.seeyou.ui.room.NameCardDialog;
import com.torleza.seeyou.ui.room.RoomActivity;
import com.torleza.seeyou.uibase.ActivityEx;

import java.util.List;
import java.util.Locale;

public class GuestQuePanel extends RelativeLayout implements View.OnTouchListener, AvatarQueLayout.IEventListener {

    /**
     * This flag also selects which room queue is read and which pushed events are accepted; it is
     * set through setFemale.
     */
    boolean female;//true: 右侧女嘉宾队列, false: 左侧男嘉宾队列

    /**
     * Open x of the female panel, captured from its laid-out position by the initial collapse
     * runnable; it stays 0 for the male panel, whose open x is 0.
     */
    float rightPanelInitX;

    /**
     * True from a handle touch-down or openPanel until closePanel; notifyDataSetChanged reads it
     * to decide how the login user's trailing avatar is added.
     */
    private boolean opened;

    @BindView(R.id.guest_panel_root)
    ViewGroup mRoot;
    @BindView(R.id.guest_panel_main)
    ViewGroup mMainVg;
    @BindView(R.id.guest_que_open_left_vg)
    ViewGroup mLeftOpenBtnVg;
    @BindView(R.id.guest_que_open_right_vg)
    ViewGroup mRightOpenBtnVg;

    /**
     * The visible open handle, chosen in setFemale. It is null before that call, so touch
     * handling, the first collapse and closePanel all need setFemale to have run.
     */
    View openBtnView;
    @BindView(R.id.queue_avatar_layout)
    AvatarQueLayout mAvatarQue;

    //顶部栏
    @BindView(R.id.guest_que_title_tv)
    TextView mTitleTv;
    @BindView(R.id.guest_que_toolbar)
    ViewGroup mToolbarVg;
    @BindView(R.id.guest_que_lock_status_tv)
    TextView mLockStatus;
    @BindView(R.id.guest_que_invite_btn)
    ImageButton mInviteBtn;
    @BindView(R.id.guest_que_lock_btn)
    ImageButton mLockBtn;
    @BindView(R.id.guest_que_edit_btn)
    ImageButton mEditBtn;
    @BindView(R.id.guest_que_commit_btn)
    ImageButton mTickBtn;

    @BindView(R.id.guest_que_empty_tv)
    TextView mQueEmptyTv;

    /**
     * Two labels that both show the queue size; notifyDataSetChanged writes them together.
     */
    @BindViews({R.id.guest_que_total_count, R.id.guest_que_total_count2})
    TextView[] mTotalCount;

    /**
     * Colour of the count span in setTitleWithCount.
     */
    @BindColor(R.color.common_red_light)
    int mRedLightColor;

    /**
     * Returned by the bind call in init and used in onDetachedFromWindow to clear the bound views.
     */
    private Unbinder unbinder;

    public GuestQuePanel(Context context) {
        super(context);
        init(context);
    }

    public GuestQuePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuestQuePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Told when the panel opens or closes, along with its side; when the listener is null, nobody
     * is told.
     */
    public interface IGuestPanelListener {
        void onPanelOpened(boolean female);

        void onPanelClosed(boolean female);
    }

    /**
     * Set through setPanelListener; it may stay null, which is why every call site checks it
     * first.
     */
    IGuestPanelListener panelListener;

    public void setPanelListener(IGuestPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    private void init(Context context) {
        // Inflates the layout into this view and binds its fields and clicks before anything else,
        // because every later step touches bound views.
        unbinder = ButterKnife.bind(this, inflate(context, R.layout.vw_guest_panel, this));

        mAvatarQue.setQueEventListener(this);
        // Sizes the main area one pixel over the video size in each dimension, so 360 by 480
        // becomes 361 by 481; the resize is skipped in the layout editor.
        int[] size = VideoRoleLayout.getVideoSize(getContext());
        if (!isInEditMode()) {
            ViewGroup.LayoutParams params = mMainVg.getLayoutParams();
            params.width = size[0] + 1;
            params.height = size[1] + 1;
            mMainVg.setLayoutParams(params);
        }
    }

    /**
     * Must be called once after construction and before any touch, open or close, since it sets
     * openBtnView and starts the first collapse.
     */
    public void setFemale(boolean female) {
        this.female = female;
        mAvatarQue.setFemale(this.female);

        if (this.female) {
            openBtnView = mRightOpenBtnVg;
            mLeftOpenBtnVg.setVisibility(GONE);
        } else {
            openBtnView = mLeftOpenBtnVg;
            mRightOpenBtnVg.setVisibility(GONE);
        }

        openBtnView.setOnTouchListener(this);

        // The root stays hidden for a second so it is not seen at its open spot; the posted
        // runnable then reads the laid-out x, moves the root to its collapsed spot and shows it.
        mRoot.setVisibility(INVISIBLE);
        postDelayed(new GuestQuePanelInitialCollapseRunnable(this), 1000);
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering lets the @Observer methods below receive queue events only while the panel
        // is attached.
        EventMgr.INSTANCE.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Views are cleared before unregistering, and the bound fields are null from here on, so
        // nothing may touch them after detach.
        unbinder.unbind();
        EventMgr.INSTANCE.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Drags the panel by its handle. Touch-down marks it open at once, each move shifts mRoot by
     * the touch x measured within the handle, and release always animates to the open position, so
     * every touch ends with the panel open. Returning true consumes the stream so that move and up
     * events keep arriving.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                opened = true;

                notifyDataSetChanged();
                updateToolbar();

                if (panelListener != null) {
                    panelListener.onPanelOpened(female);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example for the male panel: with the root at -260, a move at x 15 takes it to
                // -245, and once the root's x is above 0 further moves are ignored. Female moves
                // are ignored when the new x would fall left of rightPanelInitX.
                boolean disablePan = female?
                        (mRoot.getX() + event.getX() < rightPanelInitX)://女嘉宾是右侧面板, 因此Panel的左边缘X坐标不能左移
                        (mRoot.getX() > 0);//男嘉宾是左侧面板, 因此Panel的左边缘X坐标不能右移

                if (!disablePan) {
                    mRoot.setX(mRoot.getX() + event.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
                animateRoot(null);
                break;
        }
        return true;
    }

    /**
     * Posts a queue-move request for the current room, carrying the target's uid, uuid and
     * destination index.
     */
    public void sendQueueRequest(final long targetUid, final String targetUuid, final int toIndex) {
        new GuestQuePanelInviteRequest(this, R.string.url_room_que_move,
                new Object[]{Room.requireInstance().getRoomId()}, targetUid, toIndex, targetUuid).send();
    }

    public void setButtonLockStat(boolean locked) {
        mLockBtn.setSelected(locked);
    }

    /**
     * Rebuilds the avatar row from scratch using the room's current queue for this side; each
     * queue event handler below refreshes through here.
     */
    public void notifyDataSetChanged() {
        mAvatarQue.clearAvatars();

        List<RoomUserInfo> queue = Room.requireInstance().getQueueUsers(female);

        for (int i = 0; i < queue.size(); i++) {
            boolean self = Room.isLoginUser(queue.get(i).uid);
            // Only the last entry goes through appendAvatar, and only when it is the login user
            // and the panel is open; all other entries use addAvatar with a flag marking the login
            // user.
            if (i == queue.size() - 1 && self && opened) {
                //队列最后且为自己且正在打开面板
                mAvatarQue.appendAvatar(queue.get(i).logoURL, true, null);
            } else {
                //其它头像
                mAvatarQue.addAvatar(queue.get(i).logoURL, self);
            }
        }

        // Each count label gets the queue size, so a queue of 5 reads "5人".
        for (TextView tv : mTotalCount) {
            tv.setText(String.format(Locale.CHINA, "%d人", Room.requireInstance().getQueueUsers(female).size()));
        }

        // An empty queue shows the empty hint and forces edit mode off, then refreshes the toolbar
        // so the commit button does not stay up with nothing to sort.
        if (mAvatarQue.getQueueSize() == 0) {
            mQueEmptyTv.setVisibility(VISIBLE);

            //队列为空时自动退出编辑模式
            mAvatarQue.setEditMode(false);
            updateToolbar();//刷新Toolbar状态
        } else {
            mQueEmptyTv.setVisibility(GONE);
        }
    }

    //====================================================================================
    // SECTION 监听事件
    //====================================================================================

    @Observer("监听推送过来的事件: 全量操作 Refresh")
    public void on(QueRefreshedEvent event) {
        // Refresh events carry the side directly, and events for the other panel are ignored.
        if (event.isFemale == female) {
            notifyDataSetChanged();
        }
    }

    /**
     * The side comes from the removed user's sex. The toast does not depend on that side check: it
     * appears only when the removed user is the login user and the presenter did the removal.
     */
    @Observer("监听推送过来的事件: 增量操作 Remove")
    public void on(QueRemoveEvent event) {
        if (Room.isFemale(event.user.sex) == female) {
            notifyDataSetChanged();
        }
        if (Room.isLoginUser(event.user.uid) && event.removeByPresenter) {
            Toast.makeText(getContext(), "你已被主持人从队列中移除", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Positions are 0-based but shown 1-based, so a move from seat 0 to 2 reads as seat 3. A move
     * from another seat into seat 0 shows no toast.
     */
    @Observer("监听推送过来的事件: 增量操作 Move")
    public void on(QueMoveEvent event) {
        if (Room.isFemale(event.user.sex) == female) {
            notifyDataSetChanged();
        }
        if (Room.isLoginUser(event.user.uid)) {
            if (event.from == 0) {
                Toast.makeText(getContext(), String.format(Locale.CHINA,
                        "你已被主持人从队列首位移除，同时移动至%d号嘉宾位", event.to + 1), Toast.LENGTH_SHORT).show();
            } else if (event.to != 0) {
                Toast.makeText(getContext(), String.format(Locale.CHINA,
                        "你已被移动至%d号嘉宾位", event.to + 1), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Observer("监听推送过来的事件: 增量操作 Append")
    public void on(QueInsertEvent event) {
        if (Room.isFemale(event.user.sex) == female) {
            notifyDataSetChanged();
        }
    }

    /**
     * The move-to-first cancel button posts this event; rebuilding from the room queue undoes the
     * local drag.
     */
    @Observer("撤销事件: 恢复队列状态")
    public void on(QueRevertEvent event) {
        if (event.isFemale == female) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only the lock button's selected state changes here; the lock label that non-presenters see
     * is updated by updateToolbar.
     */
    @Observer("队列锁变更事件：更新锁按钮状态")
    public void on(QueLockStatusChangedEvent event) {
        if (event.isFemale == female) {
            setButtonLockStat(event.isLocked);
        }
    }

    //====================================================================================
    // SECTION Event Handlers
    //====================================================================================

    public void openPanel(Runnable endAction) {
        // Runs the same open steps as a handle touch-down, then animates to the open x; endAction
        // is handed to the animation's end listener.
        opened = true;

        notifyDataSetChanged();
        updateToolbar();

        if (panelListener != null) {
            panelListener.onPanelOpened(female);
        }
        animateRoot(endAction);
    }

    /**
     * Animates mRoot's x from where it is now to the open position over 250 ms: rightPanelInitX
     * for the female panel, 0 for the male one.
     */
    private void animateRoot(Runnable endAction) {
        ObjectAnimator animPopup = ObjectAnimator.ofFloat(
                mRoot, "x", mRoot.getX(), female? rightPanelInitX : 0f);
        animPopup.setDuration(250);
        animPopup.addListener(new GuestQuePanelOpenAnimEndListener(this, endAction));
        animPopup.start();
    }

    public void closePanel() {
        // A panel that is already closed is left alone, so repeated calls start no animation.
        if (opened) {
            opened = false;

            // The collapsed x leaves a strip as wide as the handle in view. A root 300 wide with a
            // 40-wide handle gives a delta of 260, so the male root goes to -260 and the female
            // one to rightPanelInitX + 260, the same spots the first collapse uses.
            float openDeltaX = mRoot.getWidth() - openBtnView.getWidth();
            ObjectAnimator animPopup = ObjectAnimator.ofFloat(mRoot, "x",
                    mRoot.getX(), female? rightPanelInitX + openDeltaX : -openDeltaX);
            animPopup.setDuration(250);
            animPopup.addListener(new GuestQuePanelCloseAnimEndListener(this));
            animPopup.start();
        }
    }

    /**
     * Only a non-anonymous user whose uid is the room's presenter sees the toolbar. In edit mode
     * it shows just the commit button and the sorting hint; otherwise it shows invite, lock and
     * edit, with the lock state synced. Everyone else gets the plain title, plus a lock label when
     * this side is locked.
     */
    private void updateToolbar() {
        boolean isLocked = Room.requireInstance().isQueueLocked(female);
        if (!LoginMgr.INSTANCE.isAnonymous()
                && Room.requireInstance().isPresenter(LoginMgr.INSTANCE.getUid())) {
            mToolbarVg.setVisibility(VISIBLE);

            boolean isEditMode = mAvatarQue.isEditMode();
            mTickBtn.setVisibility(isEditMode ? VISIBLE : GONE);
            mInviteBtn.setVisibility(isEditMode ? GONE : VISIBLE);
            mLockBtn.setVisibility(isEditMode ? GONE : VISIBLE);
            mEditBtn.setVisibility(isEditMode ? GONE : VISIBLE);

            mTitleTv.setText(isEditMode ? "拖拽头像可排序" : "嘉宾队列");
            if (!isEditMode) {
                setButtonLockStat(isLocked);
            }
        } else {
            mToolbarVg.setVisibility(GONE);
            mLockStatus.setVisibility(isLocked ? VISIBLE : GONE);
            mTitleTv.setText("嘉宾队列");
        }
    }

    /**
     * Enters reorder mode; onTickClick leaves it again, and so does the queue becoming empty.
     */
    @OnClick(R.id.guest_que_edit_btn)
    void onEditClick() {
        mAvatarQue.setEditMode(true);
        updateToolbar();
    }

    /**
     * Sends a lock toggle for the room; the button's selected state is not changed here but
     * follows lock change events.
     */
    @OnClick(R.id.guest_que_lock_btn)
    void onLockClick() {
        new GuestQuePanelLockToggleRequest(this, R.string.url_room_que_lock,
                Room.requireInstance().getRoomId()).send();
    }

    @OnClick(R.id.guest_que_invite_btn)
    void onInviteClick() {
        // The context must be an ActivityEx for this cast to succeed.
        InviteUserDialog.show((ActivityEx) getContext(), new GuestQuePanelInvitePickListener(this));
    }

    @OnClick(R.id.guest_que_commit_btn)
    void onTickClick() {
        mAvatarQue.setEditMode(false);
        updateToolbar();
    }

    @Override
    public void onAvatarClick(int pos) {
        List<RoomUserInfo> queue = Room.requireInstance().getQueueUsers(female);
        // A stale position past the queue end is ignored, as in the long-press and drop handlers.
        if (pos >= queue.size()) {
            return;
        }
        RoomUserInfo user = queue.get(pos);
        NameCardDialog.showCard(((FragmentActivity) getContext()), user.uid, user.uuid, false);
    }

    @Override
    public void onAvatarLongPress(int pos) {
        List<RoomUserInfo> queue = Room.requireInstance().getQueueUsers(female);
        if (pos >= queue.size()) {
            return;
        }

        new GuestQuePanelRemoveGuestRequest(this, R.string.url_room_remove_mic,
                new Object[]{Room.requireInstance().getRoomId(), queue.get(pos).uid}, pos).send();

    }

    /**
     * The count text is wrapped in a foreground span of mRedLightColor over its full length, so a
     * count of 12 spans 0 to 2, and is then appended to the title.
     */
    final void setTitleWithCount(String before, int count, String after) {
        String strCount = String.valueOf(count);
        SpannableString spanStr = new SpannableString(strCount);
        spanStr.setSpan(new ForegroundColorSpan(mRedLightColor), 0, strCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitleTv.setText(before + "1");
        mTitleTv.append(spanStr);
        mTitleTv.append(after);
    }

    /**
     * Turns a drag from one position to another into a queue-move request for the user at the
     * starting position. Moves into or out of seat 0 ask for confirmation first, as the dialogs
     * warn that seat's live guest is interrupted; all other moves are sent at once. Seat 0 as the
     * target is checked first, so a drag from 0 to 0 shows the move-to-first dialog.
     */
    @Override
    public void onAvatarDrop(int from, int to) {
        final List<RoomUserInfo> queue = Room.requireInstance().getQueueUsers(female);
        if (from >= queue.size()) {
            return;
        }

        final long targetUid = queue.get(from).uid;

        // The request is built before the branch so that either confirm button can send the same
        // instance.
        RequestEx<ResponseEx> req = new GuestQuePanelQueueMoveRequest(this, R.string.url_room_que_move,
                new Object[]{Room.requireInstance().getRoomId()}, targetUid, from, to);

        if (to == 0) {
            new CommonDialogFragment.Builder((RoomActivity) getContext())
                    .setMessage("拖拽嘉宾至队列首位, 将中止当前首位嘉宾的直播内容并顺延至队列次位")
                    .setNegativeButton("取消", new GuestQuePanelMoveToFirstCancelClick(this))
                    .setPositiveButton("确认", new GuestQuePanelMoveToFirstConfirmClick(this, req))
                    .show();

        } else if (from == 0) {
            new CommonDialogFragment.Builder((RoomActivity) getContext())
                    .setMessage("当前嘉宾正在进行直播交友, 拖拽至其他位置将中止该嘉宾的直播")
                    .setNegativeButton("取消", new GuestQuePanelMoveFromFirstCancelClick(this))
                    .setPositiveButton("确认", new GuestQuePanelMoveFromFirstConfirmClick(this, req))
                    .show();
        } else {
            req.send();
        }

    }
}
