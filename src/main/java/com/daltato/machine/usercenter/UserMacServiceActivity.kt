/*
 * A web view activity that only supplies its own layout and otherwise keeps its base class's
 * behaviour.
 */
package com.daltato.machine.usercenter

import android.os.Bundle

import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.machine.R

class UserMacServiceActivity : BaseWebViewActivity(){
    override fun getLayoutId(): Int = R.layout.machine_activity_user_mac_service

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
