/*
 * Response wrapper that adds an optional find-job card payload to the base error-code entity.
 */
package com.daltato.work.model.entity

import com.base.model.entity.BaseErrCodeEntity

class FindJobCardDetailsEntity : BaseErrCodeEntity() {

    var data: FindJobCardEntity? = null
}
