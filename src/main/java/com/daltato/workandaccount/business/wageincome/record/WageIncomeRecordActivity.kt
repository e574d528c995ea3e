/*
 * Shows the wage income record for one note: a summary total plus a paged list of bill entries
 * grouped under day headers, with links to add income or debt, edit an entry or open monthly
 * statistics. onCreate reads the note id, name and type from the intent, sets up the adapter and
 * requests the detail and page 1 of the bills. onReady observes both results. Pull-to-refresh and
 * a RefreshHomeEvent reset pageNumber to 1 and reload both requests, while load-more only asks for
 * the next bill page. The sections and billDays lists carry over from page to page and are cleared
 * only when a page-1 result arrives.
 */
package com.daltato.workandaccount.business.wageincome.record

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4
import com.daltato.workandaccount.business.wageincome.activity.WorkAndAccountSingleActivity
import com.daltato.workandaccount.business.wageincome.adapter.WageBillAdapter
import com.daltato.workandaccount.business.wageincome.edit.EditDebWageActivity
import com.daltato.workandaccount.business.workandaccount.model.entity.WageBIllSectionEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.WageIncomeDetail
import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import kotlinx.android.synthetic.main.activity_wage_income_record.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 工资收入记录页
 */
class WageIncomeRecordActivity : WaaAppActivity() {
    /**
     * Created on first use; getBindingConfig also hands it to the layout as the viewModel binding
     * variable.
     */
    private val viewModel by lazy {
        WorkAndAccountViewModel()
    }

    var noteId: String? = ""
        private set
    var noteName: String? = ""
        private set
    /**
     * Set from the "type" extra, which defaults to 2; the value 2 opens the group entry screens
     * and any other value opens the personal ones.
     */
    var businessType: Int? = null
        private set

    /**
     * Days that already have a header row, kept across pages so a day that continues onto the next
     * page does not get a second header.
     */
    private val billDays: MutableList<String?> = mutableListOf()
    /**
     * The page most recently requested; the bills observer reads it to choose between replacing
     * and appending.
     */
    private var pageNumber = 1
    /**
     * Cached from the detail callback; the month link takes first_bookkeeping_day from it and uses
     * "" until the detail has loaded.
     */
    private var incomeDetail: WageIncomeDetail? = null

    lateinit var adapterPersonal: WageBillAdapter
    private val sections: MutableList<WageBIllSectionEntity> = mutableListOf()

    /**
     * Inflated without a parent and added once as the list footer in onCreate.
     */
    private val footerView by lazy {
        LayoutInflater.from(this).inflate(R.layout.footerview_wage, null)
    }

    @SuppressLint("SetTextI18n")
    override fun onReady() {
        super.onReady()
        // Refresh starts both requests, so either callback may be the one that ends the refresh
        // animation.
        viewModel.wageIncomeDetailLiveData.observe(this, {
            refreshLayout.finishRefresh()
            incomeDetail = it
            tvMoneyAll.text = it.all
        })

        //获取账单流水成功的回调
        viewModel.wageBillsLiveData.observe(this, {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // A page-1 result replaces everything, and any later page is appended to what is
            // already there.
            if (pageNumber == 1) {
                sections.clear()
                billDays.clear()
            }
            for (item in it) {
                // Example: page 1 = [day A], page 2 = [day A, day B] gives header A, A rows, A
                // rows, header B, B rows.
                if (!(billDays.contains(item.day))) {
                    billDays.add(item.day)
                    sections.add(WageBIllSectionEntity(true, item.day))
                }
                for (detail in item.list) {
                    sections.add(WageBIllSectionEntity(detail))
                }
            }
            // The whole accumulated list is passed each time, not just the new page.
            adapterPersonal.setNewData(sections)
            // The empty view appears only when the first page is empty, so an empty later page
            // leaves the loaded rows on screen.
            if (pageNumber == 1 && it.isEmpty()) {
                llEmptyView.show()
                rvBill.hide()
            } else {
                llEmptyView.hide()
                rvBill.show()
            }
        })
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_wage_income_record, BR.viewModel, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleColorRes(android.R.color.white)
        noteId = intent.getStringExtra("noteId")
        noteName = intent.getStringExtra("noteName")
        businessType = intent.getIntExtra("type", 2)
        setTitle("工资收入")
        adapterPersonal = WageBillAdapter()
        adapterPersonal.addFooterView(footerView)
        rvBill.adapter = adapterPersonal
        adapterPersonal.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // Header rows carry no detail, so tapping one does nothing.
            val detail = (item as WageBIllSectionEntity).t ?: return@setOnItemClickListener
            // A missing business_type is sent as 0.
            EditDebWageActivity.start(
                this@WageIncomeRecordActivity,
                busType = (detail.business_type ?: "0").toInt(),
                id = detail.id,
                isGroup = false
            )
        }

        // A null note id is sent as an empty string, here and in every later request.
        viewModel.getWageIncomeDetail(noteId ?: "")
        pageNumber = 1
        viewModel.getIncomeSpendBillAll(noteId ?: "", pageNumber)
        refreshLayout.setOnRefreshListener {
            viewModel.getWageIncomeDetail(noteId ?: "")
            pageNumber = 1
            viewModel.getIncomeSpendBillAll(noteId ?: "", pageNumber)
        }
        refreshLayout.setOnLoadMoreListener {
            // Advanced before the request, so the observer treats the result as a page to append.
            pageNumber++
            viewModel.getIncomeSpendBillAll(noteId ?: "", pageNumber)
        }
        this@WageIncomeRecordActivity.tvGoWage.onClick {
            // bookkeeping_source and source_fix_id come from the latest detail value and are null
            // if the detail has not arrived yet.
            if (businessType == 2) {
                WorkAndAccountSingleActivity.openGroupIncome(
                    this,
                    noteId,
                    viewModel.wageIncomeDetailLiveData.value?.bookkeeping_source,
                    viewModel.wageIncomeDetailLiveData.value?.source_fix_id
                )
            } else {
                WorkAndAccountSingleActivity.openPersonalIncome(
                    this,
                    noteId,
                    viewModel.wageIncomeDetailLiveData.value?.bookkeeping_source,
                    viewModel.wageIncomeDetailLiveData.value?.source_fix_id
                )
            }
        }
        this@WageIncomeRecordActivity.tvGoDeb.onClick {
            if (businessType == 2) {
                WorkAndAccountSingleActivity.openGroupDebt(
                    this,
                    noteId,
                    viewModel.wageIncomeDetailLiveData.value?.bookkeeping_source,
                    viewModel.wageIncomeDetailLiveData.value?.source_fix_id
                )
            } else {
                WorkAndAccountSingleActivity.openPersonalDebt(
                    this,
                    noteId,
                    viewModel.wageIncomeDetailLiveData.value?.bookkeeping_source,
                    viewModel.wageIncomeDetailLiveData.value?.source_fix_id
                )
            }
        }
        // Opens statistics for this note, covering business types 1 and 2 from the first
        // bookkeeping day.
        llSeeMonth.onClick {
            PersonalBillFlowStatisticsActivityV4.start(
                this@WageIncomeRecordActivity,
                StatisticalParamsEntity(
                    true,
                    noteId,
                    noteName,
                    busType = "1,2",
                    startTime = incomeDetail?.first_bookkeeping_day ?: ""
                )
            )
        }
    }

    /**
     * Runs on the main thread when a RefreshHomeEvent is posted and does the same reload as
     * pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeDataRefreshEvent(event: RefreshHomeEvent) {
        viewModel.getWageIncomeDetail(noteId ?: "")
        pageNumber = 1
        viewModel.getIncomeSpendBillAll(noteId ?: "", pageNumber)
    }

    companion object
}
