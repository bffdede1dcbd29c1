/*
 * First step of phone registration, shown as a dialog. The next button is enabled only while
 * PhoneUtils.isPhoneNumber accepts the typed text. next sends a GET with the phone number to
 * request a verification code and, on success, opens VerifyRegisterDialog with the same number.
 * The right toolbar button opens UserLoginDialog and dismisses this one shortly afterwards. Views
 * are bound in onCreateContentView before the text watcher is attached, so the watcher can always
 * reach mBtnNext.
 */
package com.torleza.seeyou.ui.login;

import android.os.Bundle;
import android.os.Handler;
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

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.PhoneGetVfCodeResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.common.WebViewActivity;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.PhoneUtils;

public class RegisterDialog extends ToolbarDialogFragmentEx implements TextWatcher
{
    @BindView(R.id.btn_next)
    TextView mBtnNext;
    @BindView(R.id.phone_input)
    EditText mPhoneInput;

    /**
     * Created with the dialog, so it posts to the thread that constructed it; it is used only for
     * the delayed dismiss.
     */
    Handler mHandler = new Handler();

    public static void show(FragmentActivity activity)
    {
        // The simple class name is used as the fragment manager tag.
        new RegisterDialog().show(activity.getSupportFragmentManager(), RegisterDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_register, container, false);
        ButterKnife.bind(this, view);

        setTitle("注册(1/4)");
        setRightButton("登录", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UserLoginDialog.show(getActivity());
                // The login dialog is shown first, and this one is dismissed 300 ms later.
                mHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        dismiss();
                    }
                }, 300);
            }
        });

        // Attached only after ButterKnife.bind, because onTextChanged dereferences mBtnNext.
        mPhoneInput.addTextChangedListener(this);
        return view;
    }

    @OnClick
    void userProtocol()
    {
        WebViewActivity.open(getActivity(), "http://www.baidu.com", "《用户协议&免责声明》");
    }

    @OnClick
    void next()
    {
        // The number is read once at click time; the success callback reuses this value even if
        // the field is edited while the request runs.
        final String phone = mPhoneInput.getText().toString();
        new GET<PhoneGetVfCodeResponse>(R.string.url_phone_get_verifycode)
        {
            {
                requestName = "注册(1/4)";
                params.put("phone_num", phone);
                params.put("type", "1");
                successCallback = new RequestEx.Success<PhoneGetVfCodeResponse>()
                {
                    @Override
                    public void onSuccess(int response, PhoneGetVfCodeResponse result)
                    {
                        // On success the next step opens on top, and this dialog is not dismissed
                        // here.
                        VerifyRegisterDialog.show(getActivity(), phone);
                    }
                };
                failListener = new RequestEx.Fail()
                {
                    @Override
                    public void onFail(int code, String message)
                    {
                        // On failure the server's message is shown as a toast; nothing is retried.
                        showToast(message);
                    }
                };
            }
        }.send();
    }

    @OnClick
    void erasePhone()
    {
        // Clearing the text fires onTextChanged, which re-runs the phone check and updates the
        // button.
        mPhoneInput.setText("");
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Reads the whole field rather than the changed range, so the button always reflects the
        // current full text.
        mBtnNext.setEnabled(PhoneUtils.isPhoneNumber(mPhoneInput.getText()));
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
