/*
 * Routes a tap into GiftBasketLayout.onSendButtonClick through ButterKnife's debouncing base,
 * which drops further clicks until it re-enables itself on the next main-thread turn.
 */
package com.torleza.seeyou.ui.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the send button, forwarded to onSendButtonClick.
 */
class GiftBasketLayoutViewBinderInnerUnbinderClosure extends DebouncingOnClickListener {
    final GiftBasketLayout$$ViewBinder.InnerUnbinder unbinder;
    final GiftBasketLayout layout;

    GiftBasketLayoutViewBinderInnerUnbinderClosure(GiftBasketLayout$$ViewBinder.InnerUnbinder unbinder, GiftBasketLayout layout) {
        this.unbinder = unbinder;
        this.layout = layout;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not read; only the layout captured at construction is called, so one
        // instance serves whichever view it is set on.
        layout.onSendButtonClick();
    }
}
