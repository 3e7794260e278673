/*
 * Wraps RxPermissions.request in a success or failure callback: success only when nothing was
 * denied, otherwise the denied permissions and those also marked never ask again.
 */
package com.dradaro.intermodal.tools.permissions;

import android.Manifest;

import java.util.List;

/**
 * 权限申请
 */
public class PermissionUtils {

    /**
     * In onFailure, permissonNeverRemind is always a subset of permissionsFailure.
     */
    public interface RequestPermission {
        void onSuccess();

        void onFailure(List<String> permissionsFailure, List<String> permissonNeverRemind);
    }

    /**
     * Permissions that are already granted count as success, so an empty or fully granted list
     * calls onSuccess straight away.
     */
    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions, String... permissions) {
        rxPermissions.request(permissions, new RxPermissions.Result() {
            @Override
            public void onResult(List<String> denied, List<String> neverRemind) {
                if (denied.isEmpty()) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(denied, neverRemind);
                }
            }
        });
    }

    /**
     * 读写存储权限
     */
    public static void requestExternalStorage(RxPermissions rxPermissions, RequestPermission callback) {
        requestPermission(callback, rxPermissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
