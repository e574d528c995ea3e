/*
 * Holds a single nullable date string; no format is enforced here.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class RecordDateEntity(val date: String?)
