package com.daltato.workandaccount.entity

import androidx.annotation.Keep

/**
 * 刷新群聊人员界面数据通知
 */
@Keep
class RefreshGroupContactEvent(val data: Any? = null)
