package com.daltato.workandaccount.component

/**
 * Data points of the notebook: the message id of the push that opened the 记工记账 tab, kept so later reports can
 * name it.
 */
object WorkDataPoint {

    var msgId: String? = null
        private set

    fun handleMsgId(msgId: String) {
        this.msgId = msgId
    }
}
