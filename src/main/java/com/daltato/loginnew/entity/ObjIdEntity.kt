/*
 * Response holding an object id string, empty by default, on top of the shared error-code fields.
 */
package com.daltato.loginnew.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseErrCodeEntity

@Keep
class ObjIdEntity(val obj_id: String = "") : BaseErrCodeEntity()
