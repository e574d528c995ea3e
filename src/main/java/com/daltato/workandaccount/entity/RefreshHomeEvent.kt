package com.daltato.workandaccount.entity

import androidx.annotation.Keep
import com.daltato.workandaccount.widget.calendar.model.CalendarDate

/**
 * 刷新首页数据的事件
 * @property workNoteId 指定当前更改的是哪一条记账
 * @property updateTime 更新的日期
 */
@Keep
data class RefreshHomeEvent(var workNoteId: String?, var updateTime: CalendarDate? = null, var isModification: Boolean = false)
