/*
 * Runs the photo step for an account that has a uid and token but is not logged in yet. The photo
 * URL comes either from third-party info passed to show, or from the camera or gallery through
 * PhotoHelper, whose picked image is uploaded. Either way the URL reaches showPhoto, the only
 * method that sets mPhotoUrl and enables done. Done sends a PATCH saving the URL, then a GET for
 * the profile. Only after both succeed does it log in and finish the hosting activity with
 * RESULT_OK.
 */
package com.torleza.seeyou.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qiniu.android.http.ResponseInfo;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.ThirdUserInfoBean;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.PATCH;
import com.torleza.seeyou.ui.common.CheckPermissionDialog;
import com.torleza.seeyou.ui.common.PopupDialog;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;
import com.torleza.seeyou.utils.Imgs;
import com.torleza.seeyou.utils.JSON;
import com.torleza.seeyou.utils.PhotoHelper;
import com.torleza.seeyou.utils.QiniuUtils;

import org.json.JSONObject;

/**
 * Last registration step: the new account's photo, taken from the third-party account when there
 * is one, or picked, cropped and uploaded. Saving it completes the login and closes the login
 * screen.
 */
public class GetPhotoDialog extends ToolbarDialogFragmentEx implements CheckPermissionDialog.IUserAction {

    ImageView mPhoto;
    View mBtnDone;
    /**
     * Null until showPhoto runs, and the done button stays disabled until then, so savePhoto is
     * reached only after a URL has been set.
     */
    String mPhotoUrl;

    /**
     * Built along with the dialog. Its config is filled in an instance initializer, and the
     * FilePicker receives the chosen image's Uri.
     */
    PhotoHelper photoHelper = new PhotoHelper(GetPhotoDialog.this, new PhotoHelper.Config() {
        {
            cropSquare = true;
            maxSize = 512;
            filePicker = new FilePicker() {
                @Override
                public void onPicked(Uri uri) {
                    // A null Uri means no usable image came back, so the current photo and the
                    // done button stay as they were.
                    if (uri == null) {
                        showToast("获取图片失败");
                        return;
                    }
                    // The account is not logged in yet, so the upload carries its own credentials.
                    QiniuUtils.upload(getContext(), uri, new QiniuUtils.UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            showPhoto(url);
                        }

                        @Override
                        public void onFailure(String key, ResponseInfo info, JSONObject response) {
                            showToast(getString(R.string.upload_gallery_photo_failed));
                        }
                    }, getArguments().getLong("uid"), getArguments().getString("token"));
                }
            };
        }
    });

    /**
     * info is stored in the arguments as JSON text. Without it the "info" key is absent, and only
     * a picked photo can enable done.
     */
    public static void show(FragmentActivity activity, long uid, String token, ThirdUserInfoBean info) {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putString("token", token);
        if (info != null) {
            args.putString("info", JSON.toJson(info));
        }
        GetPhotoDialog dialog = new GetPhotoDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), GetPhotoDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout template, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_get_photo, template, false);
        setTitle("注册(4/4)");
        mPhoto = (ImageView) view.findViewById(R.id.get_photo_image);
        mBtnDone = view.findViewById(R.id.get_photo_done);
        // Stays disabled until showPhoto has a URL.
        mBtnDone.setEnabled(false);

        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopupDialog.Builder(GetPhotoDialog.this)
                        .addItem("拍照", new PopupDialog.OnClickListener() {
                            @Override
                            public void onItemClick(String text) {
                                // Camera use waits for the permission dialog, whose answer comes
                                // back through onPermissionGranted or onPermissionDenied below.
                                CheckPermissionDialog.show(getActivity(), 4, 0, "申请拍照权限", GetPhotoDialog.this);
                            }
                        })
                        .addItem("从相册选择", new PopupDialog.OnClickListener() {
                            @Override
                            public void onItemClick(String text) {
                                photoHelper.pickFromGallery();
                            }
                        })
                        .addCancelItem("取消", null)
                        .show();
            }
        });
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhoto();
            }
        });

        // A third-party account brings its own photo, which can be kept as it is.
        ThirdUserInfoBean info = JSON.fromJson(getArguments().getString("info"), ThirdUserInfoBean.class);
        // An empty header URL is treated as no photo, which leaves the user to pick one.
        if (info != null && !TextUtils.isEmpty(info.headerUrl)) {
            showPhoto(info.headerUrl);
        }
        return view;
    }

    /**
     * A later call replaces the earlier URL, so the last photo shown is the one saved.
     */
    final void showPhoto(String url) {
        mPhotoUrl = url;
        Imgs.load(getContext(), url, mPhoto);
        mBtnDone.setEnabled(true);
    }

    /**
     * Any grant opens the camera, whatever its permission and code, because this dialog asks only
     * for the camera.
     */
    @Override
    public void onPermissionGranted(int permission, int code) {
        photoHelper.takePhoto();
    }

    @Override
    public void onPermissionDenied(int permission, int code) {
        showToast("没有拍照权限");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the helper, which was built with this fragment as
        // its host.
        photoHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The photo becomes the header and the first album photo; then the profile is loaded and the
     * session stored, as the other login paths end.
     */
    final void savePhoto() {
        final long uid = getArguments().getLong("uid");
        final String token = getArguments().getString("token");
        new PATCH<ResponseEx>(R.string.url_update_user_info, uid) {
            {
                params.put("header_url", mPhotoUrl);
                params.put("album", mPhotoUrl);
                // The account is not logged in yet, so uid and token are sent as request headers
                // here and again in loadUserInfo.
                headers.put("X-App-Uid", String.valueOf(uid));
                headers.put("X-App-Token", token);
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int code, ResponseEx response) {
                        // The profile is fetched only after the save succeeds, so the profile that
                        // gets stored already has the new photo.
                        loadUserInfo(uid, token);
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        // After a failure the done button stays enabled, so the user can try
                        // again.
                        showToast(msg);
                    }
                };
            }
        }.send();
    }

    final void loadUserInfo(final long uid, final String token) {
        new GET<UserInfoResponse>(R.string.app_api_user_info, uid) {
            {
                headers.put("X-App-Uid", String.valueOf(uid));
                headers.put("X-App-Token", token);
                successCallback = new RequestEx.Success<UserInfoResponse>() {
                    @Override
                    public void onSuccess(int code, UserInfoResponse userInfo) {
                        // LoginMgr.login stores the uid, token and profile before the activity is
                        // closed.
                        LoginMgr.login(uid, token, userInfo);
                        Activity activity = getActivity();
                        // The dialog may be detached while the request runs. In that case the
                        // login is still stored, but no activity is closed.
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                };
            }
        }.send();
    }
}
