/*
 * Builds the request header map: a base URL, the app's source string resource and a fixed version
 * value.
 */
package com.daltato.workandaccount.utils

import com.daltato.scafold.MvvmBaseApplication
import com.daltato.workandaccount.R

object RequestHeaders {

    /** Callers reach the object through instance. */
    val instance get() = this

    fun buildHeaders(): Map<String, String> {

        // The app.server system property overrides the default base URL.
        val baseUrl = System.getProperty("app.server", "https://service.example/")
        // source
        val sourceApp = MvvmBaseApplication.getInstance().getString(R.string.header_source_app_differentiate)

        return mapOf(
            "new_base_url" to baseUrl,
            "source" to  sourceApp,
            "jgjzversion" to "2.0.6"
        )
    }
}
