/*
 * Third registration step, which collects a nickname and a gender. The arguments Bundle carries
 * the state: uid, token, the gender flag and, optionally, the third-party user info serialized as
 * JSON. Selecting a gender writes the flag back into the arguments, and updateGender redraws the
 * radio buttons from it. next sends a PATCH with the name and gender code, passing uid and token
 * as headers. On success it opens GetPhotoDialog with the parsed info. The next button is enabled
 * once the nickname has at least two characters.
 */
package com.torleza.seeyou.ui.login;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.ThirdUserInfoBean;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.JSON;
import com.torleza.seeyou.utils.Logging;

public class UserInfoDialog extends ToolbarDialogFragmentEx implements TextWatcher
{
    @BindView(R.id.nick_input)
    EditText mNickInput;
    @BindView(R.id.btn_next)
    View mBtnNext;
    @BindViews({R.id.male, R.id.female})
    RadioButton[] mGender;

    public static void show(FragmentActivity activity, long uid, String token, ThirdUserInfoBean info)
    {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putString("token", token);
        // The flag starts false, so the first radio button is checked when the dialog opens.
        args.putBoolean("gender", false);
        if (info != null)
        {
            // With null info the "info" key is simply absent rather than stored empty.
            args.putString("info", JSON.toJson(info));
        }
        UserInfoDialog dialog = new UserInfoDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), UserInfoDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_user_info, container, false);
        ButterKnife.bind(this, view);
        setTitle("注册(3/4)");
        mNickInput.addTextChangedListener(this);
        updateGender();
        return view;
    }

    @OnClick
    void selectGender(View v)
    {
        // Storing the choice in the arguments keeps it in the state that next and updateGender
        // read; any id other than female stores false.
        getArguments().putBoolean("gender", v.getId() == R.id.female);
        updateGender();
    }

    @OnClick
    void showHint()
    {
        NickHintDialog.show(getActivity());
    }

    @OnClick
    void next()
    {
        final String name = mNickInput.getText().toString();
        // The flag maps to a numeric code, for example tapping female stores true, which gives 2,
        // and otherwise the code is 1.
        final int gender = getArguments().getBoolean("gender") ? 2 : 1;
        final String token = getArguments().getString("token");
        final long uid = getArguments().getLong("uid");
        // The uid goes into the URL and also, below, into the X-App-Uid header.
        new PATCH<ResponseEx>(R.string.url_update_user_info, getArguments().getLong("uid"))
        {
            {
                body.put("user_name", name);
                body.put("gender", gender);
                headers.put("X-App-Uid", uid);
                headers.put("X-App-Token", token);
                successCallback = new RequestEx.Success<ResponseEx>()
                {
                    @Override
                    public void onSuccess(int response, ResponseEx result)
                    {
                        // The info is deserialized from the arguments only at success time and
                        // passed on together with the same uid and token.
                        GetPhotoDialog.show(getActivity(), uid, token,
                                JSON.fromJson(getArguments().getString("info"), ThirdUserInfoBean.class));
                    }
                };
                failListener = new RequestEx.Fail()
                {
                    @Override
                    public void onFail(int code, String message)
                    {
                        showToast(message);
                    }
                };
            }
        }.send();
    }

    // The "gender" flag checks the second radio button when true, the first otherwise
    void updateGender()
    {
        // A missing key reads as false, which matches the default set in show.
        boolean gender = getArguments().getBoolean("gender", false);
        mGender[0].setChecked(!gender);
        mGender[1].setChecked(gender);
        Logging.d("" + getArguments().getBoolean("gender", false));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // For example, "Al" enables the button and "A" disables it. The button's state changes
        // only on an edit, so before the first keystroke it keeps whatever state the layout gives
        // it.
        mBtnNext.setEnabled(mNickInput.length() >= 2);
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
}
