/*
 * Immutable statistics model whose count, wage and hour fields all have defaults, so callers must
 * pass only the titles, contents, isGong and type.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

/**
 * Not a data class, so equality and hashing are by identity.
 */
@Keep
class HomeStatisticsDataNew(
    val title: String,
    val centerTopTitle: String,
    val isGong:Boolean,
    val topContent: String,
    val bottomContent: String,
    val type:Int,
    val showMore: Boolean = false,
    val count:Int = 1, //以多少工计算
    val unSetWageCount:Int = 0, //有多少暂时没有记工资
    val wage:String? = "", // 未设置工资的总和
    val workTime:Double? = 0.0,
    val workTimeHour:Double? = 0.0,
    val overTimeHour:Double? = 0.0,
)
