package com.daltato.workandaccount.widget.indexlib.suspension

/**
 * An item of an indexed list: its section tag and whether the section header shows.
 */
interface ISuspensionInterface {
    fun isShowSuspension(): Boolean
    fun getSuspensionTag(): String?
}
