/*
 * Binds one list row's views and two color values onto an ItemHolder. createUnbinder first
 * resolves Resources and Theme from the source's context. InnerUnbinder's constructor then looks
 * up seven required views by id and reads two colors. unbind nulls the seven view fields and
 * releases the target, leaving the int color fields as they are.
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

public class UserGlamourListFragment$ItemHolder$$ViewBinder<T extends UserGlamourListFragment.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        // Resources and theme are taken before the unbinder is built because the color lookups in
        // its constructor need both.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        return new InnerUnbinder<>(target, finder, source, res, theme);
    }

    protected static class InnerUnbinder<T extends UserGlamourListFragment.ItemHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
            this.target = target;

            // Each lookup throws if its id is absent from source or the view is not of the
            // requested class; the string names the field for that error message.
            target.mAvatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
            target.mUserName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
            target.mUserRich = finder.findRequiredViewAsType(source, R.id.user_rich, "field 'mUserRich'", TextView.class);
            target.mUserCharm = finder.findRequiredViewAsType(source, R.id.user_charm, "field 'mUserCharm'", NumberTextView.class);
            target.mRichImg = finder.findRequiredViewAsType(source, R.id.rich_img, "field 'mRichImg'", ImageView.class);
            target.mCharmTitle = finder.findRequiredViewAsType(source, R.id.charm_title, "field 'mCharmTitle'", TextView.class);
            target.mFollowingBtn = finder.findRequiredViewAsType(source, R.id.following_btn, "field 'mFollowingBtn'", TextView.class);
            // Colors are plain ints copied at bind time, so unbind has nothing to clear for them
            // and a later theme change does not reach this holder.
            target.mClrGrayDark = Utils.getColor(res, theme, R.color.clr_gray_dark);
            target.mClrBrown = Utils.getColor(res, theme, R.color.clr_brown);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a double unbind; after the first call target is null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mAvatar = null;
            target.mUserName = null;
            target.mUserRich = null;
            target.mUserCharm = null;
            target.mRichImg = null;
            target.mCharmTitle = null;
            target.mFollowingBtn = null;

            this.target = null;
        }
    }
}
