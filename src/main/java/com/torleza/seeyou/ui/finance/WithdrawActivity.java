/*
 * Shows a withdrawal screen. onCreate binds views, restricts the amount field and calls
 * loadWithdrawData, whose GET fetches the cash account and then wires the withdraw-all,
 * bound-account and execute buttons and a validating TextWatcher to that response. Execute runs
 * startWithdraw, a promise chain of order creation, code verification and a confirm POST.
 * Validation and the request both use the typed figure multiplied by 1000. A confirmed withdrawal
 * posts a WithdrawEvent, and on() reloads the data when such an event arrives, as a successful
 * account bind also does.
 */
package com.torleza.seeyou.ui.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.WithdrawEvent;
import com.torleza.seeyou.model.response.CashAccountResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.common.FinanceLoadingDialog;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.uibase.ToolbarActivityEx;
import com.torleza.seeyou.utils.CurrencyUtils;
import com.torleza.seeyou.utils.RandomUtils;
import com.torleza.seeyou.utils.primise.Promise;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Starter;
import com.torleza.seeyou.utils.primise.Task;

import java.util.Locale;

public class WithdrawActivity extends ToolbarActivityEx {

  @BindView(R.id.text_status_bind_account) TextView mTextStatusBindAccount;
  @BindView(R.id.et_input_money) EditText mWithdrawInput;
  @BindView(R.id.btn_withdraw_all) View mBtnWithdrawAll;
  @BindView(R.id.execute) View mExecute;
  @BindView(R.id.tv_withdraw_hint) TextView mWithdrawHint;

  @BindColor(R.color.common_red_light) int mRedColor;
  @BindColor(R.color.clr_dark) int mDarkColor;

  /**
   * Hands the launch to Login.startLoginThen as a Runnable, so the activity starts only when that
   * helper runs it.
   */
  public static void startAfterLogin(final Activity activity) {
    Login.startLoginThen(new Runnable() {
      @Override public void run() {
        activity.startActivity(new Intent(activity, WithdrawActivity.class));
      }
    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_withdraw);

    // Must follow setContentView, because the binder looks up the fields' views in the inflated
    // layout.
    ButterKnife.bind(this);

    setTitle("提现");

    setRightButton("客服", new View.OnClickListener() {
      @Override public void onClick(View v) {
        new CommonDialogFragment.Builder(WithdrawActivity.this)
                .setMessage("请联系客服QQ: 12345678")
                .setPositiveButton("知道了", null)
                .show();
      }
    });

    // The custom filter runs first, and LengthFilter(8) then caps the text at eight characters.
    mWithdrawInput.setFilters(new InputFilter[] {
            new InputFilter() {
              @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                      int dend) {

                if (!"".equals(source.toString())) { //未输入内容直接return null
                  String temp = dest.toString(); //已经输入的内容

                  String[] tempArr = temp.split("\\."); //判断是否已经输入过小数点
                  if(tempArr.length > 1){
                    // For dest "3.45" the part after the dot is "45", so dotValue is 1. Typing "6"
                    // after the dot then returns source.subSequence(0, 0), an empty string, which
                    // rejects it. For "3.4" dotValue is 0, so a digit is still accepted. A dest
                    // ending in "." splits into one part and is not limited.
                    int dotValue = tempArr[1].length() + 1 - 2;
                    if (dotValue > 0) {
                      // 当前光标是否在小数点后面
                      if(dstart > tempArr[0].length()) {
                        return source.subSequence(start, end - dotValue);
                      }
                    }
                  }
                }
                // Returning null keeps the typed text unchanged.
                return null;
              }
            }, new InputFilter.LengthFilter(8)
    });

    loadWithdrawData();
  }

  /**
   * Each call sends a fresh request and rewires the click listeners from the new response,
   * replacing the earlier handlers.
   */
  final void loadWithdrawData() {
    Promise.create("载入提现数据", new Starter<CashAccountResponse>() {
      @Override public void start(final Return<CashAccountResponse> callback) {
        // The loading dialog is shown inside the request initializer and dismissed in the after
        // hook, so it closes whether the call succeeds or fails.
        new GET<CashAccountResponse>(R.string.api_cash_account, LoginMgr.INSTANCE.getUid()) {{
          final FinanceLoadingDialog loading = FinanceLoadingDialog.show(WithdrawActivity.this);

          successCallback = new Success<CashAccountResponse>() {
            @Override public void onSuccess(int code, CashAccountResponse cashAccount) {
              // Only a successful response reaches the then task below.
              callback.accept(cashAccount);
            }
          };

          after = new Function() {
            @Override public void apply(RequestEx request) {
              if (loading != null) {
                loading.dismiss();
              }
            }
          };
        }}.send();
      }
    }).then(new Task<CashAccountResponse, Void>() {
      @Override public void run(final CashAccountResponse cashAccount, Return<Void> callback) {
        mBtnWithdrawAll.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Commas are stripped so that the watcher can parse the text with Double.valueOf.
            mWithdrawInput.setText(CurrencyUtils.formatAmount(cashAccount.canCash.amount).replace(",", ""));
          }
        });

        mWithdrawHint.setText(String.format(Locale.CHINA, "可提取金额 %s 元", CurrencyUtils.formatAmount(cashAccount.canCash.amount)));

        mTextStatusBindAccount.setVisibility(View.VISIBLE);
        // Only the first bound account is shown and used. An empty list shows the unbound label.
        mTextStatusBindAccount.setText(cashAccount.accounts.isEmpty() ? "未绑定" : cashAccount.accounts.get(0).name);
        mTextStatusBindAccount.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Passes the first account, or null when none is bound, and reloads the data after a
            // successful bind.
            BindAccountFragment.launch(WithdrawActivity.this, cashAccount.accounts.isEmpty() ? null : cashAccount.accounts.get(0), new BindAccountFragment.BindSuccess() {
              @Override public void onSuccess() {
                loadWithdrawData();
              }
            });
          }
        });

        mExecute.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // This guard lets startWithdraw's success path read accounts.get(0) without its own
            // empty check.
            if (cashAccount.accounts.isEmpty()) {
              showToast("请先绑定提现账户");
              return;
            }

            startWithdraw(cashAccount);
          }
        });

        // Validates every edit against this response's cashable amount.
        mWithdrawInput.addTextChangedListener(new ValidatorWatcher(cashAccount));
      }
    }).execute();
  }

  void startWithdraw(final CashAccountResponse cashAccount) {
    // The random client order id goes to both the order step and the code step, so both steps
    // refer to the same order.
    final String clientOrderId = String.valueOf(RandomUtils.generateSeed());
    // Uses the same ×1000 scale as checkAmount, so "12.5" becomes 12500.0.
    final Double amount        = Double.valueOf(mWithdrawInput.getText().toString()) * 1000.0;

    // This loading dialog is handed to the order step; this method never dismisses it itself.
    final FinanceLoadingDialog loading = FinanceLoadingDialog.show(WithdrawActivity.this);

    Promise.create("提现流程", new WithdrawActivityCreateOrderStep(this, amount, clientOrderId, loading))
            .then(new WithdrawActivityVerifyCodeStep(this, amount, clientOrderId))
            .then(new Task<WithdrawActivityVerifiedOrderHolder, Void>() {
              @Override public void run(final WithdrawActivityVerifiedOrderHolder wrapper, Return<Void> callback) {
                new POST<ResponseEx>(R.string.api_cash_order_confirm, LoginMgr.INSTANCE.getUid()) {{

                  params.put("verify_code", wrapper.verifyCode);
                  params.put("server_order_id", wrapper.order.serverOrderId);

                  successCallback = new Success<ResponseEx>() {
                    @Override public void onSuccess(int code, ResponseEx response) {
                      // wrapper.dialog is the code dialog from the verify step. It stays open
                      // until the confirm succeeds or fails with a code other than 5.
                      wrapper.dialog.dismiss();

                      // Posting the event lets observers such as on() reload the balance.
                      EventMgr.INSTANCE.post(new WithdrawEvent());

                      // amount.longValue() passes the ×1000 figure, for example 12500 for "12.5".
                      WithdrawFlagDialog.show(WithdrawActivity.this, cashAccount.accounts.get(0).name, amount.longValue());
                    }
                  };

                  failListener = new Fail(){
                    @Override public void onFail(int code, String message) {
                      // Code 5 leaves the code dialog open and shows the server message on it. Any
                      // other code closes the dialog and shows an error dialog that includes the
                      // code.
                      if (code == 5) {
                        wrapper.dialog.showToast(message);
                      } else {
                        wrapper.dialog.dismiss();

                        new CommonDialogFragment.Builder(WithdrawActivity.this)
                                .setMessage("提现申请失败, 请重试!")
                                .setDetail(String.format(Locale.CHINA, "错误码%d", code))
                                .setPositiveButton("确定", null)
                                .showWithStyle(2);
                      }
                    }
                  };

                }}.send();
              }
            }).execute();
  }

  @OnClick(R.id.btn_erase_input) void eraseInput() {
    mWithdrawInput.setText("");
  }

  /**
   * Enables execute only for input that passes every check, and updates the hint through
   * checkAmount.
   */
  class ValidatorWatcher implements TextWatcher {

    final CashAccountResponse response;

    ValidatorWatcher(CashAccountResponse response) {
      this.response = response;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      boolean enabled = true;

      String input = mWithdrawInput.getText().toString();

      // The order matters. "." and the empty string are excluded before Double.valueOf, which
      // would throw on them. Zero is excluded before checkAmount, so for 0 the hint keeps its last
      // text.
      enabled = enabled && !input.equals(".");
      enabled = enabled && !input.isEmpty();
      enabled = enabled && Double.valueOf(input) != 0.0;
      enabled = enabled && checkAmount();

      mExecute.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) { }

    /**
     * Scales the input by 1000 and checks it, in this order, against 10000 (input 10), 50000000
     * (input 50000) and the cashable amount, setting a red hint for the first failure. For
     * example, "8" gives 8000 and the minimum message, while "20" gives 20000 and passes if
     * canCash.amount is at least 20000. A pass restores the dark color and the balance hint.
     */
    boolean checkAmount() {
      boolean valid = false;

      String input = mWithdrawInput.getText().toString();
      Double amountYuan = Double.valueOf(input);

      Long amountFen = (long) (amountYuan * 1000.0);

      mWithdrawHint.setTextColor(mRedColor);

      if(amountFen < 10000L) {
        mWithdrawHint.setText(String.format(Locale.CHINA, "提现金额最低%d元起", 10));
      } else if (amountFen > 50000000L) {
        mWithdrawHint.setText("单次最大提现金额为5万");
      } else if (amountFen > response.canCash.amount){
        mWithdrawHint.setText("输入金额超过可提现余额");
      } else {
        mWithdrawHint.setText(String.format(Locale.CHINA, "可提取金额 %s 元", CurrencyUtils.formatAmount(response.canCash.amount)));
        mWithdrawHint.setTextColor(mDarkColor);
        valid = true;
      }

      return valid;
    }
  }

  /**
   * Reloads the screen whenever a WithdrawEvent reaches this observer, such as the one posted
   * after a confirmed withdrawal.
   */
  @Observer("刷新提现信息")
  public void on(WithdrawEvent ignore) {
    loadWithdrawData();
  }

}
