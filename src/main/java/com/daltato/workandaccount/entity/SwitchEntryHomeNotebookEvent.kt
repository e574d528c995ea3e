package com.daltato.workandaccount.entity

import androidx.annotation.Keep

/**
 * 切换定位的记账id
 */
@Keep
data class SwitchEntryHomeNotebookEvent(var workNoteId: String?)
