/*
 * A do-nothing callback used as the confirm action of the change-area dialog.
 */
package io.dcloud.H576E6CC7.workandwroker.findjob.settop

@JvmField
val NoOpConfirmCallback: () -> Unit = {}
