/*
 * Runs the team record screen of the work-and-account notebook: a grid of workers to select at the
 * top, and a date-grouped bill flow list in the second page of a view pager. The key-to-contact
 * map `selectedContacts` is the source of truth for selection. The worker list's `isSelected`
 * flags are rebuilt from it whenever `noteContactsLiveData` emits, and `refreshSelectionSummary`
 * pushes the chosen workers back to the view model. Auto wage mode is the case where role is 1 and
 * `WorkerCache.counts` for the notebook is 1. In that mode, workers without a `worker_fee` cannot
 * be selected, and tapping or long-pressing a worker opens the daily wage dialog instead. EventBus
 * events and the view model's LiveData observers drive the reloads.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.common.CommonData
import com.daltato.common.entity.WageRuleStatus
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.scafold.utils.DimensionUtils as DensityUtils
import com.daltato.scafold.utils.KeyboardUtils
import com.daltato.utils.DataTransUtils
import com.daltato.utils.LogUtils
import com.daltato.widget.extend.onClick
import com.daltato.widget.listener.AppBarStateChangeListener
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.billFlow.adapter.GroupBillFlowAdapter
import com.daltato.workandaccount.business.calendar.ui.dialog.BottomCalendarDialogFragment
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.contact.ui.NotebookContactRemoveActivity
import com.daltato.workandaccount.business.contact.ui.adapter.NotebookContactGridAdapter
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.workandaccount.ui.EditWorkAndAccountActivity
import com.daltato.workandaccount.component.StatusCodes
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.BillFlowSectionEntity
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.RefreshGroupContactEvent
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.ktx.disableTouch
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.onPageSelected
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.widget.utils.ListUtils
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.contact.ContactInfoEditDialogFragment
import com.daltato.workandaccount.widget.dialog.SettingDaysWageDialog
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromFragment
import kotlinx.android.synthetic.main.fragment_group_rec.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

/**
 * 工记账 - 团队记账 基类
 */
abstract class BaseGroupRecFragment : WorkAndAccountBaseFragment() {

    /** 选择工友 - 通用 request code */
    private val SELECT_WORKERS_REQUEST_CODE = 20

    /** 当前已勾选的联系人（primaryId -> ContactEntity） */
    protected val selectedContacts: MutableMap<String, ContactEntity> = mutableMapOf()

    /** 当前工友列表 */
    private val contacts = mutableListOf<ContactEntity>()

    /** 通讯录适配器 */
    private lateinit var noteContactAdapter: NotebookContactGridAdapter

    /** 记事本流水（底部 RecyclerView） */
    private val billFlowAdapter by lazy { GroupBillFlowAdapter() }
    /**
     * Flattened rows for the bill flow adapter: each date gets one header entry followed by one
     * entry per flow of that date.
     */
    private val billFlowSections = mutableListOf<BillFlowSectionEntity>()
    /**
     * Dates that already have a header in `billFlowSections`, so a date repeated in the data gets
     * only one header.
     */
    private val billFlowDates = mutableListOf<String>()

    /** 上次点击的联系人下标 */
    private var selectedPosition = 0

    /** 展开/收起状态 */
    private var isExpanded = true

    /** 当前二级弹窗，由 DialogFragment 观察者收到响应后关闭 */
    private var currentDialog: DialogFragment? = null

    /** =========== 共享状态访问器 =========== */

    protected fun getSelectedContactsMap(): MutableMap<String, ContactEntity> = selectedContacts

    /**
     * Subclasses can read or replace the dialog that the `workerUpdateLiveData` and
     * `workerDeleteLiveData` observers dismiss once the view model responds.
     */
    protected fun getCurrentDialog(): DialogFragment? = currentDialog

    /**
     * Stores the dialog so it stays open until the matching update or delete result arrives, not
     * when its button is pressed.
     */
    protected fun setCurrentDialog(dialog: DialogFragment?) {
        currentDialog = dialog
    }

    /** =========== 公共：流水列表初始化 =========== */

    protected fun setupContactList(workers: RecyclerView?) {
        // Configures the given list for bill flows; a null view leaves it untouched.
        workers ?: return
        workers.layoutManager = LinearLayoutManager(requireContext())
        workers.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DensityUtils.dp2px(requireContext(), 1f))
                .color(Color.parseColor("#f7f7f7"))
                .margin(DensityUtils.dp2px(requireContext(), 13f))
                .build()
        )
        // Binds the lazily created flow adapter; the click listener below indexes
        // `billFlowSections`, which is the list handed to this adapter on every
        // `billFlowsLiveData` emission.
        billFlowAdapter.bindToRecyclerView(workers)
        billFlowAdapter.setHeaderBackgroundRes(R.drawable.waa_shape_bottom_line)
        billFlowAdapter.setEmptyView(R.layout.waa_no_data_empty_view)
        // Date headers are built without a flow entity, so tapping them finds a null `t` and does
        // nothing; only flows with a `business_type` open the editor.
        billFlowAdapter.setOnItemClickListener { _, _, position ->
            val detail = billFlowSections[position].t
            if (detail != null && detail.business_type != null) {
                EditWorkAndAccountActivity.start(
                    requireActivity(),
                    detail.business_type,
                    detail.id,
                    detail.identity
                )
            }
        }
    }

    /** 刷新选中汇总文案与「全选」按钮的文案及可见性 */
    @SuppressLint("SetTextI18n")
    protected fun refreshSelectionSummary() {
        // Returns quietly if either label view is absent, so it is harmless to call before or
        // after the view exists.
        val chosenCountView = tvAlreadyChosenCount ?: return
        val chooseAllView = tvChooseAll ?: return
        val chosenWorkers = mutableListOf<ContactEntity>()
        var count = 0
        // Starts true and can only turn false, so an empty list yields "取消全选" with the button
        // hidden because `unNotedCount` stays 0.
        var isAllChosenOrHasNoted = true
        var unNotedCount = 0
        noteContactAdapter.data.forEach {
            if (it.isSelected) {
                chosenWorkers.add(it)
                count += 1
            }
            // In auto wage mode a worker without a fee cannot be picked, so it counts as
            // satisfying "all chosen" and is left out of the unnoted count.
            if (role == 1 && WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) {
                if (isAllChosenOrHasNoted) {
                    // Example: workers A noted, B selected, C neither: A and B keep the flag true,
                    // C turns it false, so the label becomes "全选未记" and `unNotedCount` is 2.
                    isAllChosenOrHasNoted = it.isAlreadyNoted || it.isSelected || it.worker_fee == null
                }
                if (it.worker_fee != null && !it.isAlreadyNoted) {
                    unNotedCount++
                }
            } else {
                if (isAllChosenOrHasNoted) {
                    isAllChosenOrHasNoted = it.isAlreadyNoted || it.isSelected
                }
                if (!it.isAlreadyNoted) {
                    unNotedCount++
                }
            }
        }
        chosenCountView.text = "选择工友（已选${count}人）"
        chooseAllView.text = if (isAllChosenOrHasNoted) "取消全选" else "全选未记"
        // Hands the current picks to the view model on every refresh, keeping it in step with the
        // grid after each toggle, reload or bulk change.
        viewModel.setSelectedContacts(chosenWorkers)
        chooseAllView.visibility = if (unNotedCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Turns the workers' primary ids into the single string that `addWorkerToNote` takes, using
     * the joining rule of `ListUtils`.
     */
    private fun joinPrimaryIds(chosenWorkers: List<ContactEntity>): String {
        val list = chosenWorkers.map { it.primaryId }
        return ListUtils.appendStringByList(list)
    }

    /** =========== 公共：选择工友 Activity 回调 =========== */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // `workerType` is inherited; this result replaces the selection with exactly the returned
        // workers, while a null result leaves everything as it was.
        if (requestCode == workerType) {
            val getContacts = DataTransUtils.take<List<ContactEntity>?>()
            if (getContacts == null) return
            val contactsMap = getContacts.associateBy { it.primaryId }
            // Clearing the map and every flag first means workers missing from the result end up
            // deselected; an empty result deselects everyone.
            selectedContacts.clear()
            contacts.forEach { it.isSelected = false }
            if (contactsMap.isNotEmpty()) {
                contacts.forEach {
                    if (contactsMap.containsKey(it.primaryId)) {
                        it.isSelected = true
                        selectedContacts[it.primaryId] = it
                    }
                }
            }
            noteContactAdapter.notifyDataSetChanged()
            refreshSelectionSummary()
        } else if (requestCode == SELECT_WORKERS_REQUEST_CODE) {
            // This branch handles workers picked from the contact list to add to the notebook;
            // they are merged into the existing selection, not replacing it.
            val mergeWorkers = DataTransUtils.take<List<ContactEntity>?>()
            mergeWorkers ?: return
            mergeWorkers.forEach {
                // In auto wage mode, an added worker without a fee is not preselected, matching
                // the rule that the grid click enforces.
                if (role == 1 && WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1 && it.worker_fee == null) {
                    LogUtils.logObject("这里不添加选中")
                } else {
                    // Only the map is updated here; the grid flags follow once
                    // `noteContactsLiveData` emits again and rebuilds them from the map.
                    selectedContacts[it.primaryId] = it
                }
            }
            // An empty result makes no server call.
            if (mergeWorkers.isNotEmpty()) {
                val ids = joinPrimaryIds(mergeWorkers)
                viewModel.addWorkerToNote(ids, viewModel.workAndAccountId ?: "")
            }
        }
    }

    /** =========== 公共：工友宫格列表与滚动指示 SeekBar =========== */
    private fun setupWorkerGrid(workers: RecyclerView?) {
        // `rvWorkers` is the worker grid; a null view skips all setup.
        workers ?: return
        val width = DensityUtil.getScreenWidth(requireContext())
        workers.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
        val strokeWidth = DensityUtils.dp2px(requireContext(), 16f)
        val padding = DensityUtils.dp2px(requireContext(), 40f)
        // Six columns of items share the screen after five 16dp gaps and 40dp of padding. With
        // width 1080, gap 48 and padding 120, each item is (1080 − 240 − 120) / 6 = 120 px wide.
        val itemWidth: Int = (width - strokeWidth * 5 - padding) / 6
        // Each cell is the item width plus 24dp, presumably space for the name below the avatar.
        val itemHeight = DensityUtils.dp2px(requireContext(), 24f) + itemWidth

        val vTop = DensityUtils.dp2px(requireContext(), 26f)

        (workers.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // The container holds two rows, one gap and a 26dp top area. With the numbers above and
        // vTop 78, that is 192 × 2 + 48 + 78 = 510 px.
        flContainer?.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            itemHeight * 2 + strokeWidth + vTop
        )
        // `onViewCreated` must create `noteContactAdapter` before this runs, since the adapter is
        // a lateinit field.
        noteContactAdapter.bindToRecyclerView(workers)
        noteContactAdapter.itemWidth = itemWidth
        noteContactAdapter.itemSpacing = strokeWidth
        noteContactAdapter.setNewData(contacts)
        // A tap toggles the worker's selection. In auto wage mode, a worker without a fee instead
        // gets the wage dialog.
        noteContactAdapter.setOnItemClickListener { _, _, position ->
            val singleWorker = noteContactAdapter.data[position]
            if (role == 1 && WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1 && singleWorker.worker_fee == null) {
                // Confirming posts `RefreshGroupContactEvent`, which reloads the worker list in
                // `onRefreshContactListEvent`. Turning automatic wage off through the dialog sets
                // the cache to 0 and publishes a disabled `WageRuleStatus`.
                SettingDaysWageDialog.show(
                    workNoteId = viewModel.workAndAccountId,
                    workerId = singleWorker.primaryId,
                    workerName = singleWorker.name,
                    selectCount = 1,
                    entity = null,
                    manager = fragmentManager,
                    onConfirm = {
                        EventBus.getDefault().post(RefreshGroupContactEvent())
                    },
                    autoWageCallback = {
                        WorkerCache.counts[viewModel.workAndAccountId ?: ""] = 0
                        CommonData.wageRuleStatus.value = WageRuleStatus(viewModel.workAndAccountId, false)
                    }
                )
                // No selection change happens for a worker that still needs a wage.
                return@setOnItemClickListener
            }
            // Remembered so a later delete result knows which worker to drop from the selection.
            selectedPosition = position
            singleWorker.isSelected = !singleWorker.isSelected
            // A single item is redrawn; change animations were turned off above, so this swap does
            // not cross-fade.
            noteContactAdapter.notifyItemChanged(position)
            if (singleWorker.isSelected) {
                // Map and flag are changed together, so the map holds exactly the workers toggled
                // on.
                if (selectedContacts.containsKey(singleWorker.primaryId).not()) {
                    selectedContacts[singleWorker.primaryId] = singleWorker
                }
            } else {
                if (selectedContacts.containsKey(singleWorker.primaryId)) {
                    selectedContacts.remove(singleWorker.primaryId)
                }
            }
            refreshSelectionSummary()
            // Any tap returns the pager to the record page, where the selection is used.
            selectFirstPage()
        }
        // A long press edits the worker. In auto wage mode it opens the wage dialog preloaded with
        // the worker's existing fee, for any worker.
        noteContactAdapter.setOnItemLongClickListener { _, _, position ->
            val singleWorker = contacts[position]
            if (role == 1 && WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) {
                SettingDaysWageDialog.show(
                    workNoteId = viewModel.workAndAccountId,
                    workerId = singleWorker.primaryId,
                    workerName = singleWorker.name,
                    selectCount = 1,
                    entity = singleWorker.worker_fee,
                    manager = fragmentManager,
                    onConfirm = {
                        EventBus.getDefault().post(RefreshGroupContactEvent())
                    },
                    autoWageCallback = {
                        WorkerCache.counts[viewModel.workAndAccountId ?: ""] = 0
                        CommonData.wageRuleStatus.value = WageRuleStatus(viewModel.workAndAccountId, false)
                    }
                )
                // Returning true consumes the long press, so it does not also count as a tap.
                return@setOnItemLongClickListener true
            }
            selectedPosition = position
            // The edit dialog can trigger a delete, and `workerDeleteLiveData` uses
            // `selectedPosition` from the line above.
            showContactEditDialog(singleWorker)
            true
        }
        // The SeekBar acts as a scroll indicator: the track is a tenth of the screen width and the
        // thumb a twentieth, so the thumb covers half the track.
        val height = DensityUtils.dp2px(requireContext(), 4f)
        sbWorkers?.let {
            it.layoutParams = RelativeLayout.LayoutParams(width / 10, height).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
        (sbWorkers?.thumb as GradientDrawable).setSize(width / 20, height)
        sbWorkers?.setPadding(0, 0, 0, 0)
        sbWorkers?.thumbOffset = 0
        // The indicator is display only; it follows the grid's scroll and cannot be dragged.
        sbWorkers?.disableTouch()
        workers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val horizontalScrollExtent = recyclerView.computeHorizontalScrollExtent()
                val horizontalScrollRange = recyclerView.computeHorizontalScrollRange()
                val horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                // Scaled so progress equals the scroll offset. With range 2000, extent 1000 and
                // offset 500, max is 1000 and progress 500, which puts the thumb halfway.
                sbWorkers?.max = horizontalScrollRange - horizontalScrollExtent
                // RecyclerView reports dx == 0 after a layout pass. The indicator then keeps the
                // current offset.
                sbWorkers?.progress = if (dx == 0) {
                    horizontalScrollOffset
                } else {
                    horizontalScrollOffset
                }
            }
        })
    }

    /** 选择第一页：viewPager 跳到第一页 */
    private fun selectFirstPage() {
        // Smooth-scrolls the pager to page 0, the record page.
        vpGroupRec?.setCurrentItem(0, true)
    }

    /** 日期选择弹窗：选中后通过回调返回要显示的日期文案 */
    private fun showDatePicker(onDatePicked: (CharSequence) -> Unit) {
        // The inherited year and month start out negative until the calendar has been shown.
        // `Calendar.MONTH` is zero-based, hence the +1.
        if (this.currentYear < 0 && this.currentMonth < 0) {
            Calendar.getInstance().run {
                this@BaseGroupRecFragment.currentYear = this.get(Calendar.YEAR)
                this@BaseGroupRecFragment.currentMonth = this.get(Calendar.MONTH) + 1
            }
        }
        // Preselected days are passed only when no single day is set, so a single day takes
        // precedence.
        BottomCalendarDialogFragment.showSingleSelect(
            fragmentManager = requireActivity().supportFragmentManager,
            initYear = this.currentYear,
            initMonth = this.currentMonth,
            selectedDates = if (viewModel.getSelectedCalendarDay() == null) viewModel.getSelectedCalendarDays() else null,
            workNoteId = viewModel.workAndAccountId,
            singleSelectCallback = {
                viewModel.setSelectedCalendarDay(null)
                viewModel.setSelectedCalendarDays(listOf(it))
                viewModel.setSelectedContacts(null)
                selectedContacts.clear()
                viewModel.getNoteContactList()
                if (role == 4 || role == 5) {
                    // Picking a date clears the single day, stores the new day as the one-day
                    // list, drops every worker selection, and reloads workers and records for it.
                    // Roles 4 and 5 load the money variant.
                    viewModel.getDaysBusinessMoney()
                } else {
                    viewModel.getDaysBusiness()
                }
            },
            dismissCallback = { year, month ->
                this@BaseGroupRecFragment.currentYear = year
                this@BaseGroupRecFragment.currentMonth = month
                onDatePicked(
                    if (viewModel.getSelectedCalendarDays()?.size == 1) {
                        // Label rules: one selected day shows that date, several show "共选择N天", and
                        // none falls back to the single day or today's date.
                        viewModel.getSelectedCalendarDays()!!.last().run {
                            DateUtils.formatDate(this.year, this.month, day)
                        }
                    } else if (!viewModel.getSelectedCalendarDays().isNullOrEmpty()) {
                        "共选择${viewModel.getSelectedCalendarDays()?.size ?: 0}天"
                    } else {
                        if (viewModel.getSelectedCalendarDay() != null) {
                            DateUtils.formatDate(
                                viewModel.getSelectedCalendarDay()!!.year,
                                viewModel.getSelectedCalendarDay()!!.month,
                                viewModel.getSelectedCalendarDay()!!.day
                            )
                        } else {
                            getTodayDateString()
                        }
                    }
                )
            }
        )
    }

    /** 联系人编辑弹窗 */
    private fun showContactEditDialog(entity: ContactEntity) {
        // Name and phone are trimmed before the update. The dialog is kept in `currentDialog` and
        // closes only when `workerUpdateLiveData` or `workerDeleteLiveData` fires.
        ContactInfoEditDialogFragment.show(
            manager = requireActivity().supportFragmentManager,
            title = "编辑工友",
            contact = entity,
            deleteText = "离场",
            positiveListener = { dialog, old: ContactEntity?, new: ContactEntity ->
                this.setCurrentDialog(dialog)
                viewModel.updateWorkerInfoInContact(new?.primaryId ?: "", new?.name?.trim() ?: "", new?.tel?.trim() ?: "")
            },
            deleteListener = { dialog, old: ContactEntity? ->
                this.removeContactWithConfirm(old) { contact ->
                    this@BaseGroupRecFragment.setCurrentDialog(dialog)
                    // A delete needs both the confirmation and a non-null contact; the dialog is
                    // still registered either way.
                    if (contact != null) {
                        viewModel.deleteWorkerFromNote(contact.primaryId)
                    }
                }
            },
            negativeListener = {
                it.dismissAllowingStateLoss()
            }
        )
    }

    /** 离场确认弹窗 */
    private fun removeContactWithConfirm(
        item: ContactEntity?,
        onPositive: (ContactEntity?) -> Unit
    ) {
        // Two-button confirmation: the first button runs no action, and only the second passes the
        // item on to `onPositive`.
        showCommonDialogFromFragment(this) {
            setTitle("")
            setMessage("确定要将此工友离场吗？")
            setFirstClickCallback { }
            setSecondClickCallback {
                onPositive(item)
            }
        }
    }

    /** 全选未记 / 取消全选 */
    @CallSuper
    protected open fun resetSelection() {
        // Toggles between selecting every unnoted worker and clearing them. The map is rebuilt
        // from scratch from the flags set below.
        selectedContacts.clear()
        // If every worker is already noted or selected (unpriced ones counting as done in auto
        // wage mode), the unnoted workers get deselected; otherwise they all get selected.
        val isAllChosenOrHasNoted = if (role == 1 && WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) {
            contacts.all { it.isAlreadyNoted || it.isSelected || it.worker_fee == null }
        } else {
            contacts.all { it.isAlreadyNoted || it.isSelected }
        }
        contacts.forEach {
            // Noted workers keep their flags as they are; only unnoted ones change. Example: one
            // noted, two selected, one free gives false above, so all three unnoted become
            // selected.
            if (!it.isAlreadyNoted) {
                // An unpriced worker in auto wage mode is always left unselected, even in
                // select-all.
                if (role == 1 && WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1 && it.worker_fee == null) {
                    it.isSelected = false
                } else {
                    it.isSelected = !isAllChosenOrHasNoted
                }
                if (it.isSelected) {
                    selectedContacts[it.primaryId] = it
                }
            }
        }
        // The whole grid is redrawn because many flags may have changed at once.
        noteContactAdapter.notifyDataSetChanged()
        refreshSelectionSummary()
    }

    /** 点击分发 */
    override fun onClick(v: View?) {
        // Only the ids below are handled here; `super` gets every click first.
        super.onClick(v)
        when (v?.id) {
            R.id.rlChooseDate -> {
                showDatePicker {
                    tvDate?.text = it
                }
            }
            R.id.tvAllWorkers -> {
                // Both the "all workers" view and "选择全部" first bring the pager back to the record
                // page.
                selectFirstPage()
                showWorkerSelector(true, 0)
            }
            R.id.tvChooseAll -> {
                selectFirstPage()
                resetSelection()
            }
            R.id.tvGroupRec -> {
                // Toggles the app bar using `isExpanded`, which the offset listener in
                // `onViewCreated` keeps current.
                vpGroupRec?.setCurrentItem(0, true)
                ablGroupRec?.setExpanded(isExpanded.not(), true)
                if (PresentExpUtil.isShowTip()) {
                    ivPresentExpTip.show()
                } else {
                    ivPresentExpTip.hide()
                }
            }
            R.id.tvGroupBill -> {
                // Set right away so the next tap on the record tab expands the bar, without
                // waiting for the offset listener.
                isExpanded = false
                vpGroupRec?.setCurrentItem(1, true)
                ablGroupRec?.setExpanded(false, true)
                ivPresentExpTip.hide()
            }

            // 底部 ACTION — 跳转选择工友 + 删除工友
            R.id.llWorkersAdd -> {
                // The result comes back through `onActivityResult` with
                // `SELECT_WORKERS_REQUEST_CODE` and is merged into the selection.
                selectFirstPage()
                ContactListLauncher.startFilteredContactListFromFragment(
                    this,
                    viewModel.workAndAccountId,
                    SELECT_WORKERS_REQUEST_CODE,
                    "选择工友"
                )
            }
            R.id.llWorkersSub -> {
                selectFirstPage()
                // Removal happens in a separate screen started without a result code.
                NotebookContactRemoveActivity.start(requireContext(), viewModel.workAndAccountId)
            }
        }
    }

    /**
     * The guard avoids registering twice when the view is recreated, since unregistering only
     * happens in `onDestroy`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must run before `setupWorkerGrid` and before any observer calls
        // `refreshSelectionSummary`, both of which use this lateinit adapter.
        noteContactAdapter = NotebookContactGridAdapter(role, viewModel.workAndAccountId ?: "")
        tvChooseAll?.setOnClickListener(this)
        tvAllWorkers?.setOnClickListener(this)
        // Hidden until `noteContactsLiveData` delivers more than ten workers.
        tvAllWorkers?.hide()
        setupWorkerGrid(rvWorkers)
        llWorkersAdd?.setOnClickListener(this)
        llWorkersSub?.setOnClickListener(this)
        // The empty-state prompt reuses the add action, including its page reset.
        tvAddWorker?.setOnClickListener {
            llWorkersAdd?.performClick()
        }
        ablGroupRec?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                this@BaseGroupRecFragment.isExpanded = state == AppBarStateChangeListener.State.EXPANDED
            }
        })
        tvGroupRec?.setOnClickListener(this)
        tvGroupBill?.setOnClickListener(this)
        // Restyles the two tabs for the selected page. The save button shows only on the record
        // page, and the experience tip only there.
        vpGroupRec?.onPageSelected { position ->
            val selectedColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            val normalColor = ContextCompat.getColor(requireContext(), R.color.colorGrayAA)
            if (position == 0) {
                tvSave?.show()
                llGroupRecTab?.setBackgroundResource(R.mipmap.waa_ic_tab_bg_jigong)
                tvGroupRec?.textSize = 16f
                tvGroupBill?.textSize = 14f
                tvGroupRec?.setTextColor(selectedColor)
                tvGroupBill?.setTextColor(normalColor)
                tvGroupRec?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvGroupBill?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                if (PresentExpUtil.isShowTip()) {
                    ivPresentExpTip.show()
                } else {
                    ivPresentExpTip.hide()
                }
            } else if (position == 1) {
                tvSave?.hide()
                llGroupRecTab?.setBackgroundResource(R.mipmap.waa_ic_tab_bg_lius)
                tvGroupRec?.textSize = 14f
                tvGroupBill?.textSize = 16f
                tvGroupRec?.setTextColor(normalColor)
                tvGroupBill?.setTextColor(selectedColor)
                tvGroupRec?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvGroupBill?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                ivPresentExpTip.hide()
            }
        }
        // 键盘收起时清除焦点并复位内容区域
        KeyboardUtils.registerKeyboardListener(requireActivity(), object : KeyboardUtils.OnKeyboardListener {
            // Resets the shift applied by the `heightLiveData` observer in `onViewInit` when the
            // keyboard hides.
            override fun onKeyboardChanged(isShow: Boolean, height: Int) {
                if (!isShow) {
                    getParentActivity()?.currentFocus?.clearFocus()
                    llMainContent?.animate()?.translationY(0f)?.start()
                }
            }
        })
        // Requests the opposite of the cached auto wage state. The cache itself changes only when
        // `autoStatusLiveData` answers.
        llAutoWage.onClick {
            viewModel.updateAutoStatus(
                viewModel.workAndAccountId,
                WorkerCache.getCount(viewModel.workAndAccountId ?: "") != 1
            )
        }
    }

    /**
     * Shortcut to the host activity, which supplies the keyboard height and contact LiveData
     * observed below.
     */
    private fun getParentActivity() = getWorkAndAccountActivity()

    /** =========== 数据观察 =========== */
    override fun onViewInit() {
        super.onViewInit()
        /** 自动计算工资规则开关 */
        viewModel.autoStatusLiveData.observe(this) {
            // The cache is updated for every role; the UI refresh, status broadcast, selection
            // reset and reload happen only for role 1.
            WorkerCache.counts[viewModel.workAndAccountId ?: ""] = if (it == true) 1 else 0
            if (role == 1) {
                refreshAutoWageUi()
                CommonData.wageRuleStatus.value = WageRuleStatus(viewModel.workAndAccountId ?: "", it)
                viewModel.setSelectedContacts(null)
                selectedContacts.clear()
                viewModel.getNoteContactList()
                viewModel.getDaysBusiness()
            }
        }

        /** 键盘事件 - 输入框被遮挡时内容上移 */
        getParentActivity()?.heightLiveData?.observe(this, Observer { keyboardHeight ->
            val focus = getParentActivity()?.currentFocus ?: return@Observer
            // Only a focused `EditText` causes a shift.
            if (focus !is EditText) return@Observer
            val locations = IntArray(2)
            focus.getLocationOnScreen(locations)
            val screenHeight = DensityUtil.getScreenHeight(requireContext())
            // This is the distance from the field's top to the bottom of the screen. If that is
            // less than the keyboard height, the field is covered.
            val editHeight: Int = screenHeight - locations[1]
            if (editHeight < keyboardHeight) {
                // Example: screen 2000, field top at 1500, so editHeight is 500. With a keyboard
                // of 800, the content moves up 800 − 500 + 100 = 400 px, which leaves 100 px of
                // margin.
                val offset = keyboardHeight - editHeight + 100
                llMainContent?.animate()?.translationY(-offset.toFloat())?.start()
            }
        })

        // Adds contacts supplied by the activity to the selection without clearing it. Grid flags
        // follow on the next worker list emission.
        getParentActivity()?.contactsLiveData?.observe(this) {
            it?.forEach {
                selectedContacts[it.primaryId] = it
            }
        }

        // Rebuilds the worker list and derives each flag from `selectedContacts`, so the selection
        // survives reloads.
        viewModel.noteContactsLiveData.observe(this) {
            contacts.clear()
            it?.forEach { item ->
                if (!isNotedStateEditable()) item.isAlreadyNoted = false
                item.isSelected = selectedContacts.containsKey(item.primaryId)
                if (role == 1 && WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) {
                    // In auto wage mode, a kept selection requires a fee, so unpriced workers drop
                    // out of the selection here.
                    item.isSelected = selectedContacts.containsKey(item.primaryId) && item.worker_fee != null
                }
                contacts.add(item)
            }
            // More than ten workers switch to the scrolling two-row grid with the indicator and
            // the "all workers" button; ten or fewer use a five-column grid.
            val isGridType = contacts.size > 10
            for (i in 0 until (rvWorkers?.itemDecorationCount ?: 0)) {
                rvWorkers?.removeItemDecorationAt(i)
            }
            rvWorkers?.let {
                if (contacts.size <= 10) {
                    // `staggered` tells the adapter which layout is in use.
                    noteContactAdapter.staggered = false
                    rvWorkers?.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .size(DensityUtils.dp2px(requireContext(), 16f))
                            // 表示分割线不画颜色
                            .colorResId(android.R.color.transparent)
                            .build()
                    )
                    it.layoutManager = GridLayoutManager(requireContext(), 5)
                } else {
                    noteContactAdapter.staggered = true
                    it.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
                }
            }
            // Flags and layout change together here, so the whole list is redrawn.
            noteContactAdapter.notifyDataSetChanged()
            sbWorkers?.visibility = if (isGridType) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            tvAllWorkers?.visibility = if (isGridType) {
                View.VISIBLE
            } else {
                View.GONE
            }
            refreshSelectionSummary()
            // An empty list swaps the grid for the add-worker prompt.
            if (contacts.isEmpty()) {
                rvWorkers?.hide()
                tvAddWorker?.show()
            } else {
                rvWorkers?.show()
                tvAddWorker?.hide()
            }
        }

        /** 工友信息修改 */
        viewModel.workerUpdateLiveData.observe(this) {
            // Closes the edit dialog stored by its positive listener now that the update has
            // answered.
            currentDialog?.dismissAllowingStateLoss()
        }

        /** 离场 */
        viewModel.workerDeleteLiveData.observe(this) {
            currentDialog?.dismissAllowingStateLoss()
            // `selectedPosition` comes from the long press that opened the edit dialog.
            if (selectedPosition < 0) return@observe
            selectedContacts.remove(contacts[selectedPosition].primaryId)
        }

        viewModel.billFlowsLiveData.observe(this) {
            // Both lists are rebuilt on each emission. Example: days A, A, B give header A, A's
            // flows, the second A's flows with no new header, then header B and B's flows.
            billFlowSections.clear()
            billFlowDates.clear()
            it?.forEach {
                if (billFlowDates.contains(it.date).not()) {
                    billFlowDates.add(it.date)
                    billFlowSections.add(BillFlowSectionEntity(true, it.date))
                }
                it.list.forEach { flow ->
                    billFlowSections.add(BillFlowSectionEntity(flow))
                }
            }
            // Clicks are resolved against this same list in `setupContactList`.
            billFlowAdapter.setNewData(billFlowSections)
        }
    }

    /**
     * Subclasses overriding this must call super so that these resets still happen.
     */
    @CallSuper
    override fun onRecordFinished() {
        // Clears the attached image by reusing its close button's click handling, and empties the
        // note text.
        ivUploadImageClose.performClick()
        edMarkContent.setText("")
        // Reloads the worker list through `onRefreshContactListEvent`.
        EventBus.getDefault().post(RefreshGroupContactEvent())
        ivPresentExpTip.hide()
    }

    override fun getBindingConfig(): DataBindingConfig {
        // Binds the layout with this fragment's view model as the `vm` variable.
        return DataBindingConfig(R.layout.fragment_group_rec, BR.vm, viewModel)
    }

    /** 是否保留工友的已记工状态，返回 false 时全部视为未记 */
    protected open fun isNotedStateEditable(): Boolean = true

    /** 刷新自动计算工资规则相关 UI */
    @SuppressLint("SetTextI18n")
    fun refreshAutoWageUi() {
        // All three views follow the cached auto wage state for this notebook: the on/off icon,
        // the link to the wage rules, and the long-press hint text.
        ivAutoWage.setImageResource(
            if (WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) {
                R.mipmap.ic_wage_rules_on
            } else {
                R.mipmap.ic_mark_kg_off
            }
        )
        tvGoWageRules.visibility = if (WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        tvMsgLongClick.text = if (WorkerCache.counts[viewModel.workAndAccountId ?: ""] == 1) {
            "长按修改计算规则"
        } else {
            "长按名字可编辑"
        }
    }

    /**
     * Re-checks the tip on return, since it may have changed while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        if (PresentExpUtil.isShowTip()) {
            ivPresentExpTip.show()
        } else {
            ivPresentExpTip.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded register in `onViewCreated`.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads the day's records; roles that `StatusCodes.isClosedCode` accepts get the money
     * variant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBillFlowEvent(event: RefreshHomeEvent) {
        if (StatusCodes.isClosedCode(role)) {
            viewModel.getDaysBusinessMoney()
        } else {
            viewModel.getDaysBusiness()
        }
    }

    /**
     * Posted after a wage dialog confirm and after `onRecordFinished`; reloading leads back to the
     * `noteContactsLiveData` observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshContactListEvent(event: RefreshGroupContactEvent) {
        viewModel.getNoteContactList()
    }
}
