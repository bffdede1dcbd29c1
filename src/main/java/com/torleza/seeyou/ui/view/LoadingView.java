package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torleza.seeyou.R;

/**
 * Stands over a screen's content while it loads: a progress circle while loading, a failure
 * text that retries on a tap when loading failed, gone once loading finished.
 */
public class LoadingView extends LinearLayout {
    final View mProgress;
    final TextView mText;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.uibase_loading_view, this, true);
        mProgress = findViewById(R.id.uibase_loading_progress);
        mText = (TextView) findViewById(R.id.uibase_loading_text);
    }

    public void load() {
        mProgress.setVisibility(VISIBLE);
        // load resets what fail changed, so the view can show loading again after a failure.
        mText.setText(R.string.uibase_loading);
        // holds the touches meant for the content under it
        setOnClickListener(null);
        setVisibility(VISIBLE);
    }

    public void finish() {
        // finish only hides; the text and listener from the last state stay until load or fail.
        setVisibility(GONE);
    }

    public void fail(OnClickListener retry) {
        mProgress.setVisibility(GONE);
        mText.setText(R.string.uibase_load_failed);
        // The retry listener stays until load replaces it; even a null retry leaves the view
        // clickable.
        setOnClickListener(retry);
        setVisibility(VISIBLE);
    }
}
