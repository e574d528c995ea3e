package com.daltato.work.event

/**
 * DESC: refresh ActivityResultfinishEvent
 */
class ActivityResultFinishEvent
