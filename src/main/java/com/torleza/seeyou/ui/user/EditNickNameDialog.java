/*
 * Shows a dialog for changing the signed-in user's nickname. onCreateContentView inflates the
 * layout, binds views with ButterKnife, fills the field with the cached user name from LoginMgr
 * and adds a save button to the toolbar. The save handler checks the text and sends a PUT to the
 * user-info URL for the current uid. On success it updates LoginMgr's cached info and dismisses
 * the dialog. onDestroyView releases the bindings.
 */
package com.torleza.seeyou.ui.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

public class EditNickNameDialog extends ToolbarDialogFragmentEx {
    @BindView(R.id.et_nickname)
    EditText mEditTxtNick;
    private Unbinder unbinder;

    /**
     * Shows the dialog through the activity's support fragment manager, tagged with the class's
     * simple name.
     */
    public static void openDialog(FragmentActivity activity) {
        EditNickNameDialog dialog = new EditNickNameDialog();
        dialog.show(activity.getSupportFragmentManager(), EditNickNameDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout relativeLayout,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_nickname, relativeLayout, false);
        // The Unbinder is kept so onDestroyView can clear the bound views, and binding must happen
        // before mEditTxtNick is used below.
        unbinder = ButterKnife.bind(this, view);

        setTitle("修改昵称");
        mEditTxtNick.setText(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.userName,
                TextView.BufferType.EDITABLE);

        setRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text is checked first, so "" gets the empty-name toast and a one-character
                // name such as "A" (length 1) gets the minimum-length toast. Only two or more
                // characters go on to the request.
                if (mEditTxtNick.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "用户昵称不能为空", Toast.LENGTH_SHORT).show();
                } else if (mEditTxtNick.getText().length() < 2) {
                    Toast.makeText(getContext(), "用户昵称不能少于2个字符", Toast.LENGTH_SHORT).show();
                } else {
                    final String nickName = mEditTxtNick.getText().toString();
                    // The anonymous subclass's initializer block fills params and successCallback
                    // before send() is called on the finished object. Only the success callback
                    // dismisses the dialog, since no other callback is set here.
                    new PUT<ResponseEx>(R.string.url_user_info, LoginMgr.INSTANCE.getUid()) {
                        {
                            params.put("user_name", mEditTxtNick.getText());
                            successCallback = new RequestEx.Success() {
                                @Override
                                public void onSuccess(int requestId, Object o) {
                                    LoginMgr.INSTANCE.updateInfo(new LoginMgr.UpdateInfoAction() {
                                        @Override
                                        public void apply(UserInfoResponse userInfoResponse) {
                                            // Uses the nickname captured when save was pressed,
                                            // so the view need not exist at callback time.
                                            userInfoResponse.userBaseInfo.userName = nickName;
                                        }
                                    });
                                    EditNickNameDialog.this.dismiss();
                                }

                            };
                        }
                    }.send();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // unbinder is still null if the content view was never created, hence the check. Unbinding
        // before super clears the fields that point into the views being destroyed.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick
    public void onClearNicknamePress() {
        // Only empties the field, and the name is sent only when save is pressed.
        mEditTxtNick.setText("");
    }
}
