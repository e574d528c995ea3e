package com.daltato.router.navigate.scheme

import android.content.Intent
import com.daltato.router.core.intentext.cleanRouterRawUri
import com.daltato.router.core.intentext.getRouterRawUri

/** The scheme uri a page was opened with (kept in its intent by the router). */
object SchemeIntentUtils {
    fun getSchemeUri(intent: Intent?): String? = intent?.getRouterRawUri()?.takeIf { it.isNotEmpty() }

    fun clearSchemeUri(intent: Intent?) {
        intent?.cleanRouterRawUri()
    }
}
