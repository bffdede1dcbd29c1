/*
 * Butter Knife view binding for the name card dialog. bind hands straight to createUnbinder, which
 * takes the context from the finder and builds an InnerUnbinder. That unbinder's constructor does
 * every lookup: it fills the dialog's view fields, attaches one listener object per clickable
 * view, builds the parts array and reads the two colours. unbind later nulls the dialog's view
 * fields and removes each stored listener. It may run only once per binding.
 */
package com.torleza.seeyou.ui.room;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

/**
 * Binds the views, the eight card parts, the two colours and the click handlers of
 * NameCardDialog; the returned Unbinder detaches the listeners again.
 */
public class NameCardDialog$$ViewBinder<T extends NameCardDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Delegates to createUnbinder; since that method is public, a subclass can override it to
    // change what is built.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    // The finder knows how to get a context from the source, whether that is a view, an activity
    // or a dialog.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The theme is passed on so that colours referring to theme attributes resolve against it.
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Keeps every view that got a click listener, so unbind can detach each one.
   */
  protected static class InnerUnbinder<T extends NameCardDialog> implements Unbinder {
    /**
     * Cleared at the end of unbind. A null here is how a second unbind is detected.
     */
    protected T target;

    /**
     * According to their description strings, avatarView and mainPageView both lead to
     * onMainPagePress.
     */
    private View avatarView;
    private View inviteToQueueView;
    private View inviteToLiveView;
    private View followingView;
    private View mainPageView;
    private View frameView;
    /**
     * Going by their ids, the ban, kick and close actions each have more than one button, with
     * separate anonymous variants and a separate presenter kick button.
     */
    private View banTalkView;
    private View anonymousBanTalkView;
    private View kickOutView;
    private View presenterKickOutView;
    private View anonymousKickOutView;
    private View closeView;
    private View anonymousCloseView;
    private View reportView;
    private View removePresenterView;

    /**
     * Runs once per bind. Any missing required view makes the finder throw, with the description
     * string in the message, so the dialog's layout must contain every id used here.
     */
    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      View view;
      // The description strings only feed error messages; they do not choose the handler.
      view = finder.findRequiredView(source, R.id.name_card_frame, "field 'mFrameWrapper' and method 'dismissNameCard'");
      // castView casts the view to the field's declared type and throws, naming the description,
      // if the view is of another type.
      target.mFrameWrapper = finder.castView(view, R.id.name_card_frame, "field 'mFrameWrapper'");
      // Kept so that unbind can take the listener off this view again.
      frameView = view;
      // Each click listener is built with this unbinder and the target.
      view.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure6(this, target));
      // For fields without a click handler, findRequiredViewAsType does the lookup and the cast in
      // one call.
      target.mCardWrapper = finder.findRequiredViewAsType(source, R.id.name_card_wrapper, "field 'mCardWrapper'", ViewGroup.class);
      target.mGenderImg = finder.findRequiredViewAsType(source, R.id.name_card_gender_img, "field 'mGenderImg'", ImageView.class);
      target.mAgeText = finder.findRequiredViewAsType(source, R.id.name_card_age, "field 'mAgeText'", TextView.class);
      target.mGenderBG = finder.findRequiredViewAsType(source, R.id.name_card_gender_bg, "field 'mGenderBG'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.name_card_avatar, "field 'mUserLogo' and method 'onMainPagePress'");
      target.mUserLogo = finder.castView(view, R.id.name_card_avatar, "field 'mUserLogo'");
      avatarView = view;
      view.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure(this, target));
      target.mUserName = finder.findRequiredViewAsType(source, R.id.name_card_name, "field 'mUserName'", TextView.class);
      target.mUserCharm = finder.findRequiredViewAsType(source, R.id.name_card_charm, "field 'mUserCharm'", TextView.class);
      target.mUserRich = finder.findRequiredViewAsType(source, R.id.name_card_rich, "field 'mUserRich'", TextView.class);
      target.mUserDescription = finder.findRequiredViewAsType(source, R.id.name_card_description, "field 'mUserDescription'", TextView.class);
      target.mUserFans = finder.findRequiredViewAsType(source, R.id.name_card_fans, "field 'mUserFans'", TextView.class);
      target.mUserDistance = finder.findRequiredViewAsType(source, R.id.name_card_distance, "field 'mUserDistance'", TextView.class);
      view = finder.findRequiredView(source, R.id.name_card_invite_queue_btn, "field 'mBtnInviteToQueue' and method 'inviteToQue'");
      // Assigned with no cast, so this field and mBtnInviteToLive hold plain views.
      target.mBtnInviteToQueue = view;
      inviteToQueueView = view;
      view.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure2(this, target));
      view = finder.findRequiredView(source, R.id.name_card_invite_live_btn, "field 'mBtnInviteToLive' and method 'inviteToLive'");
      target.mBtnInviteToLive = view;
      inviteToLiveView = view;
      view.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure3(this, target));
      view = finder.findRequiredView(source, R.id.name_card_follow_btn, "field 'mBtnFollowing' and method 'following'");
      // On a successful follow, NameCardDialogFollowListener restyles this button using
      // mColorDisable, which is read at the end of this constructor.
      target.mBtnFollowing = finder.castView(view, R.id.name_card_follow_btn, "field 'mBtnFollowing'");
      followingView = view;
      view.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure4(this, target));
      // The chat button gets its listener once the profile has loaded, so only the field is bound.
      target.mBtnPrivateChat = finder.findRequiredView(source, R.id.name_card_chat_btn, "field 'mBtnPrivateChat'");
      // From here on the views get no field on the dialog; only this unbinder holds them, so that
      // unbind can reach them.
      mainPageView = finder.findRequiredView(source, R.id.name_card_home_btn, "method 'onMainPagePress'");
      mainPageView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure5(this, target));
      banTalkView = finder.findRequiredView(source, R.id.name_card_ban_btn, "method 'banTalk'");
      banTalkView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure7(this, target));
      // Shares the banTalk description with the ordinary ban button but gets its own listener
      // object.
      anonymousBanTalkView = finder.findRequiredView(source, R.id.name_card_anon_ban_btn, "method 'banTalk'");
      anonymousBanTalkView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure8(this, target));
      kickOutView = finder.findRequiredView(source, R.id.name_card_kick_btn, "method 'kickOut'");
      kickOutView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure9(this, target));
      // The three kick buttons and the two close buttons each get a separate listener object, even
      // where the description names the same method.
      presenterKickOutView = finder.findRequiredView(source, R.id.name_card_presenter_kick_btn, "method 'kickOut'");
      presenterKickOutView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure10(this, target));
      anonymousKickOutView = finder.findRequiredView(source, R.id.name_card_anon_kick_btn, "method 'kickOut'");
      anonymousKickOutView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure11(this, target));
      closeView = finder.findRequiredView(source, R.id.name_card_close_btn, "method 'closeCard'");
      closeView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure12(this, target));
      anonymousCloseView = finder.findRequiredView(source, R.id.name_card_anon_close_btn, "method 'closeCard'");
      anonymousCloseView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure13(this, target));
      // The same report view is also the last entry of parts, so it is both a click target and
      // something shown or hidden as a part.
      reportView = finder.findRequiredView(source, R.id.name_card_report_btn, "method 'report'");
      reportView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure14(this, target));
      removePresenterView = finder.findRequiredView(source, R.id.name_card_remove_presenter_btn, "method 'removePresenter'");
      removePresenterView.setOnClickListener(new NameCardDialogViewBinderInnerUnbinderClosure15(this, target));
      // The array order is the part index that partVisibilityMap refers to.
      target.parts = Utils.arrayOf(
          finder.findRequiredView(source, R.id.name_card_user_part, "field 'parts'"),
          finder.findRequiredView(source, R.id.name_card_anonymous_part, "field 'parts'"),
          finder.findRequiredView(source, R.id.name_card_action_part, "field 'parts'"),
          finder.findRequiredView(source, R.id.name_card_manage_part, "field 'parts'"),
          finder.findRequiredView(source, R.id.name_card_invite_part, "field 'parts'"),
          finder.findRequiredView(source, R.id.name_card_presenter_part, "field 'parts'"),
          finder.findRequiredView(source, R.id.name_card_anonymous_manage_part, "field 'parts'"),
          finder.findRequiredView(source, R.id.name_card_report_btn, "field 'parts'"));
      // Both colours are resolved once, at bind time. unbind leaves these int fields as they are.
      target.mColorBlue = Utils.getColor(res, theme, R.color.name_card_blue);
      target.mColorDisable = Utils.getColor(res, theme, R.color.name_card_disable);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the view fields drops the dialog's references to the old view tree.
      target.mFrameWrapper = null;
      target.mCardWrapper = null;
      target.mGenderImg = null;
      target.mAgeText = null;
      target.mGenderBG = null;
      target.mUserLogo = null;
      target.mUserName = null;
      target.mUserCharm = null;
      target.mUserRich = null;
      target.mUserDescription = null;
      target.mUserFans = null;
      target.mUserDistance = null;
      target.mBtnInviteToQueue = null;
      target.mBtnInviteToLive = null;
      target.mBtnFollowing = null;
      // Nulled like the rest, although this unbinder attached no listener to it.
      target.mBtnPrivateChat = null;
      target.parts = null;

      // Removing each listener drops the reference from the view back to the listener, the target
      // and this unbinder.
      frameView.setOnClickListener(null);
      frameView = null;
      avatarView.setOnClickListener(null);
      avatarView = null;
      inviteToQueueView.setOnClickListener(null);
      inviteToQueueView = null;
      inviteToLiveView.setOnClickListener(null);
      inviteToLiveView = null;
      followingView.setOnClickListener(null);
      followingView = null;
      mainPageView.setOnClickListener(null);
      mainPageView = null;
      banTalkView.setOnClickListener(null);
      banTalkView = null;
      anonymousBanTalkView.setOnClickListener(null);
      anonymousBanTalkView = null;
      kickOutView.setOnClickListener(null);
      kickOutView = null;
      presenterKickOutView.setOnClickListener(null);
      presenterKickOutView = null;
      anonymousKickOutView.setOnClickListener(null);
      anonymousKickOutView = null;
      closeView.setOnClickListener(null);
      closeView = null;
      anonymousCloseView.setOnClickListener(null);
      anonymousCloseView = null;
      reportView.setOnClickListener(null);
      reportView = null;
      removePresenterView.setOnClickListener(null);
      removePresenterView = null;

      // Marks the binding as cleared, so any further unbind throws.
      this.target = null;
    }
  }
}
