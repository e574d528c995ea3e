package com.daltato.workandaccount.entity

import androidx.annotation.Keep

/**
 * 修改记账名字的事件
 */
@Keep
data class RefreshWorkNoteNameEvent(val workNoteId: String, val newName: String)
