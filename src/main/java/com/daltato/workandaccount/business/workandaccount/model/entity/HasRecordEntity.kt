/*
 * Holds one integer flag, has_note, which stays 0 until assigned.
 */
package com.daltato.workandaccount.business.workandaccount.model.entity

import androidx.annotation.Keep

@Keep
class HasRecordEntity {
    var has_note: Int = 0
}
