package com.torleza.seeyou.uibase;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torleza.seeyou.core.EventMgr;

/**
 * Base of the app's dialogs: each one receives the events of its
 * {@link com.torleza.seeyou.annotation.Observer} methods while its view exists.
 */
public abstract class DialogFragmentEx extends DialogFragment {

    public FragmentActivity getHostActivity() {
        // Null while the dialog is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered again each time the view is recreated, and removed with it; a dialog whose
        // onCreateView returns null is never registered.
        EventMgr.INSTANCE.register(this);
    }

    @Override
    public void onDestroyView() {
        EventMgr.INSTANCE.unregister(this);
        super.onDestroyView();
    }
}
