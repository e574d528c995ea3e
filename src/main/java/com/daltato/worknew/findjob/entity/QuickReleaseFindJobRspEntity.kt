/*
 * Carries the quick find-job release reply and repackages its province and occupation id/text
 * pairs as WorkTypeEntity values.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData
import com.daltato.worknew.base.entity.WorkTypeEntity

@Keep
data class QuickReleaseFindJobRspEntity(
    val city_id: String,
    val city_txt: String,
    val job_id: Int,
    val occ: String,
    val occ_txt: String,
    val provinces_id: String,
    val provinces_txt: String,
    val tel: String
) : BaseData(){
    /**
     * Uses the province only; city_id and city_txt are not included.
     */
    fun areaInfo(): WorkTypeEntity {
        return WorkTypeEntity(id = provinces_id, name = provinces_txt)
    }

    fun workType(): WorkTypeEntity {
        return WorkTypeEntity(id = occ, name = occ_txt)

    }
}
