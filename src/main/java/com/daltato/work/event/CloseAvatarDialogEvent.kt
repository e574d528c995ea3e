package com.daltato.work.event

/**
 * DESC: 内推-关闭头像弹窗
 */
class CloseAvatarDialogEvent(val type: String)
