/*
 * Routes a tap into GiftBasketLayout.onOuterClick through ButterKnife's debouncing base, so a
 * quick second tap arriving before the base re-enables itself is dropped.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the area outside the basket, forwarded to onOuterClick.
 */
class GiftBasketLayoutViewBinderInnerUnbinderClosure2 extends DebouncingOnClickListener {
    final GiftBasketLayout$$ViewBinder.InnerUnbinder unbinder;
    final GiftBasketLayout layout;

    GiftBasketLayoutViewBinderInnerUnbinderClosure2(GiftBasketLayout$$ViewBinder.InnerUnbinder unbinder, GiftBasketLayout layout) {
        this.unbinder = unbinder;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        // The view argument is not read; the call always goes to the layout given to the
        // constructor, whichever view fired the click.
        layout.onOuterClick();
    }
}
