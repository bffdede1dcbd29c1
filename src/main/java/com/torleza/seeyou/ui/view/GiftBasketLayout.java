/*
 * Lets the user pick a receiver and a gift and send it, then repeat the send from a continue-send
 * button. open() resets the view to the picking state, fills receivers and gift pages and sends
 * requests for the gift list and the balance; while attached, a GiftListRefreshedEvent rebuilds
 * the pages. onSendButtonClick checks receiver, gift and balance, sends one gift and calls
 * startContinueSend, which posts tickTask and countdownTask on mHandler. Those tasks and the
 * continue-send listener share continueClickCount, countdown and balance with onTick and
 * stopContinueSend, which flushes the last clicks and returns to the picking state. Detaching
 * drops pending tasks, unbinds views and unregisters from EventMgr.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.GiftMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.GiftListRefreshedEvent;
import com.torleza.seeyou.model.response.GiftListResponse;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.finance.MyAccountActivity;
import com.torleza.seeyou.utils.CurrencyUtils;
import com.torleza.seeyou.utils.Imgs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The room's gift basket: the presenter and live guests to send to, the gifts in pages, and the
 * coin balance. After a gift is sent the basket turns into a continue-send button: each click on
 * it sends the same gift again, clicks are sent together every TICK_INTERVAL, and the basket
 * closes once COUNTDOWN_SECONDS pass without a click.
 */
public class GiftBasketLayout extends RelativeLayout {

    static final String GIFT_LIST_TAG = "gift_basket_gift_list";
    static final String BALANCE_TAG = "gift_basket_balance";
    /**
     * Shown as the starting count when continue-send begins; countdownTask is first posted one
     * second later.
     */
    static final int COUNTDOWN_SECONDS = 5;
    /**
     * Milliseconds before tickTask first runs after continue-send starts.
     */
    static final long TICK_INTERVAL = 500L;
    /**
     * With GiftPageLayout.COLUMNS at 4 this gives two rows a page; 19 gifts make pages of 8, 8 and
     * 3.
     */
    static final int GIFTS_PER_PAGE = 8;

    @BindView(R.id.gift_pager) ViewPager mGiftPager;
    @BindView(R.id.page_indicator) RadioGroup mPageIndicator;
    @BindView(R.id.receiver_container) ViewGroup mReceiverContainer;
    @BindView(R.id.basket_vg) ViewGroup mBasketVg;
    @BindView(R.id.continue_send_vg) ViewGroup mContinueSendVg;
    @BindView(R.id.continue_send_btn) ImageButton mContinueSendBtn;
    @BindView(R.id.continue_send_txt) TextView mContinueSendTxt;
    @BindView(R.id.send_button) View mSendButton;
    @BindView(R.id.basket_balance_tv) TextView mBalanceTv;
    @BindView(R.id.balance_bar) ViewGroup mBalanceBar;
    @BindView(R.id.sent_bar) ViewGroup mSentBar;
    @BindView(R.id.receiver_name_tv) TextView mReceiverNameTv;
    @BindView(R.id.total_sent_tv) TextView mTotalSentTv;
    @BindView(R.id.gift_icon) ImageView mGiftIcon;
    @BindView(R.id.receiver_label_tv) TextView mReceiverLabelTv;

    /**
     * Bound to the looper of the thread that constructs the view; the tick and countdown tasks run
     * on it.
     */
    final Handler mHandler = new Handler();
    final Runnable tickTask = new GiftBasketLayoutSendTickRunnable(this);
    final Runnable countdownTask = new GiftBasketLayoutContinueCountdownRunnable(this);

    /**
     * Compared with selectedGift.price.amount times the count before each send, and shown through
     * CurrencyUtils.formatAmount.
     */
    long balance;
    /**
     * Reset to null by showReceivers; onSendButtonClick refuses to send while it is null.
     */
    RoomUserInfo receiver;
    GiftListResponse.Gift selectedGift;
    /**
     * Names one run of sends, from the send button through its continue-sends.
     */
    String clientGroupId;
    /**
     * Zeroed for each run and taken in one piece by onTick.
     */
    int continueClickCount;
    int countdown;
    int totalSentCount;
    /**
     * Guards stopContinueSend so the continue-send state is undone once per run.
     */
    boolean continueSending;

    private Unbinder unbinder;

    public GiftBasketLayout(Context context) {
        super(context);
        init(context);
    }

    public GiftBasketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftBasketLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout, and ButterKnife then fills the
        // @BindView fields, so every constructor runs this before any field is used.
        unbinder = ButterKnife.bind(this, inflate(context, R.layout.vw_gift_basket, this));
        // Keeps the dot for the shown page checked; it relies on showGiftPages adding one dot per
        // page.
        mGiftPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mPageIndicator.getChildAt(position)).setChecked(true);
            }
        });
        // Hidden until open() is called.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so the @Observer method gets events
        // only while attached.
        EventMgr.INSTANCE.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A null token drops every pending task, including tickTask and countdownTask, so none
        // runs after detach.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        EventMgr.INSTANCE.unregister(this);
        super.onDetachedFromWindow();
    }

    @Observer("礼物列表已刷新，更新礼物页")
    void on(GiftListRefreshedEvent event) {
        showGiftPages();
    }

    /**
     * Opens the basket with the current receivers, the gifts known so far and a fresh balance;
     * the gift list is fetched again as well.
     */
    public void open() {
        // Undoes what startContinueSend hid or showed, in case the basket closed during
        // continue-send.
        setVisibility(VISIBLE);
        mBasketVg.setVisibility(VISIBLE);
        mBalanceBar.setVisibility(VISIBLE);
        mSendButton.setVisibility(VISIBLE);
        mSentBar.setVisibility(GONE);
        mContinueSendVg.setVisibility(GONE);
        // Clearing the selection means a gift picked during an earlier opening is not sent.
        selectedGift = null;
        showReceivers();
        showGiftPages();
        new GiftBasketLayoutGiftListRequest(this, R.string.api_gift_list).send();
        // The balance is asked for the logged-in user's uid from LoginMgr.
        new GiftBasketLayoutBalanceRequest(this, R.string.get_balances, LoginMgr.INSTANCE.getUid()).send();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The presenter and the two live guests, less the logged-in user; the first is selected.
     */
    void showReceivers() {
        mReceiverContainer.removeAllViews();
        receiver = null;
        Room room = Room.requireInstance();
        // The order here decides which receiver is selected first: when the logged-in user is the
        // presenter, the female guest comes first. Null entries are skipped.
        RoomUserInfo[] users = {room.getPresenter(), room.getFirstFemaleUser(), room.getFirstMaleUser()};
        for (RoomUserInfo user : users) {
            if (user != null && !Room.isLoginUser(user.uid)) {
                // With a null root the view is returned unattached and added below; the cast needs
                // the item layout's root to be a TextView.
                TextView view = (TextView) inflate(getContext(), R.layout.item_gift_receiver, null);
                view.setText(user.nick);
                view.setOnClickListener(new GiftBasketLayoutReceiverSelectClick(this, user));
                mReceiverContainer.addView(view);
            }
        }
        if (mReceiverContainer.getChildCount() == 0) {
            mReceiverLabelTv.setText(R.string.gift_no_receiver);
        } else {
            mReceiverLabelTv.setText(R.string.gift_receiver_label);
            // performClick selects the first receiver through the same listener a tap would
            // trigger.
            mReceiverContainer.getChildAt(0).performClick();
        }
    }

    void selectReceiverView(View view) {
        for (int i = 0; i < mReceiverContainer.getChildCount(); i++) {
            View child = mReceiverContainer.getChildAt(i);
            child.setSelected(child == view);
        }
    }

    void selectGift(GiftListResponse.Gift gift) {
        selectedGift = gift;
    }

    /**
     * One page for every GIFTS_PER_PAGE gifts, with a dot for each page.
     */
    void showGiftPages() {
        List<GiftListResponse.Gift> gifts = GiftMgr.INSTANCE.getGiftsForShow();
        final List<View> pages = new ArrayList<>();
        mPageIndicator.removeAllViews();
        // Steps by GIFTS_PER_PAGE with the subList end clamped: 19 gifts give [0, 8), [8, 16) and
        // [16, 19). An empty list gives no pages and no dots.
        for (int from = 0; from < gifts.size(); from += GIFTS_PER_PAGE) {
            pages.add(new GiftPageLayout(getContext(), this,
                    gifts.subList(from, Math.min(from + GIFTS_PER_PAGE, gifts.size()))));
            RadioButton dot = (RadioButton) inflate(getContext(), R.layout.item_gift_page_dot, null);
            // RadioGroup keeps its one-checked rule by child id, so each dot needs a distinct id.
            dot.setId(View.generateViewId());
            mPageIndicator.addView(dot);
        }
        // The pages are built up front and the adapter hands out the same view instances, which is
        // why isViewFromObject compares by identity.
        mGiftPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Checks the first dot to match the first page; with no pages there is no dot to check.
        if (!pages.isEmpty()) {
            ((RadioButton) mPageIndicator.getChildAt(0)).setChecked(true);
        }
    }

    /**
     * Sends one of the selected gift to the selected receiver, when the balance covers it, and
     * starts continue-send.
     */
    void onSendButtonClick() {
        if (receiver == null) {
            Toast.makeText(getContext(), "请选择送礼对象", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedGift == null) {
            Toast.makeText(getContext(), "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        // One gift's price is checked here. The dialog needs the view's context to be a
        // FragmentActivity.
        if (balance < selectedGift.price.amount) {
            new CommonDialogFragment.Builder((FragmentActivity) getContext())
                    .setMessage("余额不足，是否去充值？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去充值", new GiftBasketLayoutRechargeClick(this))
                    .show();
            return;
        }
        // A fresh random id opens the run and stays until the next send-button press.
        clientGroupId = UUID.randomUUID().toString();
        totalSentCount = 0;
        continueClickCount = 0;
        // The first gift goes out at once, before the continue-send button appears.
        sendGift(1);
        startContinueSend();
    }

    void sendGift(int count) {
        // The room id and the receiver's uid go as request arguments, with the count and total
        // price: price 10 and count 3 give 30. Callers have already checked receiver and
        // selectedGift.
        new GiftBasketLayoutSendGiftRequest(this, R.string.api_room_send_gift,
                new Object[]{Room.requireInstance().getRoomId(), receiver.uid}, count,
                selectedGift.price.amount * count).send();
    }

    void startContinueSend() {
        // Set before anything else so stopContinueSend knows there is state to undo.
        continueSending = true;
        mBasketVg.setVisibility(GONE);
        mBalanceBar.setVisibility(GONE);
        mSendButton.setVisibility(GONE);
        mSentBar.setVisibility(VISIBLE);
        mReceiverNameTv.setText(receiver.nick);
        Imgs.load(getContext(), selectedGift.icon, mGiftIcon);
        // Shows the running total with its counter suffix, starting from the totalSentCount zeroed
        // in onSendButtonClick.
        mTotalSentTv.setText(String.format(Locale.CHINA, "%d个", totalSentCount));
        mContinueSendVg.setVisibility(VISIBLE);
        // The background is set to the animation drawable before getBackground is cast and
        // started; stopContinueSend stops it the same way.
        mContinueSendBtn.setBackgroundResource(R.drawable.anim_continue_send);
        ((AnimationDrawable) mContinueSendBtn.getBackground()).start();
        mContinueSendBtn.setOnClickListener(new GiftBasketLayoutContinueSendClick(this, countdownTask));
        countdown = COUNTDOWN_SECONDS;
        mContinueSendTxt.setText(String.valueOf(countdown));
        // countdownTask first runs after one second and tickTask after TICK_INTERVAL.
        mHandler.postDelayed(countdownTask, 1000L);
        mHandler.postDelayed(tickTask, TICK_INTERVAL);
    }

    /**
     * Sends the continue-send clicks made since the last tick as one gift of that count; the
     * balance is checked first.
     */
    void onTick() {
        // With no clicks since the last tick nothing is sent and the balance is not checked.
        if (continueClickCount == 0) {
            return;
        }
        int count = continueClickCount;
        // The count is taken and zeroed before any check, so the same clicks are never sent twice.
        continueClickCount = 0;
        // The whole batch must be covered: price 10 and 3 clicks need 30, so a balance of 25 drops
        // the batch and ends continue-send.
        if (balance < selectedGift.price.amount * count) {
            stopContinueSend();
            Toast.makeText(getContext(), "余额不足", Toast.LENGTH_SHORT).show();
            return;
        }
        sendGift(count);
    }

    /**
     * Ends continue-send, sending clicks not sent yet, and shows the basket again.
     */
    void stopContinueSend() {
        if (!continueSending) {
            return;
        }
        // Cleared before the flush, so when onTick's balance check calls this method again it
        // returns at once.
        continueSending = false;
        mHandler.removeCallbacks(tickTask);
        // Removed before the flush so no tick runs after the last clicks are sent.
        mHandler.removeCallbacks(countdownTask);
        // Sends the clicks made since the last tick.
        onTick();
        ((AnimationDrawable) mContinueSendBtn.getBackground()).stop();
        mContinueSendBtn.setOnClickListener(null);
        mContinueSendVg.setVisibility(GONE);
        mSentBar.setVisibility(GONE);
        mBasketVg.setVisibility(VISIBLE);
        mBalanceBar.setVisibility(VISIBLE);
        mSendButton.setVisibility(VISIBLE);
        // Shows the balance as it now stands on return to the picking state.
        mBalanceTv.setText(CurrencyUtils.formatAmount(balance));
    }

    /**
     * Ends continue-send before hiding, so pending clicks are sent and the tasks stop.
     */
    void onOuterClick() {
        stopContinueSend();
        hide();
    }

    void gotoRecharge() {
        stopContinueSend();
        hide();
        // Continue-send ends and the basket hides before the account screen opens.
        MyAccountActivity.launch(getContext());
    }

    /**
     * Clicks inside the basket stop here, so they don't reach the area outside it.
     */
    void interceptClick() {
    }

    /**
     * One page of gift cells; a click selects the cell's gift in the basket.
     */
    static class GiftPageLayout extends LinearLayout {
        static final int COLUMNS = 4;

        final GiftBasketLayout basketLayout;
        final List<View> cells = new ArrayList<>();
        /**
         * Added to this page's tree observer while attached and removed on detach.
         */
        final ViewTreeObserver.OnPreDrawListener preDrawListener = new GiftBasketLayoutGiftPageLayoutSelectionResetListener(this);

        GiftPageLayout(Context context, GiftBasketLayout basketLayout, List<GiftListResponse.Gift> gifts) {
            super(context);
            this.basketLayout = basketLayout;
            setOrientation(VERTICAL);
            LinearLayout row = null;
            for (int i = 0; i < gifts.size(); i++) {
                // A new row every four gifts; height 0 with weight 1 shares the page height evenly
                // among rows.
                if (i % COLUMNS == 0) {
                    row = new LinearLayout(context);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
                }
                GiftListResponse.Gift gift = gifts.get(i);
                View cell = inflate(context, R.layout.item_gift_cell, null);
                ImageView icon = (ImageView) cell.findViewById(R.id.gift_cell_icon);
                ((TextView) cell.findViewById(R.id.gift_cell_name)).setText(gift.name);
                ((TextView) cell.findViewById(R.id.gift_cell_price)).setText(CurrencyUtils.formatAmount(gift.price.amount));
                cell.setOnClickListener(new GiftBasketLayoutGiftPageLayoutGiftSelectClick(this, gift));
                // The icon loads once the cell has its size.
                icon.post(new GiftBasketLayoutGiftPageLayoutIconLoadRunnable(this, icon, gift));
                // Width 0 with weight 1 gives each cell a quarter of the row.
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                cells.add(cell);
            }
            // Rows keep their height when the last one is short.
            for (int i = gifts.size(); i % COLUMNS != 0; i++) {
                // 3 gifts leave i at 3, so one blank view fills the fourth column and the cells
                // stay a quarter wide; 8 gifts add none, and with no gifts the loop skips, so the
                // null row is never used.
                row.addView(new View(context), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            // Pads with blank rows up to GIFTS_PER_PAGE / COLUMNS, so a single row of 3 gifts is
            // half the page high, as on a full page.
            for (int i = getChildCount(); i < GIFTS_PER_PAGE / COLUMNS; i++) {
                addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }

        @Override
        protected void onDetachedFromWindow() {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            super.onDetachedFromWindow();
        }

        /**
         * Highlights the cell, or none for null.
         */
        void selectGiftView(View view) {
            for (View cell : cells) {
                // Only this page's cells change; cells on other pages keep their state.
                cell.setSelected(cell == view);
            }
        }
    }
}
