// Stand-in for com.baoyz:swipemenulistview, which no Maven registry serves.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: a title drawn over a background, with a fixed width in pixels.
 */
public class SwipeMenuItem {

    private final Context context;
    private String title;
    private int titleColor = 0xffffffff;
    private int titleSize = 14;
    private int width;
    private Drawable background;
    private int backgroundResId;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /** Title size in sp. */
    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    /** Width in pixels. */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** The background; a resource given by id is loaded on first use. */
    public Drawable getBackground() {
        if (background == null && backgroundResId != 0) {
            background = context.getDrawable(backgroundResId);
        }
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
        this.backgroundResId = 0;
    }

    /** A drawable or colour resource. */
    public void setBackground(int resId) {
        this.background = null;
        this.backgroundResId = resId;
    }
}
