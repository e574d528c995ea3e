package com.daltato.router.core.intentext

import android.content.Intent

/**
 * 原始 URI 在 Intent 中的 extra 键
 */
internal const val ROUTER_KEY_RAW_DATA = "NTeRQWvye18AkPd6G"

// 拓展清理键值
fun Intent.cleanRouterRawUri() {
    // Overwrites instead of removing the extra, so later reads return an empty string, not null.
    this.putExtra(ROUTER_KEY_RAW_DATA, "")
}

// 拓展获取原始 URI
fun Intent.getRouterRawUri(): String? {
    return this.getStringExtra(ROUTER_KEY_RAW_DATA)
}
