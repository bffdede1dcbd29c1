/*
 * Binds the fragment's paged user list view from its inflated layout and clears it again. bind
 * returns an unbinder that keeps the target until unbind is called.
 */
package com.torleza.seeyou.ui.room;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagedListLayout;

public class InviteListFragment$$ViewBinder<T extends InviteListFragment> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends InviteListFragment> implements Unbinder {
		protected T target;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			target.mUserList = finder.findRequiredViewAsType(source, R.id.paged_list, "field 'mUserList'", PagedListLayout.class);
		}

		@Override public void unbind() {
			T target = this.target;
			// unbind may run only once, because the null target marks bindings that were already
			// cleared.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mUserList = null;

			this.target = null;
		}
	}
}
