/*
 * Data class event carrying one mutable id; equality compares only that id.
 */
package com.daltato.work.event

data class FindWorkerGoSetTopEvent(var id: String)
