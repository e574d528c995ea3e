/*
 * Parses a nullable string to Int, giving 0 for null or non-numeric text.
 */
package com.daltato.utils.ext

/**
 * 获取Int，若转化失败，返回0
 */
fun String?.toIntOrZero(): Int {
    return this?.toIntOrNull() ?: 0
}
