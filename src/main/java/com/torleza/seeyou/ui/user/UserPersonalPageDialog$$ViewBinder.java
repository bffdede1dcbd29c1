/*
 * Looks up each view of the personal page by id in the given source and stores it in a field of
 * the dialog. For nine views it also sets a click listener that receives both the unbinder and the
 * dialog. bind returns an unbinder holding the target and those nine views. Its unbind clears
 * every field it set on the dialog, detaches each listener and drops its own references, so it can
 * run only once: a second call throws.
 */
package com.torleza.seeyou.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torleza.seeyou.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the personal page layout's views to the dialog's fields and routes their clicks to its
 * handler methods.
 */
public class UserPersonalPageDialog$$ViewBinder<T extends UserPersonalPageDialog> implements ViewBinder<T> {
    /**
     * All binding happens in the InnerUnbinder constructor, so the returned object both records
     * the bindings and undoes them.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Static, so it holds no reference to an outer binder instance; it keeps its own references to
     * the clickable views so unbind can still reach them after the dialog's fields are cleared.
     */
    protected static class InnerUnbinder<T extends UserPersonalPageDialog> implements Unbinder {
        /**
         * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
         */
        protected T target;

        /**
         * mBtnEdit points at the same view but is nulled first in unbind, so this copy is what the
         * listener is detached from.
         */
        private View userPageEditView;

        private View userPageFollowView;

        private View userPageUnfollowView;

        private View userPageMoreView;

        /**
         * Back, area and the three count labels have no dialog field; these references are the
         * only way unbind reaches them.
         */
        private View userPageBackView;

        private View userPageAreaView;

        private View txtFansView;

        private View txtFollowsView;

        private View txtCharmView;

        /**
         * The description strings name the field or method for the error ButterKnife raises when a
         * required view is missing or has the wrong type.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each clickable view, which is found once and then both cast into a field
            // and given a listener.
            View view;
            target.mTxtViewConstellation = finder.findRequiredViewAsType(source, R.id.user_page_constellation, "field 'mTxtViewConstellation'", TextView.class);
            target.mAgeTxt = finder.findRequiredViewAsType(source, R.id.user_page_age, "field 'mAgeTxt'", TextView.class);
            target.mGenderImg = finder.findRequiredViewAsType(source, R.id.user_page_gender_img, "field 'mGenderImg'", ImageView.class);
            target.mRoomState = finder.findRequiredViewAsType(source, R.id.user_page_room_state, "field 'mRoomState'", View.class);
            target.mGenderBackground = finder.findRequiredViewAsType(source, R.id.user_page_gender_bg, "field 'mGenderBackground'", View.class);
            target.mTxtNickname = finder.findRequiredViewAsType(source, R.id.user_page_nickname, "field 'mTxtNickname'", TextView.class);
            // findRequiredView followed by castView: one view serves both the field and the
            // listener, and castView takes its type from the field.
            view = finder.findRequiredView(source, R.id.user_page_edit, "field 'mBtnEdit' and method 'onEditPress'");
            target.mBtnEdit = finder.castView(view, R.id.user_page_edit, "field 'mBtnEdit'");
            userPageEditView = view;
            // The listener receives this unbinder and the target; the method named in the
            // description string is the handler the click is meant to reach.
            view.setOnClickListener(new UserPersonalPageDialogViewBinderInnerUnbinderClosure(this, target));
            view = finder.findRequiredView(source, R.id.user_page_follow, "field 'mBtnFollowing' and method 'onFollowingPress'");
            target.mBtnFollowing = finder.castView(view, R.id.user_page_follow, "field 'mBtnFollowing'");
            userPageFollowView = view;
            view.setOnClickListener(new UserPersonalPageDialogViewBinderInnerUnbinderClosure2(this, target));
            view = finder.findRequiredView(source, R.id.user_page_unfollow, "field 'mBtnUnFollowing' and method 'onUnFollowingPress'");
            target.mBtnUnFollowing = finder.castView(view, R.id.user_page_unfollow, "field 'mBtnUnFollowing'");
            userPageUnfollowView = view;
            view.setOnClickListener(new UserPersonalPageDialogViewBinderInnerUnbinderClosure3(this, target));
            target.mViewPmFollowing = finder.findRequiredViewAsType(source, R.id.user_page_pm_following, "field 'mViewPmFollowing'", View.class);
            target.mTxtCharm = finder.findRequiredViewAsType(source, R.id.user_page_charm, "field 'mTxtCharm'", TextView.class);
            target.mTxtDistance = finder.findRequiredViewAsType(source, R.id.user_page_distance, "field 'mTxtDistance'", TextView.class);
            target.mTxtFollower = finder.findRequiredViewAsType(source, R.id.user_page_follower, "field 'mTxtFollower'", TextView.class);
            target.mTxtFollowing = finder.findRequiredViewAsType(source, R.id.user_page_following, "field 'mTxtFollowing'", TextView.class);
            target.mTxtGoldSend = finder.findRequiredViewAsType(source, R.id.user_page_gold_send, "field 'mTxtGoldSend'", TextView.class);
            target.mTxtLocation = finder.findRequiredViewAsType(source, R.id.user_page_location, "field 'mTxtLocation'", TextView.class);
            target.mTxtPhotoCount = finder.findRequiredViewAsType(source, R.id.user_page_photo_count, "field 'mTxtPhotoCount'", TextView.class);
            target.mLocationImg = finder.findRequiredViewAsType(source, R.id.user_page_location_img, "field 'mLocationImg'", ImageView.class);
            target.mNoteLabel = finder.findRequiredViewAsType(source, R.id.user_page_note, "field 'mNoteLabel'", TextView.class);
            target.mBtnPrivateMsg = finder.findRequiredViewAsType(source, R.id.user_page_private_msg, "field 'mBtnPrivateMsg'", TextView.class);
            view = finder.findRequiredView(source, R.id.user_page_more, "field 'mBtnMore' and method 'onMorePress'");
            target.mBtnMore = finder.castView(view, R.id.user_page_more, "field 'mBtnMore'");
            userPageMoreView = view;
            view.setOnClickListener(new UserPersonalPageDialogViewBinderInnerUnbinderClosure4(this, target));
            target.mDefaultImg = finder.findRequiredViewAsType(source, R.id.user_page_default_img, "field 'mDefaultImg'", ImageView.class);
            target.mPhotoViewPager = finder.findRequiredViewAsType(source, R.id.user_page_photos, "field 'mPhotoViewPager'", ViewPager.class);
            // From here on the views have only a click handler and no dialog field.
            view = finder.findRequiredView(source, R.id.user_page_back, "method 'onBackPress'");
            userPageBackView = view;
            view.setOnClickListener(new UserPersonalPageDialogViewBinderInnerUnbinderClosure5(this, target));
            view = finder.findRequiredView(source, R.id.user_page_area, "method 'onAreaPress'");
            userPageAreaView = view;
            view.setOnClickListener(new UserPersonalPageDialogViewBinderInnerUnbinderClosure6(this, target));
            // Three ids share the handler named onBtnPress, but each gets its own listener
            // instance.
            view = finder.findRequiredView(source, R.id.txt_fans, "method 'onBtnPress'");
            txtFansView = view;
            view.setOnClickListener(new UserPersonalPageDialogViewBinderInnerUnbinderClosure7(this, target));
            view = finder.findRequiredView(source, R.id.txt_follows, "method 'onBtnPress'");
            txtFollowsView = view;
            view.setOnClickListener(new UserPersonalPageDialogViewBinderInnerUnbinderClosure8(this, target));
            view = finder.findRequiredView(source, R.id.txt_charm, "method 'onBtnPress'");
            txtCharmView = view;
            view.setOnClickListener(new UserPersonalPageDialogViewBinderInnerUnbinderClosure9(this, target));
        }

        /**
         * Must follow bind; the view references below are used without their own checks and rely
         * on the target check to stop a repeat call.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds target null and throws before touching the view references,
            // which are already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears all 23 dialog fields set in the constructor, so the dialog keeps no views
            // after unbind.
            target.mTxtViewConstellation = null;
            target.mAgeTxt = null;
            target.mGenderImg = null;
            target.mRoomState = null;
            target.mGenderBackground = null;
            target.mTxtNickname = null;
            target.mBtnEdit = null;
            target.mBtnFollowing = null;
            target.mBtnUnFollowing = null;
            target.mViewPmFollowing = null;
            target.mTxtCharm = null;
            target.mTxtDistance = null;
            target.mTxtFollower = null;
            target.mTxtFollowing = null;
            target.mTxtGoldSend = null;
            target.mTxtLocation = null;
            target.mTxtPhotoCount = null;
            target.mLocationImg = null;
            target.mNoteLabel = null;
            target.mBtnPrivateMsg = null;
            target.mBtnMore = null;
            target.mDefaultImg = null;
            target.mPhotoViewPager = null;

            // Each listener is detached before its reference is dropped, so the views stop calling
            // into the dialog the listeners hold.
            userPageEditView.setOnClickListener(null);
            userPageEditView = null;
            userPageFollowView.setOnClickListener(null);
            userPageFollowView = null;
            userPageUnfollowView.setOnClickListener(null);
            userPageUnfollowView = null;
            userPageMoreView.setOnClickListener(null);
            userPageMoreView = null;
            userPageBackView.setOnClickListener(null);
            userPageBackView = null;
            userPageAreaView.setOnClickListener(null);
            userPageAreaView = null;
            txtFansView.setOnClickListener(null);
            txtFansView = null;
            txtFollowsView.setOnClickListener(null);
            txtFollowsView = null;
            txtCharmView.setOnClickListener(null);
            txtCharmView = null;

            // Done last, because it is the marker the check at the top reads.
            this.target = null;
        }
    }
}
