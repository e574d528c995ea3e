/*
 * Wraps a single integer id as BaseData, and @Keep stops code shrinking from removing it.
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
class IDEntity(val id: Int) : BaseData()
