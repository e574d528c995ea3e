/*
 * Hosts a FindWorkerListFragment inside flContainer. start puts a type string under the "account"
 * extra, and onCreate reads it back, using an empty string when it is absent, and passes it to the
 * fragment under the same key.
 */
package com.daltato.worknew.findworker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.daltato.scafold.BaseError
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.work.R

/**
 * Turns off the base title bar, status-bar handling and keyboard adjustment.
 * FindWorkerListFragment.onResume checks for this host and styles the status bar itself.
 */
class SpecialFindWorkerListActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity, type: String) {
            val intent = Intent(activity, SpecialFindWorkerListActivity::class.java)
                .putExtra("account", type)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.worknew_activity_special_find_worker_list)
        val type = super.getIntent().getStringExtra("account") ?: ""
        // The fragment receives the type as its "account" argument, matching the intent key that
        // start uses.
        supportFragmentManager.beginTransaction().add(
            R.id.flContainer,
            FindWorkerListFragment().apply {
                arguments = bundleOf("account" to type)
            }
        ).commit()
    }

    /**
     * UI error events from the base class produce no action here.
     */
    override fun handleUiEvent(error: BaseError?) {

    }
    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isKeyboardAdjustEnabled(): Boolean {
        return false
    }
}
