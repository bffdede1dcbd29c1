/*
 * GET request for the user income resource, built from a string resource id and its arguments. It
 * installs the success callback that caches a good response in LoginMgr.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.model.response.UserIncomeResponse;
import com.torleza.seeyou.network.request.GET;

class MyProfitActivityIncomeRequest extends GET<UserIncomeResponse> {
            final MyProfitActivity activity;

            MyProfitActivityIncomeRequest(MyProfitActivity activity, int i, Object... objArr) {
                super(i, objArr);
                this.activity = activity;
                successCallback = new MyProfitActivityIncomeSuccess(this);
            }
        }
