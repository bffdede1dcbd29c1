/*
 * Binds LocatorDialog's location list view and clears it again. bind casts the target and passes
 * it to createUnbinder, whose InnerUnbinder constructor looks up the view by id; the returned
 * Unbinder later nulls the field.
 */
package com.torleza.seeyou.ui.location;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class LocatorDialog$$ViewBinder<T extends LocatorDialog> implements ViewBinder {

    protected static class InnerUnbinder<T extends LocatorDialog> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // A required lookup: it fails the bind if the id is missing or not a ListView, and the
            // string names the field in that error.
            target.mLocationPicker = finder.findRequiredViewAsType(source, R.id.location_picker, "field 'mLocationPicker'", ListView.class);
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each Unbinder works once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mLocationPicker = null;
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
