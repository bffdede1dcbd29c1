/*
 * Click handler for the back view that calls back on the activity, which finishes it. The
 * debouncing base ignores a tap that lands before the previous tap's reset runs.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfitActivity$$ViewBinder$InnerUnbinder$3 extends DebouncingOnClickListener {
        final MyProfitActivity$$ViewBinder.InnerUnbinder unbinder;
        final MyProfitActivity activity;

        MyProfitActivity$$ViewBinder$InnerUnbinder$3(MyProfitActivity$$ViewBinder.InnerUnbinder unbinder,
            MyProfitActivity activity) {
            this.unbinder = unbinder;
            this.activity = activity;
        }

        @Override
        public void doClick(View p0) {
          activity.back();
        }
      }
