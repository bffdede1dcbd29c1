/*
 * Dialog for changing the account password by typing the current password and a new one. Opening
 * it first goes through a login step, then its phone and timestamp arguments are stored. Its
 * inputs share one text watcher that enables submit. Submit posts both passwords and, on success,
 * closes the dialog and broadcasts an account-state event. The verification-code path either
 * explains why it can't be used, or opens the code dialog and closes this one shortly after.
 */
package com.torleza.seeyou.ui.account;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.AccountStateChangeEvent;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.view.PasswordInputText;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlterPasswordDialog extends ToolbarDialogFragmentEx implements TextWatcher {
    private Unbinder unbinder;
    @BindView(R.id.current_password_input) PasswordInputText mCurrentInput;
    @BindView(R.id.password_input) PasswordInputText mNewInput;
    @BindView(R.id.submit_btn) View mSubmitBtn;
    @BindDrawable(R.drawable.vector_global_hidden) Drawable mHide;
    @BindDrawable(R.drawable.vector_global_show) Drawable mShow;
    /**
     * Used only to format the earliest allowed time in the three-day notice.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.CHINA);

    public static void show(FragmentActivity activity, String phone, long timestamp) {
        // The dialog is built inside a runnable handed to startLoginThen, so creating and showing
        // it depends on when that call runs the runnable.
        Login.startLoginThen(new Runnable() {

            @Override
            public void run() {
                AlterPasswordDialog dialog = new AlterPasswordDialog();
                Bundle args = new Bundle();
                args.putString("phone", phone);
                args.putLong("timestamp", timestamp);
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), AlterPasswordDialog.class.getSimpleName());
            }
        });
    }


    @Override protected View onCreateContentView(LayoutInflater inflater, RelativeLayout parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alter_password, parent, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        setTitle("修改密码");

        // Both inputs report to this dialog, so onTextChanged recomputes the submit state after a
        // change in either field.
        mNewInput.addTextChangedListener(this);
        mCurrentInput.addTextChangedListener(this);
        return view;
    }

    @OnClick(R.id.switch_new_password) void switchNewPassword(ImageView imageView) {
        // toggleVisibility's result picks the icon: true shows mHide, false shows mShow.
        imageView.setImageDrawable(mNewInput.toggleVisibility() ? mHide : mShow);
    }

    @OnClick(R.id.switch_current_password) void switchCurrentPassword(ImageView imageView) {
        imageView.setImageDrawable(mCurrentInput.toggleVisibility() ? mHide : mShow);
    }

    @OnClick(R.id.alter_by_vcode) void alterByVCode(View anchor) {
        // The timestamp is treated as seconds: three days of seconds are added before converting
        // to milliseconds. For baseTime 100, limit is (259200 + 100) * 1000 = 259,300,000 ms.
        long baseTime = getArguments().getLong("timestamp");
        // a newly bound phone only becomes usable three days after binding
        long limit = (3 * 24 * 60 * 60 + baseTime) * 1000;

        // The empty-phone case is checked first, so the time limit is only checked when a phone is
        // present.
        if (TextUtils.isEmpty(getArguments().getString("phone"))) {
            new CommonDialogFragment.Builder(getHostActivity())
                    .setTitle("当前账号未绑定手机")
                    .setMessage("无法使用手机验证码方式修改密码")
                    .setPositiveButton("我知道了", null).show();
        } else if (limit > System.currentTimeMillis()) {
            // While the current time is still before limit, the notice shows limit formatted with
            // dateFormat and nothing else happens.
            new CommonDialogFragment.Builder(getHostActivity())
                    .setTitle("新绑定手机３天内无法作为安全凭证")
                    .setMessage(String.format(Locale.CHINA, "请于%s之后, 再次使用此方法", dateFormat.format(new Date(limit))))
                    .setPositiveButton("我知道了", null).show();
        } else {
            AlterWithVCodeDialog.show(getHostActivity(), getArguments().getString("phone"));
            // The code dialog is shown first, and this dialog is dismissed 300 ms later through
            // the anchor view's message queue, not at once.
            anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlterPasswordDialog.this.dismiss();
                }
            }, 300);
        }
    }

    @Override public void onDestroyView() {
        // unbind throws if it was already called, so it must run only once per created view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.submit_btn) public void submit() {
        String newPwd = mNewInput.getText().toString();
        // Only the new password is checked here. An empty current password can't reach this point,
        // because onTextChanged keeps the button disabled.
        if (!StringUtils.isValidPassword(newPwd)) {
            showToast("密码仅支持6-20位的阿拉伯数字、英文字母，区分大小写");
            return;
        }

        // The instance initializer fills params and both callbacks while the request is being
        // built, so the input texts are read at the moment of the click.
        new POST<ResponseEx>(R.string.url_alter_password, LoginMgr.INSTANCE.getUid()) {
            {
                params.put("old_passwd", mCurrentInput.getText().toString());
                params.put("passwd", mNewInput.getText().toString());

                successCallback = new RequestEx.Success<ResponseEx>() {

                    @Override public void onSuccess(int requestCode, ResponseEx responseEx) {
                        // Order on success: toast with the host activity, dismiss, then post
                        // AccountStateChangeEvent for other listeners.
                        Toast.makeText(getHostActivity(), "密码修改成功", Toast.LENGTH_SHORT).show();
                        AlterPasswordDialog.this.dismiss();
                        EventMgr.INSTANCE.post(new AccountStateChangeEvent());
                    }
                };

                failListener = new RequestEx.Fail() {

                    @Override public void onFail(int requestCode, String msg) {
                        // The failure message from the request layer is shown as-is.
                        showToast(msg);
                    }
                };
            }
        }.send();
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Enabled only when the current password is non-empty and the new one has at least 6
        // characters. With current "a" and new "12345" it stays disabled, and typing a sixth
        // character enables it. Any upper length bound is left to isValidPassword.
        mSubmitBtn.setEnabled(!mCurrentInput.getText().toString().isEmpty() && mNewInput.length() >= 6);
    }

    @Override public void afterTextChanged(Editable editable) {

    }
}
