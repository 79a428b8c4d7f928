/*
 * Gives the label of an installed package.
 */
package com.talvebex.cleangarbage.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppNameAndIcon {
    /**
     * The installed package's label, or "" when it is not installed.
     */
    public static String getProgramNameByPackageName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Looks up the ApplicationInfo first; a missing package throws NameNotFoundException,
            // which becomes "".
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
