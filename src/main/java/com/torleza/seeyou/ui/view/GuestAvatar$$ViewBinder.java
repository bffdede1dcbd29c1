/*
 * Binds a guest avatar's eight views by id into its fields, sets the delete button's click
 * listener, and clears both on unbind. The InnerUnbinder constructor does every lookup as
 * required, failing with the quoted description if a view is missing. It keeps the delete button
 * so unbind can remove its listener.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import de.hdodenhof.circleimageview.CircleImageView;
import com.torleza.seeyou.R;

public class GuestAvatar$$ViewBinder<T extends GuestAvatar>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return this.newUnbinder(finder, target, source);
    }

    public Unbinder newUnbinder(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends GuestAvatar>
            implements Unbinder {
        protected T target;
        private View delButtonView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mAnimTarget = finder.findRequiredViewAsType(source, R.id.anim_target, "field 'mAnimTarget'", ViewGroup.class);
            target.mCircleImg = finder.findRequiredViewAsType(source, R.id.circle_img, "field 'mCircleImg'", CircleImageView.class);
            target.mCircleMask = finder.findRequiredViewAsType(source, R.id.circle_mask, "field 'mCircleMask'", CircleImageView.class);
            // mAudioAnim is declared as a plain View, so it is found without a typed cast.
            target.mAudioAnim = finder.findRequiredView(source, R.id.audio_anim, "field 'mAudioAnim'");
            View view;
            // The delete button is found once and used both for the field and for the listener,
            // which calls the avatar's onDelBtnClick.
            view = finder.findRequiredView(source, R.id.del_btn, "field 'mDelBtn' and method 'onDelBtnClick'");
            target.mDelBtn = finder.castView(view, R.id.del_btn, "field 'mDelBtn'");
            delButtonView = view;
            view.setOnClickListener(new GuestAvatarDelBtnClickListener(this, target));
            target.mCornerNumVg = finder.findRequiredViewAsType(source, R.id.corner_num_vg, "field 'mCornerNumVg'", ViewGroup.class);
            target.mCornerNumTv = finder.findRequiredViewAsType(source, R.id.corner_num_tv, "field 'mCornerNumTv'", TextView.class);
            target.mCentralNumTv = finder.findRequiredViewAsType(source, R.id.central_num_tv, "field 'mCentralNumTv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end of unbind, so a second call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mAnimTarget = null;
            target.mCircleImg = null;
            target.mCircleMask = null;
            target.mAudioAnim = null;
            target.mDelBtn = null;
            target.mCornerNumVg = null;
            target.mCornerNumTv = null;
            target.mCentralNumTv = null;

            delButtonView.setOnClickListener(null);
            delButtonView = null;

            this.target = null;
        }
    }
}
