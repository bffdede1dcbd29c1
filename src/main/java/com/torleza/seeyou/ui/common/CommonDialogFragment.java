/*
 * Shows a dialog whose texts travel in the arguments Bundle under the keys title, message, detail,
 * positive, negative and style, while the two click listeners are handed over through fields. The
 * Builder fills the Bundle and the listeners, then showWithStyle creates the fragment and shows
 * it. onCreate applies the style and onCreateView binds each text and button from the same keys,
 * so renaming a key in the Builder means renaming it here as well.
 */
package com.torleza.seeyou.ui.common;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torleza.seeyou.R;
import com.torleza.seeyou.uibase.DialogFragmentEx;

/**
 * The app's message dialog: an optional title, a message, an optional detail line and up to two
 * buttons. A button runs its listener, if any, and closes the dialog. Built with {@link Builder}.
 */
public class CommonDialogFragment extends DialogFragmentEx {
    /**
     * Set by Builder.showWithStyle before the dialog is shown. A null listener means the button
     * only closes the dialog.
     */
    View.OnClickListener mPositiveListener;
    View.OnClickListener mNegativeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing theme 0 lets DialogFragment use its default theme for the given style.
        setStyle(getArguments().getInt("style"), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.uibase_common_dialog, container, false);
        Bundle args = getArguments();
        bindText((TextView) view.findViewById(R.id.uibase_dialog_title), args.getString("title"));
        bindText((TextView) view.findViewById(R.id.uibase_dialog_message), args.getString("message"));
        bindText((TextView) view.findViewById(R.id.uibase_dialog_detail), args.getString("detail"));
        bindButton((TextView) view.findViewById(R.id.uibase_dialog_positive), args.getString("positive"), mPositiveListener);
        bindButton((TextView) view.findViewById(R.id.uibase_dialog_negative), args.getString("negative"), mNegativeListener);
        return view;
    }

    /**
     * A null text leaves the view as the layout set it; a non-null text is shown and made visible.
     */
    void bindText(TextView view, String text) {
        if (text != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    void bindButton(TextView button, String text, final View.OnClickListener listener) {
        bindText(button, text);
        // The listener is attached even when the button has no text, so the button's visibility
        // alone decides whether it can be clicked.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener, so the listener still sees the dialog showing. Allowing
                // state loss lets the dismissal go through even after the activity has saved its
                // state.
                dismissAllowingStateLoss();
            }
        });
    }

    public static class Builder {
        final FragmentActivity mActivity;
        final Bundle mArgs = new Bundle();
        View.OnClickListener mPositiveListener;
        View.OnClickListener mNegativeListener;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        public Builder setTitle(String title) {
            mArgs.putString("title", title);
            return this;
        }

        public Builder setMessage(String message) {
            mArgs.putString("message", message);
            return this;
        }

        /** A smaller line under the message. */
        public Builder setDetail(String detail) {
            mArgs.putString("detail", detail);
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            mArgs.putString("positive", text);
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            mArgs.putString("negative", text);
            mNegativeListener = listener;
            return this;
        }

        /**
         * STYLE_NO_TITLE keeps the platform title bar off the window; any title comes from the
         * layout's own title view.
         */
        public CommonDialogFragment show() {
            return showWithStyle(STYLE_NO_TITLE);
        }

        /**
         * @param style one of DialogFragment's STYLE_ constants
         */
        public CommonDialogFragment showWithStyle(int style) {
            CommonDialogFragment dialog = new CommonDialogFragment();
            // Stored with the texts, so onCreate can read it back from the arguments.
            mArgs.putInt("style", style);
            dialog.setArguments(mArgs);
            dialog.mPositiveListener = mPositiveListener;
            dialog.mNegativeListener = mNegativeListener;
            // Shown through the activity's support fragment manager, tagged with the class's
            // simple name.
            dialog.show(mActivity.getSupportFragmentManager(), CommonDialogFragment.class.getSimpleName());
            return dialog;
        }
    }
}
