package com.torleza.seeyou.uibase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torleza.seeyou.core.SeeYouApp;

/**
 * A full-screen dialog with a title bar (back button, title, optional right button) over the
 * content its subclass creates in {@link #onCreateContentView}.
 */
public abstract class ToolbarDialogFragmentEx extends DialogFragmentEx {

    /** Fills a title layout set with {@link #setTitleLayout}. */
    public interface TitleHandler {
        void bindTitle(View view);
    }

    private TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the dialog is created; this theme gives a window without its own
        // title, and the dialog's bar takes its place.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout template = new RelativeLayout(inflater.getContext());
        mTitleBar = new TitleBar(inflater, template);
        mTitleBar.setBackAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the dialog, not the activity.
                dismiss();
            }
        });
        template.addView(mTitleBar.view);

        // The content is created after the bar is in the template, and addContent places it below
        // the bar.
        mTitleBar.addContent(template, onCreateContentView(inflater, template, savedInstanceState));
        return template;
    }

    /**
     * The dialog's content, placed under the title bar.
     *
     * @param template the layout that holds the title bar and the content; use it as the parent
     *                 when inflating, without attaching
     */
    protected abstract View onCreateContentView(LayoutInflater inflater, RelativeLayout template, Bundle savedInstanceState);

    public void setTitle(String title) {
        // Valid only once onCreateView has run; before that mTitleBar is null.
        mTitleBar.setTitle(title);
    }

    public String getTitle() {
        return mTitleBar.mTitle.getText().toString();
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        mTitleBar.setRightButton(text, listener);
    }

    /** Shows the given layout in place of the title text and hands it to the handler to fill. */
    public void setTitleLayout(LayoutInflater inflater, int layoutId, TitleHandler handler) {
        // Inflated against the container so it gets fitting layout params; the handler receives it
        // after it is in the bar.
        View titleView = mTitleBar.setTitleView(inflater.inflate(layoutId, mTitleBar.mTitleContainer, false));
        handler.bindTitle(titleView);
    }

    public void showToast(String message) {
        // The application context keeps the toast working after the dialog has left its activity.
        Toast.makeText(SeeYouApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        Toast.makeText(SeeYouApp.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
