/*
 * ButterKnife binder for RoomToolbarDialog: bind resolves the source's Resources and Theme, then
 * an InnerUnbinder looks up every annotated view, stores them into the dialog's fields and
 * attaches seven debounced click listeners plus two drawables. The InnerUnbinder keeps its own
 * references to each clickable view so unbind can detach the listeners later. Calls must come in
 * the order bind, then unbind exactly once; a second unbind throws.
 */
package com.torleza.seeyou.ui.room;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

/**
 * Generic over subclasses of RoomToolbarDialog so the same binder serves them through the
 * ViewBinder interface.
 */
public class RoomToolbarDialog$$ViewBinder<T extends RoomToolbarDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindFields(finder, target, source);
  }

  /**
   * Resources and theme come from the source's context and are needed only to resolve the two lock
   * drawables in the unbinder's constructor.
   */
  public Unbinder bindFields(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);

    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();

    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  /**
   * Owns the binding for one dialog instance; its private view fields exist only so unbind can
   * remove the click listeners.
   */
  protected static class InnerUnbinder<T extends RoomToolbarDialog> implements Unbinder {
    protected T target;

    private View cancelCollectButton;

    private View collectButton;

    private View switchLockButton;

    private View editButton;

    private View quiteButton;

    private View quiteExtraButton;

    private View dismissSettingButton;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res,
        Resources.Theme theme) {
      this.target = target;

      target.mLayoutNormal = finder.findRequiredViewAsType(source, R.id.layout_audience, "field 'mLayoutNormal'", ViewGroup.class);
      target.mLayoutHost = finder.findRequiredViewAsType(source, R.id.layout_host, "field 'mLayoutHost'", ViewGroup.class);
      // This view serves as both a dialog field and a click target, so it is written to the target
      // and kept locally for unbind.
      View cancelCollectView = finder.findRequiredView(source, R.id.cancel_collect_btn, "field 'mBtnCancelCollectRoom' and method 'cancelCollectRoom'");

      target.mBtnCancelCollectRoom = cancelCollectView;
      cancelCollectButton = cancelCollectView;
      cancelCollectView.setOnClickListener(new RoomToolbarDialog$$ViewBinder$InnerUnbinder$1(this, target));

      View collectView = finder.findRequiredView(source, R.id.collect_btn, "field 'mBtnCollectRoom' and method 'collectRoom'");

      target.mBtnCollectRoom = collectView;
      collectButton = collectView;
      collectView.setOnClickListener(new RoomToolbarDialog$$ViewBinder$InnerUnbinder$2(this, target));

      target.mSeatText = finder.findRequiredViewAsType(source, R.id.seat_text, "field 'mSeatText'", TextView.class);
      target.mSeatLock = finder.findRequiredViewAsType(source, R.id.seat_lock, "field 'mSeatLock'", ImageView.class);
      // Views bound only for clicks are not exposed on the dialog; the unbinder is their sole
      // holder.
      switchLockButton = finder.findRequiredView(source, R.id.resetBtn, "method 'switchRoomLock'");
      switchLockButton.setOnClickListener(new RoomToolbarDialog$$ViewBinder$InnerUnbinder$3(this, target));

      editButton = finder.findRequiredView(source, R.id.edit_btn, "method 'editRoom'");
      editButton.setOnClickListener(new RoomToolbarDialog$$ViewBinder$InnerUnbinder$4(this, target));

      quiteButton = finder.findRequiredView(source, R.id.quiteBtn, "method 'quite'");
      quiteButton.setOnClickListener(new RoomToolbarDialog$$ViewBinder$InnerUnbinder$5(this, target));

      // A second view routed to the same quite method as quiteBtn, with its own listener instance.
      quiteExtraButton = finder.findRequiredView(source, R.id.audienceQuiteBtn, "method 'quite'");
      quiteExtraButton.setOnClickListener(new RoomToolbarDialog$$ViewBinder$InnerUnbinder$6(this, target));

      dismissSettingButton = finder.findRequiredView(source, R.id.root_layout, "method 'dismissSetting'");
      dismissSettingButton.setOnClickListener(new RoomToolbarDialog$$ViewBinder$InnerUnbinder$7(this, target));

      // Drawables are resolved with the context theme; they are not cleared in unbind.
      target.mUnLockedState = Utils.getDrawable(res, theme, R.drawable.permission);
      target.mLockedState = Utils.getDrawable(res, theme, R.drawable.permission_d);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only view fields on the dialog are nulled; the two lock drawables stay set.
      target.mLayoutNormal = null;
      target.mLayoutHost = null;
      target.mBtnCancelCollectRoom = null;
      target.mBtnCollectRoom = null;
      target.mSeatText = null;
      target.mSeatLock = null;

      // Each listener is detached before the reference is dropped, so the views no longer point
      // back at the dialog.
      cancelCollectButton.setOnClickListener(null);
      cancelCollectButton = null;
      collectButton.setOnClickListener(null);
      collectButton = null;
      switchLockButton.setOnClickListener(null);
      switchLockButton = null;
      editButton.setOnClickListener(null);
      editButton = null;
      quiteButton.setOnClickListener(null);
      quiteButton = null;
      quiteExtraButton.setOnClickListener(null);
      quiteExtraButton = null;
      dismissSettingButton.setOnClickListener(null);
      dismissSettingButton = null;

      // Clearing target last is what marks this unbinder as used.
      this.target = null;
    }
  }
}
