/*
 * Binds the search header of LocatorDialog: it sets the holder's location TextView and routes
 * clicks on two views to the holder's pickDefault and searchLocation methods. bind casts the
 * target and passes it to createUnbinder, whose InnerUnbinder constructor does the lookups and
 * attaches the listeners. InnerUnbinder keeps both clicked views so that unbind can detach their
 * listeners and drop every reference it set.
 */
package com.torleza.seeyou.ui.location;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class LocatorDialog$SearchHolder$$ViewBinder<T extends LocatorDialog.SearchHolder> implements ViewBinder {

    protected static class InnerUnbinder<T extends LocatorDialog.SearchHolder> implements Unbinder {
        /**
         * Kept only so unbind can remove this view's click listener.
         */
        private View pickDefaultView;
        private View searchLocationView;
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // One view serves as both the field and the pickDefault click target, so it is looked
            // up once and then cast, rather than being found twice.
            View view = finder.findRequiredView(source, R.id.location, "field 'mLocation' and method 'pickDefault'");
            target.mLocation = (TextView) finder.castView(view, R.id.location, "field 'mLocation'");
            this.pickDefaultView = view;
            // Debouncing listeners filter rapid repeated clicks, so a double tap does not call
            // pickDefault twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override // butterknife.internal.DebouncingOnClickListener
                public void doClick(View p0) {
                    target.pickDefault();
                }
            });
            // search_container backs no field, so only the view is kept, for detaching its
            // listener later.
            this.searchLocationView = finder.findRequiredView(source, R.id.search_container, "method 'searchLocation'");
            this.searchLocationView.setOnClickListener(new DebouncingOnClickListener() {
                @Override // butterknife.internal.DebouncingOnClickListener
                public void doClick(View p0) {
                    target.searchLocation();
                }
            });
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            T target = this.target;
            // Calling unbind again throws, because target was nulled on the first call.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mLocation = null;
            // Removing the listeners drops the anonymous closures, which hold the target, from the
            // views.
            this.pickDefaultView.setOnClickListener(null);
            this.pickDefaultView = null;
            this.searchLocationView.setOnClickListener(null);
            this.searchLocationView = null;
            this.target = null;
        }
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, Object obj, Object source) {
        return createUnbinder(finder, (T) obj, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }
}
