/*
 * Event object carrying a single nullable, reassignable job id string.
 */
package com.daltato.work.event

class JobIdEvent(var jobId: String?)
