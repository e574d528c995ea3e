package com.daltato.common.event

/**
 * 携带一个字符串的通用事件
 */
class StringEvent(val value: String?)
