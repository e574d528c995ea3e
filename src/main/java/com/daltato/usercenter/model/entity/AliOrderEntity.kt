/*
 * Holds a nullable url together with the error-code fields inherited from BaseErrCodeEntity.
 */
package com.daltato.usercenter.model.entity

import com.base.model.entity.BaseErrCodeEntity

data class AliOrderEntity(var url: String?): BaseErrCodeEntity()
