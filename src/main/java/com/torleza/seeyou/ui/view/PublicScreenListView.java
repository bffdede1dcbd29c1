/*
 * Shows the room's public chat as a ListView of mixed event objects. When the view is created it
 * binds its margin resource, registers with EventMgr, and installs a TalkListAdapter. Each
 * @Observer handler appends its event to the adapter's data list and refreshes the list. Handlers
 * for operator events first fetch the operator's user info over HTTP when the nick is empty, and
 * add the row only once that request succeeds. The holder's bindView turns each event type into
 * styled text with clickable nick spans. Keyboard and video-height events move the bottom margin,
 * and keyboardShown plus savedBottomMargin let the margin be restored later. Detaching from the
 * window unbinds, unregisters and cancels tagged requests.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.GiftMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.GiftInfo;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.domain.ScreenChatContext;
import com.torleza.seeyou.model.event.KeyboardHiddenEvent;
import com.torleza.seeyou.model.event.KeyboardShownEvent;
import com.torleza.seeyou.model.event.PresenterRemovedEvent;
import com.torleza.seeyou.model.event.PresenterSeatLockChangedEvent;
import com.torleza.seeyou.model.event.ScreenChatEvent;
import com.torleza.seeyou.model.event.UserBanChatEvent;
import com.torleza.seeyou.model.event.UserEnterRoomEvent;
import com.torleza.seeyou.model.event.UserKickedFromRoomEvent;
import com.torleza.seeyou.model.event.UserSendGiftEvent;
import com.torleza.seeyou.model.event.VideoHeightChangedEvent;
import com.torleza.seeyou.model.response.GiftListResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.room.NameCardDialog;
import com.torleza.seeyou.ui.room.PubTalkInputBar;
import com.torleza.seeyou.utils.JSON;
import com.torleza.seeyou.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * 房间内公聊列表
 *
 */
public class PublicScreenListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Held so that onDetachedFromWindow can release the ButterKnife binding made in init.
     */
    Unbinder unbinder;

    /**
     * Added on top of every bottom margin that setBottomMargin applies, and subtracted again when
     * the current margin is saved.
     */
    @BindDimen(R.dimen.pub_scrn_ext_mgn)
    int mExtraMargin;

    // 软键盘是否弹出
    boolean keyboardShown;

    // 没有弹出前下边距
    int savedBottomMargin;


    public PublicScreenListView(Context context) {
        super(context);
        this.init();
    }

    public PublicScreenListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    /**
     * Both constructors run this once, so the event registration and the adapter exist from
     * construction on.
     */
    private void init() {
        unbinder = ButterKnife.bind(this);
        // Registration stays in effect until onDetachedFromWindow unregisters, and the @Observer
        // methods below receive events only during that time.
        EventMgr.INSTANCE.register(this);
        setOnScrollListener(this);
        // Every handler casts getAdapter() to TalkListAdapter, so this must remain the only
        // adapter the list is given.
        setAdapter(new TalkListAdapter());
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setBackgroundColor(Color.parseColor("#00000000"));
        setOnScrollListener(this);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onDetachedFromWindow() {
        unbinder.unbind();
        EventMgr.INSTANCE.unregister(this);
        // Cancels any in-flight OkHttp request tagged with this class's simple name, such as a
        // pending user-info lookup.
        OkHttpUtils.getInstance().cancelTag(PublicScreenListView.class.getSimpleName());
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps new rows in view only while the user is at the end of the list. With 10 rows and
        // last visible position 9, the list sticks to the bottom and auto-scrolls. If the user has
        // scrolled up to show row 6 last, both are switched off, so arriving messages don't pull
        // the list down.
        if (getLastVisiblePosition() == getCount() - 1) {
            setStackFromBottom(true);
            setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
        } else {
            setStackFromBottom(false);
            setTranscriptMode(TRANSCRIPT_MODE_DISABLED);
        }
    }

    /**
     * Assumes the parent is a RelativeLayout; the cast fails with any other parent layout.
     */
    private void setBottomMargin(int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.bottomMargin = margin + mExtraMargin;
        setLayoutParams(params);
    }

    @Observer("嘉宾视频高度发生变化")
    void on(VideoHeightChangedEvent event) {
        // The list sits above the tallest of the three video areas. For example, left 120, normal
        // 200 and right 150 gives 200.
        savedBottomMargin = Math.max(Math.max(event.leftVideoHeight, event.normalHeight), event.rightVideoHeight);
        // While the keyboard is up, the new height is only remembered; KeyboardHiddenEvent applies
        // it later.
        if (keyboardShown) {
            return;
        }
        setBottomMargin(savedBottomMargin);
    }


    @Observer("软键盘弹出")
    void on(KeyboardShownEvent event) {
        // Only the public talk input bar's keyboard moves this list; keyboards from other tags are
        // ignored.
        if (event.tag.equals(PubTalkInputBar.TAG)) {
            keyboardShown = true;
            // Saves the margin without the extra part so it can be restored exactly. With
            // bottomMargin 230 and mExtraMargin 30, 200 is saved. A keyboard of 600 plus an input
            // bar of 100 then gives 700 + 30 = 730.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            savedBottomMargin = params.bottomMargin - mExtraMargin;
            setBottomMargin(event.keyboardHeight + event.inputBarHeight);
        }
    }

    @Observer("软键盘关闭")
    void on(KeyboardHiddenEvent event) {
        if (event.tag.equals(PubTalkInputBar.TAG)) {
            keyboardShown = false;
            // Restores the saved margin, which may have been updated by a video height change
            // while the keyboard was shown.
            setBottomMargin(savedBottomMargin);
        }
    }

    //=======================接收信令事件==================================
    @Observer("公屏聊天信息")
    public void on(ScreenChatEvent event) {
        // Rows are displayed in arrival order; the data list only grows here.
        TalkListAdapter adapter = (TalkListAdapter) getAdapter();
        adapter.data.add(event);
        adapter.notifyDataSetChanged();
    }

    @Observer("用户进入房间")
    public void on(UserEnterRoomEvent event) {
        TalkListAdapter adapter = (TalkListAdapter) getAdapter();
        adapter.data.add(event);
        adapter.notifyDataSetChanged();

    }

    @Observer("主持位被锁定")
    public void on(final PresenterSeatLockChangedEvent event) {
        // Unlock events are dropped, so only locking produces a chat row.
        if (event.isLocked) {
            final TalkListAdapter adapter = (TalkListAdapter) getAdapter();
            // With no nick known, the row is held back until the user-info request for the
            // operator's uid returns.
            if (event.operator.nick.isEmpty()) {
                new GET<UserInfoResponse>(R.string.user_info, new Object[]{event.operator.uid}) {
                    {
                        successCallback = new RequestEx.Success<UserInfoResponse>() {
                            @Override
                            public void onSuccess(int reqId, UserInfoResponse resp) {
                                // The nick is written into the event itself, so bindView later
                                // finds it on evt.operator. Only the success callback adds the
                                // row, so the row can land after events that arrived later.
                                event.operator.nick = resp.userBaseInfo.userName;
                                adapter.data.add(event);
                                adapter.notifyDataSetChanged();
                            }

                        };
                    }
                }.send();
            } else {
                adapter.data.add(event);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Observer("用户被踢出房间")
    public void on(UserKickedFromRoomEvent event) {
        TalkListAdapter adapter = (TalkListAdapter) getAdapter();
        adapter.data.add(event);
        adapter.notifyDataSetChanged();
    }

    @Observer("用户被禁言")
    public void on(UserBanChatEvent event) {
        TalkListAdapter adapter = (TalkListAdapter) getAdapter();
        adapter.data.add(event);
        adapter.notifyDataSetChanged();
    }

    @Observer("主持人被移除房间")
    public void on(final PresenterRemovedEvent event) {
        final TalkListAdapter adapter = (TalkListAdapter) getAdapter();
        // Same deferred path as for seat locking: an empty operator nick is fetched by uid before
        // the row is added.
        if (event.operator.nick.isEmpty()) {
            new GET<UserInfoResponse>(R.string.user_info, new Object[]{event.operator.uid}) {
                {
                    successCallback = new RequestEx.Success<UserInfoResponse>() {
                        @Override
                        public void onSuccess(int reqId, UserInfoResponse resp) {
                            event.operator.nick = resp.userBaseInfo.userName;
                            adapter.data.add(event);
                            adapter.notifyDataSetChanged();
                        }

                    };
                }
            }.send();
        } else {
            adapter.data.add(event);
            adapter.notifyDataSetChanged();
        }
    }

    @Observer("用户送出礼物")
    void on(UserSendGiftEvent event) {
        TalkListAdapter adapter = (TalkListAdapter) getAdapter();
        adapter.data.add(event);
        adapter.notifyDataSetChanged();
    }

    // Only the left half of a non-empty list reacts to touches
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An empty list passes every touch through to the views beneath it.
        if (getAdapter().getCount() == 0) {
            return false;
        }
        // Only touches on the left half reach the list. For example, with a width of 1080, x up to
        // 540 scrolls or clicks, and anything right of that is passed on.
        if (ev.getX() <= getWidth() / 2) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * Holds events of several unrelated types as Object; bindView chooses the layout of the text
     * by instanceof.
     */
    public static class TalkListAdapter extends ItemListAdapter<Object> {

        @Override
        public ItemListAdapter.Holder<Object> createHolder(int pos, Object data, View convertView) {
            return new PublicScreenHolder(convertView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pub_screen_item;
        }

        public class PublicScreenHolder extends ItemListAdapter.Holder<Object> {

            /**
             * Binding has to finish before mText is used. The LinkMovementMethod lets the
             * ColorClickableSpan nicks receive taps.
             */
            public PublicScreenHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mText.setMovementMethod(LinkMovementMethod.getInstance());
            }

            @BindView(R.id.pub_screen_text)
            TextView mText;

            @BindDimen(R.dimen.pub_icon_height)
            int iconHeight;

            @BindColor(R.color.white)
            int mNickClr;

            /**
             * Each branch rebuilds the whole text with setText before appending. An early return,
             * or an unmatched chat type, leaves the TextView with whatever it showed before.
             */
            @Override
            public void bindView(int pos, Object data, final View convertView) {
                SpannableString ss;
                if (data instanceof ScreenChatEvent) {
                    ScreenChatEvent evt = (ScreenChatEvent)data;
                    // The chat subtype is carried as a JSON string inside the event. If it cannot
                    // be parsed, the row is not updated.
                    ScreenChatContext clientContext = JSON.fromJson(evt.clientContext, ScreenChatContext.class);
                    if (clientContext == null) {
                        return;
                    }
                    // Type 1 is a normal message, shown as nick, colon, then the text. Types 2 and
                    // 3 are fixed share and follow notices without a colon, and other types change
                    // nothing.
                    switch (clientContext.type) {
                        case 1:
                            ss = buildNickSpan(evt.from, convertView.getContext(), true, true);
                            mText.setText(ss);
                            mText.append(evt.msg);
                            break;
                        case 2:
                            ss = buildNickSpan(evt.from, convertView.getContext(), false, true);
                            mText.setText(ss);
                            mText.append("分享了房间");
                            break;
                        case 3:
                            ss = buildNickSpan(evt.from, convertView.getContext(), false, true);
                            mText.setText(ss);
                            mText.append("关注了主持");
                            break;
                    }
                } else if (data instanceof UserEnterRoomEvent) {
                    UserEnterRoomEvent enterEvent = (UserEnterRoomEvent)data;
                    // A user with an invalid uid gets a nick span without a click listener.
                    ss = LoginMgr.isInvalidUid(enterEvent.info.uid) ? buildNickSpan(enterEvent.info, convertView.getContext(), false, false) :
                            buildNickSpan(enterEvent.info, convertView.getContext(), false, true);
                    mText.setText(ss);
                    mText.append(convertView.getContext().getString(R.string.pub_enter_room));
                } else if (data instanceof PresenterSeatLockChangedEvent) {
                    PresenterSeatLockChangedEvent evt = (PresenterSeatLockChangedEvent)data;
                    ss = buildNickSpan(evt.operator, convertView.getContext(), false, true);
                    mText.setText(R.string.pub_disconnect_prefix);
                    mText.append(ss);
                    mText.append(convertView.getContext().getString(R.string.pub_disconnect_suffix));
                } else if (data instanceof UserKickedFromRoomEvent) {
                    UserKickedFromRoomEvent evt = (UserKickedFromRoomEvent)data;
                    // The leading phrase depends on whether the operator is the room owner. The
                    // rest of the sentence is operator nick, middle text, target nick, then the
                    // suffix.
                    if (Room.requireInstance().isOwnerUid(evt.operator.uid)) {
                        mText.setText(R.string.pub_disconnect_prefix);
                    } else {
                        mText.setText(R.string.pub_manage_kickout);
                    }
                    ss = buildNickSpan(evt.operator, convertView.getContext(), false, true);
                    mText.append(ss);
                    mText.append(convertView.getContext().getString(R.string.pub_ban_prefix));
                    ss = buildNickSpan(evt.user, convertView.getContext(), false, true);
                    mText.append(ss);
                    mText.append(convertView.getContext().getString(R.string.pub_ban_suffix));
                } else if (data instanceof UserBanChatEvent) {
                    UserBanChatEvent evt = (UserBanChatEvent)data;
                    if (Room.requireInstance().isOwnerUid(evt.operator.uid)) {
                        mText.setText(R.string.pub_disconnect_prefix);
                    } else {
                        mText.setText(R.string.pub_manage_kickout);
                    }
                    ss = buildNickSpan(evt.operator, convertView.getContext(), false, true);
                    mText.append(ss);
                    mText.append(convertView.getContext().getString(R.string.pub_ban_prefix));
                    ss = buildNickSpan(evt.user, convertView.getContext(), false, true);
                    mText.append(ss);
                    mText.append(convertView.getContext().getString(R.string.pub_clear_ban));
                } else if (data instanceof PresenterRemovedEvent) {
                    // Reads as prefix, operator nick, two fixed phrases, removed presenter's nick,
                    // then the leave text.
                    PresenterRemovedEvent evt = (PresenterRemovedEvent)data;
                    mText.setText(R.string.pub_disconnect_prefix);
                    ss = buildNickSpan(evt.operator, convertView.getContext(), false, true);
                    mText.append(ss);
                    mText.append(convertView.getContext().getString(R.string.pub_ban_prefix));
                    mText.append(convertView.getContext().getString(R.string.pub_manage_kickout));
                    ss = buildNickSpan(evt.presenter, convertView.getContext(), false, true);
                    mText.append(ss);
                    mText.append(convertView.getContext().getString(R.string.pub_manage_kickout_leave));
                }else if (data instanceof UserSendGiftEvent) {
                    UserSendGiftEvent evt = (UserSendGiftEvent)data;
                    // Gifts that GiftMgr cannot find are skipped. Each found gift starts the text
                    // over with setText, so the row shows the last known gift in evt.data.
                    for (final GiftInfo info : evt.data) {
                        GiftListResponse.Gift gift = GiftMgr.INSTANCE.findGiftById(info.giftId);
                        if (gift == null) continue;
                        mText.setText(buildNickSpan(info.sender, convertView.getContext(), false, true));
                        mText.append(convertView.getContext().getString(R.string.pub_send_gift));
                        mText.append(gift.name);
                        // Html calls this for the img tag. It draws the gift's cached bitmap at
                        // its own size, using the giftId captured from this loop iteration, and
                        // returns null if GiftMgr has no bitmap for it.
                        Html.ImageGetter ig = new Html.ImageGetter() {
                            @Override
                            public Drawable getDrawable(String source) {
                                BitmapDrawable bd = null;
                                Bitmap bmp = null;
                                if ((bmp = GiftMgr.INSTANCE.getGiftBitmap(info.giftId)) != null) {
                                    bd = new BitmapDrawable(convertView.getResources(), bmp);
                                    bd.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());
                                }

                                return bd;
                            }
                        };
                        // The icon value is only used as the img source string; the drawable comes
                        // from the bitmap cache, not from that source.
                        String gifHtml = String.format(Locale.CHINA, "<img src='%s' />", gift.icon);
                        // From API 24 the flags overload of fromHtml is used; older versions only
                        // have the two-argument form.
                        if (Build.VERSION.SDK_INT >= 24) {
                            mText.append(Html.fromHtml(gifHtml, Html.FROM_HTML_MODE_LEGACY, ig, null));
                        } else {
                            mText.append(Html.fromHtml(gifHtml, ig, null));
                        }
                    }
                }
            }

            /**
             * Builds the nick label: the nick goes through StringUtils.truncate with a limit of 7
             * and "...", followed by ": " when colon is set or " " otherwise. The span always
             * carries the nick color, and it is only tappable when clickable is set, the uid is
             * valid and the uid is not the logged-in user's own.
             */
            private SpannableString buildNickSpan(RoomUserInfo info, Context context, boolean colon, boolean clickable) {
                SpannableString ss = SpannableString.valueOf(String.format(Locale.CHINA, "%s%s",
                        StringUtils.truncate(info.nick, 7, "..."), colon ? ": " : " "));
                ColorClickableSpan clickSpan = new ColorClickableSpan(mNickClr);
                if (!LoginMgr.isInvalidUid(info.uid) && !Room.isLoginUser(info.uid) && clickable) {
                    clickSpan.setOnClickListener(new NickClickListener(context, info.uid, info.uuid));
                }
                // Covers the trailing separator too, so the colon or space takes the nick color.
                ss.setSpan(clickSpan, 0, ss.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ss;
            }

            /**
             * Opens the name card for the uid and uuid captured when the span was built.
             */
            public class NickClickListener implements ColorClickableSpan.OnClickListener<ColorClickableSpan> {
                private Context mContext;
                private long mUid;
                private String uuid;

                public NickClickListener(Context context, long uid, String uuid) {
                    this.mContext = context;
                    this.mUid = uid;
                    this.uuid = uuid;
                }

                @Override
                public void onClick(View v, ColorClickableSpan span) {
                    // The cast requires the row's context to be a FragmentActivity.
                    NameCardDialog.showCard((FragmentActivity)mContext, mUid, uuid, false);
                }
            }

        }
    }

}
