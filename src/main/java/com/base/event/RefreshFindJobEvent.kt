/*
 * Event carrying one private refresh flag; equality compares that flag.
 */
package com.base.event

data class RefreshFindJobEvent(private val refresh: Boolean)
