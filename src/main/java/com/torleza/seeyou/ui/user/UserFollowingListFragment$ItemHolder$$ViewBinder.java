/*
 * Binds one ItemHolder row. bindViews reads the Resources and Theme from the source's context,
 * then InnerUnbinder's constructor looks up seven required views by id and resolves two colors
 * into the holder's fields. unbind clears the views and drops the holder reference.
 */
package com.torleza.seeyou.ui.user;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.NumberTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFollowingListFragment$ItemHolder$$ViewBinder<T extends UserFollowingListFragment.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindViews(finder, target, source);
  }
  
  public Unbinder bindViews(Finder finder, T target, Object source) {
    // The context comes from the source, so the colors below resolve against that context's theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    return new InnerUnbinder<>(target, finder, source, res, theme);
  }

  protected static class InnerUnbinder<T extends UserFollowingListFragment.ItemHolder> implements Unbinder {
    protected T holder;

    protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
      this.holder = target;
      // Each lookup fails if source lacks the id or the view is not of the given class; the quoted
      // string names the field in that error.
      target.mAvatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
      target.mUserName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
      target.mUserRich = finder.findRequiredViewAsType(source, R.id.user_rich, "field 'mUserRich'", TextView.class);
      target.mUserCharm = finder.findRequiredViewAsType(source, R.id.user_charm, "field 'mUserCharm'", NumberTextView.class);
      target.mRichImg = finder.findRequiredViewAsType(source, R.id.rich_img, "field 'mRichImg'", ImageView.class);
      target.mCharmTitle = finder.findRequiredViewAsType(source, R.id.charm_title, "field 'mCharmTitle'", TextView.class);
      target.mFollowingBtn = finder.findRequiredViewAsType(source, R.id.following_btn, "field 'mFollowingBtn'", TextView.class);
      // Colors are resolved once, at bind time, and stored as plain ints.
      target.mClrGrayDark = Utils.getColor(res, theme, R.color.clr_gray_dark);
      target.mClrBrown = Utils.getColor(res, theme, R.color.clr_brown);
    }

    @Override
    public void unbind() {
      T t = this.holder;
      // A second unbind throws, because the first one already nulled holder.
      if (t == null) throw new IllegalStateException("Bindings already cleared.");
      this.holder = null;
      // Only view fields are cleared; the two color ints keep their values.
      t.mAvatar = null;
      t.mUserName = null;
      t.mUserRich = null;
      t.mUserCharm = null;
      t.mRichImg = null;
      t.mCharmTitle = null;
      t.mFollowingBtn = null;
    }
  }
}
