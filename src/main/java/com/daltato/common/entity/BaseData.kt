/*
 * Base for response entities; errcode starts null and has no public setter.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
open class BaseData {
    var errcode: String? = null
        private set
}
