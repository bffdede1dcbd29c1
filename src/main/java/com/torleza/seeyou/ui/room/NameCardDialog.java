/*
 * Shows a room member's name card as a full-screen translucent dialog. showCard packs the target's
 * uid, uuid and a mask flag into the arguments. onCreateView binds the views and picks a card type
 * from the viewer's and the target's room roles. It then shows the matching subset of parts and
 * starts requests for profile, follow state and distance. Button handlers either dismiss, go
 * through Login before acting, or send room-management requests; kick and presenter removal can
 * ask for confirmation first. OkHttp calls tagged with this dialog are cancelled when its view is
 * destroyed.
 */
package com.torleza.seeyou.ui.room;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.constant.RoomActor;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.DialogFragmentEx;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NameCardDialog extends DialogFragmentEx {
    /**
     * Loaded in onCreate, given its listener in onCreateView and started in applyCardType, so it
     * must exist before the view is built.
     */
    Animation cardAnimation;
    @BindView(R.id.name_card_frame)
    RelativeLayout mFrameWrapper;
    @BindView(R.id.name_card_gender_img)
    ImageView mGenderImg;
    @BindView(R.id.name_card_age)
    TextView mAgeText;
    @BindView(R.id.name_card_gender_bg)
    LinearLayout mGenderBG;
    @BindView(R.id.name_card_invite_live_btn)
    View mBtnInviteToLive;
    /**
     * Array order is the index space of partVisibilityMap: 0 user, 1 anonymous, 2 action, 3
     * manage, 4 invite, 5 presenter, 6 anonymous manage, 7 report; reordering these ids changes
     * which parts every card type shows.
     */
    @BindViews({R.id.name_card_user_part, R.id.name_card_anonymous_part, R.id.name_card_action_part,
            R.id.name_card_manage_part, R.id.name_card_invite_part, R.id.name_card_presenter_part,
            R.id.name_card_anonymous_manage_part, R.id.name_card_report_btn})
    View[] parts;
    @BindView(R.id.name_card_invite_queue_btn)
    View mBtnInviteToQueue;
    @BindView(R.id.name_card_avatar)
    CircleImageView mUserLogo;
    @BindView(R.id.name_card_name)
    TextView mUserName;
    @BindView(R.id.name_card_charm)
    TextView mUserCharm;
    @BindView(R.id.name_card_rich)
    TextView mUserRich;
    @BindView(R.id.name_card_description)
    TextView mUserDescription;
    @BindView(R.id.name_card_fans)
    TextView mUserFans;
    @BindView(R.id.name_card_follow_btn)
    TextView mBtnFollowing;
    @BindView(R.id.name_card_chat_btn)
    View mBtnPrivateChat;
    @BindView(R.id.name_card_distance)
    TextView mUserDistance;
    @BindColor(R.color.name_card_blue)
    int mColorBlue;
    @BindColor(R.color.name_card_disable)
    int mColorDisable;
    @BindView(R.id.name_card_wrapper)
    ViewGroup mCardWrapper;

    // indexes of the visible parts, one row per card type
    private Integer[][] partVisibilityMap = new Integer[][]{
            {0},
            {0, 2, 7},
            {0, 2, 3, 7},
            {0, 2, 3, 4, 7},
            {0, 2, 5, 7},
            {1, 6},
            {1},
    };

    /**
     * uid drives role lookup and the data requests, uuid is what ban and kick send, and mask only
     * decides whether the background is dimmed.
     */
    public static void showCard(FragmentActivity activity, long uid, String uuid, boolean mask) {
        NameCardDialog nameCardDialog = new NameCardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putString("uuid", uuid);
        bundle.putBoolean("mask", mask);
        nameCardDialog.setArguments(bundle);
        nameCardDialog.show(activity.getSupportFragmentManager(), NameCardDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
        // Loaded here rather than in onCreateView because the listener set there and the start in
        // applyCardType both need it.
        cardAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.name_card_show);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_name_card, container, false);
        ButterKnife.bind(this, view);
        mCardWrapper.setVisibility(View.INVISIBLE);
        // With mask the frame gets black at alpha 0x22, about 13% opacity; without it the frame is
        // fully transparent but still catches taps for dismissNameCard.
        mFrameWrapper.setBackgroundColor(getArguments().getBoolean("mask") ?
                Color.parseColor("#22000000") : Color.parseColor("#00000000"));
        cardAnimation.setAnimationListener(new NameCardDialogShowAnimationListener(this));
        long targetUid = getArguments().getLong("uid");
        // The card type is applied before the requests are sent, so the part visibility and
        // invite-button states are already set when loading begins.
        applyCardType(getCardType(targetUid));

        loadUserInfo(targetUid);
        loadFollowState(targetUid);
        loadDistance(targetUid);
        // Fades the whole dialog in over 300 ms while the card's own show animation runs on the
        // wrapper.
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300).start();
        return view;
    }
    @Observer("更新粉丝与关注信息")
    public void onUpdateFans(UpdateFansEvent event) {
        long targetUid = getArguments().getLong("uid");
        new NameCardDialogFansCountRequest(this, R.string.api_fans_count, targetUid).send();
    }

    /**
     * Returns a row index into partVisibilityMap, from 0 to 6. The order of checks matters: the
     * invalid-uid cases come first, so the owner or PRESENTER get 5 and everyone else 6, before the
     * self or anonymous check can return 0.
     */
    private static int getCardType(long targetUid) {
        int type = 0;
        boolean anonymous = LoginMgr.INSTANCE.isAnonymous();
        boolean miss = LoginMgr.isInvalidUid(targetUid);
        boolean isOwner = Room.requireInstance().isOwner();
        // Kept as 0 or 1 so it can be combined with type by bitwise AND below.
        int owned = Room.requireInstance().isOwnerUid(targetUid) ? 1 : 0;
        int myRole = Room.requireInstance().getMyRole();
        int targetRole = Room.requireInstance().getRoleOf(targetUid);
        if ((isOwner || myRole == RoomActor.PRESENTER) && miss) {
            return 5;
        }
        if (miss) return 6;
        // anonymous viewers and the user's own card
        if (anonymous || (LoginMgr.INSTANCE.isAuthenticated() && LoginMgr.INSTANCE.getUid() == targetUid))
            return 0;

        // BOY and GIRL always get the basic card, whatever the target's role.
        if (myRole == RoomActor.BOY || myRole == RoomActor.GIRL) return 1;
        // type is set only for a PRESENTER viewer; an owner or a plain viewer leaves it at 0, so
        // the test below always passes for them.
        if (myRole == RoomActor.PRESENTER) type = 1;
        // type is 1 only for PRESENTER, so with owned at 0 or 1 this is false only when a PRESENTER
        // viewer looks at the room owner, who then gets the basic card.
        if ((type & owned) == 0) {
            // A PRESENTER viewer looking at AUDIENCE, BOY or GIRL gets card 3; an owner looking
            // at the same roles gets 2, and an owner looking at PRESENTER gets 4.
            if (myRole == RoomActor.PRESENTER && (targetRole == RoomActor.AUDIENCE || targetRole == RoomActor.BOY || targetRole == RoomActor.GIRL))
                return 3;
            if (isOwner && (targetRole == RoomActor.AUDIENCE || targetRole == RoomActor.BOY || targetRole == RoomActor.GIRL))
                return 2;
            if (isOwner && targetRole == RoomActor.PRESENTER)
                return 4;
            // Reached by a viewer who is neither PRESENTER nor owner, or an owner looking at a
            // role other than AUDIENCE, BOY, GIRL or PRESENTER, giving the basic card.
            return 1;
        }
        return 1;
    }


    private void applyCardType(int type) {
        List<Integer> visibleParts = new ArrayList<>();
        // Boxes the row into a list so contains can test each part index; e.g. type 3 gives {0, 2,
        // 3, 4, 7}, hiding parts 1, 5 and 6.
        Collections.addAll(visibleParts, partVisibilityMap[type]);
        for (int i = 0; i < parts.length; i++) {
            // Every one of the eight parts is set explicitly, so applying a new type never leaves
            // a part from an earlier type visible.
            parts[i].setVisibility(visibleParts.contains(i) ? View.VISIBLE : View.GONE);
        }
        long targetUid = getArguments().getLong("uid");
        // The invalid-uid check comes first, so isUserInQueue is only asked about real uids; a
        // user already in the queue gets both invite buttons disabled.
        boolean onQueue = !LoginMgr.isInvalidUid(targetUid) && Room.requireInstance().isUserInQueue(targetUid);
        mBtnInviteToLive.setEnabled(!onQueue);
        mBtnInviteToQueue.setEnabled(!onQueue);
        mCardWrapper.startAnimation(cardAnimation);
    }

    /**
     * Invalid uids, as used by cards 5 and 6, send no profile request.
     */
    private void loadUserInfo(long targetUid) {
        if (!LoginMgr.isInvalidUid(targetUid))
            new NameCardDialogProfileRequest(this, R.string.api_user_profile, new Object[]{targetUid}, targetUid).send();
    }

    void loadFollowState(final long targetUid) {
        // Skipped for anonymous viewers because the request is built from the viewer's own uid
        // from LoginMgr, with the target uid passed alongside.
        if (LoginMgr.INSTANCE.isAnonymous() || LoginMgr.isInvalidUid(targetUid)) return;
        new NameCardDialogFollowStateRequest(this, R.string.api_fans_relation, new Object[]{LoginMgr.INSTANCE.getUid()}, targetUid).send();
    }

    void loadDistance(long targetUid) {
        if (LoginMgr.isInvalidUid(targetUid)) return;
        Location location = Locator.getInstance().getLocation();
        // Only an anonymous viewer without a location is skipped; a logged-in viewer still sends
        // the request when location is null.
        if (LoginMgr.INSTANCE.isAnonymous() && location == null) return;
        new NameCardDialogDistanceRequest(this, R.string.api_user_distance, new Object[]{targetUid}, location).send();
    }

    @Override
    public void onDestroyView() {
        // Cancels pending calls before the view goes away, so calls tagged with this dialog do not
        // finish against a destroyed view.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    /**
     * The avatar and the home button share this handler.
     */
    @OnClick({R.id.name_card_avatar, R.id.name_card_home_btn})
    void onMainPagePress() {
        Login.startLoginThen(new NameCardDialogPersonalPageRunnable(this));

    }

    @OnClick(R.id.name_card_frame)
    void dismissNameCard() {
        dismiss();
    }

    @OnClick({R.id.name_card_ban_btn, R.id.name_card_anon_ban_btn})
    void banTalk() {
        // Keyed by room id and the uuid argument rather than the uid, which lets the anon ban
        // button act on cards whose uid is invalid.
        new NameCardDialogBanTalkRequest(this, R.string.api_room_manage_user,
                Room.requireInstance().getRoomId(), getArguments().getString("uuid")).send();
    }

    @OnClick({R.id.name_card_kick_btn, R.id.name_card_presenter_kick_btn, R.id.name_card_anon_kick_btn})
    void kickOut() {
        final String uuid = getArguments().getString("uuid");
        final Runnable job = new NameCardDialogKickOutRunnable(this, uuid);
        // The role is read at click time, so a role change since the card opened decides whether
        // confirmation is shown.
        int targetRole = Room.requireInstance().getRoleOf(getArguments().getLong("uid"));
        // AUDIENCE is removed at once; PRESENTER and others first get a confirmation, because
        // removing them stops the live broadcast.
        if (targetRole == RoomActor.AUDIENCE) job.run();
        else (new CommonDialogFragment.Builder(getActivity())
                .setMessage("将" + (targetRole == RoomActor.PRESENTER ? "主持" : "直播嘉宾") + "踢出房间将会中止正在进行的直播")
                .setPositiveButton("确定", new NameCardDialogKickConfirmClick(this, job))).setNegativeButton("取消", null).show();
    }

    @OnClick(R.id.name_card_invite_queue_btn)
    void inviteToQue() {
        // The queue invite passes -1 and the live invite passes 0; sendInvite hands the value
        // unchanged to NameCardDialogInviteRunnable.
        sendInvite(-1);
    }

    @OnClick({R.id.name_card_close_btn, R.id.name_card_anon_close_btn})
    void closeCard() {
        // Both close buttons do the same as tapping the outer frame.
        dismiss();
    }

    @OnClick(R.id.name_card_report_btn)
    void report() {
        // Reporting goes through Login.requireLogin with a listener that holds this dialog.
        Login.requireLogin(new NameCardDialogReportListener(this));

    }

    @OnClick(R.id.name_card_follow_btn)
    void following() {
        // Follow goes through Login.requireLogin the same way as report.
        Login.requireLogin(new NameCardDialogFollowListener(this));

    }

    private void sendInvite(final int inviteRole) {
        Login.startLoginThen(new NameCardDialogInviteRunnable(this, inviteRole));


    }

    @OnClick(R.id.name_card_invite_live_btn)
    void inviteToLive() {
        sendInvite(0);
    }

    @OnClick(R.id.name_card_remove_presenter_btn)
    void removePresenter() {
        // Unlike kickOut, removing the presenter always asks for confirmation before
        // NameCardDialogRemovePresenterClick acts.
        new CommonDialogFragment.Builder(getActivity())
                .setMessage("移除主持将会中止将在进行的直播")
                .setPositiveButton("确定", new NameCardDialogRemovePresenterClick(this)).setNegativeButton("取消", null).show();

    }

}
