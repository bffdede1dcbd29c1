/*
 * View binder for OnlineUserDialog. bind creates an InnerUnbinder whose constructor looks up the
 * count label, tab strip and pager by id and assigns them into the dialog's fields. It also
 * attaches a debounced click on the back view that calls back(). unbind reverses this once and
 * throws on a second call.
 */
package com.torleza.seeyou.ui.room;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.PagerSlidingTabStrip;

public class OnlineUserDialog$$ViewBinder<T extends OnlineUserDialog> implements ViewBinder<T> {
    public OnlineUserDialog$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, final T dialog, Object source) {
        return this.createUnbinder(finder, dialog, source);
    }

    public Unbinder createUnbinder(Finder finder, T dialog, Object object) {
        return new InnerUnbinder<>(dialog, finder, object);
    }

    protected static class InnerUnbinder<T extends OnlineUserDialog> implements Unbinder {
        protected T target;
        /**
         * Held so unbind can detach the click listener it attached.
         */
        private View backView;
        protected InnerUnbinder(T target, Finder finder, Object object) {
            this.target = target;

            // Each lookup passes the field name as its description, which the finder uses in its
            // error if the view is missing.
            target.mOnlineCount = finder.findRequiredViewAsType(object, R.id.online_count, "field \'mOnlineCount\'", TextView.class);
            target.mTabControl = finder.findRequiredViewAsType(object, R.id.tab_control, "field \'mTabControl\'", PagerSlidingTabStrip.class);
            target.mListPager = finder.findRequiredViewAsType(object, R.id.list_pager, "field \'mListPager\'", ViewPager.class);
            backView = finder.findRequiredView(object, R.id.back, "method \'back\'");
            backView.setOnClickListener(new OnlineUserDialogUnbinderBackClick(this, target));

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran; a second call throws instead of quietly
            // doing nothing.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.mOnlineCount = null;
                target.mTabControl = null;
                target.mListPager = null;

                // The listener is removed before the view reference is dropped, so the old view no
                // longer reaches the dialog through its click handler.
                this.backView.setOnClickListener(null);
                backView = null;
                this.target = null;
            }
        }
    }
}
