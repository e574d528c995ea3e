/*
 * Asks where to go after an invitation, commits the choice and returns it to the caller. Each row
 * records an index (0 or 1) and sends a type to commitInvitationChoice. The activity finishes only
 * when commitSuccessLiveData fires, with that index as the "index" result extra.
 */
package com.daltato.workandaccount.business.launch.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.RelativeLayout
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.launch.vm.LaunchViewModel

class InvitationDistributeActivity : WaaAppActivity() {
    private val viewModel by lazy {
        LaunchViewModel()
    }

    private var selectedIndex = -1

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_invitation_distribute, BR.vm, viewModel)

    /**
     * Back acts as a click on rlToApp, so it commits index 0 instead of closing the screen
     * directly.
     */
    override fun onBackPressed() {
        findViewById<RelativeLayout>(R.id.rlToApp).performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarColor(android.R.color.white)
        setNavigationIcon(R.mipmap.ic_back_dark_with_words)

        findViewById<RelativeLayout>(R.id.rlToApp).setOnClickListener {
            selectedIndex = 0
            // Type 1 with cbDefault checked and 0 otherwise; the mini-program row sends 2 or 0 in
            // the same way.
            val type = if (findViewById<CheckBox>(R.id.cbDefault).isChecked) 1 else 0
            sendInviteRequest(type)
        }

        findViewById<RelativeLayout>(R.id.rlToWeChatMini).setOnClickListener {
            selectedIndex = 1
            val type = if (findViewById<CheckBox>(R.id.cbDefault).isChecked) 2 else 0
            sendInviteRequest(type)
        }
    }

    override fun onReady() {
        super.onReady()

        viewModel.commitSuccessLiveData.observe(this) {
            finishWithIndex()
        }
    }

    private fun sendInviteRequest(type: Int) {
        viewModel.commitInvitationChoice(type.toString())
    }

    private fun finishWithIndex() {
        // selectedIndex holds the last row clicked, and stays -1 only if success arrives without a
        // click.
        setResult(Activity.RESULT_OK, Intent().putExtra("index", selectedIndex))
        finish()
    }
}
