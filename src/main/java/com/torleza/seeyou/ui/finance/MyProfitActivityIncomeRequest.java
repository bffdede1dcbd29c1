package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.UserIncomeResponse;
import com.torleza.seeyou.network.request.GET;

/**
 * GET request for the user's income; the url resource id and uid are passed through to the base
 * request.
 */
class MyProfitActivity$2 extends GET<UserIncomeResponse> {
            final MyProfitActivity activity;

            MyProfitActivity$2(MyProfitActivity activity, int i, Object... objArr) {
                super(i, objArr);
                this.activity = activity;
                // Set after super returns, so the handler is in place before send is called.
                successCallback = new MyProfitActivity$2$1(this);
            }
        }
