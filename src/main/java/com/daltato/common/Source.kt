/*
 * One compile-time string constant. const val inlines it at each Kotlin use.
 */
package com.daltato.common

/**
 * 发布来源
 */
object Source {
    const val APP_SOURCE = "app"
}
