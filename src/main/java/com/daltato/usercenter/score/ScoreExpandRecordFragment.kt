/*
 * Shows a paged list of score spending records for one year-month and one spending type, with
 * header totals of earned and spent points. On view creation it asks the view model for a config.
 * The config observer fills the type list, sets the earliest pickable month and the current year
 * and month, then starts the first data load. Picking a type or a month, pulling to refresh, or
 * tapping the empty view clears the list, resets viewModel.keyword, sets upRefresh and reloads.
 * Tapping a row fetches its detail, and the detail observer opens it in a dialog fragment.
 */
package com.daltato.usercenter.score

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.findViewById
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.event.UserEvent
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.ScoreExpandData
import com.base.model.entity.ScoreExpendData
import com.base.util.dialog.OneItemPickDialog
import com.base.util.date.DatePickerUtils
import com.base.util.showCommonDialog
import com.base.util.system.ScreenTool
import com.base.widget.recyclerview.XRecyclerView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.usercenter.R
import com.daltato.usercenter.adapter.ScoreExpandRecordAdapterV2
import com.daltato.usercenter.score.viewmodel.ScoreExpandViewModel
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar

class ScoreExpandRecordFragment : BaseListFragment() {
    /**
     * typeNames and mTypeIds are parallel lists: index i of each describes the same type, and the
     * picker's chosen index reads from both.
     */
    private val typeNames = ArrayList<String>()
    private val mTypeIds = ArrayList<Int>()

    /** 已选年月，格式 yyyy-MM  */
    private var dateFilter: String? = null
    private var getScoreLayout: LinearLayout? = null
    private var pickerLayout: LinearLayout? = null
    /**
     * Earliest month the date picker offers, set from the config's minMonth.
     */
    private var cal: Calendar? = null
    /**
     * Set once the config emits; loadData and loadDataOrConfig use it to decide whether to fetch
     * data or the config again.
     */
    private var configLoaded = false
    /**
     * When false, the starting year and month come from the "year" and "month" intent extras
     * instead of the config's default month.
     */
    private var mUseConfig = true
    private var selectedTypeIndex = 0
    /**
     * Becomes true at the end of onViewCreated; onResume reloads only after that.
     */
    private var init = false
    private var typeParam: String? = null
    /**
     * Shared by the observers and onResume so that onResume does not start a load while one is
     * flagged as running.
     */
    private var loading = false
    private var resumedOnce = false
    /**
     * True when the next data emission begins a fresh list; only then are the header totals
     * rewritten, and it is cleared after each emission so later pages keep the totals.
     */
    private var upRefresh = true
    private lateinit var adapter: ScoreExpandRecordAdapterV2
    private lateinit var viewModel: ScoreExpandViewModel
    private var tv_source_type: TextView? = null
    private var tv_time: TextView? = null
    private var rl_time_picker: RelativeLayout? = null
    private var rl_select_type: RelativeLayout? = null
    private var tv_get_scores: TextView? = null
    private var tv_expand_scores: TextView? = null
    /**
     * Creates and registers the view model here, before views are bound, so the observers in
     * onViewBound have it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ScoreExpandViewModel().also {
            registerViewModel(it)
        }
    }

    override fun onViewBound() {
        viewModel.expendConfig.observe(
            this
        ) { (defaultMonth, minMonth, types) ->
            setLoading(false)
            loading = false
            configLoaded = true
            // The lists are filled only while empty, so a later config emission does not add
            // duplicate entries.
            if (typeNames.size == 0) {
                for (i in types.indices) {
                    typeNames.add(types[i].name)
                    mTypeIds.add(types[i].type)
                }
            }
            // The listener is re-set on each config emission. The dialog preselects the last
            // chosen index, selectedTypeIndex.
            rl_select_type!!.setOnClickListener {
                OneItemPickDialog.show(fragmentManager,
                    "",
                    typeNames,
                    false,
                    selectedTypeIndex) { dlg: OneItemPickDialog, which: Int ->
                    dlg.dismissSafely()
                    selectedTypeIndex = which
                    // viewModel.page is given the chosen type id. For example, which = 1 sends
                    // mTypeIds[1].
                    viewModel.page = mTypeIds[which]
                    tv_source_type!!.text = typeNames[which]
                    adapter.clearData()
                    viewModel.keyword = ""
                    upRefresh = true
                    viewModel.loadExpendData()
                }
                // These two lines run as soon as the dialog is shown, whether or not a type is
                // then picked.
                viewModel.keyword = ""
                upRefresh = true
            }
            val instance = Calendar.getInstance()
            // Calendar months are zero-based, so the server month is shifted down by one. For
            // example, minMonth.m = 3 gives index 2 (March), set to day 1 at midnight.
            instance.set(minMonth.y.toInt(), minMonth.m - 1, 1, 0, 0, 0)
            cal = instance

            // Builds the yyyy-MM filter for the picker by zero-padding one-digit months, so month
            // 3 becomes "-03". The padding branch is chosen by the length of the month in use,
            // whether it comes from the config or the intent.
            dateFilter = if ((if (mUseConfig) "" + defaultMonth.m else activityIntent.getStringExtra("month")).orEmpty().length <= 1) {
                if (!mUseConfig) {
                    activityIntent.getStringExtra("year") + "-" + "0" + activityIntent.getStringExtra(
                        "month")
                } else {
                    defaultMonth.y + "-" + "0" + defaultMonth.m
                }
            } else {
                if (!mUseConfig) {
                    activityIntent.getStringExtra("year") + "-" + activityIntent.getStringExtra("month")
                } else {
                    defaultMonth.y + "-" + defaultMonth.m
                }
            }
            // viewModel.area holds the year and viewModel.category the month, unpadded. Month 3
            // stays "3" here while dateFilter holds "-03".
            if (!mUseConfig) {
                viewModel.category = activityIntent.getStringExtra("month")
                viewModel.area = activityIntent.getStringExtra("year")
            } else {
                viewModel.category = "" + defaultMonth.m
                viewModel.area = defaultMonth.y
            }
            tv_time!!.setText(viewModel.area + "年" + viewModel.category + "月")
            loading = true
            setLoading(true)
            viewModel.loadExpendData()
        }
        viewModel.expendData.observe(
            this
        ) { t: ScoreExpendData ->
            val (_, dt, pg, total, kw) = t
            setLoading(false)
            loading = false
            // When pg is 0, load-more is finished with true and stays enabled. Any other pg
            // finishes it with false, disables it and keeps kw as the keyword for the next
            // request.
            if (pg == 0) {
                adapter.addData(dt)
                adapter.finishLoadMore(true)
                recyclerView.setLoadMore(true)
            } else {
                adapter.addData(dt)
                adapter.finishLoadMore(false)
                recyclerView.setLoadMore(false)
                viewModel.keyword = kw
            }
            // An empty page lets the adapter show its empty view.
            if (dt.size == 0) {
                adapter.showEmptyIfNeeded()
            }
            if (upRefresh) {
                tv_get_scores!!.text = total.get.toString() + ""
                tv_expand_scores!!.text = total.expend.toString() + ""
            }
            upRefresh = false
            recyclerView.setRefreshing(false)
        }
        viewModel.loading.observe(
            this
        ) { b: Boolean ->
            if (!b) {
                recyclerView.setRefreshing(false)
                adapter.showEmptyIfNeeded()
            }
        }
        viewModel.detail.observe(this) { item ->
            setLoading(false)
            loading = false
            // A "deleted" error code still opens the dialog, with KEY_BOOLEAN true. KEY_DATA_TWO
            // is the row stored in selectedPosition by the item click listener, which sets it
            // before requesting the detail.
            if (item.isOk || item.errcode == "deleted") {
                val fragment = ScoreExpandDetailsDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("KEY_BOOLEAN", item.errcode == "deleted")
                bundle.putParcelable("KEY_DATA", item.info)
                bundle.putSerializable("KEY_DATA_TWO",
                    adapter.getItem(adapter.selectedPosition) as Serializable?)
                fragment.arguments = bundle
                fragment.showDialog(baseActivity.supportFragmentManager)
            } else if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME == item.errcode) {
                showTitledMessage(item.errcode, item.errMessage)
            } else {
                baseActivity.showCommonDialog {
                    message = item.errMessage
                    showPositive = false
                    negativeText = "确定"
                    confirmCallback = { }
                }
            }
        }
        // Opens the score expand dialog with the received data.
        viewModel.expandDetail.observe(this) { t: ScoreExpandData ->
            setLoading(false)
            baseActivity.showScoreExpandDialog {
                data = t
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.usercenter_fragment_score_expand_record, container, false)
    }

    override fun onResume() {
        super.onResume()
        // resumedOnce is never cleared here, so this body runs at most once per fragment instance.
        if (resumedOnce) {
            return
        }
        resumedOnce = true
        // Reloads only once setup is done and no load is flagged. Since onViewCreated sets loading
        // before the first resume, the reload is skipped while the first loads are pending.
        if (init && !loading) {
            viewModel.keyword = ""
            upRefresh = true
            adapter.clearData()
            loading = true
            // loadData fetches only when the config has arrived.
            loadData()
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Current time taken when the view is created and passed to the picker after cal; it is
        // not refreshed later.
        val calendar = Calendar.getInstance()
        super.onViewCreated(v, savedInstanceState)
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The title is set only when the KEY_BOOLEAN_OTHER extra is true.
        if (baseActivity.intent.getBooleanExtra("KEY_BOOLEAN_OTHER", false)) {
            setTitleRes(R.string.score_expand_record)
        }
        typeParam = activityIntent.getStringExtra("KEY_TYPE")
        mUseConfig = activityIntent.getBooleanExtra("UseConfig", true)
        findViewById<View>(R.id.tvTitle).visibility = View.GONE
        tv_source_type = findViewById(R.id.tv_source_type)
        tv_time = findViewById(R.id.tv_time)
        rl_time_picker = findViewById(R.id.rl_time_picker)
        rl_select_type = findViewById(R.id.rl_select_type)
        tv_get_scores = findViewById(R.id.tv_get_scores2)
        tv_expand_scores = findViewById(R.id.tv_expand_scores2)
        getScoreLayout = findViewById(R.id.ll_get_score2)
        tv_source_type?.text = "消耗分类"
        pickerLayout = findViewById(R.id.ll2)
        pickerLayout?.visibility = View.VISIBLE

        // The list gets a transparent background, no padding and a 1dp horizontal divider.
        recyclerView.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.transparent))
        recyclerView.recyclerView.setPadding(0, 0, 0, 0)
        recyclerView.recyclerView
            .addItemDecoration(HorizontalDividerItemDecoration.Builder(baseActivity).j(0)
                .n(ScreenTool.dip2px(1f)).build())

        // The picker returns year and month strings. They become the view model's year and month,
        // the totals are shown as "0" until new data arrives, and dateFilter is rebuilt with
        // padding. For example, m = "7" gives "-07".
        rl_time_picker?.setOnClickListener {
            DatePickerUtils.showDateRangePicker(baseActivity,
                "",
                cal,
                calendar,
                dateFilter) { y, m, _ ->
                tv_time?.text = "$y" + "年" + m + "月"
                viewModel.area = y
                viewModel.category = m
                adapter.clearData()
                viewModel.keyword = ""
                tv_expand_scores?.text = "0"
                tv_get_scores?.text = "0"
                upRefresh = true
                dateFilter = if (m.length <= 1) {
                    "$y-0$m"
                } else {
                    "$y-$m"
                }
                viewModel.loadExpendData()
                setLoading(true)
            }
        }
        // Pull-to-refresh starts a fresh list. If the config never arrived, it requests the config
        // again, and the config observer then loads the data.
        recyclerView.setRefreshListener(object : XRecyclerView.OnRefreshListener2 {
            override fun onRefresh() {
                adapter.clearData()
                viewModel.keyword = ""
                upRefresh = true
                loadDataOrConfig()
            }
        }
        )
        // Tapping the empty view retries in the same way as a refresh.
        adapter.setOnEmptyClickListener {
            loadDataOrConfig()
        }
        // The config is requested first. Its observer starts the first data load, while loading
        // and init mark that setup is done and a load is pending.
        viewModel.loadExpendConfig()
        setLoading(true)
        loading = true
        init = true
    }

    override fun isFullScreenMode(): Boolean {
        // Posts a UserEvent every time the base class asks for the full-screen mode.
        EventBus.getDefault().post(UserEvent())
        return super.isFullScreenMode()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        // Stores the adapter in the lateinit field that every other method reads, so none of them
        // may run before this call.
        adapter = ScoreExpandRecordAdapterV2()
        return adapter
    }

    override fun loadData() {
        setLoading(true)
        // Before the config has arrived, configLoaded is false and nothing is fetched here. The config
        // observer starts the first data load itself.
        if (configLoaded) {
            viewModel.loadExpendData()
        }
    }

    /**
     * Falls back to requesting the config when it has not arrived, since a data load needs the
     * year and month the config sets.
     */
    private fun loadDataOrConfig() {
        setLoading(true)
        if (configLoaded) {
            viewModel.loadExpendData()
        } else {
            viewModel.loadExpendConfig()
        }
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return object : XRecyclerView.OnItemClickListener2 {
            override fun onItemClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int,
            ) {
                val listAdapter = this@ScoreExpandRecordFragment.adapter
                // Rows whose type is "8" ignore taps. For other rows, the row id goes into
                // viewModel.type, the position is kept for the detail observer, and the detail is
                // requested by the row's time.
                if ((listAdapter.getItem(position) as ScoreExpendData.Lists).type != "8") {
                    viewModel.type = (listAdapter.getItem(position) as ScoreExpendData.Lists).id
                    listAdapter.selectedPosition = position
                    setLoading(true)
                    viewModel.loadDetail((listAdapter.getItem(position) as ScoreExpendData.Lists).time)
                }
            }
        }
    }

    companion object
}
