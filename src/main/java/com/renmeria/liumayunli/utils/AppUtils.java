/*
 * Gets the installed app's versionName through the package manager; if the lookup of its own
 * package fails, it returns an empty string instead of throwing.
 */
package com.renmeria.liumayunli.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * The versionName of the installed app, e.g. "1.1.23".
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
