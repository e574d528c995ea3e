/*
 * A key/value option that is shown by its value, so value must be assigned before showString is
 * read.
 */
package com.daltato.machine.model.entity

import com.base.widget.ShowItem

class ReportReasonListEntity : ShowItem {

    lateinit var key: String
    lateinit var value: String

    override val showString: String
        get() = value
}
