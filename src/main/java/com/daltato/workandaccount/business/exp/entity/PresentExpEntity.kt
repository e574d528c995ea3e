/*
 * Gson-parsed payload of the first-integral check, holding two integer fields.
 */
package com.daltato.workandaccount.business.exp.entity

import androidx.annotation.Keep

@Keep
class PresentExpEntity(
    val first_give_process:Int,
    val first_integral:Int,
)
