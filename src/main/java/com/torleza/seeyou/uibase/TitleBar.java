package com.torleza.seeyou.uibase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torleza.seeyou.R;

/**
 * The title bar the toolbar screens share: a back button on the left, the title in the middle
 * and one text button on the right.
 */
class TitleBar {
    final View view;
    final ViewGroup mTitleContainer;
    final TextView mTitle;
    final TextView mBack;
    final TextView mRightButton;

    TitleBar(LayoutInflater inflater, ViewGroup parent) {
        // Inflated against parent without attaching, so the root gets layout params of the
        // parent's type; the caller adds view itself.
        view = inflater.inflate(R.layout.uibase_title_bar, parent, false);
        mTitleContainer = (ViewGroup) view.findViewById(R.id.uibase_title_container);
        mTitle = (TextView) view.findViewById(R.id.uibase_title);
        mBack = (TextView) view.findViewById(R.id.uibase_back);
        mRightButton = (TextView) view.findViewById(R.id.uibase_right_button);
    }

    void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /** A null action hides the back button. */
    void setBackAction(View.OnClickListener action) {
        mBack.setVisibility(action == null ? View.GONE : View.VISIBLE);
        mBack.setOnClickListener(action);
    }

    void setRightButton(String text, View.OnClickListener listener) {
        mRightButton.setText(text);
        mRightButton.setOnClickListener(listener);
        // Shown once set; nothing here hides it again.
        mRightButton.setVisibility(View.VISIBLE);
    }

    /** Adds the content under the bar to the layout that holds the bar. */
    void addContent(RelativeLayout template, View content) {
        // Keeps the params of content inflated against the template; any other kind is replaced by
        // match-parent params.
        RelativeLayout.LayoutParams params = content.getLayoutParams() instanceof RelativeLayout.LayoutParams
                ? (RelativeLayout.LayoutParams) content.getLayoutParams()
                : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Needs the bar layout's root to carry the id uibase_title_bar; RelativeLayout ignores a
        // BELOW rule whose id no sibling has, and the content then covers the bar.
        params.addRule(RelativeLayout.BELOW, R.id.uibase_title_bar);
        template.addView(content, params);
    }

    /** Puts the given view in place of the plain title text. */
    View setTitleView(View titleView) {
        // Removes whatever the container held before.
        mTitleContainer.removeAllViews();
        mTitleContainer.addView(titleView);
        return titleView;
    }
}
