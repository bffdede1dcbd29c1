/*
 * Dialog that asks for a six-character code and hands it to a caller-supplied AuthAction. show
 * stores the action on a new instance. onCreateContentView then binds the views, takes the title
 * and hint from the action, watches the input and starts the countdown. The view binder routes
 * clicks to execute and getVCode, which forward them to the action. The action lives only in a
 * field, not in the arguments bundle.
 */
package com.torleza.seeyou.ui.finance;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.CountdownButton;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

public class VerifyCodeDialog extends ToolbarDialogFragmentEx implements TextWatcher {

    @BindView(R.id.hint_title) TextView mHintTitle;

    @BindView(R.id.v_code_input) EditText mVCodeInput;

    @BindView(R.id.btn_countdown) CountdownButton mBtnCountdown;

    @BindView(R.id.execute) View mBtnExecute;

    Unbinder unbinder;

    AuthAction action;

    public static void show(FragmentActivity activity, AuthAction action) {
        VerifyCodeDialog dialog = new VerifyCodeDialog();

        dialog.action = action;

        dialog.setArguments(new Bundle());
        dialog.show(activity.getSupportFragmentManager(), VerifyCodeDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_code, parent, false);

        unbinder = ButterKnife.bind(this, view);

        if (action == null) {
            // no action to run (e.g. after recreation), close the dialog
            view.post(new VerifyCodeDialogDismissRunnable(this));
        } else {
            setTitle(action.getTitle());

            mHintTitle.setText(action.getHint());
            mVCodeInput.addTextChangedListener(this);

            mBtnCountdown.start();
        }
        return view;
    }

    /**
     * The text is passed untrimmed, even though the enable check below trims it.
     */
    @OnClick void execute() {
        action.onExecute(this, mVCodeInput.getText().toString());
    }

    @OnClick void getVCode() {
        action.onRequestCode(this);
    }

    @Override public void onDestroyView() {
        // Unbinding before super.onDestroyView clears the bound fields and both click listeners
        // once the view is gone.
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enables execute only when the trimmed input is exactly six characters long. For example,
        // " 12345 " keeps it disabled and "123456" enables it. Any characters count, not only
        // digits.
        mBtnExecute.setEnabled(mVCodeInput.getText().toString().trim().length() == 6);
    }

    @Override public void afterTextChanged(Editable s) {

    }

    public interface AuthAction {

        String getTitle();

        String getHint();

        void onRequestCode(VerifyCodeDialog dialog);

        void onExecute(VerifyCodeDialog dialog, String v_code);
    }
}
