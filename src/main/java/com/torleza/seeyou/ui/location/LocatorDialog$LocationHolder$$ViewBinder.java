/*
 * Binds a LocationHolder row's name TextView and clears it again. bind casts the target and passes
 * it to createUnbinder, whose InnerUnbinder constructor finds the view by id; the returned
 * Unbinder later nulls the field.
 */
package com.torleza.seeyou.ui.location;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class LocatorDialog$LocationHolder$$ViewBinder<T extends LocatorDialog.LocationHolder> implements ViewBinder {

    protected static class InnerUnbinder<T extends LocatorDialog.LocationHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // A required lookup: the bind fails if the id is missing or not a TextView; the string
            // names the field for that error.
            target.mLocationName = finder.findRequiredViewAsType(source, R.id.location_name, "field 'mLocationName'", TextView.class);
        }

        @Override // butterknife.Unbinder
        public void unbind() {
            T target = this.target;
            // A repeated unbind finds target null and throws, so each Unbinder is single-use.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mLocationName = null;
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
