package com.daltato.common.config

import android.os.Build
import com.daltato.scafold.MvvmBaseApplication
import com.daltato.utils.ColorUtils

object CommonConfig {
    /**
     * Below API 21 the http address is used; from 21 on, https.
     */
    private val baseUrl: String = System.getProperty("app.server", if (Build.VERSION.SDK_INT < 21) {
        "http://api-prod.example"
    } else {
        "https://api-prod.example"
    })

    /**
     * Builds a new map on each call, so the version name is read every time.
     */
    fun getHeaders(): Map<String, String> {
        return mapOf(
            "new_base_url" to baseUrl,
            "KEY_HEADER_VERSION" to "EXAMPLE-v2",
            "system_type" to "android",
            "version" to ColorUtils.getVersionName(MvvmBaseApplication.getInstance()),
        )
    }

    /**
     * The same headers as a new mutable map, for callers that add their own.
     */
    val headers: MutableMap<String, String>
        @JvmName("headersMap") get() = getHeaders().toMutableMap()

    /** The headers, under the name some callers use. */
    val header: MutableMap<String, String>
        @JvmName("headerMap") get() = headers
}
