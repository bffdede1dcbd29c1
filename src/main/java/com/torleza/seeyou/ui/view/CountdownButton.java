package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.torleza.seeyou.R;

/**
 * The button that asks for a verification code: after {@link #start()} it is disabled and shows
 * the seconds left until a new code may be asked for, then shows its own text again.
 */
public class CountdownButton extends Button {
    static final int COUNTDOWN_SECONDS = 60;

    CharSequence mText;
    int mSecondsLeft;

    final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft > 0) {
                setText(getContext().getString(R.string.uibase_countdown, mSecondsLeft));
                mSecondsLeft--;
                postDelayed(this, 1000);
            } else {
                setText(mText);
                setEnabled(true);
            }
        }
    };

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (isEnabled()) {
            mText = getText();
        }
        removeCallbacks(mTick);
        setEnabled(false);
        mSecondsLeft = COUNTDOWN_SECONDS;
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
