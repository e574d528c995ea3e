/*
 * Hosts the personal flow statistics fragment. A caller launches it with start or
 * startFromFragment, and onCreate moves the params from the intent into the fragment's arguments
 * before attaching it to flContainer. A RefreshHomeEvent received on the main thread makes that
 * same lazily created fragment reload its bills.
 */
package com.daltato.workandaccount.business.billFlow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.daltato.common.viewext.replaceFragment
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.AccountConstants
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalBillFlowStatisticsActivityV4 : WaaAppActivity() {
    companion object {
        /**
         * The params travel under "params_entity", which initParams reads back with the same key.
         */
        fun start(activity: Activity, params: StatisticalParamsEntity) {
            val intent = Intent(activity, PersonalBillFlowStatisticsActivityV4::class.java)
                .putExtra("params_entity", params)
            activity.startActivity(intent)
        }

        fun startFromFragment(fragment: Fragment, params: StatisticalParamsEntity) {
            val intent = Intent(fragment.context, PersonalBillFlowStatisticsActivityV4::class.java)
                .putExtra("params_entity", params)
            fragment.startActivity(intent)
        }
    }

    // 使用 by lazy 初始化 viewModel
    private val viewModel: BillFlowViewModel by lazy {
        BillFlowViewModel()
    }

    // 使用 by lazy 初始化 fragment
    val fragment : PersonalBillFlowStatisticsFragment by lazy {
        // The empty bundle gives initParams a non-null target; without it the safe call would skip
        // storing the params.
        PersonalBillFlowStatisticsFragment().apply {
            arguments = bundleOf()
        }
    }

    private fun initParams() {
        // Yields null if the extra is absent, and that null is passed on to the fragment as-is.
        val params = intent.getParcelableExtra<StatisticalParamsEntity>("params_entity")
        fragment.arguments?.apply {
            putParcelable("params_entity", params)
        }
    }

    private fun initTitleBar() {
        setTitle("流水统计")
        setTitleColorRes(android.R.color.white)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: RefreshHomeEvent?) {
        fragment.loadBills()
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_bill_flow_statistics_v4, AccountConstants.viewModelId, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        initTitleBar()
        // Attached only after initParams so the arguments are in place when the fragment starts.
        replaceFragment(fragment, R.id.flContainer)
    }
}
