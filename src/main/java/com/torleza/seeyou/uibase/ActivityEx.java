package com.torleza.seeyou.uibase;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torleza.seeyou.core.EventMgr;

/**
 * Base of the app's activities: each one receives the events of its
 * {@link com.torleza.seeyou.annotation.Observer} methods from onCreate to onDestroy.
 */
public abstract class ActivityEx extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate registers; onDestroy removes it before super, so a subclass must call both
        // supers or stay registered.
        EventMgr.INSTANCE.register(this);
    }

    @Override
    protected void onDestroy() {
        EventMgr.INSTANCE.unregister(this);
        super.onDestroy();
    }
}
