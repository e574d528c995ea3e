package com.daltato.machine.model.entity

/**
 * 分享
 */

data class ShareEntity(val web: Web, val xcx: Xcx)
