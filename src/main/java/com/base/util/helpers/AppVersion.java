/*
 * Static helpers that read the app's PackageInfo and Build fields and start dialer, clipboard and
 * installer actions. packageInfo returns null when the package manager does not know the package,
 * and the version getters turn that null into 0 or "". The dialer and installer intents carry
 * FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can start them.
 */
package com.base.util.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.base.base.BaseApplication;
import com.daltato.utils.image.PictureFileUtils;

import java.io.File;

/**
 * App version, device facts, and the phone / clipboard / installer intents.
 */
public final class AppVersion {

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask for the basic PackageInfo only, which includes the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 0 when the package is unknown. */
    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // The int versionCode field is widened to long.
        return info == null ? 0 : info.versionCode;
    }

    /** "" when the package is unknown. */
    public static String getVersionName() {
        // Reads through the application instance, so callers need no context.
        PackageInfo info = packageInfo(BaseApplication.getInstance2());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The same, read from the given context's package. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Returns the same Build.MODEL as getModel.
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Context context, String phone) {
        // A null context or phone returns without starting anything.
        if (context == null || phone == null) return;
        // ACTION_DIAL only fills in the dialer and does not place the call, so no CALL_PHONE
        // permission is needed. For example, "123" becomes "tel:123".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void dial(Context context, String phone) {
        callPhone(context, phone);
    }

    /** Calls the customer service number. */
    public static void contactService(Context context, String servicePhone) {
        callPhone(context, servicePhone);
    }

    public static void copyText(Context context, String text) {
        if (context == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label, not its content. A null context returns before this, but a
        // null text is still put on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Hands the apk at path to the system installer, through the app's file provider. */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(PictureFileUtils.INSTANCE.getUriForFile(context, new File(path)), "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri. NEW_TASK allows a non-Activity
        // context to start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
