/*
 * Exposes the payment-type string array as a raw list, as positions, and as 1-based selection
 * items.
 */
package com.daltato.machine.model.entity

import com.base.model.entity.SelectTypeEntity
import com.base.util.ResUtils
import com.daltato.machine.R
import com.daltato.utils.text.TextHelper

class PayTypeEntity : SelectTypeEntity() {
    companion object {
        /**
         * The array is loaded once, on first companion access.
         */
        private val payTypes = ResUtils.getStringArray(R.array.array_pay_type)

        /**获取支付方式内容*/
        fun getPayTypes() = payTypes

        /**
         * Returns -1 for an empty name and also for a name not in the array.
         */
        fun getPosition(name: String?) = if (TextHelper.isNonEmpty(name)) getPayTypes().indexOf(name) else -1

        /**获取支付方式数据*/
        fun getData(): MutableList<SelectTypeEntity> {
            // Builds plain SelectTypeEntity items, not PayTypeEntity.
            val ret = mutableListOf<SelectTypeEntity>()
            getPayTypes().forEachIndexed { i, it ->
                ret.add(SelectTypeEntity().apply {
                    name = it
                    id = (i + 1).toString()
                })
            }
            return ret
        }
    }
}
