/*
 * Event object carrying a single nullable, reassignable uuid string.
 */
package com.daltato.work.event

class FindJobEvent(var uuid: String?)
