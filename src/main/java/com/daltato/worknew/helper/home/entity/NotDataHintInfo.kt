package com.daltato.worknew.helper.home.entity

import androidx.annotation.Keep
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity

/**
 * 无数据提示
 */
@Keep
data class NotDataHintInfo(val dataSize: Int = 0,
                           val word: List<String>?,
                           val splitWords: List<String>?,
                           override val itemType: Int) : MultiItemEntity
