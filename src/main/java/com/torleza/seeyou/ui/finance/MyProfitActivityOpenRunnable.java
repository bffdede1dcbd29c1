/*
 * Deferred step that opens MyProfitActivity. run starts it with an explicit intent from the
 * activity captured at construction, so that activity must still be usable when run is called.
 */
package com.torleza.seeyou.ui.finance;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

final class MyProfitActivityOpenRunnable implements Runnable {
            final FragmentActivity activity;

            MyProfitActivityOpenRunnable(FragmentActivity fragmentActivity) {
                activity = fragmentActivity;
            }

            @Override
            public void run() {
                activity.startActivity(new Intent(activity, MyProfitActivity.class));
            }
        }
