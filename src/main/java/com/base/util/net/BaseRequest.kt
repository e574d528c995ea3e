/*
 * Assembles the shared setup every API request starts from: the base URL, fixed platform
 * parameters, a time-based signature, and headers describing the app, the device and the logged-in
 * user. build() is a companion function, and the companion fields are process-wide state shared by
 * all calls. serverTimeOffset shifts the signed time, appVest and deviceUuid add headers when
 * non-empty, and version values are looked up once and then reused. Each call returns a fresh
 * RequestBuilder, to which the caller adds endpoint details.
 */
package com.base.util.net

import com.base.base.BaseApplication
import com.base.http.R
import com.base.http.RequestBuilder
import com.base.util.Md5Utils
import com.base.util.ResUtils
import com.base.util.helpers.AppVersion
import com.daltato.common.UserDataModel
import com.daltato.common.storage.keyvalue.StringStore
import com.daltato.utils.text.TextHelper

class BaseRequest<T> : RequestBuilder<T>() {


    companion object {
        /**
         * Filled from StringStore when first needed and then cached; it can be set directly to
         * override the stored value.
         */
        var deviceUuid: String? = null

        /**
         * Seconds added to the local clock so that system_time matches server time.
         */
        var serverTimeOffset: Long = 0

        var appVest: String? = null

        private var version: String? = null
        private var versionCode: String? = null
        private var systemVersion: String? = null
        private var channel: String? = null
        var requestCookie: String? = null

        fun <T> build(): RequestBuilder<T> {
            val requestBuilder = RequestBuilder.create<T>()
            // A JVM system property named app.server, when set, replaces the base URL from
            // resources.
            requestBuilder.setBaseUrl(System.getProperty("app.server", ResUtils.getString(com.base.http.R.string.baseUrl_refactor_v2)))

            // Overwritten on every build with the base URL just set.
            requestCookie = requestBuilder.baseUrl
            requestBuilder.addBodyParam("system_type", "android")
            requestBuilder.addParam("system_type", "android")
            // The time is in seconds, not milliseconds. For example, a local time of 1000 s and a
            // serverTimeOffset of 5 give a system_time of 1005, and the token below is computed
            // from that same 1005.
            val systime = System.currentTimeMillis() / 1000 + serverTimeOffset
            requestBuilder.addParam("system_time", systime.toString())
            requestBuilder.addParam("system_token", createSignToken(systime))
            // uid is sent both as a parameter and as a header, and only when it is non-empty.
            if (TextHelper.isNonEmpty(UserDataModel.getInstance().uid)) {
                requestBuilder.addParam("uid", UserDataModel.getInstance().uid)
            }
            // The version code, OS version and version name are read once and kept in the
            // companion for later calls.
            if (!TextHelper.isNonEmpty(versionCode)) {
                versionCode = AppVersion.getVersionCode(BaseApplication.getInstance2()).toString()
            }
            requestBuilder.addHeader("versioncode", versionCode)
            if (!TextHelper.isNonEmpty(systemVersion)) {
                systemVersion = AppVersion.getSystemVersion()
            }
            requestBuilder.addHeader("systemversion", systemVersion)

            if (!TextHelper.isNonEmpty(version)) {
                version = AppVersion.getVersionName()
            }
            requestBuilder.addHeader("version", version)

            if (TextHelper.isNonEmpty(channel)) {
                requestBuilder.addHeader("channel", channel)
            }
            // Sent on every request as the manufacturer and model joined by a comma.
            requestBuilder.addHeader(
                "device",
                AppVersion.getManufacturer() + "," + AppVersion.getModel()
            )

            if (TextHelper.isNonEmpty(appVest)) {
                requestBuilder.addHeader("appvest", appVest)
            }
            requestBuilder.addHeader("system_type", "android")
            requestBuilder.addHeader("business", "1")
            if (TextHelper.isNonEmpty(UserDataModel.getInstance().uid)) {
                requestBuilder.addHeader("uid", UserDataModel.getInstance().uid)
            }
            if (TextHelper.isNonEmpty(UserDataModel.getInstance().uuid)) {
                requestBuilder.addHeader("uuid", UserDataModel.getInstance().uuid)
            }

            if (TextHelper.isNonEmpty(UserDataModel.getInstance().singleSignToken)) {
                requestBuilder.addHeader("singletoken", UserDataModel.getInstance().singleSignToken)
            }
            // When nothing is stored, deviceUuid becomes an empty string and no device headers are
            // added. Otherwise the same id is sent under both deviceuuid and devicemode.
            if (!TextHelper.isNonEmpty(deviceUuid)) {
                val storedUuid = StringStore.store.get()
                deviceUuid = storedUuid ?: ""
            }
            if (TextHelper.isNonEmpty(deviceUuid)) {
                requestBuilder.addHeader("deviceuuid", deviceUuid)
                requestBuilder.addHeader("devicemode", deviceUuid)
            }

            return requestBuilder
        }

        /**
         * @return create system_token, system_token = md5( md5(System_time).substring(0,16) )
         */
        private fun createSignToken(time: Long): String {
            // The token depends only on the time value, so it can be recomputed from the
            // system_time sent with it. substring throws if the digest string has fewer than 16
            // characters.
            val token = Md5Utils.md5(time.toString())
            return Md5Utils.md5(token.substring(0, 16))
        }
    }
}
