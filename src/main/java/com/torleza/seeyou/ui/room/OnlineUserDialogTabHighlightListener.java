/*
 * Page listener for the online-user tabs. On each page switch it resets the tab label at the first
 * argument's index to the normal colour. It then paints the label at the second argument's index
 * with the same highlight colour OnlineUserDialog gives the first tab.
 */
package com.torleza.seeyou.ui.room;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torleza.seeyou.utils.PageListener;

class OnlineUserDialogTabHighlightListener extends PageListener {
    final OnlineUserDialog dialog;
    final ViewGroup tabGroup;

    OnlineUserDialogTabHighlightListener(OnlineUserDialog dialog, ViewGroup tabGroup) {
        this.dialog = dialog;
        this.tabGroup = tabGroup;
    }

    @Override
    public void onPageSwitched(int position, int positionOffsetPixels) {
        ((TextView) tabGroup.getChildAt(position)).setTextColor(Color.parseColor("#2c3f46"));
        ((TextView) tabGroup.getChildAt(positionOffsetPixels)).setTextColor(Color.parseColor("#ff5c68"));
    }
}
