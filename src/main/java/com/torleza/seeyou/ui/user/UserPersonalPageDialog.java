/*
 * Shows one user's profile as a full-screen translucent dialog, keyed by the "uid" argument.
 * onCreateView binds the views and fills them in one of two ways: from the signed-in user's cached
 * info in LoginMgr, or by firing several requests for another user. In both cases it then requests
 * the full profile. Photos live in the shared photoUrls list, filled from a '#'-separated album
 * string; PhotoPagerAdapter reads that list live and PhotoViewPageChangeListener writes the
 * "current/total" counter. Observer methods refresh the page on profile and follower events, and
 * click handlers run actions through Login.startLoginThen or chained Promise steps.
 */
package com.torleza.seeyou.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.event.DismissSelfEvent;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.model.event.UserInfoChangedEvent;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.DialogFragmentEx;
import com.torleza.seeyou.utils.CurrencyUtils;
import com.torleza.seeyou.utils.DateUtils;
import com.torleza.seeyou.utils.Imgs;
import com.torleza.seeyou.utils.primise.Promise;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class UserPersonalPageDialog extends DialogFragmentEx {
    /**
     * 展示个人主页
     */
    public static void show(FragmentActivity activity, long uid)
    {
        // The target user's id travels in the fragment arguments under "uid", and every later load
        // reads it back with getArguments().getLong("uid"), so the key must match in all places.
        UserPersonalPageDialog dialog = new UserPersonalPageDialog();
        Bundle arg = new Bundle();
        arg.putLong("uid", uid);
        dialog.setArguments(arg);
        // Posted before showing, so any profile dialog already open closes itself through
        // on(DismissSelfEvent) before the new one appears.
        EventMgr.INSTANCE.post(new DismissSelfEvent(dialog.getClass()));

        dialog.show(activity.getSupportFragmentManager(), UserPersonalPageDialog.class.getSimpleName());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the theme is in place before the dialog and its view are built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_userinfo, container, false);
        // Every view field below is null until ButterKnife.bind runs, and all the steps after it
        // write to those fields.
        ButterKnife.bind(this, v);
        mRoomState.setVisibility(View.GONE);
        // A fresh list for each view; it must exist before the bind methods because
        // bindSelfProfile calls parsePhotos, which clears and fills it.
        photoUrls = new ArrayList<>();
        if (isSelfProfile()) {
            bindSelfProfile();
        } else {
            bindOtherProfile();
        }
        // Posted to the view's message queue, so the runnable runs after this method returns
        // rather than during inflation.
        v.post(new UserPersonalPageDialogSquarePagerRunnable(this));
        // Created after binding, so on the own profile the counter starts from the photos already
        // parsed; bindOtherProfile does not call parsePhotos, so another user's counter starts at
        // "0/0" until updateCount runs.
        pageChangeListener = new PhotoViewPageChangeListener(photoUrls.size());
        mPhotoViewPager.addOnPageChangeListener(pageChangeListener);
        // The adapter keeps no copy of the photos; getCount and instantiateItem read photoUrls
        // directly.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(getContext());
        mPhotoViewPager.setAdapter(adapter);
        // Runs for both the own profile and another user's profile.
        loadUserInfo(getArguments().getLong("uid"));
        return v;
    }

    @Observer("关闭已打开的个人主页面")
    public void on(DismissSelfEvent event) {
        // Closes only when the event names this class by its simple name; dismissAllowingStateLoss
        // avoids an exception if the event arrives after the activity has saved its state.
        if (event.type.equals(getClass().getSimpleName())) {
            dismissAllowingStateLoss();
        }
    }

    @Observer("更新粉丝与关注信息")
    public void on(UpdateFansEvent event) {
        // The whole profile is reloaded with the follower and following counts.
        loadUserInfo(getArguments().getLong("uid"));
        loadFollowStats();


    }

    @Observer("用户个人信息更新")
    public void on(UserInfoChangedEvent event) {
        // 个人信息: 签名 昵称 相册 地址 性别 年龄 星座
        mNoteLabel.setText(event.info.userBaseInfo.description);   // 设置个人的签名信息
        mTxtNickname.setText(event.info.userBaseInfo.userName);                     // 设置个人的昵称
        nickname = event.info.userBaseInfo.userName;
        // parsePhotos refills the same list the adapter reads, so notifyDataSetChanged is enough
        // for the pager to pick up the new album; getItemPosition below decides which pages are
        // rebuilt.
        parsePhotos(event.info.userBaseInfo.album);
        mPhotoViewPager.getAdapter().notifyDataSetChanged();
        // The listener keeps its selected page and only changes the total, so an album that
        // shrinks to nothing shows "0/0".
        pageChangeListener.updateCount(photoUrls.size());
        // An empty birthday leaves constellation and age as they were; both are parsed with the
        // same "yyyy-MM-dd" pattern.
        if (!event.info.userBaseInfo.birthday.isEmpty()) {
            mTxtViewConstellation.setText(DateUtils.getConstellation(DateUtils.getDateField(Calendar.MONTH, event.info.userBaseInfo.birthday, "yyyy-MM-dd"), DateUtils.getDateField(Calendar.DAY_OF_MONTH, event.info.userBaseInfo.birthday, "yyyy-MM-dd")));//   设置个人的星座信息
            // Age counts a year only once this year's birthday has been reached.
            mAgeTxt.setText(String.format(Locale.CHINA, "%d", DateUtils.getAge(event.info.userBaseInfo.birthday, "yyyy-MM-dd")));   // 设置个人的年龄信息
        }
        // 设置位置信息
        if (!event.info.userBaseInfo.locateCode.isEmpty()) {
            // An empty code skips the lookup and keeps the current location text.
            Locator.getInstance().loadLocationByCode(
                    event.info.userBaseInfo.locateCode,
                    new UserPersonalPageDialogUserLocationListener(this)
            );
        }
        // Gender 1 picks the male icon and background and 2 the female ones; any other value
        // leaves both views unchanged.
        if (event.info.userBaseInfo.gender == 1) {
            mGenderImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.boy));
            mGenderBackground.setBackgroundResource(R.drawable.rounded_edge_male);
        } else if (event.info.userBaseInfo.gender == 2) {
            mGenderImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sex_girl));
            mGenderBackground.setBackgroundResource(R.drawable.rounded_edge_female);
        }
    }

    @OnClick(R.id.user_page_back)
    void onBackPress() {
        dismiss();
    }

    @OnClick(R.id.user_page_area)
    public void onAreaPress() {

    }

    @OnClick(R.id.user_page_follow)
    void onFollowingPress() {
        // The follow action is wrapped in a runnable and handed to Login.startLoginThen instead of
        // being run here; unfollow below works the same way.
        Login.startLoginThen(new UserPersonalPageDialogFollowRunnable(this));
    }

    @OnClick(R.id.user_page_unfollow)
    void onUnFollowingPress() {
        Login.startLoginThen(new UserPersonalPageDialogUnfollowRunnable(this));

    }

    @OnClick(R.id.user_page_edit)
    void onEditPress() {
        Log.d("on edit press-->", "on edit press");
        EditUserDataDialog.show(this);
    }

    @OnClick(R.id.user_page_more)
    void onMorePress() {
        // The three steps are chained in this order: the menu step, then report-or-block, then
        // saving the blocked user; execute() starts the chain.
        Promise.create("更多设置", new UserPersonalPageDialogMoreMenuStep(this))
                .then(new UserPersonalPageDialogReportOrBlockStep(this))
                .then(new UserPersonalPageDialogSaveBlockedUserStep(this))
                .execute();
    }

    @OnClick({R.id.txt_fans, R.id.txt_follows, R.id.txt_charm})
    void onBtnPress(View view) {
        // One handler serves the fans, follows and charm views; the tapped view goes to the list
        // step that follows the login step.
        Promise.create("需要登录", new UserPersonalPageDialogRequireLoginStep(this))
                .then(new UserPersonalPageDialogOpenFansListStep(this, view))
                .execute();
    }

    private boolean isSelfProfile() {
        // A matching uid counts as the own profile only while someone is authenticated; otherwise
        // the other-user path is taken.
        return LoginMgr.INSTANCE.isAuthenticated()
                && getArguments().getLong("uid") == LoginMgr.INSTANCE.getUid();
    }

    final void parsePhotos(String content) {

        // Cleared first, so each call replaces the album rather than appending, and an empty
        // string leaves no photos.
        photoUrls.clear();

        if (content.isEmpty() == false) {
            // String.split drops trailing empty parts, so "a#b#" gives two entries, while a
            // leading '#' as in "#a" keeps an empty first entry.
            String[] album = content.split("#");
            if (album.length > 0
                    && (album[album.length - 1]).isEmpty() == false) {
                // Copies at most the first eight entries in order: an album of ten keeps indexes 0
                // to 7, and one of three keeps all three.
                int t = 0;
                while (t < 8 && t < album.length) {
                    photoUrls.add((album)[t]);
                    t++;
                }
            }
        }
    }

    private void bindSelfProfile() {
        // Own profile: the follow row, more button, distance and location icon are hidden and the
        // edit button is shown; values come from LoginMgr's cached user info rather than a
        // request.
        mViewPmFollowing.setVisibility(View.GONE);
        mBtnEdit.setVisibility(View.VISIBLE);
        mBtnMore.setVisibility(View.GONE);
        mTxtDistance.setVisibility(View.GONE);
        mLocationImg.setVisibility(View.GONE);
        mTxtNickname.setText(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName);
        mNoteLabel.setText(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.description);
        nickname = LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName;

        Locator.getInstance().loadLocationByCode(
                LoginMgr.INSTANCE.getUserInfo().userBaseInfo.locateCode,
                new UserPersonalPageDialogSelfLocationListener(this)
        );

        // Used when the cached birthday is empty, so constellation and age always get a value;
        // with this default both are computed from 1 January 1992.
        String birthDay = "1992-01-01";
        if (LoginMgr.INSTANCE.getUserInfo().userBaseInfo.birthday.isEmpty() == false) {
            birthDay = LoginMgr.INSTANCE.getUserInfo().userBaseInfo.birthday;
        }
        mTxtViewConstellation.setText(
                DateUtils.getConstellation(
                        DateUtils.getDateField(Calendar.MONTH, birthDay, "yyyy-MM-dd"),
                        DateUtils.getDateField(Calendar.DAY_OF_MONTH, birthDay, "yyyy-MM-dd")
                )
        );

        mAgeTxt.setText(String.format(Locale.CHINA, "%d",
                DateUtils.getAge(birthDay, "yyyy-MM-dd")));


        // Charm shows the glamour field, and further down gold sent shows wealth, both through
        // CurrencyUtils.formatAmount.
        mTxtCharm.setText(CurrencyUtils.formatAmount(LoginMgr.INSTANCE.getUserInfo().glamour));

        parsePhotos(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.album);

        // Same gender rule as the event handler: 1 and 2 set the icon and background, and other
        // values leave them alone.
        if (LoginMgr.INSTANCE.getUserInfo().userBaseInfo.gender == 1) {
            mGenderImg.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.boy));
            mGenderBackground.setBackgroundResource(R.drawable.rounded_edge_male);
        } else if (LoginMgr.INSTANCE.getUserInfo().userBaseInfo.gender == 2) {
            mGenderImg.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.sex_girl));
            mGenderBackground.setBackgroundResource(R.drawable.rounded_edge_female);
        }

        mTxtGoldSend.setText(CurrencyUtils.formatAmount(LoginMgr.INSTANCE.getUserInfo().wealth));
    }

    private void bindOtherProfile() {
        // Another user's page starts up to four loads here, each given this dialog, a string
        // resource id and a user id; loadUserInfo in onCreateView adds one more.
        mBtnEdit.setVisibility(View.GONE);
        mBtnMore.setVisibility(View.VISIBLE);
        loadFollowStats();
        loadViewerStatus();
        new UserPersonalPageDialogDistanceRequest(this, R.string.fans_list_item_1, getArguments().getLong("uid")).send();
        loadProfileExtras();
    }

    private void loadProfileExtras() {
        new UserPersonalPageDialogOtherProfileRequest(this,
                R.string.profile_special_soulmate,
                getArguments().getLong("uid")).send();
    }

    /**
     * Also called from on(UpdateFansEvent), so follower and following counts can be refreshed
     * without rebuilding the view.
     */
    private void loadFollowStats() {
        new UserPersonalPageDialogFollowStatsRequest(this, R.string.fans_list_item_6, getArguments().getLong("uid")).send();
    }


    private void loadViewerStatus() {
        // Sends the signed-in viewer's own uid, not the profile's, and sends nothing at all when
        // signed out.
        if (LoginMgr.INSTANCE.isAuthenticated())
            new UserPersonalPageDialogViewerRelationRequest(this,
                    R.string.fans_list_item_7,
                    LoginMgr.INSTANCE.getUid()).send();
    }

    /**
     * Package-visible and final; onCreateView and on(UpdateFansEvent) both pass the dialog's own
     * uid.
     */
    final void loadUserInfo(long targetId) {
        new UserPersonalPageDialogUserInfoRequest(this, R.string.fans_list_item_4, targetId).send();
    }

    // injected fields
    @BindView(R.id.user_page_constellation)
    TextView mTxtViewConstellation;

    @BindView(R.id.user_page_age)
    TextView mAgeTxt;

    @BindView(R.id.user_page_gender_img)
    ImageView mGenderImg;

    @BindView(R.id.user_page_room_state)
    View mRoomState;

    @BindView(R.id.user_page_gender_bg)
    View mGenderBackground;

    @BindView(R.id.user_page_nickname)
    TextView mTxtNickname;

    @BindView(R.id.user_page_edit)
    TextView mBtnEdit;

    @BindView(R.id.user_page_follow)
    TextView mBtnFollowing;

    @BindView(R.id.user_page_unfollow)
    TextView mBtnUnFollowing;

    @BindView(R.id.user_page_pm_following)
    View mViewPmFollowing;

    @BindView(R.id.user_page_charm)
    TextView mTxtCharm;

    @BindView(R.id.user_page_distance)
    TextView mTxtDistance;

    @BindView(R.id.user_page_follower)
    TextView mTxtFollower;

    @BindView(R.id.user_page_following)
    TextView mTxtFollowing;

    @BindView(R.id.user_page_gold_send)
    TextView mTxtGoldSend;

    @BindView(R.id.user_page_location)
    TextView mTxtLocation;

    @BindView(R.id.user_page_photo_count)
    TextView mTxtPhotoCount;

    @BindView(R.id.user_page_location_img)
    ImageView mLocationImg;

    @BindView(R.id.user_page_note)
    TextView mNoteLabel;

    @BindView(R.id.user_page_private_msg)
    TextView mBtnPrivateMsg;

    @BindView(R.id.user_page_more)
    TextView mBtnMore;

    @BindView(R.id.user_page_default_img)
    ImageView mDefaultImg;

    @BindView(R.id.user_page_photos)
    ViewPager mPhotoViewPager;

    UserInfoResponse userInfo;
    /**
     * Shared by parsePhotos, the adapter and the counter; it is filled in place, so the adapter
     * always sees the current album.
     */
    ArrayList<String> photoUrls;
    /**
     * Null until onCreateView creates it; on(UserInfoChangedEvent) calls updateCount on it.
     */
    PhotoViewPageChangeListener pageChangeListener = null;
    // hold the nickname
    String nickname;

    /**
     * Writes "current/total" into mTxtPhotoCount with a 1-based current page; when there are no
     * pages both numbers are 0, so an empty album reads "0/0".
     */
    class PhotoViewPageChangeListener implements ViewPager.OnPageChangeListener {
        private int pageCount = 0;
        private int currentPage = 0;

        public PhotoViewPageChangeListener(int pageCount) {
            this.pageCount = pageCount;
            currentPage = 0;
            mTxtPhotoCount.setText(
                    String.format(Locale.CHINA,"%d/%d",
                            pageCount <= 0 ? 0:(currentPage + 1),
                            this.pageCount));
        }

        /**
         * Keeps the selected page and only replaces the total: with index 1 selected and five
         * photos, it shows "2/5".
         */
        public void updateCount(int pageCount) {
            this.pageCount = pageCount;
            mTxtPhotoCount.setText(
                    String.format(Locale.CHINA,"%d/%d",
                            this.pageCount <= 0 ? 0 : (currentPage + 1),
                            this.pageCount));
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Selecting index 2 of 4 pages shows "3/4".
            currentPage = i;
            mTxtPhotoCount.setText(
                    String.format(Locale.CHINA,"%d/%d",
                            currentPage + 1, this.pageCount));
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


    /**
     * Each page is an ImageView built from photoUrls on demand; the view itself is the page key,
     * so isViewFromObject is a plain identity check.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        final UserPersonalPageDialog dialog = UserPersonalPageDialog.this;
        private Context mContext;

        public PhotoPagerAdapter(Context context) {
            super();
            mContext = context;
        }

        @Override
        public int getCount() {
            return photoUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView photoV = (ImageView)View.inflate(mContext, R.layout.user_album_photo, null);
            // getItemPosition reads this position tag back to decide which pages must be rebuilt.
            photoV.setTag(position);
            Imgs.load(mContext, photoUrls.get(position),
                    photoV);
            photoV.setOnClickListener(new UserPersonalPageDialogPhotoPagerAdapterFullScreenClick(this));
            container.addView(photoV);
            return photoV;
        }

        @Override
        public int getItemPosition(Object object) {
            // With the current item at 2, pages tagged 1, 2 and 3 return POSITION_NONE and are
            // recreated by notifyDataSetChanged, while a page tagged 0 keeps its old image; an
            // empty list drops every page.
            if (photoUrls.size() <= 0) {
                return POSITION_NONE;
            }
            // prev is checked against 0 and next against the list size, so at the first or last
            // photo only the one existing neighbour counts.
            int prev = mPhotoViewPager.getCurrentItem() - 1;
            int next = mPhotoViewPager.getCurrentItem() + 1;
            if ((int)((View)object).getTag() == mPhotoViewPager.getCurrentItem()) { // 当前item需要刷新
                return POSITION_NONE;
            } else if ((prev >= 0 && prev == (int)((View)object).getTag()) ||
                    (next < photoUrls.size() && next == (int)((View)object).getTag()) ) {  // 相邻的item需要刷新
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;   //  其他item不刷新
        }
    }
}
