/*
 * Builds a RequestBuilder preloaded with the parameters and headers that each API call shares:
 * platform, login token and uid, a time-based system token, app and OS versions, device info and
 * device uuid. Version and device-uuid values are cached in static fields after the first
 * non-empty lookup. The user values are read from UserManager on every call. requestUrl records
 * the base URL of the latest build.
 */
package com.base.util.net;

import com.base.base.BaseApplication;
import com.base.http.R;
import com.base.http.RequestBuilder;
import com.base.util.Md5Utils;
import com.base.util.ResUtils;
import com.base.util.helpers.AppVersion;
import com.daltato.common.CommonData;
import com.daltato.common.UserManager;
import com.daltato.common.storage.keyvalue.StringStore;
import com.daltato.utils.text.TextHelper;

public class CommonParamsRequest extends RequestBuilder {

    private static String channel;
    public static String requestUrl;
    private static String versionName;
    private static String versionCode;
    private static String systemVersion;
    public static String deviceUuid;
    public static String appVest;


    public static <T> RequestBuilder<T> buildCommonParams() {
        RequestBuilder requestBuilder = RequestBuilder.create();
        /** 设置host (the app.server setting, where set, points it at the stand-in server) */
        requestBuilder.setBaseUrl(System.getProperty("app.server", ResUtils.getString(R.string.baseUrl)));
        // This is kept in a public static field so other code can read the base URL last used.
        requestUrl = requestBuilder.getBaseUrl();
        /** 公共参数 */
        requestBuilder.addBodyParam("system_type", "android");
        requestBuilder.addParam("token", UserManager.getInstance().getToken());
        requestBuilder.addParam("system_type", "android");

        //公共系统参数
        final long unixTime = (System.currentTimeMillis() / 1000L) + CommonData.timeOffset;
        requestBuilder.addParam("system_time", String.valueOf(unixTime));
        requestBuilder.addParam("system_token", buildSystemToken(unixTime));

        if (TextHelper.INSTANCE.isNonEmpty(UserManager.getInstance().getUid())) {
            requestBuilder.addParam("uid", UserManager.getInstance().getUid());
        }

        // Each version value is looked up only while its cached field is empty, then reused for
        // later requests.
        if (!TextHelper.INSTANCE.isNonEmpty(versionCode)) versionCode = String.valueOf(AppVersion.getVersionCode(BaseApplication.getInstance()));
        requestBuilder.addHeader("versioncode", versionCode);
        if (!TextHelper.INSTANCE.isNonEmpty(systemVersion)) systemVersion = AppVersion.getSystemVersion();
        requestBuilder.addHeader("systemversion", systemVersion);
        if (!TextHelper.INSTANCE.isNonEmpty(versionName)) versionName =AppVersion.getVersionName();
        requestBuilder.addHeader("version", versionName);
        // The channel and appvest headers are sent only when those fields hold text.
        if (TextHelper.INSTANCE.isNonEmpty(channel)) requestBuilder.addHeader("channel", channel);
        requestBuilder.addHeader("device", AppVersion.getDeviceBrand() + "," + AppVersion.getDeviceModel());
        if (TextHelper.INSTANCE.isNonEmpty(appVest)) requestBuilder.addHeader("appvest", appVest);
        requestBuilder.addHeader("system", "android");
        requestBuilder.addHeader("token", UserManager.getInstance().getToken());
        if (TextHelper.INSTANCE.isNonEmpty(UserManager.getInstance().getUid())) requestBuilder.addHeader("uid", UserManager.getInstance().getUid());
        if (TextHelper.INSTANCE.isNonEmpty(UserManager.getInstance().getUuid())) requestBuilder.addHeader("uuid", UserManager.getInstance().getUuid());
        if (TextHelper.INSTANCE.isNonEmpty(UserManager.getInstance().getSingleSignToken())) requestBuilder.addHeader("singletoken", UserManager.getInstance().getSingleSignToken());
        // 设备信息
        if (!TextHelper.INSTANCE.isNonEmpty(deviceUuid)) deviceUuid = StringStore.Companion.getStore().get("");
        if (TextHelper.INSTANCE.isNonEmpty(deviceUuid)) {
            requestBuilder.addHeader("deviceuuid", deviceUuid);
            // The same device uuid is sent under both header names.
            requestBuilder.addHeader("devicemode", deviceUuid);
        }
        return requestBuilder;
    }


    /**
     * Hashes the decimal seconds string with MD5, keeps the first 16 characters of that digest,
     * and hashes those again.
     */
    private static String buildSystemToken(final long unixTime) {
        return Md5Utils.md5(Md5Utils.md5(String.valueOf(unixTime)).substring(0, 16));
    }
}
