/*
 * Connects BePresenterDialog to its inflated layout. The InnerUnbinder constructor looks up the
 * preview container and three buttons, stores the container in the dialog, and sends each button's
 * clicks to changeCamera, execute or closeDialog. The returned Unbinder keeps the button views so
 * that unbind can detach their listeners and drop every reference to the dialog. It must be called
 * once, after bind.
 */
package com.torleza.seeyou.ui.room;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.torleza.seeyou.R;

public class BePresenterDialog$$ViewBinder<T extends BePresenterDialog>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // bind only delegates, so a subclass that overrides createUnbinder changes what bind returns.
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source)
  {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BePresenterDialog>
    implements Unbinder
  {
    private View changeCameraView;
    private View closeDialogView;
    private View executeView;
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source)
    {
      this.target = target;
      // findRequiredViewAsType fails at bind time if preview_container is missing or is not a
      // ViewGroup, and the quoted text names the member in that error.
      target.mPreviewContainer = finder.findRequiredViewAsType(source, R.id.preview_container, "field 'mPreviewContainer'", ViewGroup.class);
      View view = finder.findRequiredView(source, R.id.change_camera, "method 'changeCamera'");
      this.changeCameraView = view;
      // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled,
      // so a quick double tap does not switch the camera twice.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          target.changeCamera();
        }
      });
      view = finder.findRequiredView(source, R.id.execute, "method 'execute'");
      this.executeView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          target.execute();
        }
      });
      view = finder.findRequiredView(source, R.id.close_dialog, "method 'closeDialog'");
      this.closeDialogView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View v)
        {
          target.closeDialog();
        }
      });
    }

    @Override
    public void unbind()
    {
      T target = this.target;
      // A second unbind finds target already null and throws, so callers must unbind exactly once
      // per bind.
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
      target.mPreviewContainer = null;
      // Each anonymous listener holds the dialog, so removing them keeps the views from holding
      // the dialog after unbind.
      this.changeCameraView.setOnClickListener(null);
      this.changeCameraView = null;
      this.executeView.setOnClickListener(null);
      this.executeView = null;
      this.closeDialogView.setOnClickListener(null);
      this.closeDialogView = null;
      this.target = null;
    }
  }
}
