/*
 * Bottom dialog for picking areas, with a MultipleView tree above and a grid of removable chips
 * for the current picks. show() builds the fragment, copies the preset list and stores the
 * callback; setupDialog seeds allAreas and selectedAreas from that preset, wires the tree and
 * picks its data from the repository by the isSubscribeFindWorkerHelper argument. Selections in
 * the tree replace the chip list, tapping a chip removes it and pushes the rest back into the
 * tree, and confirming returns the chip list only when it differs from the preset.
 */
package com.daltato.worknew.base

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.locarea.AreaIdWhitelist
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.ColorResUtils
import com.daltato.utils.ToastUtils2
import com.daltato.widget.multiple.MultipleViewAdapter
import com.daltato.widget.multiple.control.IMultipleItem
import com.daltato.widget.multiple.view.MultipleView
import com.daltato.widget.multiple.view.SelectViewHolder
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R

class SelectWantWorkAreaDialog : BaseDialogFragment() {
    private var defaultSelectList: RecyclerView? = null
    var multipleView: MultipleView? = null
    var callback: ((List<AreaHaveZone>) -> Unit)? = null
    /**
     * Snapshot of the preset taken in setupDialog and compared against on confirm; nothing here
     * changes it afterwards.
     */
    private val selectedAreas = mutableListOf<AreaHaveZone>()
    private val allAreas = mutableListOf<AreaHaveZone>()
    var defaultAreas: List<AreaHaveZone>? = null
    /**
     * Set true when the tree's click listener fires and never reset; bindView uses it to decide
     * highlighting when there was no preset.
     */
    var selectAll = false
    val adapter = DefaultSelectAdapter()

    //默认选择列表适配器
    inner class DefaultSelectAdapter :
        BaseQuickAdapter<AreaHaveZone, BaseViewHolder>(R.layout.worknew_item_select_want_work_area) {
        override fun convert(holder: BaseViewHolder, item: AreaHaveZone) {
            // Under whitelisted parents names are combined: the "全部" entry shows the parent name,
            // others parent plus child, e.g. pName "A" and name "B" give "AB"; elsewhere the child
            // name alone, or the parent name for "全部".
            val name =
                if (AreaIdWhitelist.containsId(item.pid))
                    if (item.isAll())
                        item.pName
                    else
                        item.pName.orEmpty() + item.name.orEmpty()
                else
                    if (item.isAll())
                        item.pName
                    else
                        item.name
            holder.setText(R.id.tvName, name)
        }
    }

    private fun setupDefaultSelectList() {
        defaultSelectList?.layoutManager = GridLayoutManager(context, 3)
        defaultSelectList?.adapter = adapter
        adapter.setNewInstance(allAreas)
        // Removing a chip writes the remaining chips back as the tree's default selection and
        // refreshes it, so the tree un-marks the removed area.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.removeAt(position)
            //同步默认选中项
            multipleView?.defaultSelectItem = ArrayList<AreaHaveZone>().apply {
                addAll(adapter.data)
            }
            //通知刷新
            multipleView?.notifyDataChange()
        }
    }

    companion object DialogLauncher {
        fun show(
            fragmentManager: FragmentManager,
            list: List<AreaHaveZone>? = null,
            isSubscribeFindWorkerHelper: Boolean = false,
            l: ((List<AreaHaveZone>) -> Unit)?,
        ) {
            val newFragment = SelectWantWorkAreaDialog()
            newFragment.arguments = Bundle().apply {
                putBoolean("isSubscribeFindWorkerHelper", isSubscribeFindWorkerHelper)
            }
            newFragment.callback = l
            // The preset is copied into a new list, so later edits to the caller's list don't
            // reach the dialog.
            if (list != null) {
                newFragment.defaultAreas = mutableListOf<AreaHaveZone>().apply {
                    addAll(list)
                }
            }
            newFragment.show(fragmentManager,"")
        }
    }

    private fun isSelectionMatched(): Boolean {
        // Both empty counts as not matched, so confirming with nothing selected still invokes the
        // callback with an empty list.
        if (selectedAreas.isEmpty() && multipleView?.selectData.isNullOrEmpty()) {
            return false
        }
        val multipleSelectData = multipleView?.selectData
        if (multipleSelectData == null || selectedAreas.size != multipleSelectData.size) {
            return false
        }
        // Order is ignored: preset [A, B] and selection [B, A] match, so confirming sends nothing.
        return selectedAreas.all { multipleSelectData.contains(it) }
    }

    override fun getLayoutRes(): Int {
        return R.layout.worknew_dialog_select_worker_type
    }

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        window?.setWindowAnimations(R.style.bottomAnim)
        // Anchors the dialog to the bottom at full width and content height.
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    override fun setupDialog(dialog: Dialog?) {
        defaultAreas?.takeIf { it.isNotEmpty() }?.let {
            allAreas.addAll(it)
            selectedAreas.addAll(it)
        }
        multipleView = dialog?.findViewById(R.id.multiple)
        defaultSelectList = dialog?.findViewById(R.id.rvDefaultSelect)
        // The tree starts with the preset marked; with no preset this is null.
        multipleView?.defaultSelectItem = defaultAreas as MutableList<AreaHaveZone>?
        multipleView?.isHaveAll = true
        multipleView?.onMaxSelect = {
            ToastUtils2(getHostActivity()).showLong("最多只能选择3个城市！")
        }
        multipleView?.onClickListener = {
            selectAll = true
        }
        // Each selection change replaces the chip grid with the tree's current selection.
        multipleView?.onSelect = {
            adapter.setList(multipleView?.selectData as MutableList<AreaHaveZone>?)
        }
        multipleView?.multipleAdapter = object : MultipleViewAdapter {
            override fun bindView(
                helper: SelectViewHolder,
                item: IMultipleItem,
                isLeftSelected: Boolean,
                position: Int,
                selectCount: Int,
                level: Int,
            ) {
                if (helper == null) return
                // Top-level rows get a white background and deeper levels a light grey one; the
                // count badge shows only when selectCount is positive.
                if (level == 0) {
                    helper.itemView.setBackgroundColor(Color.WHITE)
                } else {
                    helper.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"))
                }
                val tvCount = helper.itemView.findViewById<TextView>(R.id.tvCount)
                if (selectCount > 0) {
                    tvCount.visibility = View.VISIBLE
                } else {
                    tvCount.visibility = View.GONE
                }
                val tvContent = helper.itemView.findViewById<TextView>(R.id.tvContent)
                val vLine = helper.itemView.findViewById<View>(R.id.vLine)
                tvContent.text = item?.showContent()
                // Rows neither selected on the left nor holding selections render black with no
                // indicator line.
                if (!isLeftSelected && selectCount <= 0) {
                    vLine.visibility = View.GONE
                    tvContent.setTextColor(
                        ColorResUtils.getColor5(
                            requireContext(),
                            R.color.colorTextBlack
                        )
                    )
                } else {
                    if (level == 0) {
                        vLine.visibility = View.VISIBLE
                    }
                    //选中
                    if (!selectAll) {
                        // With no preset and before the click listener has fired, the row returns
                        // here without the primary color, keeping the color the view already had.
                        if (selectedAreas.isEmpty()) {
                            return
                        }
                    }
                    tvContent.setTextColor(
                        ColorResUtils.getColor5(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )
                }
            }

            override fun layoutRes(): Int {
                return R.layout.worknew_item_one_level
            }
        }
        // The subscribe flow uses areaList, where only whitelisted areas have a "全部" child;
        // otherwise areaZones, where every area has one.
        if (arguments?.getBoolean("isSubscribeFindWorkerHelper") == true) {
            multipleView?.setNewData(AreaZoneRepository.getInstance().areaList)
        } else {
            multipleView?.setNewData(AreaZoneRepository.getInstance().areaZones)
        }
        dialog?.findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            dismissSafely()
        }
        dialog?.findViewById<View>(R.id.tvSure)?.setOnClickListener {
            // The callback fires when the selection differs from the preset or both are empty; the
            // dialog closes either way.
            if (!isSelectionMatched()) {
                callback?.invoke(adapter.data)
            }
            dismissSafely()
        }
        // Runs after the tree is wired, binding the grid to allAreas so the preset shows as chips.
        setupDefaultSelectList()
    }
}
