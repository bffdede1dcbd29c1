/*
 * Binds a choice row's button text and resolves two colors into the row holder. bindChoiceHolder
 * takes the Resources and Theme from the context of the source being bound. It then builds an
 * InnerUnbinder, whose constructor does the view lookup and both color lookups at once. Unbinding
 * later clears only the view reference.
 */
package com.torleza.seeyou.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class PopupDialog$ChoiceHolder$$ViewBinder<T extends PopupDialog.ChoiceHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return bindChoiceHolder(finder, target, source);
  }

  protected static class InnerUnbinder<T extends PopupDialog.ChoiceHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;

      target.mBtnChoice = finder.findRequiredViewAsType(source, R.id.btn_choice, "field 'mBtnChoice'", TextView.class);
      // Colors are resolved once, through the current theme, and kept as plain ints, so later
      // theme changes do not reach an already bound holder.
      target.mColorDark = Utils.getColor(res, theme, R.color.clr_dark);
      target.mColorCancel = Utils.getColor(res, theme, R.color.clr_cancel);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Only the view field is cleared; mColorDark and mColorCancel are primitive ints and hold no
      // reference to release.
      target.mBtnChoice = null;

      this.target = null;
    }
  }

  public Unbinder bindChoiceHolder(final Finder finder, T target, Object source) {
    // The context comes from the same source the views are found in, so the colors follow that
    // source's theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<T>(target, finder, source, res, theme);
  }
}
