/*
 * Event with an optional type string, null when built without arguments.
 */
package com.daltato.work.event

class ListRefreshEvent(val type: String? = null)
