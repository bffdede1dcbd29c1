/*
 * Dialog fragment that shows the details of a withdrawal. show stores the account name and amount
 * in the fragment arguments and displays it. onCreateContentView inflates the layout, binds the
 * views and fills them from those arguments. The finish button closes the host activity rather
 * than only the dialog.
 */
package com.torleza.seeyou.ui.finance;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.CurrencyUtils;

public class WithdrawFlagDialog
  extends ToolbarDialogFragmentEx
{
  @BindView(R.id.account_amount)
  TextView mAccountAmount;
  @BindView(R.id.account_name)
  TextView mAccountName;
  
  public static void show(FragmentActivity paramFragmentActivity, String paramString, long paramLong)
  {
    WithdrawFlagDialog localWithdrawFlagDialog = new WithdrawFlagDialog();
    Bundle localBundle = new Bundle();
    localBundle.putString("account", paramString);
    localBundle.putLong("amount", paramLong);
    localWithdrawFlagDialog.setArguments(localBundle);
    // The fragment is tagged with the simple class name.
    localWithdrawFlagDialog.show(paramFragmentActivity.getSupportFragmentManager(), WithdrawFlagDialog.class.getSimpleName());
  }
  
  @Override
  protected View onCreateContentView(LayoutInflater paramLayoutInflater, RelativeLayout paramRelativeLayout, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.dialog_withdraw_flag, paramRelativeLayout, false);
    // Binding must happen before the texts are set, because it is what fills mAccountName and
    // mAccountAmount.
    ButterKnife.bind(this, localView);
    setTitle("提现详情");
    this.mAccountName.setText(getArguments().getString("account"));
    // The long amount is formatted by CurrencyUtils and prefixed with the ￥ sign.
    this.mAccountAmount.setText(String.format("￥%s", CurrencyUtils.formatAmount(getArguments().getLong("amount"))));
    return localView;
  }
  
  @OnClick(R.id.btn_finish)
  void finish()
  {
    // Closes the whole host activity, not just this dialog.
    getHostActivity().finish();
  }
}
