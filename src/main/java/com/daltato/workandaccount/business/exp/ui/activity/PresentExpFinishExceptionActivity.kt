/*
 * A full-screen failure screen that shows a tip text and a single close button, and reports its
 * showing and the close as tracking events. start puts textTip, index, type and expenses into the
 * intent, launches the screen and records a FAIL SHOW event. onCreate reads the extras into
 * fields, and then bindContent and bindClickListeners use them. The events follow the same tree as
 * the success screen: expenses 0 gives BOOK; otherwise index 0 gives WORK and any other index
 * BORROWING, with type 0 for PERSON and any other type for GROUP. Back presses do nothing, so the
 * close button is the only way out.
 */
package com.daltato.workandaccount.business.exp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.entity.DialogTrackEvent.*
import com.daltato.workandaccount.utils.BuriedPointUtil

class PresentExpFinishExceptionActivity(): WaaAppActivity() {

    private val viewModel: BaseAppViewModel by lazy { BaseAppViewModel() }
    /**
     * Nullable because getStringExtra yields null when the extra is absent; onCreate always
     * replaces the initial value.
     */
    private var textTip:String? = ""
    /**
     * index, type and expenses are used only to choose the tracking event; each is 0 when its
     * extra is missing.
     */
    private var index = 0
    private var type = 0
    private var expenses = 0

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(
            R.layout.activity_present_exp_finish_exception,
            BR.viewModel,
            viewModel
        )
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Removing the decor view's padding and setting MATCH_PARENT size lets the layout fill the
        // whole window.
        val dialogWindow = window
        val v = dialogWindow.decorView
        v.setPadding(0, 0, 0, 0)
        dialogWindow.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        // start always puts this extra, so a null here comes only from an intent built without
        // start.
        textTip = intent.getStringExtra("textTip")
        index =  intent.getIntExtra("index", 0)
        type = intent.getIntExtra("type", 0)
        expenses = intent.getIntExtra("expenses", 0)
        // Both calls read the fields set above, so they must run after the extras are read.
        bindContent()
        bindClickListeners()
    }

    private fun bindContent() {
        // On null, tvContent keeps whatever text the layout gives it.
        if (textTip != null){
            val tvContent = findViewById<TextView>(R.id.tvContent)
            tvContent.text = textTip
        }
    }

    private fun bindClickListeners() {
        val btnSure = findViewById<TextView>(R.id.tvPositive)
        // Example: expenses 3, index 0 and type 1 record RETAIN_DIALOG_WORK_FAIL_GROUP_CLOSE
        // before the screen finishes.
        btnSure.onClick {
            val event = if (expenses==0) {
                RETAIN_DIALOG_BOOK_FAIL_CLOSE
            } else {
                if (index==0){
                    if(type==0){
                        RETAIN_DIALOG_WORK_FAIL_PERSON_CLOSE
                    }else{
                        RETAIN_DIALOG_WORK_FAIL_GROUP_CLOSE
                    }
                }else{
                    if(type==0){
                        RETAIN_DIALOG_BORROWING_PERSON_FAIL_CLOSE
                    }else{
                        RETAIN_DIALOG_BORROWING_GROUP_FAIL_CLOSE
                    }
                }
            }
            BuriedPointUtil.buriedPut(event)
            finish()
        }
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    fun isBottomBarVisible(): Boolean {
        return false
    }

    /**
     * 返回
     */
    override fun onBackPressed() {

    }

    companion object {
        /**
         * textTip is non-null here, unlike the nullable field that receives it in onCreate.
         */
        fun start(activity: FragmentActivity, index: Int,type:Int,expenses:Int,textTip:String) {
            val intent = Intent(activity, PresentExpFinishExceptionActivity::class.java).apply {
                putExtra("textTip", textTip)
                putExtra("index", index)
                putExtra("type", type)
                putExtra("expenses", expenses)
            }
            activity.startActivity(intent)

            // Same tree as the close handler, picking the SHOW variant; the caller records it
            // right after startActivity returns.
            val event = if (expenses==0) {
                    RETAIN_DIALOG_BOOK_FAIL_SHOW
            } else {
                if (index==0){
                    if(type==0){
                        RETAIN_DIALOG_WORK_FAIL_PERSON_SHOW
                    }else{
                        RETAIN_DIALOG_WORK_FAIL_GROUP_SHOW
                    }
                }else{
                    if(type==0){
                        RETAIN_DIALOG_BORROWING_PERSON_FAIL_SHOW
                    }else{
                        RETAIN_DIALOG_BORROWING_GROUP_FAIL_SHOW
                    }
                }
            }
            BuriedPointUtil.buriedPut(event)
        }
    }
}
