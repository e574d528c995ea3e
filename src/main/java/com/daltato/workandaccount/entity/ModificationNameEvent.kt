package com.daltato.workandaccount.entity

import androidx.annotation.Keep

/**
 * 修改记账名称的事件
 */
@Keep
data class ModificationNameEvent(val workNoteId: String, val newName: String)
