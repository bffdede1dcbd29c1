/*
 * Before each draw of the page, clears the page's gift view selection whenever the basket layout
 * has no selected gift.
 */
package com.torleza.seeyou.ui.view;

import android.view.ViewTreeObserver;

class GiftBasketLayoutGiftPageLayoutSelectionResetListener implements ViewTreeObserver.OnPreDrawListener {
    final GiftBasketLayout.GiftPageLayout layout;

    GiftBasketLayoutGiftPageLayoutSelectionResetListener(GiftBasketLayout.GiftPageLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        if (layout.basketLayout.selectedGift == null) {
            layout.selectGiftView(null);
        }

        // Returning true lets the pending draw go ahead.
        return true;
    }
}
