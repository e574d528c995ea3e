/*
 * Shows a group's wage-income summary for one note. It reads the note id and name from the
 * launching intent and asks the view model for the wage detail. When the LiveData emits, it shows
 * the total and the per-worker list. onCreate, pull-to-refresh and the EventBus handler all call
 * the same getWageIncomeDetail(noteId), so every reload ends in the observer set up in onReady.
 * The latest detail also supplies the start day and source fields that the click handlers pass on,
 * so clicks use whatever data loaded last.
 */
package com.daltato.workandaccount.business.wageincome.group

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsActivityV3Single
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsActivityWorkMateV4
import com.daltato.workandaccount.business.wageincome.activity.WorkAndAccountSingleActivity
import com.daltato.workandaccount.business.wageincome.adapter.WageBorrowGroupAdapter
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import kotlinx.android.synthetic.main.activity_wage_income_group.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WageIncomeGroupActivity : WaaAppActivity() {
    private val viewModel by lazy {
        WorkAndAccountViewModel()
    }
    private var type: Int? = null
    /**
     * Stays "" when the intent lacks the extra, and that empty id is still sent in every request
     * and passed to every launched screen.
     */
    var noteId = ""
        private set
    var noteName = ""
        private set
    /**
     * Set from the latest detail, or "" if it has none. It becomes startTime for both statistics
     * screens, so a click before the first load sends "".
     */
    var firstBookkeepingDay = ""
    private val footerView by lazy {
        LayoutInflater.from(this).inflate(R.layout.footerview_wage, null)
    }
    private val adapter by lazy {
        WageBorrowGroupAdapter()
    }

    @SuppressLint("SetTextI18n")
    override fun onReady() {
        super.onReady()
        // Only this observer stops the refresh animation and fills the list, so every request path
        // relies on it being registered.
        viewModel.wageIncomeDetailLiveData.observe(this) {
            refreshLayout.finishRefresh()
            tvMoneyAll.text = it.all
            firstBookkeepingDay = it.first_bookkeeping_day ?: ""
            // A null or empty data list clears the adapter and shows the empty view in place of
            // the list; any other list replaces the adapter's data and shows the list.
            if (it.data.isNullOrEmpty()) {
                adapter.setNewData(arrayListOf())
                llEmptyView.show()
                rvBill.hide()
            } else {
                adapter.setNewData(it.data)
                llEmptyView.hide()
                rvBill.show()
            }
        }
    }

    override fun getBindingConfig() = BindingConfig(
        R.layout.activity_wage_income_group,
        BR.vm,
        viewModel
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleColorRes(android.R.color.white)
        noteId = intent.getStringExtra("noteId") ?: ""
        noteName = intent.getStringExtra("noteName") ?: ""
        type = intent.getIntExtra("type", 2)
        setTitle("工资发放")
        viewModel.getWageIncomeDetail(noteId)
        adapter.addFooterView(footerView)


        rvBill.apply {
            adapter = this@WageIncomeGroupActivity.adapter
        }
        // The worker comes from the activity's adapter by position. If getItem gives null, the
        // worker id and name fall back to "".
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val worker = this@WageIncomeGroupActivity.adapter.getItem(position)
            when (view.id) {
                R.id.llBorrowItem -> {
                    GroupBillFlowStatisticsActivityV3Single.launch(
                        this,
                        StatisticalParamsEntity(
                            noteId = noteId,
                            noteName = noteName,
                            busType = "4,9",
                            workerId = worker?.worker_id ?: "",
                            workerName = worker?.worker_name ?: "",
                            startTime = firstBookkeepingDay
                        )
                    )
                }
            }
        }
        // Only pull-down refresh is enabled, because the whole list arrives in one request with no
        // paging.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.getWageIncomeDetail(noteId)
        }
        // Both source fields are read from the current LiveData value, so they are null until the
        // first detail arrives.
        tvGoWage.onClick {
            WorkAndAccountSingleActivity.openGroupIncome(
                this,
                noteId,
                viewModel.wageIncomeDetailLiveData.value?.bookkeeping_source,
                viewModel.wageIncomeDetailLiveData.value?.source_fix_id
            )
        }
        tvGoDeb.onClick {
            WorkAndAccountSingleActivity.openGroupDebt(
                this,
                noteId,
                viewModel.wageIncomeDetailLiveData.value?.bookkeeping_source,
                viewModel.wageIncomeDetailLiveData.value?.source_fix_id
            )
        }

        // Unlike the item click, this sends no workerId or workerName, only the note, busType and
        // start day.
        seeWorkerTv.onClick {
            GroupBillFlowStatisticsActivityWorkMateV4.start(
                this,
                StatisticalParamsEntity(
                    noteId = noteId,
                    noteName = noteName,
                    busType = "4,9",
                    startTime = firstBookkeepingDay
                )
            )
        }
    }


    /**
     * Runs on the main thread and reloads the same detail as pull-to-refresh, with the result
     * going through the observer in onReady.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeDataRefreshEvent(event: RefreshHomeEvent) {
        viewModel.getWageIncomeDetail(noteId)
    }

    companion object
}
