/*
 * Routes a tap into GiftBasketLayout.gotoRecharge through ButterKnife's debouncing base, which
 * keeps a double tap from starting the recharge step twice in one main-thread turn.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the recharge link, forwarded to gotoRecharge.
 */
class GiftBasketLayoutViewBinderInnerUnbinderClosure3 extends DebouncingOnClickListener {
    final GiftBasketLayout$$ViewBinder.InnerUnbinder unbinder;
    final GiftBasketLayout layout;

    GiftBasketLayoutViewBinderInnerUnbinderClosure3(GiftBasketLayout$$ViewBinder.InnerUnbinder unbinder, GiftBasketLayout layout) {
        this.unbinder = unbinder;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        // The view argument is not read; the captured layout decides what recharge means, and this
        // listener only calls it.
        layout.gotoRecharge();
    }
}
