/*
 * Extends BaseData with two nullable lists, both null by default and read-only outside the class.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
open class BaseListData<T> : BaseData() {
    var list: List<T>? = null
        private set

    var lists: List<T>? = null
        private set
}
