/*
 * Immutable event value carrying a non-null fragment type string.
 */
package com.daltato.machine.event

data class SwitchListInfoTypeEvent(val fragmentType: String)
