/*
 * Shows the help-and-feedback menu, with its own return icon in place of the base title bar. The
 * help row opens WebActivity with a URL built from the request headers' new_base_url value plus a
 * fixed path, titled from a string resource. The feedback row opens FeedbackActivity only for a
 * logged-in user; otherwise isLoggedIn sends the user to the app page instead.
 */
package com.daltato.workandaccount.business.feedback.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.daltato.common.UserDataModel
import com.daltato.router.core.ActivityNavigator
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.AccountConstants
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.utils.RequestHeaders

class HelpAndFeedbackActivity : WaaAppActivity() {

    /**
     * A plain BaseAppViewModel, used here only to fill the layout binding.
     */
    private val viewModel by lazy {
        BaseAppViewModel()
    }

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.activity_help_and_feedback, AccountConstants.vm, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarColor(android.R.color.white)
        findViewById<LinearLayout>(R.id.llHelpDoc).onClick {
            openHelpDoc()
        }
        findViewById<LinearLayout>(R.id.llHelpCallback).onClick {
            openFeedbackIfLoggedIn()
        }
        findViewById<ImageView>(R.id.tvMarkEditReturn).onClick {
            finish()
        }
    }

    /**
     * Hidden because the layout supplies its own return icon, tvMarkEditReturn.
     */
    override fun isTitleBarVisible(): Boolean {
        return false
    }

    /**
     * Checks and redirects in one call: when UserDataModel reports no login, it navigates to the
     * app page before returning false, so callers only need to stop.
     */
    private fun isLoggedIn(): Boolean {
        val loggedIn = UserDataModel.getInstance().isLoggedIn
        if (!loggedIn) {
            ActivityNavigator.navigateToAppPage(this)
        }
        return loggedIn
    }

    private fun openFeedbackIfLoggedIn() {
        if (!isLoggedIn()) return
        FeedbackActivity.launch(this)
    }

    private fun openHelpDoc() {
        val headers = RequestHeaders.instance.buildHeaders()
        // The path is appended directly to the header value, so any separator between them must
        // come from that value itself.
        val url = headers["new_base_url"] + "helper"
        val title = getString(R.string.help_and_feedback_use)
        WebActivity.start(this, title, url, true)
    }

    companion object HelpAndFeedbackLauncher {
        /**
         * Starts the screen from a FragmentActivity with no extras.
         */
        fun launch(activity: FragmentActivity){
            activity.startActivity(Intent(activity, HelpAndFeedbackActivity::class.java))
        }
    }
}
