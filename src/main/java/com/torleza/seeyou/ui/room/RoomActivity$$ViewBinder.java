/*
 * Binds the views and click handlers of RoomActivity's layout into the activity, and undoes that
 * binding later. bind hands off to createUnbinder, which builds an InnerUnbinder. Its constructor
 * looks up each required view by id, writes it into the activity's fields, and attaches debounced
 * click listeners that call the activity's handler methods. It also reads the share URL string
 * resource. unbind nulls those fields and detaches the listeners, and a second call throws, so
 * each bind pairs with exactly one unbind.
 */
package com.torleza.seeyou.ui.room;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.GiftBasketLayout;
import com.torleza.seeyou.ui.view.VideoRoleLayout;

public class RoomActivity$$ViewBinder<T extends RoomActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding is delegated to createUnbinder, so a subclass that overrides that method changes
    // what bind does.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(final Finder finder, final T target, Object source) {
    // The Resources come from the source's context and are used only to read the share URL at the
    // end of the constructor.
    Resources res = finder.getContext(source).getResources();
    return new InnerUnbinder<>(target, finder, source, res);
  }

  /**
   * Keeps the target and every view that got a listener, so unbind can reach those views after the
   * target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends RoomActivity> implements Unbinder {
    protected T target;

    /**
     * These seven views are the only references this class keeps for detaching listeners; share,
     * gift, chat, public talk and emoji have no field on the target.
     */
    private View joinQueView;
    private View joinTipsView;
    private View shareView;
    private View openGiftView;
    private View privateChatView;
    private View pubTalkView;
    private View emojiView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;

      // Each findRequiredView* call throws when the id is absent from the source, and the quoted
      // description names the field in that error.
      target.mRoomRootLayout = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.room_root_layout, "field 'mRoomRootLayout'", ViewGroup.class);
      target.mRoomContentLayout = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.room_content_layout, "field 'mRoomContentLayout'", ViewGroup.class);
      target.mVideoLayout = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.video_layout, "field 'mVideoLayout'", VideoRoleLayout.class);
      View view;
      view = finder.findRequiredView(source, com.torleza.seeyou.R.id.join_que_btn, "field 'mJoinQueBtnVg' and method 'onJoinQueButtonClick'");
      // castView converts the same view to the declared type of mJoinQueBtnVg, while joinQueView
      // keeps the untyped reference for unbind.
      target.mJoinQueBtnVg = finder.castView(view, com.torleza.seeyou.R.id.join_que_btn, "field 'mJoinQueBtnVg'");
      joinQueView = view;
      // DebouncingOnClickListener drops rapid repeat taps before forwarding to doClick, so a
      // double tap triggers the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onJoinQueButtonClick();
        }
      });
      target.mJoinQueBtnImg = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.join_que_btn_img, "field 'mJoinQueBtnImg'", ImageView.class);
      target.mJoinQueBtnTv = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.join_que_btn_tv, "field 'mJoinQueBtnTv'", TextView.class);
      target.mRoomToolbar = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.room_toolbar, "field 'mRoomToolbar'", com.torleza.seeyou.ui.room.RoomToolbarView.class);
      target.mFooterLayout = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.footer_layout, "field 'mFooterLayout'", ViewGroup.class);
      target.mEmojiRoot = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.emoji_root, "field 'mEmojiRoot'", ViewGroup.class);
      target.mPresenter = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.presenter, "field 'mPresenter'", ImageView.class);
      // mChatRemind is bound as a plain View with no type cast.
      target.mChatRemind = finder.findRequiredView(source, com.torleza.seeyou.R.id.chat_remind, "field 'mChatRemind'");
      target.mGuestPanel = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.guest_panel, "field 'mGuestPanel'", GuestPanelCoordinator.class);
      target.mPubTalkBar = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.pub_talk_bar, "field 'mPubTalkBar'", PubTalkInputBar.class);
      target.mGiftBasket = finder.findRequiredViewAsType(source, com.torleza.seeyou.R.id.gift_basket, "field 'mGiftBasket'", GiftBasketLayout.class);
      view = finder.findRequiredView(source, com.torleza.seeyou.R.id.join_tips_layout, "field 'mJoinTips' and method 'onJoinTipsClick'");
      target.mJoinTips = view;
      joinTipsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onJoinTipsClick();
        }
      });
      // This button and the next four are bound only for their click handlers; the views are kept
      // only in this class's fields.
      view = finder.findRequiredView(source, com.torleza.seeyou.R.id.share_btn, "method 'onShareBtnClick'");
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onShareBtnClick();
        }
      });
      view = finder.findRequiredView(source, com.torleza.seeyou.R.id.open_gift_btn, "method 'onOpenGiftButtonClick'");
      openGiftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onOpenGiftButtonClick();
        }
      });
      view = finder.findRequiredView(source, com.torleza.seeyou.R.id.conversation_btn, "method 'openPrivateChat'");
      privateChatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.openPrivateChat();
        }
      });
      view = finder.findRequiredView(source, com.torleza.seeyou.R.id.open_pub_talk_btn, "method 'onOpenPubTalkBarButtonClick'");
      pubTalkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onOpenPubTalkBarButtonClick();
        }
      });
      view = finder.findRequiredView(source, com.torleza.seeyou.R.id.open_emoji_btn, "method 'onOpenEmojiButtonClick'");
      emojiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onOpenEmojiButtonClick();
        }
      });


      // The share URL is read once at bind time, so later resource or configuration changes do not
      // update mShareURL.
      target.mShareURL = res.getString(R.string.share_URL);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a second call throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRoomRootLayout = null;
      target.mRoomContentLayout = null;
      target.mVideoLayout = null;
      target.mJoinQueBtnVg = null;
      target.mJoinQueBtnImg = null;
      target.mJoinQueBtnTv = null;
      target.mRoomToolbar = null;
      target.mFooterLayout = null;
      target.mEmojiRoot = null;
      target.mPresenter = null;
      target.mChatRemind = null;
      target.mGuestPanel = null;
      target.mPubTalkBar = null;
      target.mGiftBasket = null;
      target.mJoinTips = null;

      // Listeners are removed so the views no longer call into the activity once it is unbound.
      joinQueView.setOnClickListener(null);
      joinQueView = null;
      joinTipsView.setOnClickListener(null);
      joinTipsView = null;
      shareView.setOnClickListener(null);
      shareView = null;
      openGiftView.setOnClickListener(null);
      openGiftView = null;
      privateChatView.setOnClickListener(null);
      privateChatView = null;
      pubTalkView.setOnClickListener(null);
      pubTalkView = null;
      emojiView.setOnClickListener(null);
      emojiView = null;

      // Clearing the target last is what makes any later unbind call hit the exception above.
      this.target = null;
    }
  }
}
