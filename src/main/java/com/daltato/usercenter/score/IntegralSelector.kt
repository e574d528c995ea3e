/*
 * A sort key for price entries: the integral string parsed as an Int, with unparseable text
 * counting as 0.
 */
package com.daltato.usercenter.score

import com.base.util.sort.SortUtils
import com.daltato.usercenter.model.entity.PriceEntity

internal object IntegralSelector : SortUtils.KeyExtractor<PriceEntity> {
    override fun getKey(entity: PriceEntity): Int {
        return entity.integral.toIntOrNull() ?: 0
    }
}
