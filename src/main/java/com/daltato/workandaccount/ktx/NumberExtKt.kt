/*
 * Reads a number as a flag: Int 1 is yes, Int 0 is no, anything else neither.
 */
package com.daltato.workandaccount.ktx

fun Number.yes() = this == 1
fun Number.no() = this == 0

fun Number.isYes() = yes()
fun Number.isNo() = no()
@JvmName("isNoValue")
fun isNo(value: Number) = value.no()
@JvmName("isYesValue")
fun isYes(value: Number) = value.yes()
