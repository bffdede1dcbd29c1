/*
 * Wires the me screen's layout to a MeFragment. bind creates an InnerUnbinder, whose constructor
 * looks up each view by id, writes the field views into the fragment and sets a click listener on
 * each clickable view. It keeps a reference to every view it gave a listener. unbind reverses this
 * by nulling the fragment's view fields, removing each listener and dropping the references, and
 * it may run only once.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torleza.seeyou.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the MeFragment layout's views to the fragment's fields and routes their clicks to its
 * handler methods.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  /**
   * Each call builds a new unbinder, which the caller keeps so it can undo this binding later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and every view that received a listener, because unbind needs them to remove
   * those listeners.
   */
  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * The fourteen fields below keep only views that got click listeners; views bound solely to
     * fragment fields are not kept here.
     */
    private View icUserView;

    private View btnLoginView;

    private View btnRegisterView;

    private View btnFansView;

    private View btnFollowingView;

    private View userInfoLayoutView;

    private View settingView;

    private View recentRoomsView;

    private View roomCollectionsView;

    private View myProfitView;

    private View myWealthView;

    private View myGlamourView;

    private View myAccountView;

    private View feedbackView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails when the layout lacks the id, and the quoted text names the field
      // and method in that error.
      view = finder.findRequiredView(source, R.id.ic_user, "field 'mCircleUserImg' and method 'onInfoClick'");
      // castView converts the found view to the field's type, CircleImageView, and reports with
      // the description if the view is of another type.
      target.mCircleUserImg = finder.castView(view, R.id.ic_user, "field 'mCircleUserImg'");
      icUserView = view;
      // The listener is given both this unbinder and the target.
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure(this, target));
      // Display-only views are found and cast in one step and get no listener, so they are not
      // kept for unbind.
      target.mTxtNickname = finder.findRequiredViewAsType(source, R.id.txt_user_nickname, "field 'mTxtNickname'", TextView.class);
      target.mTxtConstellation = finder.findRequiredViewAsType(source, R.id.txt_constellation, "field 'mTxtConstellation'", TextView.class);
      target.mImgLocation = finder.findRequiredViewAsType(source, R.id.ic_location, "field 'mImgLocation'", ImageView.class);
      target.mTxtLocation = finder.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocation'", TextView.class);
      target.mTxtFans = finder.findRequiredViewAsType(source, R.id.txt_user_fans, "field 'mTxtFans'", TextView.class);
      target.mTxtFollowing = finder.findRequiredViewAsType(source, R.id.txt_user_following, "field 'mTxtFollowing'", TextView.class);
      target.mRoomCollectionCount = finder.findRequiredViewAsType(source, R.id.txt_room_collection_count, "field 'mRoomCollectionCount'", TextView.class);
      // mBtnLogin is a plain View field, so no cast is needed; the same view is also kept for
      // unbind and given a listener.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onLoginPress'");
      target.mBtnLogin = view;
      btnLoginView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure2(this, target));
      view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onRegisterPress'");
      target.mBtnRegister = view;
      btnRegisterView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure3(this, target));
      view = finder.findRequiredView(source, R.id.btn_fans, "field 'mBtnFans' and method 'onFansPress'");
      target.mBtnFans = view;
      btnFansView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure4(this, target));
      view = finder.findRequiredView(source, R.id.btn_following, "field 'mBtnFollowing' and method 'onFollowingPress'");
      target.mBtnFollowing = view;
      btnFollowingView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure5(this, target));
      target.mSentCoins = finder.findRequiredViewAsType(source, R.id.txt_user_sentCoins, "field 'mSentCoins'", TextView.class);
      target.mGlamour = finder.findRequiredViewAsType(source, R.id.txt_user_glamour, "field 'mGlamour'", TextView.class);
      target.mIncome = finder.findRequiredViewAsType(source, R.id.txt_user_income, "field 'mIncome'", TextView.class);
      target.mWealth = finder.findRequiredViewAsType(source, R.id.txt_user_wealth, "field 'mWealth'", TextView.class);
      target.mGenderImg = finder.findRequiredViewAsType(source, R.id.img_gender, "field 'mGenderImg'", ImageView.class);
      target.mGenderBG = finder.findRequiredViewAsType(source, R.id.linlayout_gender_bg, "field 'mGenderBG'", LinearLayout.class);
      target.mAgeText = finder.findRequiredViewAsType(source, R.id.txt_age, "field 'mAgeText'", TextView.class);
      // This layout has no fragment field and is looked up only to attach a listener. Its
      // description names onInfoClick, as the description for ic_user does.
      view = finder.findRequiredView(source, R.id.user_info_layout, "method 'onInfoClick'");
      userInfoLayoutView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure6(this, target));
      view = finder.findRequiredView(source, R.id.setting, "method 'setting'");
      settingView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure7(this, target));
      view = finder.findRequiredView(source, R.id.recent_rooms, "method 'recentRooms'");
      recentRoomsView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure8(this, target));
      view = finder.findRequiredView(source, R.id.room_collections, "method 'myRoomCollections'");
      roomCollectionsView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure9(this, target));
      view = finder.findRequiredView(source, R.id.my_profit, "method 'myProfit'");
      myProfitView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure10(this, target));
      view = finder.findRequiredView(source, R.id.my_wealth, "method 'myWealth'");
      myWealthView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure11(this, target));
      view = finder.findRequiredView(source, R.id.my_glamour, "method 'myGlamour'");
      myGlamourView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure12(this, target));
      view = finder.findRequiredView(source, R.id.my_account, "method 'myAccount'");
      myAccountView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure13(this, target));
      view = finder.findRequiredView(source, R.id.feedback, "method 'onFeedbackPress'");
      feedbackView = view;
      view.setOnClickListener(new MeFragmentViewBinderInnerUnbinderClosure14(this, target));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears every fragment field the constructor set, so the fragment holds no views after
      // unbind.
      target.mCircleUserImg = null;
      target.mTxtNickname = null;
      target.mTxtConstellation = null;
      target.mImgLocation = null;
      target.mTxtLocation = null;
      target.mTxtFans = null;
      target.mTxtFollowing = null;
      target.mRoomCollectionCount = null;
      target.mBtnLogin = null;
      target.mBtnRegister = null;
      target.mBtnFans = null;
      target.mBtnFollowing = null;
      target.mSentCoins = null;
      target.mGlamour = null;
      target.mIncome = null;
      target.mWealth = null;
      target.mGenderImg = null;
      target.mGenderBG = null;
      target.mAgeText = null;

      // Each listener is removed before its view reference is dropped, so no view keeps a listener
      // that was given the unbinder and target.
      icUserView.setOnClickListener(null);
      icUserView = null;
      btnLoginView.setOnClickListener(null);
      btnLoginView = null;
      btnRegisterView.setOnClickListener(null);
      btnRegisterView = null;
      btnFansView.setOnClickListener(null);
      btnFansView = null;
      btnFollowingView.setOnClickListener(null);
      btnFollowingView = null;
      userInfoLayoutView.setOnClickListener(null);
      userInfoLayoutView = null;
      settingView.setOnClickListener(null);
      settingView = null;
      recentRoomsView.setOnClickListener(null);
      recentRoomsView = null;
      roomCollectionsView.setOnClickListener(null);
      roomCollectionsView = null;
      myProfitView.setOnClickListener(null);
      myProfitView = null;
      myWealthView.setOnClickListener(null);
      myWealthView = null;
      myGlamourView.setOnClickListener(null);
      myGlamourView = null;
      myAccountView.setOnClickListener(null);
      myAccountView = null;
      feedbackView.setOnClickListener(null);
      feedbackView = null;

      // Cleared last, which marks the bindings as gone for any later unbind call.
      this.target = null;
    }
  }
}
