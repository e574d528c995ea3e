/*
 * Launch screen that only lets the user into MainActivity after privacy consent is stored.
 * onCreate runs SDK pre-init, then posts a go-main message to a main-looper handler. Handling that
 * message reads the consent flag and either forwards to MainActivity or posts a show-dialog
 * message. Agreeing in the dialog saves consent and posts go-main again. Declining opens a prompt
 * whose cancel clears queued messages and finishes.
 */
package com.daltato.entry

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.daltato.common.dialog.showCommonDialog
import com.daltato.entry.dialog.PrivacyPolicyHintDialog
import com.daltato.entry.init.preInitSdk
import com.daltato.entry.kv.KeyLaunchGrantedPrivacy

class LaunchActivity : AppCompatActivity() {

    /**
     * Runs on the main looper, so each message is handled after the current callback, such as
     * onCreate, returns.
     */
    private inner class LaunchHandler : Handler(Looper.getMainLooper()) {

        /**
         * The two codes must differ, or the when branch would run only the first matching action.
         */
        val goMainWhat = 0

        val showDialogWhat = 1

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                goMainWhat -> dispatchGoMain(this@LaunchActivity)
                showDialogWhat -> dispatchShowDialog(this@LaunchActivity)
            }
        }
    }

    private fun dispatchGoMain(activity: LaunchActivity) = activity.navigateToMain()

    private val shortCutPathKey = "key_short_cut_path"

    private val handler = LaunchHandler()

    private fun getHandler(activity: LaunchActivity) = activity.handler

    private fun dispatchShowDialog(activity: LaunchActivity) = activity.showPrivacyDialog()

    /**
     * 跳转到主页
     */
    private fun navigateToMain() {
        // Falls back to false when nothing was saved, and any value other than true counts as not
        // granted.
        val bool = KeyLaunchGrantedPrivacy.getInstance().get(false)
        if (bool != true) {
            // Queues the dialog instead of navigating, so the dialog is shown on a later message.
            handler.sendEmptyMessage(handler.showDialogWhat)
            return
        }

        // Passes RAW_URI on unchanged, which is null when the launch intent had none.
        val extra = intent.getStringExtra("RAW_URI")
        startActivity(Intent(this, MainActivity::class.java).putExtra("RAW_URI", extra))

        finish()
    }

    private fun showPrivacyDialog() {

        PrivacyPolicyHintDialog().apply {
            // 同意
            rightListener = {
                it.dismissSafely()
                KeyLaunchGrantedPrivacy.getInstance().save(true)
                handler.sendEmptyMessage(handler.goMainWhat)
            }

            // 不同意：提示需同意后才能继续使用
            leftListener = {
                this@LaunchActivity.showCommonDialog {
                    setMessage("您需要同${this@LaunchActivity.getString(R.string.app_name)}《隐私政策》，才能继续使用我们平台。")
                    setNegativeText("退出应用")
                    setPositiveText("去同意")
                    setPositiveColor(ContextCompat.getColor(this@LaunchActivity, R.color.colorPrimary))
                    setOnConfirm {}
                    setOnCancel {
                        // Drops pending go-main or dialog messages so none runs after finish.
                        getHandler(this@LaunchActivity).removeCallbacksAndMessages(null)
                        finish()
                    }
                }
            }
        }.showDialog(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //带有FLAG_ACTIVITY_BROUGHT_TO_FRONT标记时，直接finish掉此Activity
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        setContentView(View(this))

        // Runs on every fresh launch, before the consent check.
        preInitSdk()
        handler.sendEmptyMessage(handler.goMainWhat)
    }

}
