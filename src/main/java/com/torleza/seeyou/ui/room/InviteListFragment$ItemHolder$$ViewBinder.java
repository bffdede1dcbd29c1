/*
 * Binds one invite row's five views and two drawables onto an ItemHolder. bind reads the Resources
 * and Theme from the source's Context so the drawables resolve against the current theme. The
 * unbinder then looks up each required view by id, failing if one is absent, and assigns the
 * icons. unbind clears the view fields and the target, so a second call throws.
 */
package com.torleza.seeyou.ui.room;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;
import com.torleza.seeyou.R;

public class InviteListFragment$ItemHolder$$ViewBinder<T extends InviteListFragment.ItemHolder> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		Context context = finder.getContext(source);
		Resources res = context.getResources();
		Resources.Theme theme = context.getTheme();
		return new InnerUnbinder<>(target, finder, source, res, theme);
	}

	protected static class InnerUnbinder<T extends InviteListFragment.ItemHolder> implements Unbinder {
		protected T target;

		protected InnerUnbinder(T target, Finder finder, Object source, Resources res, Resources.Theme theme) {
			this.target = target;

			target.mUserIcon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", ImageView.class);
			target.mAvatar = finder.findRequiredViewAsType(source, R.id.invite_avatar, "field 'mAvatar'", CircleImageView.class);
			target.mUserName = finder.findRequiredViewAsType(source, R.id.invite_user_name, "field 'mUserName'", TextView.class);
			target.mTextValue = finder.findRequiredViewAsType(source, R.id.text_value, "field 'mTextValue'", TextView.class);
			target.mIconUnit = finder.findRequiredViewAsType(source, R.id.icon_unit, "field 'mIconUnit'", ImageView.class);
			// The coin and charm icons come from resources, not from the row layout, so they need
			// no view lookup.
			target.mIconCharm = Utils.getDrawable(res, theme, R.drawable.icon_room_charm);
			target.mIconCoin = Utils.getDrawable(res, theme, R.drawable.icon_room_coin);
		}

		@Override public void unbind() {
			T target = this.target;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mUserIcon = null;
			target.mAvatar = null;
			target.mUserName = null;
			target.mTextValue = null;
			target.mIconUnit = null;

			// Dropping the target makes any later unbind hit the check above.
			this.target = null;
		}
	}
}
