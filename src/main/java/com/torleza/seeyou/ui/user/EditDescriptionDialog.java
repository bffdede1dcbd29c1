/*
 * Opens a dialog with one text field filled from the logged-in user's cached description. The
 * toolbar's right button sends the edited text as the "description" parameter of a PUT to the
 * user-info URL for the current uid. The cached user info is changed through LoginMgr.updateInfo
 * only when the server answers with success, and the dialog is dismissed only from that same
 * success callback.
 */
package com.torleza.seeyou.ui.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

/**
 * Dialog for editing the current user's description (signature), pre-filled from the cached user
 * info and saved to the server via PUT.
 */
public class EditDescriptionDialog extends ToolbarDialogFragmentEx {
    /**
     * Set in onCreateContentView and read again at click time, so the text saved is whatever the
     * field holds when save is pressed.
     */
    EditText mEditDescription;

    /**
     * Each call builds a new instance and shows it under the simple class name as tag, so two
     * calls show two dialogs.
     */
    public static void openDialog(FragmentActivity activity) {
        EditDescriptionDialog dialog = new EditDescriptionDialog();
        dialog.show(activity.getSupportFragmentManager(), EditDescriptionDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout template, Bundle savedInstanceState) {
        // attachToRoot is false: the view is returned to the caller rather than added to template
        // here.
        View view = inflater.inflate(R.layout.dialog_edit_description, template, false);
        mEditDescription = (EditText) view.findViewById(R.id.et_description);

        setTitle("个性签名");
        // getUserInfo() is read without a check, so the dialog expects a logged-in user with
        // cached info; EDITABLE lets the text be changed in place.
        mEditDescription.setText(LoginMgr.INSTANCE.getUserInfo().userBaseInfo.description, TextView.BufferType.EDITABLE);

        setRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured as a final local so the request initializer and the later callback both
                // use the text as it was at the click.
                final String description = mEditDescription.getText().toString();
                // The anonymous subclass's instance initializer runs during construction, so
                // params and successCallback are set before send() is called.
                new PUT<ResponseEx>(R.string.url_user_info, LoginMgr.INSTANCE.getUid()) {
                    {
                        params.put("description", description);
                        successCallback = new RequestEx.Success<ResponseEx>() {
                            @Override
                            public void onSuccess(int code, ResponseEx response) {
                                LoginMgr.INSTANCE.updateInfo(new LoginMgr.UpdateInfoAction() {
                                    @Override
                                    public void apply(UserInfoResponse userInfo) {
                                        // Only the description changes in the cached info; every
                                        // other field keeps its cached value.
                                        userInfo.userBaseInfo.description = description;
                                    }
                                });
                                // Qualified this is needed because, inside the nested anonymous
                                // classes, plain this is the callback.
                                EditDescriptionDialog.this.dismiss();
                            }
                        };
                    }
                }.send();
            }
        });
        return view;
    }
}
