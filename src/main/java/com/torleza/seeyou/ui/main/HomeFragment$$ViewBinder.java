/*
 * Connects the home fragment's views and click handlers to its inflated layout, and later undoes
 * that wiring. bind casts the target and passes it to createBinding, which builds an
 * InnerUnbinder. The InnerUnbinder constructor uses the Finder to look up each required view in
 * source, assigns it to a fragment field, and attaches debouncing click listeners that forward to
 * fragment methods. The three clickable views are kept in the unbinder so that unbind can detach
 * their listeners. unbind also nulls the fragment's fields and may run only once.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagedListLayout;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment$$ViewBinder<T extends com.torleza.seeyou.ui.main.HomeFragment> implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The cast is unchecked, so a target of the wrong type fails here with ClassCastException.
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.main.HomeFragment> implements Unbinder {
    protected T target;

    /**
     * Each of these three fields holds a clickable view so that unbind can remove its listener.
     */
    private View view2131558802;

    private View view2131558804;

    private View view2131558809;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted description names the field in the error that Butter Knife raises when a
      // required view is absent.
      target.mHomeList = finder.findRequiredViewAsType(source, R.id.home_list_vg, "field 'mHomeList'", PagedListLayout.class);
      // This view backs both a field and a click method, so it is fetched untyped first and then
      // cast for the field.
      view = finder.findRequiredView(source, R.id.home_ll_my_room, "field 'mBtnMyRoom' and method 'onBtnCreateRoom'");
      target.mBtnMyRoom = (TextView) finder.castView(view, R.id.home_ll_my_room, "field 'mBtnMyRoom'");
      view2131558802 = view;
      // The debouncing listener drops clicks that arrive in quick succession before forwarding
      // them to the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBtnCreateRoom();
        }
      });
      view = finder.findRequiredView(source, R.id.ll_bottom_bar_room, "field 'mRoomBarVg' and method 'onRoomBarClick'");
      target.mRoomBarVg = (ViewGroup) finder.castView(view, R.id.ll_bottom_bar_room, "field 'mRoomBarVg'");
      view2131558804 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRoomBarClick();
        }
      });
      target.mRoomNameTv = finder.findRequiredViewAsType(source, R.id.home_tv_room_name, "field 'mRoomNameTv'", TextView.class);
      target.mRoomUserCntTv = finder.findRequiredViewAsType(source, R.id.home_tv_room_user_cnt, "field 'mRoomUserCntTv'", TextView.class);
      target.mRoomAudioAnimVg = finder.findRequiredViewAsType(source, R.id.home_iv_audio_anim, "field 'mRoomAudioAnimVg'", ViewGroup.class);
      // This view only has a click method and no field, so it is stored here but never cast.
      view = finder.findRequiredView(source, R.id.iv_bottom_bar_control, "method 'onRoomQuitButtonClick'");
      view2131558809 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRoomQuitButtonClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mHomeList = null;
      target.mBtnMyRoom = null;
      target.mRoomBarVg = null;
      target.mRoomNameTv = null;
      target.mRoomUserCntTv = null;
      target.mRoomAudioAnimVg = null;

      // Removing the listeners stops the views from keeping the anonymous listeners, and through
      // them the fragment, reachable.
      view2131558802.setOnClickListener(null);
      view2131558802 = null;
      view2131558804.setOnClickListener(null);
      view2131558804 = null;
      view2131558809.setOnClickListener(null);
      view2131558809 = null;

      this.target = null;
    }
  }
}
