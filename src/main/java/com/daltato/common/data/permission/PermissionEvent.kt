package com.daltato.common.data.permission

/**
 * 权限申请结果，经 LiveBus 发出；key 区分申请的场景（如 KEY_GET_LOC_PERMISSION）
 */
class PermissionEvent(val key: String, private val granted: Boolean) {
    fun isGranted(): Boolean = granted
}
