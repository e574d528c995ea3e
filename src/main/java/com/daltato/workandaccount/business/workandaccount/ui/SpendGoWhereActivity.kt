/*
 * Shows a notice screen whose single action hands control back to the rest of the app through
 * EventBus. Tapping tvGoMoney posts a finish event and then a tab-switch event with index 1. The
 * activity never finishes itself and reads no intent extras; whatever subscribes to these events
 * decides what closes and which tab shows.
 */
package com.daltato.workandaccount.business.workandaccount.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.feedback.vm.FeedbackViewModel
import com.daltato.workandaccount.entity.FinishWorkAndAccountEvent
import com.daltato.workandaccount.entity.SwitchNoteHomeIndex
import org.greenrobot.eventbus.EventBus

class SpendGoWhereActivity : WaaAppActivity() {

    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, SpendGoWhereActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val viewModel by lazy { FeedbackViewModel() }

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.activity_spend_go, BR.viewModel, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("迁移公告")
        // The finish event is posted before the tab switch, and both are posted on every tap.
        findViewById<TextView>(R.id.tvGoMoney).onClick {
            //关闭记工页面并切换首页标签
            EventBus.getDefault().post(FinishWorkAndAccountEvent())
            EventBus.getDefault().post(SwitchNoteHomeIndex(1))
        }
    }
}
