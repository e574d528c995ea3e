/*
 * Event carrying one private flag; equality compares that flag.
 */
package com.base.event

data class QuicklyReleaseEvent(private val boolean: Boolean)
