/*
 * Click listener that forwards a tap to MeFragment.myGlamour, which hands a runnable holding the
 * fragment to the login flow.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure12 extends DebouncingOnClickListener {
    final MeFragment$$ViewBinder.InnerUnbinder unbinder;
    final MeFragment fragment;

    MeFragmentViewBinderInnerUnbinderClosure12(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
        super();
        this.fragment = fragment;
        this.unbinder = unbinder;
    }

    /**
     * Called by the base class's onClick, which drops taps arriving while another debounced click
     * is pending.
     */
    @Override
    public void doClick(View view) {
        fragment.myGlamour();
    }
}
