/*
 * Shows a dialog with a fixed title and one text line that reports a version built from constants.
 * launch adds a new instance through the activity's support fragment manager. onCreateContentView
 * inflates the layout, binds mTxtAboutUs through ButterKnife and fills it, and onDestroyView
 * releases the binding.
 */
package com.torleza.seeyou.ui.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

import java.util.Locale;

public class AboutUsFragment extends ToolbarDialogFragmentEx {

    /**
     * The class simple name serves as the fragment tag.
     */
    public static void launch(FragmentActivity activity) {
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.show(activity.getSupportFragmentManager(), AboutUsFragment.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout toolbarRoot, Bundle savedInstanceState) {
        // toolbarRoot is passed only for layout params; attachToRoot false leaves adding the view
        // to the caller.
        final View view = inflater.inflate(R.layout.dialog_about_us, toolbarRoot, false);
        this.unbinder = ButterKnife.bind(this, view);
        setTitle("关于我们");

        // Locale.US keeps the %d output in Western digits; the three ints give "V0.1.0", followed
        // by the two strings inside the parentheses.
        mTxtAboutUs.setText(String.format(Locale.US,"关于我们 当前版本：V%d.%d.%d(%s %s)",
                0,1,0,
                "beta1",
                "201609302"));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears mTxtAboutUs; it relies on onCreateContentView having set
        // unbinder, and a second call throws.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    private Unbinder unbinder;

    @BindView(R.id.txt_about_us)
    TextView mTxtAboutUs;

}
