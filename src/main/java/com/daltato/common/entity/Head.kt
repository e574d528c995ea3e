/*
 * Holds a code and a message, both null by default and with no public setters.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
class Head {
    var code: String? = null
        private set

    var msg: String? = null
        private set
}
