/*
 * Connects CreateRoomActivity to its layout. The InnerUnbinder constructor assigns the video
 * container, location label, room name field and create button to the activity, and wires five
 * clickable views to its handlers. The create button is both a field and a click target, so it is
 * stored in two places. The Unbinder keeps each clicked view so that unbind can remove the
 * listeners and null the activity's fields; a second unbind throws.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

public class CreateRoomActivity$$ViewBinder<T extends CreateRoomActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source)
  {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CreateRoomActivity>
    implements Unbinder
  {
    private View btnCreateView;
    private View closeView;
    private View hideKeyboardView;
    private View lensSwitchView;
    private View locationView;
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source)
    {
      this.target = target;
      // Each lookup fails at bind time if the id is absent or the view is not of the given type,
      // so after bind the activity can use these fields without null checks.
      target.mVideoContainer = finder.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", ViewGroup.class);
      target.mTextLocation = finder.findRequiredViewAsType(source, R.id.text_location, "field 'mTextLocation'", TextView.class);
      target.mEditRoomName = finder.findRequiredViewAsType(source, R.id.edit_room_name, "field 'mEditRoomName'", EditText.class);
      // The create button needs no cast, so findRequiredView returns a plain View, which is stored
      // both in the activity and here for unbind.
      View view = finder.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate' and method 'onBtnCreateRoom'");
      target.mBtnCreate = view;
      this.btnCreateView = view;
      // The debouncing listener drops repeat taps that arrive before the first is handled, so one
      // quick double tap sends a single create request.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          // The clicked view is passed on, matching the handler's View parameter.
          target.onBtnCreateRoom(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_lens_switch, "method 'onBtnLensSwitchClick'");
      this.lensSwitchView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          target.onBtnLensSwitchClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_close, "method 'onBtnClose'");
      this.closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          target.onBtnClose(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_pick_location, "method 'onBtnPickLocation'");
      this.locationView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          target.onBtnPickLocation(v);
        }
      });
      // Taps on create_room_bg go to the no-argument on(), which needs no view.
      view = finder.findRequiredView(source, R.id.create_room_bg, "method 'on'");
      this.hideKeyboardView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          target.on();
        }
      });
    }

    @Override
    public void unbind()
    {
      T target = this.target;
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
      target.mVideoContainer = null;
      target.mTextLocation = null;
      target.mEditRoomName = null;
      target.mBtnCreate = null;
      // Each listener holds the activity, so it is removed before the stored view reference is
      // dropped.
      this.btnCreateView.setOnClickListener(null);
      this.btnCreateView = null;
      this.lensSwitchView.setOnClickListener(null);
      this.lensSwitchView = null;
      this.closeView.setOnClickListener(null);
      this.closeView = null;
      this.locationView.setOnClickListener(null);
      this.locationView = null;
      this.hideKeyboardView.setOnClickListener(null);
      this.hideKeyboardView = null;
      // target is cleared last, so a second unbind hits the null check above and throws.
      this.target = null;
    }
  }
}
