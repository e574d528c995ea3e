/*
 * Shows a titled wheel picker over a list of strings and reports the chosen index. The companion's
 * show and showWithLabel pack the list, title, cyclic flag and optional label and width into the
 * arguments Bundle. The pick callback and starting index are set directly on the instance before
 * showDialog. initDialog styles the WheelView, restores the starting index, tracks the wheel's
 * selection and fills the wheel from the Bundle; Submit dismisses and then passes the selection to
 * onPickListener.
 */
package com.base.util.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.base.base.BaseDialogFragment
import com.base.http.R
import com.base.util.system.ScreenTool
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView

class OneItemPickDialog : BaseDialogFragment() {

    //选中的位置
    private var selectedIndex = 0

    //初始选中的位置
    private var initialIndex = 0

    override fun getLayoutRes(): Int = R.layout.fragment_one_item_pick

    override fun initDialog(dialog: Dialog) {
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val wheelView = dialog.findViewById<WheelView>(R.id.options)
        //设置样式
        wheelView.setDividerType(WheelView.DividerType.FILL)
        // The divider, text and spacing values are fixed here rather than taken from arguments.
        wheelView.setDividerColor(-0x2a2a2b)
        wheelView.setTextSize(18f)
        wheelView.setTextColorOut(-0x575758)
        wheelView.setTextColorCenter(-0xd5d5d6)
        wheelView.setLineSpacingMultiplier(2f)
        //默认选中位置
        if (initialIndex != -1) {
            // A starting index of -1 leaves the wheel where it is and keeps selectedIndex at 0.
            // Any other value is applied to both, so Submit without scrolling still reports it.
            wheelView.currentItem = initialIndex
            selectedIndex = initialIndex
        }
        // Each wheel stop overwrites selectedIndex, which Submit reads.
        wheelView.setOnItemSelectedListener { index -> selectedIndex = index }
        btnCancel.setOnClickListener { dismissSafely() }
        btnSubmit.setOnClickListener {
            // The dialog is dismissed before the callback runs, and a selectedIndex of -1 skips
            // the callback.
            dismissSafely()
            if (selectedIndex == -1) return@setOnClickListener
            onPickListener?.invoke(this@OneItemPickDialog, selectedIndex)
        }

        val argument = arguments
        argument?.let {
            val data = it.getStringArrayList("KEY_DATA")
            wheelView.adapter = ArrayWheelAdapter(data)
            tvTitle.text = it.getString("KEY_TITLE")
            wheelView.setCyclic(it.getBoolean("KEY_BOOLEAN"))
            val otherData = it.getString("KEY_OTHER_DATA")
            val dataTwo = it.getFloat("KEY_DATA_TWO")
            // An absent or empty label adds nothing; show() never puts one in the Bundle.
            if (otherData != null && otherData.isNotEmpty()) wheelView.setLabel(otherData)
            // A width of 0, the Bundle default when show() is used, keeps the layout's width.
            // Otherwise the wheel gets that many dp through ScreenTool.dip2px and is centered
            // horizontally in LinearLayout params.
            if (dataTwo != 0.0f) {
                val lp = LinearLayout.LayoutParams(ScreenTool.dip2px(dataTwo), ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.CENTER_HORIZONTAL
                wheelView.layoutParams = lp
            }
        }
    }

    /**
     * 选择监听事件
     */
    var onPickListener: ((dialog: OneItemPickDialog, index: Int) -> Unit)? = null

    companion object {

        /**
         * Unlike show, this also sets a label shown with the items and a wheel width in dp; a
         * width of 0 keeps the layout width.
         */
        fun showWithLabel(
            fm: FragmentManager?, title: String,
            label: String, width: Float, data: ArrayList<String>,
            cyclic: Boolean, index: Int, onPick: ((dialog: OneItemPickDialog, index: Int) -> Unit)?
        ) {
            val dialog = OneItemPickDialog()
            val args = Bundle()
            args.putStringArrayList("KEY_DATA", data)
            args.putString("KEY_TITLE", title)
            args.putString("KEY_OTHER_DATA", label)
            args.putFloat("KEY_DATA_TWO", width)
            args.putBoolean("KEY_BOOLEAN", cyclic)
            dialog.arguments = args
            dialog.onPickListener = onPick
            // The callback and starting index are plain fields, unlike the Bundle values, so they
            // are not part of the fragment's arguments.
            dialog.initialIndex = index
            dialog.showDialog(fm)
        }

        /**
         * Covers the common case: no label, the layout's width, non-cyclic by default and the
         * first item selected unless index says otherwise.
         */
        fun show(
            fm: FragmentManager?, title: String,
            data: ArrayList<String>, cyclic: Boolean = false,
            index: Int = 0, onPick: ((dialog: OneItemPickDialog, index: Int) -> Unit)?
        ) {

            val dialog = OneItemPickDialog()
            val args = Bundle()
            args.putStringArrayList("KEY_DATA", data)
            args.putString("KEY_TITLE", title)
            args.putBoolean("KEY_BOOLEAN", cyclic)
            dialog.arguments = args
            dialog.onPickListener = onPick
            dialog.initialIndex = index
            dialog.showDialog(fm)
        }
    }
}
