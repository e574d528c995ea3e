package com.daltato.workandaccount.entity

import androidx.annotation.Keep

/**
 * 切换记账首页的索引
 * @param index 切换到的索引
 */
@Keep
data class SwitchNoteHomeIndex(var index: Int)
