/*
 * Runs the edit screen for a work-package record, where the time is one day, half a day, a typed
 * day count from a keypad dialog, an hour count from the overtime dialog, or rest. Each choice is
 * stored in timeInfo with unit "工" or "小时". clearSelect then restyles every option and highlights
 * the chosen one. fillEntityViews restores the choice from the record, checking hours first.
 * collectOssPaths turns timeInfo into the day and hour strings passed to
 * viewModel.recordWorkPackage.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.edit

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.utils.NumberFormatUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.WorkAndAccountEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.EditWorkAndAccountBaseFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.KeyBordDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo

class EditRecordWorkPackagesFragment : EditWorkAndAccountBaseFragment() {

    /**
     * Null stands for rest or no choice, and the unit decides which save argument receives the
     * value.
     */
    private var timeInfo: SelectTimeInfo? = null
    /**
     * Created in initKeyBoard, which onViewCreated calls before the input can be clicked.
     */
    var keyBoardDialog: KeyBordDialog? = null
        private set

    /**
     * 注册键盘Dialog
     */
    @SuppressLint("SetTextI18n")
    private fun initKeyBoard() {
        // The picked value is stored as days, so 2.5 becomes the label "2.5个工" and
        // SelectTimeInfo(2.5f, "工").
        keyBoardDialog = KeyBordDialog.newInstance(6) {
            // Highlighting llInput keeps the typed-day label but resets the hours label to its
            // placeholder.
            clearSelect(requireView().findViewById<LinearLayout>(R.id.llInput))
            (requireView().findViewById<TextView>(R.id.edInput)).text = "${it}个工"
            timeInfo = SelectTimeInfo(it, "工")
        }
    }

    /**
     * 保存参数
     */
    override fun collectOssPaths(info: WorkAndAccountEntity?) {
        super.collectOssPaths(info)
        if (info != null) {
            // The arguments are the day string, hour string, "0" and record id, so (0.5, "工")
            // sends "0.5" and "0", and null sends "0" and "0".
            viewModel.recordWorkPackage(
                timeInfo?.let {
                    // For any other unit the let yields null and the elvis supplies "0".
                    if (it.unit == "工") {
                        return@let it.time.toString()
                    }
                    return@let null
                } ?: "0",
                timeInfo?.let {
                    if (it.unit == "小时") {
                        return@let NumberFormatUtils.formatFloat(it.time, 0.5f)
                    }
                    return@let null
                } ?: "0", "0", info.id
            )

        }

    }

    /**
     *
     *退出时清除历史输入记录
     */
    override fun onDestroy() {
        // Runs in onDestroy, not onDestroyView, so the entry survives view recreation.
        WorkAndAccountConfigStore.getStorage().remove("key_last_kb_input6")
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initKeyBoard()
        (requireView().findViewById<LinearLayout>(R.id.llPackageHeader)).visibility = View.VISIBLE
        (requireView().findViewById<TextView>(R.id.tvOnePa)).setOnClickListener {
            // Clicking a fixed option resets both the typed-day and hour labels to placeholders.
            timeInfo = SelectTimeInfo(1f, "工")
            clearSelect(it)
        }
        (requireView().findViewById<TextView>(R.id.tvHalfPa)).setOnClickListener {
            timeInfo = SelectTimeInfo(0.5f, "工")
            clearSelect(it)
        }
        (requireView().findViewById<TextView>(R.id.edInput)).setOnClickListener {
            // With no fragmentManager the keypad is not shown.
            fragmentManager?.let {
                keyBoardDialog?.show(it, "")
            }
        }
        (requireView().findViewById<LinearLayout>(R.id.llDynamicTimePa)).setOnClickListener {
            showWorkOvertimeDialog(timeInfo) {
                timeInfo = it
                // The unit is forced to hours whatever the dialog returned, and the label uses
                // formatFloat with 0.5f.
                timeInfo?.unit = "小时"
                (requireView().findViewById<TextView>(R.id.tvDynamicTimePa)).text = "${
                    NumberFormatUtils.formatFloat(
                        it.time,
                        .5f
                    )
                }小时"
                // Highlighting llDynamicTimePa leaves the label just set in place.
                clearSelect(requireView().findViewById<LinearLayout>(R.id.llDynamicTimePa))
            }
        }
        (requireView().findViewById<TextView>(R.id.tvRestPa)).setOnClickListener {
            // Rest stores null, so a save sends "0" for both days and hours.
            timeInfo = null
            clearSelect(it)
        }

    }

    /**
     * 显示数据
     */
    @SuppressLint("SetTextI18n")
    override fun fillEntityViews(info: WorkAndAccountEntity) {
        super.fillEntityViews(info)

        val hours = info.work_time_hour
        // Hours win over work_time, but "0.0" is not equal to "0" and still enters hour mode.
        if (!hours.isNullOrEmpty() && hours != "0") {
            // toFloat throws NumberFormatException on non-numeric text.
            val hourValue = hours.toFloat()
            timeInfo = SelectTimeInfo(hourValue, "小时")
            (requireView().findViewById<TextView>(R.id.tvDynamicTimePa)).text = "${info.work_time_hour}小时"
            clearSelect(requireView().findViewById<LinearLayout>(R.id.llDynamicTimePa))
            return
        }

        // Matching is on exact strings, so "2" or "1.0" fall to else and show "2.0个工" or "1.0个工".
        when (info.work_time) {
            "0" -> {
                // Rest is stored as 0f days rather than null, so saving sends "0.0" as the day
                // string.
                timeInfo = SelectTimeInfo(0f, "工")
                clearSelect(requireView().findViewById<TextView>(R.id.tvRestPa))
            }
            "1" -> {
                timeInfo = SelectTimeInfo(1f, "工")
                clearSelect(requireView().findViewById<TextView>(R.id.tvOnePa))
            }
            "0.5" -> {
                timeInfo = SelectTimeInfo(0.5f, "工")
                clearSelect(requireView().findViewById<TextView>(R.id.tvHalfPa))
            }
            else -> {
                // A null or non-numeric work_time becomes 0f.
                timeInfo = SelectTimeInfo(info.work_time?.toFloatOrNull() ?: 0f, "工")
                clearSelect(requireView().findViewById<LinearLayout>(R.id.llInput))
                (requireView().findViewById<TextView>(R.id.edInput)).text = "${info.work_time?.toFloatOrNull() ?: 0f}个工"
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * 重置所有选项样式，并高亮选中的视图
     */
    private fun clearSelect(needCheckView: View?) {
        val normalColor = ContextCompat.getColor(requireContext(), R.color.colorGray80)

        (requireView().findViewById<TextView>(R.id.tvOnePa)).setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        (requireView().findViewById<TextView>(R.id.tvOnePa)).setTextColor(normalColor)
        (requireView().findViewById<TextView>(R.id.tvHalfPa)).setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        (requireView().findViewById<TextView>(R.id.tvHalfPa)).setTextColor(normalColor)
        (requireView().findViewById<LinearLayout>(R.id.llInput)).setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        (requireView().findViewById<TextView>(R.id.edInput)).setTextColor(normalColor)
        (requireView().findViewById<LinearLayout>(R.id.llDynamicTimePa)).setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        (requireView().findViewById<TextView>(R.id.tvDynamicTimePa)).setTextColor(normalColor)
        (requireView().findViewById<TextView>(R.id.tvRestPa)).setBackgroundResource(R.drawable.workandaccount_shape_text_button_gray)
        (requireView().findViewById<TextView>(R.id.tvRestPa)).setTextColor(normalColor)
        // A null argument leaves every option unselected.
        if (needCheckView != null) {
            needCheckView.setBackgroundResource(R.drawable.workandaccount_shape_text_button_blue)
            // Only TextViews turn white, while the two layouts get white text through the checks
            // below.
            if (needCheckView is TextView) {
                needCheckView.setTextColor(Color.WHITE)
            }
            // Choosing any other view resets the typed-day label, so callers set a new label only
            // after this call.
            if (needCheckView.id == R.id.llInput) {
                (requireView().findViewById<TextView>(R.id.edInput)).setTextColor(Color.WHITE)
            } else {
                (requireView().findViewById<TextView>(R.id.edInput)).text = "输入工天"
            }


            if (needCheckView.id == R.id.llDynamicTimePa) {
                (requireView().findViewById<TextView>(R.id.tvDynamicTimePa)).setTextColor(Color.WHITE)
            } else {
                (requireView().findViewById<TextView>(R.id.tvDynamicTimePa)).text = "选择小时"
            }
        }
    }

    //清除已选的负责人
    override fun onCloseClick(v: View) {
        super.onCloseClick(v)
        when (v.id) {
            R.id.ivLeaderClose -> {
                // The selected contacts are cleared through the view model, and other ids are
                // ignored.
                viewModel.setSelectedContacts(null)
                (requireView().findViewById<TextView>(R.id.tvLeaderContent)).text = ""
            }
        }
    }

}
