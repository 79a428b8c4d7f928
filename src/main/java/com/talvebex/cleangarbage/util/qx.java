/*
 * Checks the external storage permissions.
 */
package com.talvebex.cleangarbage.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限 (permissions).
 */
public class qx {
    /**
     * Static nested class, used as qx.PermissionUtils.
     */
    public static class PermissionUtils {
        /**
         * True when reading and writing external storage are both granted; otherwise both are
         * requested with requestCode and the answer is false.
         */
        public static boolean isGrantExternalRW(Activity activity, int requestCode) {
            // Both permissions must be granted; one alone still leads to a request.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            // The user's answer reaches the activity's onRequestPermissionsResult with
            // requestCode; this call returns false at once.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return false;
        }
    }
}
