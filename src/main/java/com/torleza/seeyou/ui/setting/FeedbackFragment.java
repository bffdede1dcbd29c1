/*
 * Shows the feedback dialog. launch adds a fresh instance tagged by class name,
 * onCreateContentView inflates its layout, binds it and sets the title, and onDestroyView undoes
 * the binding. Taps on the feed_back view reach onFeedbackPress through the binder's listener.
 */
package com.torleza.seeyou.ui.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

public class FeedbackFragment extends ToolbarDialogFragmentEx {

    public static void launch(FragmentActivity activity) {
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.show(activity.getSupportFragmentManager(), FeedbackFragment.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout toolbarRoot, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_feed_back, toolbarRoot, false);
        // onDestroyView depends on this stored unbinder; without it, that call would hit a null
        // reference.
        this.unbinder = ButterKnife.bind(this, view);

        setTitle("反馈");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super removes the click listener while the view still exists.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    private Unbinder unbinder;

    @OnClick
    public void onFeedbackPress() {
    }

}
