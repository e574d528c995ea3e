/*
 * Pairs a label with a state, both nullable and without defaults.
 */
package com.daltato.worknew.findworker.entity

import androidx.annotation.Keep

@Keep
data class StateArr(
    var label: String?, var state: String?
)
