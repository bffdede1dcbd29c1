/*
 * Routes a tap into GiftBasketLayout.interceptClick through ButterKnife's debouncing base, so
 * repeated taps inside one main-thread turn reach the layout once.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the basket body, forwarded to interceptClick.
 */
class GiftBasketLayoutViewBinderInnerUnbinderClosure4 extends DebouncingOnClickListener {
    final GiftBasketLayout$$ViewBinder.InnerUnbinder unbinder;
    final GiftBasketLayout layout;

    GiftBasketLayoutViewBinderInnerUnbinderClosure4(GiftBasketLayout$$ViewBinder.InnerUnbinder unbinder, GiftBasketLayout layout) {
        this.unbinder = unbinder;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        // The view is not read; the tap is handed to the captured layout, whatever view the
        // listener was attached to.
        layout.interceptClick();
    }
}
