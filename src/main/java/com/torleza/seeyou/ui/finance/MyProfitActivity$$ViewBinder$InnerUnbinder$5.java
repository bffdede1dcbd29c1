/*
 * Click handler for the profit principles view, forwarding each accepted click to
 * profitPrinciples, which opens a web page. The debouncing base lets only one of several rapid
 * taps through.
 */
package com.torleza.seeyou.ui.finance;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfitActivity$$ViewBinder$InnerUnbinder$5 extends DebouncingOnClickListener {
        final MyProfitActivity$$ViewBinder.InnerUnbinder unbinder;
        final MyProfitActivity activity;

        MyProfitActivity$$ViewBinder$InnerUnbinder$5(MyProfitActivity$$ViewBinder.InnerUnbinder unbinder,
            MyProfitActivity activity) {
            this.unbinder = unbinder;
            this.activity = activity;
        }

        @Override
        public void doClick(View p0) {
          activity.profitPrinciples();
        }
      }
