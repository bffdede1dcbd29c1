/*
 * Translucent dialog without a title that explains profits. Taps on the root view or on the close
 * view dismiss it, while taps on the touch_outside view are swallowed by a no-op handler. Binding
 * runs on the freshly inflated view.
 */
package com.torleza.seeyou.ui.finance;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.uibase.DialogFragmentEx;

public class ProfitDescriptionDialog extends DialogFragmentEx {

    public static void open(FragmentActivity activity) {
        // The simple class name serves as the fragment tag.
        new ProfitDescriptionDialog().show(activity.getSupportFragmentManager(), ProfitDescriptionDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_profit_describe, container, false);
        ButterKnife.bind(this, v);
        // Set after binding and placed on the root; child views that have their own listeners take
        // their taps first.
        v.setOnClickListener(new ProfitDescriptionDialogDismissClick(this));
        return v;
    }

    @OnClick
    void cancelDismiss() {
    }

    @OnClick
    void close() {
        dismiss();
    }
}
