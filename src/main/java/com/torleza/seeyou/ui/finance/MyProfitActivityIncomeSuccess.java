/*
 * Success callback for the income request: onSuccess hands the parsed response to saveIncome,
 * which stores it as LoginMgr's current income. The request code is ignored, and no view is
 * updated here.
 */
package com.torleza.seeyou.ui.finance;

import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.UserIncomeResponse;
import com.torleza.seeyou.network.http.RequestEx;

class MyProfitActivityIncomeSuccess implements RequestEx.Success<UserIncomeResponse> {
            final MyProfitActivityIncomeRequest request;

            MyProfitActivityIncomeSuccess(MyProfitActivityIncomeRequest request) {
                this.request = request;
            }

            @Override
            public void onSuccess(int requestCode, UserIncomeResponse item) {
                saveIncome(requestCode, item);
            }

            public void saveIncome(int requestCode, UserIncomeResponse response) {
                LoginMgr.INSTANCE.setIncome(response);
            }
        }
