/*
 * GET request for the user's wealth totals. It keeps the dialog so that its success handler can
 * write the result into the dialog's views.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.WealthResponse;
import com.torleza.seeyou.network.request.GET;

class WealthDialogWealthRequest extends GET<WealthResponse> {
    final WealthDialog dialog;

    WealthDialogWealthRequest(WealthDialog dialog_, int apiId, Object... args) {
        super(apiId, args);
        dialog = dialog_;
        successCallback = new WealthDialogWealthSuccess(this);
    }
}
