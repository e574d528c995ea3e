/*
 * Shows a filter panel for a group's bill flow and copies the user's choices into a
 * BillFlowViewModel. onCreateDialog runs initContent first, which fills the views and local fields
 * from the view model's current values. It then runs bindClickListeners, which wires the buttons.
 * Pickers for workers, category, sub-option and dates write only to the dialog's own fields, and
 * nothing picked reaches the view model until commit, which writes all of it at once, syncs the
 * dates and passes dateChanged to onConfirm. Reset instead nulls the view model's filters, but not
 * its dates, and calls onReset.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.utils.DataTransUtils
import com.daltato.utils.LogUtils
import com.daltato.utils.ToastUtils2
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.billFlow.BillFlowViewModel
import com.daltato.workandaccount.business.calendar.ui.dialog.BottomCalendarDialogFragment
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.SelectCategoryDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryListData
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.SelectDialog
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import com.daltato.widget.utils.ListUtils
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity
import java.text.SimpleDateFormat

class GroupBillFlowFilterDialog : DirectionDialogFragment() {

    private var remarkSelected = false // 只看备注
    /**
     * Current start bound. initContent sets it from the view model, and only a valid calendar pick
     * replaces it. syncDatesToModel and the date pick handlers dereference it.
     */
    private var startDate: CalendarEntity? = null
    private var endDate: CalendarEntity? = null
    /**
     * Workers returned by the contact picker, and passed back to it as its list argument. It is
     * null when the picker returned no list or the view model holds no payer contacts.
     */
    private var selectedWorkers: List<ContactEntity>? = null
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var subOptionId: String? = null
    private var subOptionName: String? = null
    /**
     * A valid date pick sets this to true and reset sets it to false. Commit hands it to
     * onConfirm.
     */
    private var dateChanged = false // 日期是否发生过变化
    private val workTypeAdapter = WorkAndAccountTypeAdapter()
    private val moneyTypeAdapter = WorkAndAccountTypeAdapter()
    /**
     * Invoked on commit with dateChanged, just before dismissing.
     */
    private var onConfirm: ((Boolean) -> Unit)? = null
    /**
     * Invoked by clearFilters after the view model's filters are nulled, just before dismissing.
     */
    private var onReset: (() -> Unit)? = null

    /**
     * getTypeItems returns this list. The work type grid, its click toggles, the restore in
     * initContent and the commit all read this same list, so each item's isSelect is the only
     * record of whether it is selected.
     */
    private val workTypeItems by lazy {
        emptyList<CategoryListData>()
    }
    /**
     * Backs the money type grid, whose clicks flip isSelect on these items.
     */
    private val moneyTypeItems: List<CategoryListData> = mutableListOf()
    private var viewModel: BillFlowViewModel? = null

    @SuppressLint("SimpleDateFormat")
    private fun isValidRange(beginTime: String, endTime: String): Boolean {
        LogUtils.logObject("beginTime : $beginTime")
        LogUtils.logObject("endTime : $endTime")
        val ft = SimpleDateFormat("yyyy-MM-dd")
        val dateBegin = ft.parse(beginTime)!!
        val dateEnd = ft.parse(endTime)!!
        // Equality is checked separately because before is strict, which lets a one-day range
        // pass.
        return dateBegin.before(dateEnd) || dateBegin == dateEnd
    }

    private fun bindClickListeners() {
        // Launches the contact list with request code 334 and the current selection.
        // onActivityResult matches that same code to receive the chosen workers.
        contentView.findViewById<RelativeLayout>(R.id.rvChooseWorker).setOnClickListener {
            // 选择工友
            ContactListLauncher.startContactListFromFragment(
                this,
                viewModel?.projectId,
                null,
                334,
                false,
                "select",
                "选择工友",
                0,
                list = selectedWorkers
            )
        }

        contentView.findViewById<RelativeLayout>(R.id.rvChooseSubOption).setOnClickListener {
            // The chosen option is shown at once but is kept only in subOptionId and subOptionName
            // until commit. A null option leaves the previous choice in place.
            SelectDialog.show(
                fragmentManager,
                "select",
                selectListener = { option ->
                    option?.let {
                        val tv = contentView.findViewById<TextView>(R.id.tvSubOption)
                        tv.text = it.name
                        subOptionId = it.id
                        subOptionName = it.name
                    }
                },
                dismissListener = {}
            )
        }

        contentView.findViewById<RelativeLayout>(R.id.rvChooseEndTime).setOnClickListener {
            // 选择结束时间
            showCalendarPicker(false, endDate)
        }

        contentView.findViewById<RelativeLayout>(R.id.rvChooseStartTime).setOnClickListener {
            // 选择开始时间
            showCalendarPicker(true, startDate)
        }

        // Unlike the sub-option picker, a null category clears the label and both fields.
        contentView.findViewById<RelativeLayout>(R.id.rvChooseCategory).setOnClickListener {
            // 选择收支类型
            SelectCategoryDialog.show(
                activity?.supportFragmentManager,
                "select",
                onSelected = { category ->
                    val tv = contentView.findViewById<TextView>(R.id.tvExpendType)
                    tv.text = category?.name
                    categoryId = category?.id
                    categoryName = category?.name
                },
                dismissCallback = {}
            )
        }

        contentView.findViewById<TextView>(R.id.tvRemark).setOnClickListener {
            // 只看备注
            remarkSelected = !remarkSelected
            updateRemarkStyle()
        }

        // Writes every pending choice into the view model in one step. The ids of selected work
        // types go into busType, which initContent later splits on commas to restore the grid.
        contentView.findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            // 保存设置
            val selectedTypes = getTypeItems().filter { it.isSelect }.map { it.id }
            viewModel?.busType = ListUtils.appendStringByList(selectedTypes)
            viewModel?.payerContacts = selectedWorkers?.toMutableList()
            // Stored as "1" or "0"; initContent treats only "1" as selected.
            viewModel?.isNote = if (remarkSelected) "1" else "0"
            viewModel?.categoryId = categoryId
            viewModel?.categoryName = categoryName
            viewModel?.subOptionId = subOptionId
            viewModel?.subOptionName = subOptionName

            // Dates are synced after the other fields. onConfirm then learns whether either date
            // was changed before the dialog closes.
            syncDatesToModel()
            onConfirm?.invoke(dateChanged)
            dismissAllowingStateLoss()
        }

        contentView.findViewById<TextView>(R.id.tvReset).setOnClickListener {
            // 重置
            dateChanged = false
            clearFilters()
        }

        contentView.findViewById<ImageView>(R.id.iVBack).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initContent() {
        // Each type grid shows four cells per row. A click flips isSelect on the item at that
        // position and redraws the whole grid.
        val rlTypeWork = contentView.findViewById<RecyclerView>(R.id.rvTypeWork)
        rlTypeWork.layoutManager = GridLayoutManager(activity, 4)
        rlTypeWork.adapter = workTypeAdapter
        workTypeAdapter.setNewData(getTypeItems())
        workTypeAdapter.setOnItemClickListener { adapter, view, position ->
            getTypeItems()[position].apply {
                isSelect = !isSelect
                adapter.notifyDataSetChanged()
            }
        }

        val rlTypeMoney = contentView.findViewById<RecyclerView>(R.id.rvTypeMoney)
        rlTypeMoney.layoutManager = GridLayoutManager(activity, 4)
        rlTypeMoney.adapter = moneyTypeAdapter
        moneyTypeAdapter.setNewData(moneyTypeItems)
        moneyTypeAdapter.setOnItemClickListener { adapter, view, position ->
            moneyTypeItems[position].apply {
                isSelect = !isSelect
                adapter.notifyDataSetChanged()
            }
        }

        // The labels show the view model's range strings, not the local dates. The !! make a
        // missing viewModel or range value throw.
        contentView.findViewById<TextView>(R.id.tvStartTime).text = formatDisplayDate(
            viewModel?.rangeStartYear!!,
            viewModel?.rangeStartMonth!!,
            viewModel?.rangeStartDay!!
        )
        contentView.findViewById<TextView>(R.id.tvEndTime).text = formatDisplayDate(
            viewModel?.rangeEndYear!!,
            viewModel?.rangeEndMonth!!,
            viewModel?.rangeEndDay!!
        )
        // initContent needs rangeStartYear, rangeStartMonth and rangeStartDay to hold numeric year,
        // month and day strings. A null or non-numeric value throws here. syncDatesToModel writes
        // them back in the same form.
        startDate = CalendarEntity(
            viewModel?.rangeStartYear?.toInt()!!,
            viewModel?.rangeStartMonth?.toInt()!!,
            viewModel?.rangeStartDay?.toInt()!!
        )
        endDate = CalendarEntity(
            viewModel?.rangeEndYear?.toInt()!!,
            viewModel?.rangeEndMonth?.toInt()!!,
            viewModel?.rangeEndDay?.toInt()!!
        )
        // Restores type selection by splitting busType on commas. A null busType selects
        // nothing.
        val selectedTypes = (viewModel?.busType?.split(",") ?: emptyList())
        // Every item is reassigned, so a type that was selected earlier but is absent from busType
        // becomes unselected.
        getTypeItems().forEach { item ->
            item.isSelect = selectedTypes.contains(item.id)
        }
        workTypeAdapter.notifyDataSetChanged()

        // Only a null value clears. When payerContacts is set, selectedWorkers and the count label
        // keep whatever this instance already held.
        if (viewModel?.payerContacts == null) {
            selectedWorkers = null
            contentView.findViewById<TextView>(R.id.tvChooseWorkerNum).text = ""
        }
        // Any isNote other than "1", null included, shows the remark button as unselected.
        remarkSelected = viewModel?.isNote == "1"
        updateRemarkStyle()
        if (viewModel?.categoryId == null) {
            categoryId = null
            categoryName = null
            contentView.findViewById<TextView>(R.id.tvExpendType).text = ""
        }
        if(viewModel?.subOptionId==null){
            subOptionId = null
            subOptionName = null
            contentView.findViewById<TextView>(R.id.tvSubOption).text = ""
        }
    }


    /**
     * 转换为显示日期：YYYY年MM月DD日
     */
    private fun formatDisplayDate(year: String, month: String, day: String): String {
        // Pads month and day only when they are shorter than two characters. Month "3" and day "7"
        // become "03" and "07", "12" stays as it is, and the year is inserted unchanged.
        val monthStr = if (month.length < 2) "0$month" else month
        val dayStr = if (day.length < 2) "0$day" else day
        return "${year}年${monthStr}月${dayStr}日"
    }

    /**
     * Nulls every filter field that commit writes, plus workerContacts. It leaves startTime,
     * endTime and the range fields untouched, so dates survive a reset.
     */
    private fun clearFilters() {
        viewModel?.busType = null
        viewModel?.payerContacts = null
        viewModel?.workerContacts = null
        viewModel?.isNote = null
        viewModel?.categoryId = null
        viewModel?.categoryName = null
        viewModel?.subOptionId = null
        viewModel?.subOptionName = null
        onReset?.invoke()
        dismissAllowingStateLoss()
    }

    /**
     * Shared by initContent and the remark toggle, so the button's background and text color
     * follow remarkSelected.
     */
    private fun updateRemarkStyle() {
        contentView.findViewById<TextView>(R.id.tvRemark).setBackground(
            if (remarkSelected)
                resources.getDrawable(R.drawable.workandaccount_shape_text_button_low_blue)
            else
                resources.getDrawable(R.drawable.workandaccount_shape_text_button_gray)
        )
        contentView.findViewById<TextView>(R.id.tvRemark).setTextColor(
            if (remarkSelected)
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            else
                Color.parseColor("#343434")
        )
    }

    /**
     * 同步起止日期到Model：完整日期为YYYY-MM-DD格式，月、日补足两位
     */
    private fun syncDatesToModel() {
        // Without a view model, nothing is written.
        val model = viewModel ?: return
        // startTime and endTime receive the start and end dates as yyyy-MM-dd. Month 3 and day 7
        // become "03" and "07".
        model.startTime = formatIsoDate(
            startDate?.year.toString(),
            startDate?.month.toString(),
            startDate?.day.toString()
        )
        model.endTime = formatIsoDate(
            endDate?.year.toString(),
            endDate?.month.toString(),
            endDate?.day.toString()
        )
        model.rangeStartYear = startDate?.year.toString()
        // The !! require startDate and endDate to be set, which initContent ensures. Month 3 is
        // stored as "03", and initContent's toInt reads it back as 3.
        model.rangeStartMonth =
            if (startDate?.month!! < 10) "0${startDate?.month}" else startDate?.month.toString()
        model.rangeStartDay =
            if (startDate?.day!! < 10) "0${startDate?.day}" else startDate?.day.toString()
        model.rangeEndYear = endDate?.year.toString()
        model.rangeEndMonth =
            if (endDate?.month!! < 10) "0${endDate?.month}" else endDate?.month.toString()
        model.rangeEndDay =
            if (endDate?.day!! < 10) "0${endDate?.day}" else endDate?.day.toString()
    }

    @SuppressLint("SetTextI18n")
    private fun showCalendarPicker(isStart: Boolean, selectedTime: CalendarDate?) {
        // Opens at the year and month that the view model holds for the chosen side, not at the
        // local date. The picked day is checked against the other local bound. Only a valid pick
        // replaces that bound, updates its label and sets dateChanged. Otherwise a toast is shown
        // and the old date stays.
        BottomCalendarDialogFragment.showSingleSelect(
            requireActivity().supportFragmentManager,
            (if (isStart) viewModel?.rangeStartYear?.toInt() else viewModel?.rangeEndYear?.toInt())!!,
            (if (isStart) viewModel?.rangeStartMonth?.toInt() else viewModel?.rangeEndMonth?.toInt())!!,
            selectedTime?.let { listOf(it) },
            viewModel?.projectId,
            { calendarDate ->
                if (isStart) {
                    // Example: if the end is day 10 of a month, picking day 12 of that month puts
                    // begin after end, so the toast appears and startDate is unchanged.
                    val selectedDate =
                        formatIsoDate(calendarDate.year.toString(), calendarDate.month.toString(), calendarDate.day.toString())
                    val endDateStr =
                        formatIsoDate(endDate?.year?.toString()?:"null", endDate?.month?.toString()?:"null", endDate?.day?.toString()?:"null")
                    if (isValidRange(selectedDate, endDateStr)) {
                        startDate =
                            CalendarEntity(calendarDate.year, calendarDate.month, calendarDate.day)
                        contentView.findViewById<TextView>(R.id.tvStartTime).text =
                            formatDisplayDate(startDate?.year?.toString()?:"null", startDate?.month?.toString()?:"null", startDate?.day?.toString()?:"null")
                        dateChanged = true
                    } else {
                        ToastUtils2(requireActivity()).showLong("起始日期不能大于结束日期")
                    }
                } else {
                    val selectedDate =
                        formatIsoDate(calendarDate.year.toString(), calendarDate.month.toString(), calendarDate.day.toString())
                    val startDateStr =
                        formatIsoDate(startDate?.year?.toString()?:"null", startDate?.month?.toString()?:"null", startDate?.day?.toString()?:"null")
                    // The new end is the second argument, so an end equal to the start is
                    // accepted.
                    if (isValidRange(startDateStr, selectedDate)) {
                        endDate = CalendarEntity(calendarDate.year, calendarDate.month, calendarDate.day)
                        contentView.findViewById<TextView>(R.id.tvEndTime).text =
                            formatDisplayDate(endDate?.year?.toString()?:"null", endDate?.month?.toString()?:"null", endDate?.day?.toString()?:"null")
                        dateChanged = true
                    } else {
                        ToastUtils2(requireActivity()).showLong("结束日期不能小于起始日期")
                    }
                }
            },
            { _, _ -> }
        )
    }

    /**
     * Uses the same padding rule as formatDisplayDate but joins with hyphens. This gives the
     * yyyy-MM-dd form that isValidRange parses and syncDatesToModel stores.
     */
    private fun formatIsoDate(year: String, month: String, day: String): String {
        val monthStr = if (month.length < 2) "0$month" else month
        val dayStr = if (day.length < 2) "0$day" else day
        return "$year-$monthStr-$dayStr"
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 334 is handled. Other codes and cancelled
        // results leave the worker selection as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 334) {
            // The list is taken from DataTransUtils, and the intent's data is not read.
            val workers = DataTransUtils.take<Any>() as List<ContactEntity>?
            workers?.let {
                // A non-empty list shows its size as a count, and an empty one clears the label. A
                // null list leaves the label as it is but still sets selectedWorkers to null.
                if (it.isNotEmpty()) {
                    contentView.findViewById<TextView>(R.id.tvChooseWorkerNum).text =
                        "共${it.size}人"
                } else {
                    contentView.findViewById<TextView>(R.id.tvChooseWorkerNum).text = ""
                }
            }
            selectedWorkers = workers
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // initContent must run before any handler is wired, because it sets startDate and endDate,
        // which the date handlers and syncDatesToModel dereference.
        initContent()
        bindClickListeners()
        return super.onCreateDialog(savedInstanceState)
    }

    private fun getTypeItems() = workTypeItems

    /**
     * Draws one type cell: the item's name, with a blue background and primary text color when
     * isSelect is true, or gray with dark text otherwise.
     */
    inner class WorkAndAccountTypeAdapter :
        BaseQuickAdapter<CategoryListData, BaseViewHolder>(0) {
        override fun convert(helper: BaseViewHolder, item: CategoryListData?) {
            if (helper == null) return
            helper.getView<TextView>(R.id.tvName).let { tvName ->
                helper.setText(R.id.tvName, item?.name)
                // isSelect!! requires every bound item to be non-null.
                tvName.setBackground(
                if (item?.isSelect!!)
                    this@GroupBillFlowFilterDialog.resources.getDrawable(R.drawable.workandaccount_shape_text_button_low_blue)
                else
                    this@GroupBillFlowFilterDialog.resources.getDrawable(R.drawable.workandaccount_shape_text_button_gray)
                )
                tvName.setTextColor(
                if (item?.isSelect!!)
                    ContextCompat.getColor(mContext, R.color.colorPrimary)
                else
                    Color.parseColor("#343434")
                )
            }
        }
    }
}
