/*
 * Click listener that routes a tap to MeFragment.myProfit, which is package-private and so
 * reachable from this class in the same package.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeFragmentViewBinderInnerUnbinderClosure10 extends DebouncingOnClickListener {
    final MeFragment$$ViewBinder.InnerUnbinder unbinder;
    final MeFragment fragment;

    MeFragmentViewBinderInnerUnbinderClosure10(MeFragment$$ViewBinder.InnerUnbinder unbinder, MeFragment fragment) {
        super();
        this.fragment = fragment;
        this.unbinder = unbinder;
    }

    /**
     * The base class's onClick calls this only when no other debounced click is pending.
     */
    @Override
    public void doClick(View view) {
        fragment.myProfit();
    }
}
