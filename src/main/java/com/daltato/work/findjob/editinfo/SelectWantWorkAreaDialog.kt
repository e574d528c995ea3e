/*
 * Bottom sheet for picking work areas from the area tree held by AreaDataManager. A MultipleView
 * shows the tree and holds the live selection. A three-column grid below mirrors that selection as
 * removable chips: a pick in the tree refreshes the grid, and tapping a chip removes it and pushes
 * the remaining chips back into the tree as its new default. On confirm, the grid's list goes to
 * confirmCallback unless it matches the selection the dialog opened with. show creates the dialog,
 * sets the callback and a copy of the starting list, and then shows it.
 */
package com.daltato.work.findjob.editinfo

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseDialogFragment
import com.base.base.BaseViewHolder
import com.base.locarea.AreaHaveZone
import com.base.model.entity.AddressEntity
import com.base.util.ResUtils
import com.base.util.helpers.ToastUtils2
import com.base.widget.multiple.view.MultipleView
import com.base.widget.multiple.view.SelectViewHolder
import com.base.widget.tree.TreeItemBinder
import com.base.widget.tree.path.TreeNode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.work.R
import com.daltato.work.helper2.AreaDataManager

class SelectWantWorkAreaDialog : BaseDialogFragment() {

    var confirmCallback: ((MutableList<AreaHaveZone>) -> Unit)? = null

    /**
     * The starting selection, read once in initDialog, so it must be set before the dialog is
     * shown.
     */
    var defaultAreas: MutableList<AreaHaveZone>? = null

    // 打开时已选择的地区，用于判断选择是否有变化
    private val selectedAreas = mutableListOf<AreaHaveZone>()

    // 显示的选择结果
    private val displayAreas = mutableListOf<AreaHaveZone>()

    var multipleView: MultipleView? = null

    private var recyclerView: RecyclerView? = null

    var defaultAdapter = DefaultSelectAdapter()

    private fun setupList() {
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        recyclerView?.adapter = defaultAdapter

        defaultAdapter.setNewData(displayAreas)

        defaultAdapter.setOnItemClickListener { _, _, i ->

            defaultAdapter.remove(i)
            // After a chip is removed, the tree gets the remaining chips as its defaults and is
            // reset, so the tree and the grid stay in step.
            multipleView?.setDefaultSelectItem(defaultAdapter.data.toMutableList())
            multipleView?.reset()
        }
    }

    /**
     * Compares the opening selection with the tree's current one by size and membership, so order
     * is ignored: [A,B] and [B,A] count as the same. When both are empty the result is false, so
     * confirming an empty selection still fires the callback.
     */
    private fun hasSameSelection(): Boolean {
        if (selectedAreas.isEmpty() && multipleView?.getSelectData().isNullOrEmpty()) {
            return false
        }
        val selectedAreaList = multipleView?.getSelectData()

        if (selectedAreaList == null || selectedAreas.size != selectedAreaList.size) {
            return false
        }
        val isAllMatch = selectedAreas.all { item ->
            selectedAreaList.contains(item)
        }

        return isAllMatch
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_select_worker_type
    }

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        // Pins the sheet to the bottom at full width; both parameters must be non-null because of
        // the !!, and super is not called.
        lp!!.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    override fun initDialog(dialog: Dialog?) {

        // A null or empty default list leaves both displayAreas and selectedAreas empty.
        defaultAreas?.takeIf { it.isNotEmpty() }?.let {
            displayAreas.addAll(it)
            selectedAreas.addAll(it)
        }

        multipleView = dialog?.findViewById(R.id.multiple)
        recyclerView = dialog?.findViewById(R.id.rvDefaultSelect)

        multipleView?.setDefaultSelectItem(defaultAreas)
        multipleView?.setHaveAll(true)
        // MultipleView calls this when its selection limit is hit; the toast text states a
        // three-city limit.
        multipleView?.setOnMaxSelect {
            ToastUtils2(baseActivity).showMessage(
                "最多只能选择3个城市！"
            )
        }
        multipleView?.setOnSelect {
            // Each selection change replaces the grid's data with the tree's current selection
            // list.
            defaultAdapter.setNewData(multipleView?.getSelectData() as MutableList<AreaHaveZone>?)
        }
        multipleView?.setMultipleAdapter(WorkAreaItemRenderer())
        multipleView?.setNewData(AreaDataManager.getInstance().data)

        dialog?.findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            dismissSafely()
        }

        dialog?.findViewById<View>(R.id.tvSure)?.setOnClickListener {
            if (!hasSameSelection()) {
                // What is sent is the grid's list, which the two listeners above keep in step with
                // the tree.
                confirmCallback?.invoke(defaultAdapter.data)
            }
            dismissSafely()
        }
        // setupList runs after displayAreas is filled, so the grid opens showing the starting
        // areas.
        setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            list: List<AreaHaveZone>? = null,
            l: ((MutableList<AreaHaveZone>) -> Unit)? = null
        ) {
            SelectWantWorkAreaDialog().also {
                it.confirmCallback = l
                // The caller's list is copied into a new mutable list, so the dialog holds its own
                // list object; a null list leaves no defaults.
                it.defaultAreas = list?.let { list ->

                    mutableListOf<AreaHaveZone>().apply {
                        addAll(list)
                    }
                }
            }.show(fragmentManager, "")
        }
    }

    inner class DefaultSelectAdapter :
        BaseQuickAdapter<AreaHaveZone, BaseViewHolder>(R.layout.work_item_select_want_work_area) {

        override fun convert(helper: BaseViewHolder, item: AreaHaveZone?) {
            // Label rules: when isUnderProvince(pid) holds, an all item shows pName and any other
            // item shows pName followed by name (pName "X" and name "Y" give "XY"); otherwise an
            // all item shows pName and any other item shows only name.
            val name = if (AddressEntity.isUnderProvince(item?.pid)) {
                if (item?.isAll() == true) item.pName else item?.pName.orEmpty() + item?.name.orEmpty()
            } else {
                when {
                    item?.isAll() == true -> item.pName
                    else -> item?.name
                }
            }
            helper?.setText2(R.id.tvName, name)
        }
    }

    /**
     * Row look for the tree: position 0 gets a white background and the other rows a light gray
     * one. The tvCount badge shows when count is above zero. A row that is selected or has a count
     * gets colorPrimary text, and its vLine shows only at position 0.
     */
    class WorkAreaItemRenderer : TreeItemBinder {

        override fun bind(
            holder: SelectViewHolder?,
            node: TreeNode?,
            isSelected: Boolean,
            level: Int,
            count: Int,
            position: Int
        ) {
            holder?.let {

                if (position == 0) {
                    it.itemView.setBackgroundColor(Color.WHITE)
                } else {
                    it.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"))
                }

                val view = it.itemView.findViewById<TextView>(R.id.tvCount)
                if (count > 0) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }

                val content = it.itemView.findViewById<TextView>(R.id.tvContent)
                val vLine = it.itemView.findViewById<View>(R.id.vLine)
                content.text = node?.showContent()

                // A count above zero highlights a row even when isSelected is false.
                if (isSelected || count > 0) {
                    if (position == 0) {
                        vLine.visibility = View.VISIBLE
                    } else {
                        vLine.visibility = View.GONE
                    }
                    content.setTextColor(ResUtils.getColor4(R.color.colorPrimary))
                } else {
                    vLine.visibility = View.GONE
                    content.setTextColor(ResUtils.getColor4(R.color.colorTextBlack))
                }
            }
        }

        override fun layoutRes(): Int {
            return R.layout.work_item_one_level
        }
    }
}
