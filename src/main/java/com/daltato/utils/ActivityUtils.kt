/*
 * Reads facts about the app build and the device from the package manager, Build and the telephony
 * service, and starts system screens or writes the clipboard for callers. Each member is a
 * stateless static call on the Context passed in, and the string getters turn missing values into
 * "".
 */
package com.daltato.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat
import com.daltato.storage.StorageFactory

/**
 * App and device facts (version, system, brand, model, IMEI, channel) and a few system actions.
 */
object ActivityUtils {

    /**
     * Reads this app's own package info with no flags, and longVersionCode gives the full version
     * code as a Long.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""

    /**
     * Returns the same Build.BRAND value as getDeviceBrand.
     */
    @JvmStatic
    fun getBrand(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getSdkInt(): Int = Build.VERSION.SDK_INT

    /** The IMEI, or null when the system does not give it (no permission, no phone). */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getImei(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.imei
    } catch (e: Exception) {
        // Any failure ends here as null, such as a SecurityException when the phone permission is
        // missing; a missing telephony service also gives null through the nullable cast.
        null
    }

    /** The channel name the application stored at start (KEY_CHANNEL_NAME). */
    @JvmStatic
    fun getChannel(): String = StorageFactory.getDefaultStore().getString("KEY_CHANNEL_NAME", "") ?: ""

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call. A null phone is written into the uri as the text "null".
     */
    @JvmStatic
    fun callPhone(context: Context, phone: String?) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
        // application context.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun dial(context: Context, phone: String?) = callPhone(context, phone)

    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is always "text", and the system uses it only to describe the clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun openNotificationSettings(context: Context) {
        // The EXTRA_APP_PACKAGE extra points the settings screen at this app's own notification
        // page.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
