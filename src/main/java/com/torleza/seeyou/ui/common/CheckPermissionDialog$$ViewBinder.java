/*
 * Connects CheckPermissionDialog's annotated fields and click methods to the views in its layout,
 * and undoes the connection. bind returns an InnerUnbinder whose constructor looks up each
 * required view, stores it in the dialog's field and gives the four button views debounced click
 * listeners that call the dialog's handlers. unbind clears those fields and listeners, and may run
 * only once per binding.
 */
package com.torleza.seeyou.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class CheckPermissionDialog$$ViewBinder<T extends CheckPermissionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the binding work happens in the InnerUnbinder constructor.
    Unbinder inner = createUnbinder(finder, target, source);
    return inner;
  }

  public Unbinder createUnbinder(Finder finder,
      T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the four clickable views so unbind can clear their listeners later.
   */
  protected static class InnerUnbinder<T extends CheckPermissionDialog>
      implements Unbinder {
    protected T target;

    private View closeButtonView;

    private View cameraButtonView;

    private View micButtonView;

    private View locationButtonView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent from source. The text names the field and
      // method in that error.
      view = finder.findRequiredView(source, R.id.mCloseButton, "field 'mCloseButton' and method 'onCloseButtonClick'");
      target.mCloseButton = (ImageButton) finder.castView(view, R.id.mCloseButton, "field 'mCloseButton'");
      closeButtonView = view;
      // DebouncingOnClickListener suppresses rapid repeated clicks across all debounced views
      // before calling the handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCloseButtonClick();
        }
      });
      view = finder.findRequiredView(source, R.id.mCameraButton, "field 'mCameraButton' and method 'onCameraContainerClick'");
      target.mCameraButton = (ViewGroup) finder.castView(view, R.id.mCameraButton, "field 'mCameraButton'");
      cameraButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCameraContainerClick();
        }
      });
      view = finder.findRequiredView(source, R.id.mMicButton, "field 'mMicButton' and method 'onMicContainerClick'");
      target.mMicButton = (ViewGroup) finder.castView(view, R.id.mMicButton, "field 'mMicButton'");
      micButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMicContainerClick();
        }
      });
      view = finder.findRequiredView(source, R.id.mLocationButton, "field 'mLocationButton' and method 'onLocationContainerClick'");
      target.mLocationButton = (ViewGroup) finder.castView(view, R.id.mLocationButton, "field 'mLocationButton'");
      locationButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onLocationContainerClick();
        }
      });
      // The title view has no click handler, so no reference to it is kept for unbind.
      target.mDialogTitleTxt = finder.findRequiredViewAsType(source, R.id.mDialogTitleTxt, "field 'mDialogTitleTxt'", TextView.class);
    }

    @SuppressWarnings({"UnknownNullness", "ConstantConditions"})
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was cleared, throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The dialog's fields are cleared first, then the kept views lose their listeners, dropping
      // references back to the target.
      target.mCloseButton = null;
      target.mCameraButton = null;
      target.mMicButton = null;
      target.mLocationButton = null;
      target.mDialogTitleTxt = null;

      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
      cameraButtonView.setOnClickListener(null);
      cameraButtonView = null;
      micButtonView.setOnClickListener(null);
      micButtonView = null;
      locationButtonView.setOnClickListener(null);
      locationButtonView = null;

      // Clearing the target marks this binding as used, which the check above enforces.
      this.target = null;
    }
  }
}
