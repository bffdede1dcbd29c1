/*
 * A text span that draws its text in the given colour with underline turned off, and hands each
 * click to the listener together with the span itself.
 */
package com.torleza.seeyou.ui.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Text in one colour, without underline, that reports clicks to its listener, if any.
 */
public class ColorClickableSpan extends ClickableSpan {

    public interface OnClickListener<T extends ColorClickableSpan> {
        void onClick(View v, T span);
    }

    private final int color;
    private OnClickListener<ColorClickableSpan> listener;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    public void setOnClickListener(OnClickListener<ColorClickableSpan> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            // Passing this span lets one listener tell apart several spans in the same text.
            listener.onClick(widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
