package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for the counts and scores in the user lists.
 */
public class NumberTextView extends TextView {

    /**
     * Adds nothing to TextView; the three constructors let it be built in code or inflated from
     * layouts.
     */
    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
