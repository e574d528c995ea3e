/*
 * Shows a bottom-sheet picker of months for one year at a time, in a four-column grid. The
 * companion show stores the listeners and an optional preselected month on a new instance.
 * onViewCreated then fills the grid for that month's year, or for the current year when none is
 * given. The year arrows step a shared currentYear field and refill the grid through
 * populateMonths, which limits the current year to months already begun. Tapping a month passes it
 * to the select listener and closes the sheet, after which onDismiss calls the dismiss listener.
 */
package com.daltato.workandaccount.business.launch.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.utils.ToastUtils2
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.launch.ui.adapter.SelectMonthAdapter
import com.daltato.workandaccount.business.launch.ui.entity.MonthSelectEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.CategoryViewModel
import java.util.ArrayList
import java.util.Calendar

/**
 * 选择年月弹框
 * **/
class SelectCalendarYearMonthDialog : BaseDialogVMBottomStyleDialog<CategoryViewModel>() {
    /**
     * Chosen month from the caller; it decides which year opens first and which cell is marked
     * selected. Null means no cell is marked.
     */
    private var selectedEntity: MonthSelectEntity? = null
    private val monthAdapter = SelectMonthAdapter()
    private var selectListener: ((MonthSelectEntity) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    /**
     * Year currently shown; it is changed only by the arrows and kept in step with what
     * populateMonths last drew.
     */
    private var currentYear = 0
    override fun getLayoutRes(): Int = R.layout.dialog_year_month_select

    override fun onPreCreate() {
    }

    /**
     * Runs for every way the sheet closes, including the close icon and a month tap, so the
     * dismiss listener fires each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.isHideable = false
        val layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rvYearMonth).let {
            it.layoutManager = layoutManager
            it.adapter = monthAdapter
        }
        // let returns Unit when selectedEntity is set, so the fallback branch runs only when it is
        // null and opens on the device's current year.
        if (selectedEntity?.let {
                populateMonths(it.year)
                currentYear = selectedEntity!!.year
            } == null) {
            //创建当前月份的
            populateMonths(Calendar.getInstance().get(Calendar.YEAR))
            currentYear = Calendar.getInstance().get(Calendar.YEAR)
        }
        // The select listener gets the tapped entity before dismissal starts, so callers see the
        // choice before the dismiss listener runs.
        monthAdapter.setOnItemClickListener { _, _, position ->
            monthAdapter.getItemOrNull(position)?.let {
                getSelectListener()?.invoke(it)
                dismissAllowingStateLoss()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Hiding this arrow when the shown year is the current year, and the other arrow at 2020,
        // keeps paging within 2020 to the current year.
        requireView().findViewById<LinearLayout>(R.id.llNextYear).onClick {
            currentYear++
            populateMonths(currentYear)
        }
        requireView().findViewById<LinearLayout>(R.id.llBeforeYear).onClick {
            currentYear--
            populateMonths(currentYear)
        }
    }

    /**
     * 根据年份填充月份
     * **/
    @SuppressLint("SetTextI18n")
    private fun populateMonths(year: Int) {
        val list = ArrayList<MonthSelectEntity>()
        val calendar = Calendar.getInstance()
        // Local year from the clock, shadowing the field; it caps which months and which arrows
        // appear.
        val currentYear = calendar.get(Calendar.YEAR)
        // A clock before 2020 would put the current year below the lowest reachable year, so the
        // sheet closes; the list is still built for this call.
        if (currentYear < 2020) {
            ToastUtils2(requireContext()).showShort("系统时间有误，请校验后再试")
            dismissAllowingStateLoss()
        }
        // Calendar.MONTH counts from zero, so in March this gives 3 and the current year lists
        // months 1 to 3 only; other years list all 12.
        val maxMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        selectedEntity?.let {
            if (year == currentYear) {
                for (i in 1..maxMonth) {
                    // For example, a selected 2023-5 marks only May when 2023 is shown; other
                    // years have nothing marked.
                    list.add(
                        MonthSelectEntity(
                            year = year,
                            month = i,
                            select = selectedEntity!!.year == year && selectedEntity!!.month == i
                        )
                    )
                }
            } else {
                for (i in 1..12) {
                    list.add(
                        MonthSelectEntity(
                            year = year,
                            month = i,
                            select = selectedEntity!!.year == year && selectedEntity!!.month == i
                        )
                    )
                }
            }
        } ?: let {
            if (year == currentYear) {
                for (i in 1..maxMonth) {
                    list.add(MonthSelectEntity(year = year, month = i, select = false))
                }
            } else {
                for (i in 1..12) {
                    list.add(MonthSelectEntity(year = year, month = i, select = false))
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llBeforeYear)
            .let { it.visibility = if (year == 2020) View.INVISIBLE else View.VISIBLE }
        requireView().findViewById<LinearLayout>(R.id.llNextYear)
            .let { it.visibility = if (year == currentYear) View.INVISIBLE else View.VISIBLE }
        requireView().findViewById<TextView>(R.id.tvNowYear).text = "$year" + "年"
        // Replaces the whole list, so marks from the previous year disappear.
        monthAdapter.setNewInstance(list)
    }

    fun getSelectListener(): ((MonthSelectEntity) -> Unit)? {
        return selectListener
    }

    fun setSelectedEntity(it: MonthSelectEntity?) {
        this.selectedEntity = it
    }

    fun setDismissListener(it: (() -> Unit)?) {
        this.dismissListener = it
    }

    fun setSelectListener(it: ((MonthSelectEntity) -> Unit)?) {
        this.selectListener = it
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager?,
            selectedEntity: MonthSelectEntity?,
            selectListener: ((MonthSelectEntity) -> Unit)?,
            dismissListener: (() -> Unit)? = null,
        ) {
            // Without a fragment manager nothing is shown and no listener is called.
            if (fragmentManager == null) return
            // Callers build the dialog only this way. Listeners
            // and selection are set before show so that onViewCreated sees them.
            val dialog = SelectCalendarYearMonthDialog()
            dialog.setSelectListener(selectListener)
            dialog.setDismissListener(dismissListener)
            dialog.setSelectedEntity(selectedEntity)
            dialog.show(fragmentManager, "")
        }
    }
}
