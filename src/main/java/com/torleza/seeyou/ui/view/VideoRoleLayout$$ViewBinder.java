/*
 * Binds a VideoRoleLayout to its child views. bind casts the target and passes it to bindLayout,
 * whose InnerUnbinder constructor looks up five required views by id and stores them in the
 * layout's fields. It also wires debounced click listeners on the boy tile, the girl tile and the
 * to-be-presenter button to the layout's setBoyMode, setGirlMode and tobePresenterButtonClick. The
 * returned unbinder keeps the three clicked views so that unbind can detach their listeners and
 * clear every bound field, and it can do this only once.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class VideoRoleLayout$$ViewBinder<T extends VideoRoleLayout> implements ViewBinder {
	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindLayout(finder, (T) target, source);
	}

	public Unbinder bindLayout(final Finder finder, final T target, Object source) {
		return new InnerUnbinder<>(target, finder, source);
	}

	protected static class InnerUnbinder<T extends VideoRoleLayout> implements Unbinder {
		protected T target;
		/**
		 * The three click views are held only so that unbind can remove their listeners; the
		 * target has no field for the to-be-presenter button itself.
		 */
		private View boyClickView;
		private View girlClickView;
		private View toBePresenterClickView;

		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			target.mTobePresenterVg = finder.findRequiredViewAsType(source, R.id.to_be_presenter_button_vg, "field 'mTobePresenterVg'", ViewGroup.class);
			View view;
			// This one view is both the mBoyVl field and the click source, so it is looked up once
			// and then cast.
			view = finder.findRequiredView(source, R.id.boy_vl, "field 'mBoyVl' and method 'setBoyMode'");
			target.mBoyVl = (GuestVideo) finder.castView(view, R.id.boy_vl, "field 'mBoyVl'");
			boyClickView = view;
			((View) view).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.setBoyMode();
				}
			});
			view = finder.findRequiredView(source, R.id.girl_vl, "field 'mGirlVl' and method 'setGirlMode'");
			target.mGirlVl = (GuestVideo) finder.castView(view, R.id.girl_vl, "field 'mGirlVl'");
			girlClickView = view;

			((View) view).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.setGirlMode();
				}
			});
			target.mPresenterVideo = finder.findRequiredViewAsType(source, R.id.presenter_video, "field 'mPresenterVideo'", ViewGroup.class);
			target.mGuestLine = finder.findRequiredView(source, R.id.guest_line, "field 'mGuestLine'");
			view = finder.findRequiredView(source, R.id.to_be_presenter_button, "method 'tobePresenterButtonClick'");
			toBePresenterClickView = view;
			((View) view).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.tobePresenterButtonClick();
				}
			});
		}

		@Override
		public void unbind() {
			T target = this.target;
			// A second unbind fails here because the first unbind set target to null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");


			target.mTobePresenterVg = null;

			target.mBoyVl = null;
			target.mGirlVl = null;
			target.mPresenterVideo = null;
			target.mGuestLine = null;
			boyClickView.setOnClickListener(null);
			boyClickView = null;
			girlClickView.setOnClickListener(null);
			girlClickView = null;
			toBePresenterClickView.setOnClickListener(null);
			toBePresenterClickView = null;
			// Clearing target last makes this unbinder single-use.
			this.target = null;
		}
	}
}
