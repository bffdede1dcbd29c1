/*
 * Wraps each layout given to setContentView(int) in a vertical layout topped by the shared
 * TitleBar, whose back button calls onBackPressed and whose text follows the activity title. The
 * bar exists only after that call, so setRightButton must come later.
 */
package com.torleza.seeyou.uibase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * An activity whose content sits under a title bar that shows the activity's title, a back
 * button and an optional text button on the right.
 */
public abstract class ToolbarActivityEx extends ActivityEx {
    private TitleBar mTitleBar;

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = getLayoutInflater();

        mTitleBar = new TitleBar(inflater, root);
        // Lets the bar pad itself for the status bar when the window draws under it.
        mTitleBar.view.setFitsSystemWindows(true);
        mTitleBar.setTitle(getTitle());
        mTitleBar.setBackAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        root.addView(mTitleBar.view);

        View content = inflater.inflate(layoutResID, root, false);
        // A height of 0 with weight 1 gives the content all the height left below the bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The bar is null until setContentView(int) runs; a title set before then still shows,
        // because the bar reads getTitle() when it is built.
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        mTitleBar.setRightButton(text, listener);
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
