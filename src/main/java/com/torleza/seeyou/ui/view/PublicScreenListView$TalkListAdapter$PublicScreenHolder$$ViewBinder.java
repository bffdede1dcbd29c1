/*
 * Binds one row holder of the public chat list. The InnerUnbinder constructor looks up the
 * required pub_screen_text TextView in the row and resolves the white color (using the context's
 * theme) and the pub_icon_height pixel size. bind must run before the holder's fields are used,
 * and unbind releases the view reference afterwards.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class PublicScreenListView$TalkListAdapter$PublicScreenHolder$$ViewBinder<T extends PublicScreenListView.TalkListAdapter.PublicScreenHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends PublicScreenListView.TalkListAdapter.PublicScreenHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.target = target;
      target.mText = finder.findRequiredViewAsType(source, R.id.pub_screen_text, "field 'mText'", TextView.class);
      target.mNickClr = Utils.getColor(res, theme, R.color.white);
      target.iconHeight = res.getDimensionPixelSize(R.dimen.pub_icon_height);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails fast here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the view reference is cleared; the color and dimension ints stay on the holder.
      target.mText = null;

      this.target = null;
    }
  }
}
