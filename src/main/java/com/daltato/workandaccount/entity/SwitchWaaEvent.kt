package com.daltato.workandaccount.entity

import androidx.annotation.Keep

/**
 * 切换到记工记账页的事件
 */
@Keep
class SwitchWaaEvent
