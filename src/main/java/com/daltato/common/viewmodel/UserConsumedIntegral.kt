/*
 * Response payload holding the consumed integral as a nullable string.
 */
package com.daltato.common.viewmodel

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class UserConsumedIntegral(val integral: String?) : BaseData()
