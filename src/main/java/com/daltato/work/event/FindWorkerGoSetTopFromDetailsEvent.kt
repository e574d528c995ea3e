/*
 * Data class event holding one mutable id; equals and hashCode use only it.
 */
package com.daltato.work.event

data class FindWorkerGoSetTopFromDetailsEvent(var id: String)
