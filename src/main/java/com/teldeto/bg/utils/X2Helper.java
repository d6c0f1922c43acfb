package com.teldeto.bg.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class X2Helper {
    /**
     * The versionName of this package, or "" when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
