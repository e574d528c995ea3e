/*
 * A full-screen success screen that shows a number and two buttons, and reports its showing and
 * each click as a tracking event. start puts index, type, expenses and an optional number into the
 * intent, launches the screen and records a SHOW event. onCreate reads these extras back into
 * fields before bindContent and bindClickListeners use them. Every event choice follows one tree:
 * expenses 0 gives the BOOK event; otherwise index 0 picks the WORK events and any other index the
 * BORROWING events, with type 0 for PERSON and any other type for GROUP. Back presses are ignored,
 * so only the two buttons close the screen.
 */
package com.daltato.workandaccount.business.exp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.entity.DialogTrackEvent.*
import com.daltato.workandaccount.utils.BuriedPointUtil

class PresentExpFinishActivity : WaaAppActivity() {

    /**
     * Created lazily and handed to the binding config as the layout's viewModel variable; nothing
     * here sets data on it.
     */
    private val viewModel: BaseAppViewModel by lazy { BaseAppViewModel() }
    /**
     * index, type and expenses choose the tracking event, and index also chooses the continue
     * text; each is 0 when its extra is missing.
     */
    private var index = 0
    private var type = 0
    /**
     * Shown as the headline number; it stays 0 when start was given null and so put no extra.
     */
    private var number = 0
    private var expenses = 0

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(
            R.layout.activity_present_exp_finish,
            BR.viewModel,
            viewModel
        )
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Removing the decor view's padding and setting MATCH_PARENT width and height lets the
        // layout fill the whole window with no inset.
        val dialogWindow = window
        val v = dialogWindow.decorView
        v.setPadding(0, 0, 0, 0)
        dialogWindow.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        // Any exception while reading this extra is swallowed, which leaves number at 0.
        try {
            number = intent.getIntExtra("number", 0)
        } catch (e: Exception) {

        }
        index =  intent.getIntExtra("index", 0)
        type = intent.getIntExtra("type", 0)
        expenses = intent.getIntExtra("expenses", 0)
        // These two calls read the fields, so the extras must be stored first.
        bindContent()
        bindClickListeners()
    }

    private fun bindContent() {
        val tvContent = findViewById<TextView>(R.id.tvExpNumber)
        tvContent.text = number.toString()
        // Index 0 shows the continue0 string on tvContinue; any other index shows the plain
        // continue string.
        if (index==0){
            val tvContent = findViewById<TextView>(R.id.tvContinue)
            tvContent.setText(R.string.present_exp_finish_continue0)

        }else{
            val tvContent = findViewById<TextView>(R.id.tvContinue)
            tvContent.setText(R.string.present_exp_finish_continue)
        }
    }

    private fun bindClickListeners() {
        val btnSure = findViewById<TextView>(R.id.tvLookOver)
        btnSure.onClick {
            // The score log opens first; the LOOK event is then recorded and this screen finishes.
            UserCenterRouter.openScoreLog(this@PresentExpFinishActivity)
            // Example: expenses 5, index 1 and type 0 give
            // RETAIN_DIALOG_BORROWING_PERSON_SUCCEED_LOOK. With expenses 0, index and type are not
            // read.
            val event = if (expenses==0) {
                RETAIN_DIALOG_BOOK_SUCCEED_LOOK
            } else {
                if (index==0){
                    if(type==0){
                        RETAIN_DIALOG_WORK_SUCCEED_PERSON_LOOK
                    }else{
                        RETAIN_DIALOG_WORK_SUCCEED_GROUP_LOOK
                    }
                }else{
                    if(type==0){
                        RETAIN_DIALOG_BORROWING_PERSON_SUCCEED_LOOK
                    }else{
                        RETAIN_DIALOG_BORROWING_GROUP_SUCCEED_LOOK
                    }
                }
            }
            BuriedPointUtil.buriedPut(event)
            finish()
        }
        val btnCancel = findViewById<TextView>(R.id.tvContinue)
        // tvContinue only records its GOON event and closes the screen; unlike the other button,
        // it opens nothing.
        btnCancel.onClick {
            val event = if (expenses==0) {
                RETAIN_DIALOG_BOOK_SUCCEED_GOON
            } else {
                if (index==0){
                    if(type==0){
                        RETAIN_DIALOG_WORK_SUCCEED_PERSON_GOON
                    }else{
                        RETAIN_DIALOG_WORK_SUCCEED_GROUP_GOON
                    }
                }else{
                    if(type==0){
                        RETAIN_DIALOG_BORROWING_PERSON_SUCCEED_GOON
                    }else{
                        RETAIN_DIALOG_BORROWING_GROUP_SUCCEED_GOON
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
         * A null number puts no extra, so onCreate falls back to 0. The SHOW event is recorded by
         * the caller right after startActivity returns.
         */
        fun start(activity: FragmentActivity, index: Int, type:Int, expenses:Int, number:Int?) {
            val intent = Intent(activity, PresentExpFinishActivity::class.java).apply {
                number?.let { putExtra("number", it) }
                putExtra("index", index)
                putExtra("type", type)
                putExtra("expenses", expenses)
            }
            activity.startActivity(intent)

            // Same tree as the click handlers, picking the SHOW variant.
            val event = if (expenses==0) {
                RETAIN_DIALOG_BOOK_SUCCEED_SHOW
            } else {
                if (index==0){
                    if(type==0){
                        RETAIN_DIALOG_WORK_SUCCEED_PERSON_SHOW
                    }else{
                        RETAIN_DIALOG_WORK_SUCCEED_GROUP_SHOW
                    }
                }else{
                    if(type==0){
                        RETAIN_DIALOG_BORROWING_PERSON_SUCCEED_SHOW
                    }else{
                        RETAIN_DIALOG_BORROWING_GROUP_SUCCEED_SHOW
                    }
                }
            }
            BuriedPointUtil.buriedPut(event)

        }
    }
}
