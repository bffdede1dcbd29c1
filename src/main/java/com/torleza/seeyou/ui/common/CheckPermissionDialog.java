/*
 * Checks a group of runtime permissions and, where they are missing, asks the user through a
 * dialog, reporting the outcome to an IUserAction. show calls back right away if hasPermissions
 * passes; otherwise it builds the dialog with the title, type and request code in its arguments.
 * Type 0 shows a panel with camera, mic and location buttons whose state mirrors what is granted.
 * Other types hide the view and start their request straight away. Requests and their results go
 * through CheckPermissionDialogPermissionsDispatcher. The callback comes from show or, failing
 * that, from a host activity that implements IUserAction.
 */
package com.torleza.seeyou.ui.common;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.uibase.DialogFragmentEx;

import permissions.dispatcher.PermissionUtils;

public class CheckPermissionDialog extends DialogFragmentEx {

    /**
     * The view fields are package-private because the binder assigns them directly.
     */
    @BindView(R.id.mCloseButton)
    ImageButton mCloseButton;

    /**
     * 权限类型: 0：默认：相机、麦克风、定位；1：仅电话状态；2：仅定位；3：仅存储；4:相机和存储
     */
    int permissionType;

    @BindView(R.id.mCameraButton)
    ViewGroup mCameraButton;

    @BindView(R.id.mMicButton)
    ViewGroup mMicButton;

    @BindView(R.id.mLocationButton)
    ViewGroup mLocationButton;

    @BindView(R.id.mDialogTitleTxt)
    TextView mDialogTitleTxt;
    private static final String ARG_TITLE = "title";
    private static final String ARG_PERMISSION_TYPE = "permission_type";
    private static final String ARG_REQUEST_CODE = "request_code";

    private String title;
    /**
     * Not kept in the arguments. After the system recreates the dialog, it exists only if the host
     * activity implements IUserAction.
     */
    private IUserAction callback;
    private int mRequestCode;

    /**
     * Maps a type to its permissions. Type 4 needs both CAMERA and WRITE_EXTERNAL_STORAGE. An
     * unknown type returns false, so show opens the dialog for it.
     */
    public static boolean hasPermissions(FragmentActivity context, int permissionType) {
        if (permissionType == 0) {
            return PermissionUtils.hasSelfPermissions(context, Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (permissionType == 1) {
            return PermissionUtils.hasSelfPermissions(context, Manifest.permission.READ_PHONE_STATE);
        } else if (permissionType == 2) {
            return PermissionUtils.hasSelfPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (permissionType == 3) {
            return PermissionUtils.hasSelfPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (permissionType == 4) {
            return PermissionUtils.hasSelfPermissions(context, Manifest.permission.CAMERA)
                    && PermissionUtils.hasSelfPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        return false;
    }

    public static void show(FragmentActivity context, int permissionType, int requestCode, String title, IUserAction callback) {
        if (hasPermissions(context, permissionType)) {
            // On this branch the callback is used without a null check, so it must be non-null
            // when the permissions are already held.
            callback.onPermissionGranted(permissionType, requestCode);
        } else {
            CheckPermissionDialog dialog = new CheckPermissionDialog();
            // The title, type and request code live in the arguments, which onCreate reads, so they
            // survive if the system recreates the dialog.
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            args.putInt(ARG_PERMISSION_TYPE, permissionType);
            args.putInt(ARG_REQUEST_CODE, requestCode);
            dialog.setArguments(args);
            // Set on the instance only, since a listener cannot go in the Bundle.
            dialog.callback = callback;
            dialog.show(context.getSupportFragmentManager(), CheckPermissionDialog.class.getSimpleName());
        }
    }

    /**
     * 不授权
     */
    @OnClick(R.id.mCloseButton)
    public void onCloseButtonClick() {
        if (callback != null) {
            callback.onPermissionDenied(permissionType, mRequestCode);
        }
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Like the close button, each deny variant reports a denial with the stored type and request
     * code and closes the dialog.
     */
    public void onDenyClick() {
        if (callback != null) {
            callback.onPermissionDenied(permissionType, mRequestCode);
        }
        dismissAllowingStateLoss();
    }

    public void onDenyCameraClick() {
        if (callback != null) {
            callback.onPermissionDenied(permissionType, mRequestCode);
        }
        dismissAllowingStateLoss();
    }

    public void onDenyMicClick() {
        if (callback != null) {
            callback.onPermissionDenied(permissionType, mRequestCode);
        }
        dismissAllowingStateLoss();
    }

    public void onDenyLocationClick() {
        if (callback != null) {
            callback.onPermissionDenied(permissionType, mRequestCode);
        }
        dismissAllowingStateLoss();
    }

    public void onDenyStorageClick() {
        if (callback != null) {
            callback.onPermissionDenied(permissionType, mRequestCode);
        }
        dismissAllowingStateLoss();
    }

    /**
     * 申请或者已经授权
     */
    public void onGrantClick() {
        // Reports success and closes only when updatePermissionState confirms the type's
        // permissions. Otherwise the dialog stays open.
        if (updatePermissionState()) {
            if (callback != null) {
                callback.onPermissionGranted(permissionType, mRequestCode);
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Same flow as onGrantClick; the other grant variants below repeat it.
     */
    public void onGrantCameraClick() {
        if (updatePermissionState()) {
            if (callback != null) {
                callback.onPermissionGranted(permissionType, mRequestCode);
            }
            dismissAllowingStateLoss();
        }
    }


    public void onGrantMicClick() {
        if (updatePermissionState()) {
            if (callback != null) {
                callback.onPermissionGranted(permissionType, mRequestCode);
            }
            dismissAllowingStateLoss();
        }
    }


    public void onGrantLocationClick() {
        if (updatePermissionState()) {
            if (callback != null) {
                callback.onPermissionGranted(permissionType, mRequestCode);
            }
            dismissAllowingStateLoss();
        }
    }


    public void onGrantStorageClick() {
        if (updatePermissionState()) {
            if (callback != null) {
                callback.onPermissionGranted(permissionType, mRequestCode);
            }
            dismissAllowingStateLoss();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher along with this dialog, using the request code the
        // system returned.
        CheckPermissionDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 授权相机权限
     */
    @OnClick(R.id.mCameraButton)
    public void onCameraContainerClick() {
        // Clicking the camera row asks for the camera permission through the dispatcher; the mic
        // and location rows below do the same for their own permission.
        CheckPermissionDialogPermissionsDispatcher.requestCameraWithCheck(this);
    }

    /**
     * 授权麦克风权限
     */
    @OnClick(R.id.mMicButton)
    public void onMicContainerClick() {
        CheckPermissionDialogPermissionsDispatcher.requestMicWithCheck(this);
    }

    /**
     * 定位权限
     */
    @OnClick(R.id.mLocationButton)
    public void onLocationContainerClick() {
        CheckPermissionDialogPermissionsDispatcher.requestLocationWithCheck(this);
    }

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: type 0, request code 0 and a null title.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString(ARG_TITLE);
            permissionType = args.getInt(ARG_PERMISSION_TYPE);
            mRequestCode = args.getInt(ARG_REQUEST_CODE);
        }
        // Fallback for a recreated dialog that lost the callback set by show.
        if (callback == null && getActivity() instanceof IUserAction) {
            callback = (IUserAction) getActivity();
        }

       // Done in onCreate so the style applies when the dialog is built.
       setStyle(DialogFragmentEx.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Only type 0 shows the panel. Its buttons get their first clickable and selected state
        // from updatePermissionState, and the returned value is ignored.
        if (permissionType == 0) {
            mCloseButton.setClickable(true);
            mDialogTitleTxt.setText(title);
            updatePermissionState();
        } else {
            // Other types show nothing: the view is gone and the window background is set to color
            // 0, which is transparent.
            view.setVisibility(View.GONE);
            final Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Posting defers the request until after onCreateView returns. An unknown type
            // requests nothing.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (permissionType == 1) {
                        CheckPermissionDialogPermissionsDispatcher.requestPhoneStateWithCheck(CheckPermissionDialog.this);
                    } else if (permissionType == 2) {
                        CheckPermissionDialogPermissionsDispatcher.requestLocationWithCheck(CheckPermissionDialog.this);
                    } else if (permissionType == 3) {
                        CheckPermissionDialogPermissionsDispatcher.requestStorageWithCheck(CheckPermissionDialog.this);
                    } else if (permissionType == 4) {
                        CheckPermissionDialogPermissionsDispatcher.requestCameraWithCheck(CheckPermissionDialog.this);
                    }

                }
            }, 0);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding twice throws, so each onDestroyView must follow an onCreateView that bound.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * For type 0 it refreshes all three buttons and returns true only when all three are granted.
     * With camera and mic held but location missing, only the location button stays clickable and
     * the result is false. Types 1 to 3 check one permission. Type 4 checks only storage and
     * starts a storage request when it is missing. An unknown type returns true.
     */
    private Boolean updatePermissionState() {
        if (permissionType == 0) {
            Boolean cameraPermission = PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.CAMERA);
            setContainerState(mCameraButton, !cameraPermission);
            Boolean recordAudioPermission = PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.RECORD_AUDIO);
            setContainerState(mMicButton, !recordAudioPermission);
            Boolean locationPermission = PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            setContainerState(mLocationButton, !locationPermission);

            if (recordAudioPermission && cameraPermission && locationPermission) {
                return true;
            }

            return false;
        } else if (permissionType == 1) {
            Boolean phonePermission = PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.READ_PHONE_STATE);
            return phonePermission;
        } else if (permissionType == 2) {
            Boolean locationPermission = PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            return locationPermission;
        } else if (permissionType == 3) {
            Boolean readStoragePermission = PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readStoragePermission;
        } else if (permissionType == 4) {
            Boolean storagePermission = PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!storagePermission) {
                CheckPermissionDialogPermissionsDispatcher.requestStorageWithCheck(CheckPermissionDialog.this);
                return false;
            }
            return true;
        }

        return true;
    }

    /**
     * When shouldGrant is true the permission is missing: the row is clickable and not selected.
     * When it is granted, the row and each direct child are selected and the row stops taking
     * clicks.
     */
    private void setContainerState(ViewGroup cameraButton, boolean shouldGrant) {
        cameraButton.setClickable(shouldGrant);
        cameraButton.setSelected(!shouldGrant);
        for (int i = 0; i < cameraButton.getChildCount(); i++) {
            cameraButton.getChildAt(i).setSelected(!shouldGrant);
        }
    }

    /**
     * The host's callback. Both methods receive the dialog's type and the request code given to
     * show.
     */
    public interface IUserAction {
        void onPermissionGranted(int permissionType, int requestCode);

        void onPermissionDenied(int permissionType, int requestCode);
    }
}
