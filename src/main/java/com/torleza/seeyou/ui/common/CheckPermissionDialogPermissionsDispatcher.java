/*
 * Connects the dialog's five permission buttons to the runtime permission result. Each
 * requestXWithCheck method calls the dialog's grant method at once when the permission is already
 * held; otherwise it asks the dialog to request the permission under a request code.
 * onRequestPermissionsResult later maps that code back to the matching grant or deny method. A
 * code, its permission array and its case in the result switch form a set that must stay together.
 * A request made here completes only once the dialog passes its result on to
 * onRequestPermissionsResult.
 */
package com.torleza.seeyou.ui.common;

import android.Manifest;
import android.content.pm.PackageManager;

import permissions.dispatcher.PermissionUtils;

/**
 * Asks for the permissions behind CheckPermissionDialog's buttons: a permission already held runs
 * the dialog's grant method at once, otherwise the dialog requests it and the result runs the
 * grant or the deny method for it.
 */
final class CheckPermissionDialogPermissionsDispatcher {
    /**
     * Request codes. Each must differ from the other four and match the case in
     * onRequestPermissionsResult that answers it; otherwise a result would reach the wrong grant
     * or deny method.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_MIC = 1;
    private static final int REQUEST_LOCATION = 2;
    private static final int REQUEST_PHONE_STATE = 3;
    private static final int REQUEST_STORAGE = 4;

    /**
     * One permission per button. The same array goes to both the held check and the request, so an
     * answered request returns one result entry.
     */
    private static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    private static final String[] PERMISSION_MIC = {Manifest.permission.RECORD_AUDIO};
    private static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String[] PERMISSION_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] PERMISSION_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Holds only static methods and is never instantiated.
     */
    private CheckPermissionDialogPermissionsDispatcher() {
    }

    /**
     * Example: with CAMERA already held, onGrantCameraClick runs at once and no request is made.
     * Otherwise nothing more happens until a result with code 0 arrives.
     */
    static void requestCameraWithCheck(CheckPermissionDialog target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERA)) {
            target.onGrantCameraClick();
        } else {
            target.requestPermissions(PERMISSION_CAMERA, REQUEST_CAMERA);
        }
    }

    static void requestMicWithCheck(CheckPermissionDialog target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_MIC)) {
            target.onGrantMicClick();
        } else {
            target.requestPermissions(PERMISSION_MIC, REQUEST_MIC);
        }
    }

    static void requestLocationWithCheck(CheckPermissionDialog target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LOCATION)) {
            target.onGrantLocationClick();
        } else {
            target.requestPermissions(PERMISSION_LOCATION, REQUEST_LOCATION);
        }
    }

    /**
     * The phone-state button is answered through the dialog's generic onGrantClick and
     * onDenyClick, not through methods named for it.
     */
    static void requestPhoneStateWithCheck(CheckPermissionDialog target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_PHONE_STATE)) {
            target.onGrantClick();
        } else {
            target.requestPermissions(PERMISSION_PHONE_STATE, REQUEST_PHONE_STATE);
        }
    }

    static void requestStorageWithCheck(CheckPermissionDialog target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGE)) {
            target.onGrantStorageClick();
        } else {
            target.requestPermissions(PERMISSION_STORAGE, REQUEST_STORAGE);
        }
    }

    /**
     * The permission names are not needed here, because the request code already tells which
     * button asked.
     */
    static void onRequestPermissionsResult(CheckPermissionDialog target, int requestCode, int[] grantResults) {
        boolean granted = isGranted(grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (granted) {
                    target.onGrantCameraClick();
                } else {
                    target.onDenyCameraClick();
                }
                break;
            case REQUEST_MIC:
                if (granted) {
                    target.onGrantMicClick();
                } else {
                    target.onDenyMicClick();
                }
                break;
            case REQUEST_LOCATION:
                if (granted) {
                    target.onGrantLocationClick();
                } else {
                    target.onDenyLocationClick();
                }
                break;
            case REQUEST_PHONE_STATE:
                if (granted) {
                    target.onGrantClick();
                } else {
                    target.onDenyClick();
                }
                break;
            case REQUEST_STORAGE:
                if (granted) {
                    target.onGrantStorageClick();
                } else {
                    target.onDenyStorageClick();
                }
                break;
            // Codes not issued by this class are ignored, so results of other requests on the
            // dialog pass through with no effect.
            default:
                break;
        }
    }

    /** True when the request was answered and every permission in it was granted. */
    private static boolean isGranted(int[] grantResults) {
        // An empty array comes back when the request is interrupted before the user answers, and
        // it counts as denied.
        if (grantResults.length == 0) {
            return false;
        }
        // Example: {GRANTED} gives true, while {GRANTED, DENIED} returns false at the second
        // entry.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
