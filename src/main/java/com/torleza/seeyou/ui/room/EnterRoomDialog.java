/*
 * Shows a translucent dialog where the user types a room password. openEnterDialog creates the
 * dialog, records in its arguments whether an action was given, keeps the action in a field and
 * shows it. When its view is created, the dialog binds its views and starts watching the text, and
 * the keyboard hides once six characters are in the field. Enter passes the typed text and the
 * dialog to the action, while cancel simply dismisses.
 */
package com.torleza.seeyou.ui.room;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.uibase.DialogFragmentEx;

public class EnterRoomDialog extends DialogFragmentEx implements TextWatcher {

    @BindView(R.id.input_password) EditText mInputPassword;

    /**
     * This lives only in the instance, not in the arguments, so it is null after the system
     * recreates the fragment.
     */
    EnterAction enterAction;

    public static void openEnterDialog(FragmentActivity activity, EnterAction action) {
        Bundle args = new Bundle();
        // Unlike enterAction, this flag survives recreation, so onCreateView can compare the two
        // to spot a lost action.
        args.putBoolean("on_enter", action != null);
        EnterRoomDialog dialog = new EnterRoomDialog();
        dialog.setArguments(args);
        dialog.enterAction = action;
        dialog.show(activity.getSupportFragmentManager(), EnterRoomDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_enter_room, container, false);
        ButterKnife.bind(this, view);
        // The action is lost when the dialog is recreated, so close it instead of showing a dead dialog
        if (null == enterAction && getArguments().getBoolean("on_enter")) {
            // The dismiss is posted so that it runs after onCreateView has returned, not during
            // view creation.
            view.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }

        mInputPassword.addTextChangedListener(this);
        return view;
    }

    @OnClick(R.id.cancel) void cancel() {
        dismiss();
    }

    @OnClick(R.id.enter) void enter() {
        if (null != enterAction) {
            // The dialog is not dismissed here; the action gets the dialog so it can decide
            // whether to close it.
            enterAction.onEnter(mInputPassword.getText().toString(), this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs on every change, so deleting from seven characters back to six also hides
        // the keyboard. Pasting past six in one change skips it.
        if (mInputPassword.length() == 6) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mInputPassword.getWindowToken(), 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface EnterAction {
        void onEnter(String password, EnterRoomDialog dialog);
    }
}
