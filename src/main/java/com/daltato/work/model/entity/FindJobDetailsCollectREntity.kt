/*
 * Collect-state response. isCollected is true only when isCollect is exactly "1".
 */
package com.daltato.work.model.entity

import com.base.model.entity.BaseErrCodeEntity

data class FindJobDetailsCollectREntity(val isCollect: String) : BaseErrCodeEntity() {

    fun isCollected(): Boolean {
        return isCollect == "1"
    }
}
