package com.daltato.workandaccount.component

import com.daltato.scafold.BaseViewModel

open class BaseAppViewModel : BaseViewModel() {

    fun showIfNotEmpty(msg: String?) {
        // Null or empty messages are dropped, so no blank tip is posted.
        if (msg.isNullOrEmpty()) return
        postNormalTips(msg)
    }

}
