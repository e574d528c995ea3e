/*
 * Holds a popup's text, a point amount and two integer flags.
 */
package com.daltato.work.model.entity

data class PopToRefresh(val desc: String, val integral: Int, val is_popup: Int, val is_integral: Int)
