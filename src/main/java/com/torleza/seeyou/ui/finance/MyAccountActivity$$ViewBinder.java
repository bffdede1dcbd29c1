/*
 * Binds MyAccountActivity's annotated fields for Butterknife: bind builds an InnerUnbinder whose
 * constructor looks up the product ListView in the source and reads the app id string from
 * resources into the target, and whose unbind later drops the view reference. Unbind works once
 * per bind.
 */
package com.torleza.seeyou.ui.finance;

import android.content.res.Resources;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        // Resources come from the finder's context for the source, so the string resolves against
        // the same context as the views.
        Resources res = finder.getContext(source).getResources();
        return new InnerUnbinder<>(target, finder, source, res);
    }

    protected static class InnerUnbinder<T extends MyAccountActivity> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source, Resources res) {
            this.target = target;
            target.mListView = finder.findRequiredViewAsType(source, R.id.my_account_product_list, "field 'mListView'", ListView.class);
            target.mWeChatAppId = res.getString(R.string.WeChatAppId);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.mListView = null;
            this.target = null;
        }
    }
}
