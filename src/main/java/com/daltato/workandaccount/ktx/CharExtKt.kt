package com.daltato.workandaccount.ktx

/** Chinese characters (CJK unified ideographs). */
fun Char.isAllowedChar() = this in '\u4e00'..'\u9fa5'

/** The separators a name may carry besides letters, digits and Chinese characters. */
fun Char.isAllowedSymbol() = this in "-_·.()（）"
