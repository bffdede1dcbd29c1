/*
 * Attaches a GuestPanelCoordinator to its outer container and its two guest panels by looking each
 * one up by id in the given source, and clears those fields again on unbind.
 */
package com.torleza.seeyou.ui.room;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.GuestQuePanel;

public class GuestPanelCoordinator$$ViewBinder<T extends GuestPanelCoordinator> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GuestPanelCoordinator> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if an id is missing or its view has another type, so a
      // layout without all three views fails at bind time, not later with a null field.
      target.mOuterVg = finder.findRequiredViewAsType(source, R.id.outer_vg, "field 'mOuterVg'", ViewGroup.class);
      target.mBoyPanel = finder.findRequiredViewAsType(source, R.id.boy_panel, "field 'mBoyPanel'", GuestQuePanel.class);
      target.mGirlPanel = finder.findRequiredViewAsType(source, R.id.girl_panel, "field 'mGirlPanel'", GuestQuePanel.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared after the first unbind, so a second call ends here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mOuterVg = null;
      target.mBoyPanel = null;
      target.mGirlPanel = null;

      this.target = null;
    }
  }
}
