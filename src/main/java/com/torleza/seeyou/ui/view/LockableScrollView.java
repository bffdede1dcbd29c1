/*
 * Wraps ScrollView with one flag checked on every touch. While the flag is off, the view neither
 * intercepts nor handles touches, so a child can take the whole drag.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scroll view whose scrolling can be switched off, so a child can take a drag gesture.
 */
public class LockableScrollView extends ScrollView {

    /**
     * Starts true, so the view scrolls like a plain ScrollView until told otherwise.
     */
    private boolean mScrollingEnabled = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled this returns false without asking ScrollView, so no gesture is stolen from
        // a child.
        return mScrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled the event is not consumed and no scroll happens.
        return mScrollingEnabled && super.onTouchEvent(ev);
    }
}
