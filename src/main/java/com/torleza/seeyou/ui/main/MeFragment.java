/*
 * Renders the current user's profile page. The header shows nickname, avatar, gender, age,
 * constellation and location; counters show fans, following, favorite rooms and currency amounts;
 * buttons open related screens. onCreateView binds the views, asks for the favorite-room count and
 * picks the signed-in or signed-out layout from LoginMgr. The @Observer handlers re-run parts of
 * that work when login, profile, withdrawal, fan or collection events arrive. Most buttons pass a
 * small listener or runnable holding this fragment to Login.startLoginThen or Login.requireLogin.
 * View fields are only usable between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.torleza.seeyou.ui.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.database.FavoriteRoomsTable;
import com.torleza.seeyou.model.domain.UserBaseInfo;
import com.torleza.seeyou.model.event.CollectionChangeEvent;
import com.torleza.seeyou.model.event.LoginEvent;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.model.event.UserInfoChangedEvent;
import com.torleza.seeyou.model.event.WithdrawEvent;
import com.torleza.seeyou.model.message.UserFansCountChangedMsg;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.ui.adapter.FragmentAdapter;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.setting.FeedbackFragment;
import com.torleza.seeyou.ui.setting.SettingFragment;
import com.torleza.seeyou.utils.CurrencyUtils;
import com.torleza.seeyou.utils.DateUtils;
import com.torleza.seeyou.utils.Imgs;
import com.torleza.seeyou.utils.Logging;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

/**
 * Extends the app's lazy fragment base and overrides its onVisibilityChanged hook, here used only
 * for logging.
 */
public class MeFragment extends FragmentAdapter.LazyFragmentEx {
  private Unbinder unbinder;

  @BindView(R.id.ic_user) CircleImageView mCircleUserImg;
  @BindView(R.id.txt_user_nickname) TextView mTxtNickname;
  @BindView(R.id.txt_constellation) TextView mTxtConstellation;
  @BindView(R.id.ic_location) ImageView mImgLocation;
  @BindView(R.id.txt_location) TextView mTxtLocation;
  @BindView(R.id.txt_user_fans) TextView mTxtFans;
  @BindView(R.id.txt_user_following) TextView mTxtFollowing;
  @BindView(R.id.txt_room_collection_count) TextView mRoomCollectionCount;
  @BindView(R.id.btn_login) View mBtnLogin;
  @BindView(R.id.btn_register) View mBtnRegister;
  @BindView(R.id.btn_fans) View mBtnFans;
  @BindView(R.id.btn_following) View mBtnFollowing;

  @BindView(R.id.txt_user_sentCoins) TextView mSentCoins;
  @BindView(R.id.txt_user_glamour) TextView mGlamour;
  @BindView(R.id.txt_user_income) TextView mIncome;
  @BindView(R.id.txt_user_wealth) TextView mWealth;
  @BindView(R.id.img_gender) ImageView mGenderImg;
  @BindView(R.id.linlayout_gender_bg) LinearLayout mGenderBG;
  @BindView(R.id.txt_age) TextView mAgeText;

  /**
   * Preferences file named "MeFragment" (the class's simple name), opened in private mode in
   * onCreateView.
   */
  SharedPreferences mSp;

  /**
   * Favorite-room store taken from the SQLiteMgr singleton; loadFavoriteRooms reads the count from
   * it.
   */
  FavoriteRoomsTable favoriteRoomsTable;

  /**
   * Android recreates fragments through a public no-argument constructor, so this must stay.
   */
  public MeFragment() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_me, container, false);
    // All @BindView fields are null until this call, so it must come before any view access below.
    unbinder = ButterKnife.bind(this, view);

    // Reads container.getContext(), so the fragment must be inflated into a non-null parent
    // container.
    mSp = container.getContext().getSharedPreferences(MeFragment.class.getSimpleName(), Context.MODE_PRIVATE);
    favoriteRoomsTable = SQLiteMgr.getInstance().getFavoriteRoomsTable();

    //隐藏用户性别背景
    mGenderBG.setVisibility(View.GONE);

    //加载用户收藏房间数量
    loadFavoriteRooms();

    //显示用户信息
    if(LoginMgr.INSTANCE.isAuthenticated()){
      // Signed in: fill the header and balances, then swap the login and register buttons for the
      // fans and following buttons.
      doShowUserInfo();

      mBtnLogin.setVisibility(View.GONE);
      mBtnRegister.setVisibility(View.GONE);

      mBtnFans.setVisibility(View.VISIBLE);
      mBtnFollowing.setVisibility(View.VISIBLE);
    }
    else{
      // Signed out: only login and register are offered, and the fan and following counters are
      // removed from layout.
      mBtnLogin.setVisibility(View.VISIBLE);
      mBtnRegister.setVisibility(View.VISIBLE);

      mBtnFans.setVisibility(View.GONE);
      mBtnFollowing.setVisibility(View.GONE);

      // These are made invisible rather than gone, so the header keeps its layout when signed out;
      // a later login shows them again.
      mTxtConstellation.setVisibility(View.INVISIBLE);
      mImgLocation.setVisibility(View.INVISIBLE);
      mTxtLocation.setVisibility(View.INVISIBLE);
    }

    return view;
  }

  @Observer("粉丝消息推送更新")
  public void on(UserFansCountChangedMsg event) {
    // Runs only when the pushed message's fromInfo.uid equals the signed-in uid; a message about
    // another user is ignored.
    if(LoginMgr.INSTANCE.isAuthenticated() && (event.fromInfo.uid == LoginMgr.INSTANCE.getUid()))
      doRefreshFansFollowCount();
  }

  @Observer("更新粉丝与关注信息")
  public void on(UpdateFansEvent event) {
    // Re-requests both counts from the server rather than reading anything from the event.
    if(LoginMgr.INSTANCE.isAuthenticated())
      doRefreshFansFollowCount();
  }

  @Observer("用户提现信息")
  public void on(WithdrawEvent event) {
    // A withdrawal changes the balances, so the whole header and balance area is rebuilt from
    // LoginMgr's cached user info.
    if(LoginMgr.INSTANCE.isAuthenticated())
      doShowUserInfo();
  }

  @Observer("用户基本信息更改")
  public void on(UserInfoChangedEvent event) {
    if(LoginMgr.INSTANCE.isAuthenticated())
      doShowUserInfo();
  }
  
  @Observer("显示用户昵称")
  public void on(LoginEvent event) {
    // Mirrors the branch in onCreateView, and also restores the constellation and location views
    // that the signed-out state left invisible.
    if(LoginMgr.INSTANCE.isAuthenticated()){
      doShowUserInfo();

      mBtnLogin.setVisibility(View.GONE);
      mBtnRegister.setVisibility(View.GONE);

      mBtnFans.setVisibility(View.VISIBLE);
      mBtnFollowing.setVisibility(View.VISIBLE);

      mTxtConstellation.setVisibility(View.VISIBLE);
      mImgLocation.setVisibility(View.VISIBLE);
      mTxtLocation.setVisibility(View.VISIBLE);
    }
    else{
      mBtnLogin.setVisibility(View.VISIBLE);
      mBtnRegister.setVisibility(View.VISIBLE);

      mBtnFans.setVisibility(View.GONE);
      mBtnFollowing.setVisibility(View.GONE);

      mTxtConstellation.setVisibility(View.INVISIBLE);
      mImgLocation.setVisibility(View.INVISIBLE);
      mTxtLocation.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Bound to both the avatar and the info layout, so either tap leads to the same login-guarded
   * personal page.
   */
  @OnClick({R.id.ic_user, R.id.user_info_layout})
  public void onInfoClick() {
    //用户已登录状态，查看用户个人信息
    Login.requireLogin(new MeFragmentOpenPersonalPageListener(this));

  }

  @OnClick(R.id.setting)
  public void setting() {
    // Settings open without a login check.
    SettingFragment.launch(getHostActivity());
  }

  @OnClick(R.id.recent_rooms)
  public void recentRooms() {
    //用户登录状态，查看用户最近房间信息
    Login.startLoginThen(new MeFragmentOpenRecentRoomsRunnable(this));
  }

  @OnClick(R.id.room_collections)
  public void myRoomCollections() {
    //用户登录状态，查看用户房间收藏信息
    Login.startLoginThen(new MeFragmentOpenFavoriteRoomsRunnable(this));
  }

  /**
   * Bound methods are package-private rather than private so the click listeners in this package
   * can call them.
   */
  @OnClick(R.id.my_profit)
  void myProfit() {
    Login.startLoginThen(new MeFragmentOpenProfitRunnable(this));
  }

  @OnClick(R.id.my_wealth)
  void myWealth() {
    //用户登录状态，查看黄金币信息
    Login.startLoginThen(new MeFragmentShowWealthRunnable(this));
  }

  @OnClick(R.id.my_glamour)
  void myGlamour() {
    Login.startLoginThen(new MeFragmentShowGlamourRunnable(this));
  }

  @OnClick(R.id.my_account)
  void myAccount() {
    Login.startLoginThen(new MeFragmentOpenAccountRunnable(this));
  }

  @OnClick(R.id.feedback)
  public void onFeedbackPress() {
    //用户在线反馈
    FeedbackFragment.launch(getHostActivity());
  }

  @OnClick(R.id.btn_following)
  void onFollowingPress() {
    //查看用户自己的关注用户
    Login.startLoginThen(new MeFragmentShowFollowingRunnable(this));
  }

  @OnClick(R.id.btn_fans)
  void onFansPress() {
    //查看用户自己的粉丝
    Login.startLoginThen(new MeFragmentShowFansRunnable(this));
  }

  @OnClick(R.id.btn_login)
  void onLoginPress() {
    // Login and register both start the same Login flow.
    Login.startLogin();
  }

  @OnClick(R.id.btn_register)
  void onRegisterPress() {
    Login.startLogin();
  }

  @Observer("同步用户收藏房间数量")
  public void on(CollectionChangeEvent event){
    // Writes the count carried by the event directly, without checking login state.
    mRoomCollectionCount.setText(String.valueOf(event.count));
  }

  private void loadFavoriteRooms() {
    // When signed out nothing is requested, and the count text keeps its layout value; otherwise
    // the count comes back through the listener.
    if(LoginMgr.INSTANCE.isAuthenticated()){
      //用户处在已登录状态，加载自己的收藏列表
      favoriteRoomsTable.getFavoriteRoomCount(new MeFragmentFavoriteCountListener(this));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After unbind the view fields are cleared, so no view work may follow onDestroyView.
    unbinder.unbind();
  }

  @Override
  protected void onVisibilityChanged(boolean visible) {
    // Logs visibility changes at error level and does nothing else.
    Logging.e("me:" + visible);
  }

  /**
   * Runs base info first, then fires the fans and following request, then fills balances from
   * cached data.
   */
  private void doShowUserInfo() {
    //显示用户基本信息
    doShowBaseInfo();

    //显示用户粉丝、关注信息
    doRefreshFansFollowCount();

    //显示用户收入等信息
    doRefreshIncomeInfo();
  }

  private void doShowBaseInfo() {
    mGenderBG.setVisibility(View.VISIBLE);
    // Reads LoginMgr's cached user info; every caller checks isAuthenticated first.
    UserBaseInfo userBaseInfo = LoginMgr.INSTANCE.getUserInfo().userBaseInfo;

    //设置用户星座
    final String birthday = (userBaseInfo.birthday.length() > 0) ? userBaseInfo.birthday : "1992-01-01";
    // Both month and day are parsed with the yyyy-MM-dd pattern, so a stored birthday in another
    // format won't parse as expected. An empty birthday uses the fallback "1992-01-01".
    mTxtConstellation.setText(DateUtils.getConstellation(DateUtils.getDateField(Calendar.MONTH, birthday, "yyyy-MM-dd"),
                                          DateUtils.getDateField(Calendar.DAY_OF_MONTH, birthday, "yyyy-MM-dd")));

    //设置用户昵称
    mTxtNickname.setText(userBaseInfo.userName);

    //设置当前定位信息
    Locator.getInstance().loadLocationByCode(userBaseInfo.locateCode, new MeFragmentLocationListener(this));

    //设置用户头像
    Imgs.load(getContext(), userBaseInfo.headerURL, mCircleUserImg, R.drawable.ic_user_default);

    //设置用户性别
    if(userBaseInfo.gender == 2){
      // A gender value of 2 gets the female badge and 1 gets the male badge. Any other value keeps
      // whatever badge was shown before, and the badge stays visible from the step above.
      mGenderBG.setBackgroundResource(R.drawable.shape_female_bg);
      mGenderImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sex_girl));
    }
    else if(userBaseInfo.gender == 1) {
      mGenderBG.setBackgroundResource(R.drawable.shape_man_bg);
      mGenderImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.boy));
    }

    //设置用户年龄
    int age = DateUtils.getAge(birthday, "yyyy-MM-dd");
    // Age uses the same birthday, including the fallback; an age of zero or below hides the age
    // text.
    if(age <= 0) {
      mAgeText.setVisibility(View.GONE);
    }
    else {
      mAgeText.setText(String.valueOf(age));
    }
  }

  /**
   * Sends the signed-in uid with the task_getUserFollowCount string as the task name;
   * MeFragmentFansFollowCountRequest handles the reply.
   */
  private void doRefreshFansFollowCount() {
    //刷新用户关注与粉丝数量
    new MeFragmentFansFollowCountRequest(this, R.string.task_getUserFollowCount, LoginMgr.INSTANCE.getUid()).send();
  }

  private void doRefreshIncomeInfo() {
    //显示用户收入等信息
    UserInfoResponse info = LoginMgr.INSTANCE.getUserInfo();

    // info.wealth fills the sent-coins text, while goldenCoins.amount further down fills the
    // wealth text.
    mSentCoins.setText(CurrencyUtils.formatAmount(info.wealth));
    mGlamour.setText(CurrencyUtils.formatAmount(info.glamour));
    // Income gets a yuan sign in front: if formatAmount returns 12.50, the text reads ￥12.50.
    mIncome.setText(String.format("￥%s", CurrencyUtils.formatAmount(info.income.amount)));
    mWealth.setText(CurrencyUtils.formatAmount(info.goldenCoins.amount));
  }
}
