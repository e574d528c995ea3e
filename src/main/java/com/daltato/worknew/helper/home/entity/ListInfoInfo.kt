package com.daltato.worknew.helper.home.entity

import androidx.annotation.Keep
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity
import com.daltato.worknew.base.entity.FindJobInfo

/**
 * 列表数据
 */
@Keep
class ListInfoInfo(override val itemType: Int,val data: FindJobInfo?) : MultiItemEntity
