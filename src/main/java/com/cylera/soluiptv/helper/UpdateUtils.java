/*
 * Reads this app's own version from the package manager, and names and installs a downloaded
 * update apk. getApkPath gives the cache file for a version, and installApk hands such a file to
 * the system installer through the app's FileProvider.
 */
package com.cylera.soluiptv.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;

import java.io.File;

public class UpdateUtils {

    private static PackageInfo packageInfo(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail, so the checked exception
            // is rethrown as an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context ctx) {
        return packageInfo(ctx).versionCode;
    }

    public static String getVersionName(Context ctx) {
        return packageInfo(ctx).versionName;
    }

    /** Download target of that version, in the cache dir shared through the FileProvider. */
    public static String getApkPath(Context ctx, String version) {
        // Version "2.1" gives <cache dir>/update_2.1.apk.
        return new File(ctx.getCacheDir(), "update_" + version + ".apk").getAbsolutePath();
    }

    /** Hands the apk to the system's package installer. */
    public static void installApk(File file, Context ctx) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ctx.startActivity(intent);
    }
}
