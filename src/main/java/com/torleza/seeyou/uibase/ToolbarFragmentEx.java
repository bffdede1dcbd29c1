package com.torleza.seeyou.uibase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;


/**
 * A fragment with a title bar (title, optional right button) over the content its subclass
 * creates in {@link #onCreateContentView}. It has no back button: it is a page of its activity.
 */
public abstract class ToolbarFragmentEx extends FragmentEx {
    private TitleBar mTitleBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout template = new RelativeLayout(inflater.getContext());
        mTitleBar = new TitleBar(inflater, template);
        // No back button: a null action hides it.
        mTitleBar.setBackAction(null);
        // Subclasses decide whether the bar pads itself for the status bar.
        mTitleBar.view.setFitsSystemWindows(fitResponse());
        template.addView(mTitleBar.view);

        // The content is created after the bar is in the template, and addContent places it below
        // the bar.
        mTitleBar.addContent(template, onCreateContentView(inflater, template, savedInstanceState));
        return template;
    }

    /**
     * Whether the title bar makes room for the status bar when the activity draws under it.
     * A page whose activity already covers the status bar returns false.
     */
    protected boolean fitResponse() {
        return true;
    }

    /**
     * The fragment's content, placed under the title bar.
     *
     * @param template the layout that holds the title bar and the content; use it as the parent
     *                 when inflating, without attaching
     */
    protected abstract View onCreateContentView(LayoutInflater inflater, RelativeLayout template, Bundle savedInstanceState);

    public void setTitle(String title) {
        // Valid only once onCreateView has run; before that mTitleBar is null.
        mTitleBar.setTitle(title);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        mTitleBar.setRightButton(text, listener);
    }
}
