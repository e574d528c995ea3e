/*
 * Event with no payload, kept from shrinking by @Keep.
 */
package com.base.event

import androidx.annotation.Keep

@Keep
class WaaCleanEvent
