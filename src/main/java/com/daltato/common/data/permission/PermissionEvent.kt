package com.daltato.common.data.permission

import com.daltato.common.storage.pair.KeyFlagPair

/**
 * 权限申请结果，经 LiveBus 发出；key 区分申请的场景（如 KEY_GET_LOC_PERMISSION）。
 * The permission dialog posts it as KeyFlagPair (key, flag = granted), so listeners of this type get those posts.
 */
typealias PermissionEvent = KeyFlagPair
