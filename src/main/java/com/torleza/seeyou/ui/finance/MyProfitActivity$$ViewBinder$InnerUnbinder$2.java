/*
 * Click handler for the withdraw record view that forwards each accepted click to withdrawRecord
 * on the activity. Rapid repeat taps are collapsed by the debouncing base, so one burst opens the
 * screen once.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfitActivity$$ViewBinder$InnerUnbinder$2 extends DebouncingOnClickListener {
        final MyProfitActivity$$ViewBinder.InnerUnbinder unbinder;
        final MyProfitActivity activity;

        MyProfitActivity$$ViewBinder$InnerUnbinder$2(MyProfitActivity$$ViewBinder.InnerUnbinder unbinder,
            MyProfitActivity activity) {
            this.unbinder = unbinder;
            this.activity = activity;
        }

        @Override
        public void doClick(View p0) {
          activity.withdrawRecord();
        }
      }
