/*
 * Holds a brand list and an is_show flag (default 0), both read-only outside the class.
 */
package com.daltato.common.entity

class ContactUsConfig {

    var brand: MutableList<String>? = null
        private set

    var is_show = 0
        private set

}
