/*
 * Field-less event; an instance carries nothing but its type.
 */
package com.daltato.work.event

class FindJobInfoChangedEvent
