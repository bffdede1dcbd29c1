/*
 * Builds a full-window translucent dialog that holds only a centered spinner. It is created and
 * shown in one static call, which returns the instance so the caller can dismiss it later.
 */
package com.torleza.seeyou.ui.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.torleza.seeyou.uibase.DialogFragmentEx;

/**
 * The progress circle the finance screens show over themselves while a payment or withdrawal
 * request runs; the screen dismisses it when the request ends.
 */
public class FinanceLoadingDialog extends DialogFragmentEx {

    public static FinanceLoadingDialog show(FragmentActivity activity) {
        FinanceLoadingDialog dialog = new FinanceLoadingDialog();
        dialog.show(activity.getSupportFragmentManager(), FinanceLoadingDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with Theme_Translucent_NoTitleBar gives a window with no title and a
        // see-through background, so only the spinner is drawn over the screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code with no layout file: a FrameLayout fills the dialog and holds the
        // ProgressBar at its own size, centered.
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.addView(new ProgressBar(inflater.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }
}
