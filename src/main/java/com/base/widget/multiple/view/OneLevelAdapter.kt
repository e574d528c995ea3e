/*
 * Binds one picker column and turns clicks into either opening the next column or changing the
 * shared selection. MultipleView assigns pathTree and selectionState instances shared by all
 * columns, and swaps data and level when a column is reused. Clicking an item with children above
 * the last level calls onShowNext; any other click updates selectionState under the current path,
 * enforcing maxSelectCount and the 'all' item rule, then calls onSelect. Binding reads the same
 * state for each row's checked flag and child count.
 */
package com.base.widget.multiple.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.tree.TreeItemBinder
import com.base.widget.tree.path.PathKey
import com.base.widget.tree.path.PathKeySet
import com.base.widget.tree.path.PathState
import com.base.widget.tree.path.TreeNode

/**
 * 一级的适配器
 *
 * @param level 当前的级别
 */
internal class OneLevelAdapter(
    var level: Int,
    private val maxLevel: Int,
    private val single:Boolean? = false,
    private val multipleAdapter: TreeItemBinder? = null,
    private var onSelect: ((TreeNode, Int) -> Unit)?,
    private var onShowNext: ((List<TreeNode>?, Int, Int) -> Unit)?,
    private var onMaxSelect: (() -> Unit)?
) : RecyclerView.Adapter<SelectViewHolder>() {
    /**
     * 当前树路径  操作时注意push变更树路径
     */
    var pathTree: PathState? = null
    /**
     * 已选的状态缓存
     */
    var selectionState: PathKeySet? = null
    /**
     * 数据
     */
    var data: List<TreeNode>? = null
    /**
     * 最大选择数量
     */
    var maxSelectCount = 3
    /**
     * 是否有全部选项
     */
    var haveAll = false
    /**
     * 是否切换状态方向
     */
    private var checkMode = true
    /**
     * 取消当前父级所有PathState存储的数据
     */
    private fun cleanAll() {
        // Index 0 holds the 'all' item when a list has one, so picking a concrete item drops the
        // 'all' key under the current parent.
        val all = PathKey().extend(pathTree?.current?.prefix(level), 0)
        selectionState?.remove(all)
    }

    /**
     * 取消当前级别的全部数据
     */
    private fun cleanLevelStatus() {
        // Removes every key under the current parent at this level except 'all', which toggleChild
        // can still switch off.
        pathTree ?: return
        val selection = selectionState ?: return
        val all = PathKey().extend(pathTree?.current?.prefix(level), 0)
        var i = 0
        while (i < selection.size) {
            val node = selection[i]
            if (node.matchesPrefix(pathTree!!.current, level)) {
                if (all != selection[i]) {
                    selection.removeAt(i)
                    continue
                }
            }
            i++
        }
    }

    /**
     * 列表点击
     * @param data 点击的数据
     * @param selectIndex 具体在某一层的某个索引
     */
    private fun onItemClick(data: TreeNode?, selectIndex: Int) {
        if (data == null) return
        var needAllSelect = haveAll//是否需要处理全部选择操作
        // With non-empty data the first item's isAll() decides, so haveAll only counts for empty
        // data.
        if (this.data != null && !this.data.isNullOrEmpty()) {
            needAllSelect = this.data!![0].isAll()
        }
        // Example with maxLevel 2: a level 0 item with children opens level 1, while a level 1
        // item is always selected.
        if (maxLevel - 1 > level && data.isHaveNextLevel()) {
            //下一级还有数据
            if (single == true){
                //如果是单选，且不是最后一级，则切换方向为设置选中
                checkMode = false
            }
            //显示下一级
            onShowNext?.invoke(data.nextData(), level, selectIndex)
            //更新当前
            this.notifyDataSetChanged()
        } else {
            //当前选择是否已选
           val curChecked = selectionState?.contains(this.pathTree?.current, this.level, selectIndex)
            // Clearing first and toggling only an unchecked item means a second click on the
            // selected item leaves nothing selected.
            if (single == true) {
                //单选
                selectionState?.clearAll()
                if (curChecked == false){
                    selectionState?.toggleChild(pathTree?.current, level, selectIndex)
                }
            } else {
                if (needAllSelect) {
                    //有全部选项
                    if (data.isAll()) {
                        // Clearing runs before the cap check: with maxSelectCount 3, two picks
                        // here and one elsewhere, the size drops to 1 and 'all' is added.
                        cleanLevelStatus()
                        if (selectionState != null) {
                            // A checked item skips the cap, so removing a selection is never
                            // blocked; a blocked click returns without onSelect.
                            if (selectionState!!.size >= maxSelectCount && curChecked == false) {
                                onMaxSelect?.invoke()
                                return
                            } else {
                                selectionState?.toggleChild(
                                    pathTree?.current,
                                    level,
                                    selectIndex
                                )
                            }
                        }
                    } else {
                        cleanAll()
                        if (selectionState != null) {
                            if (selectionState!!.size >= maxSelectCount && curChecked == false) {
                                onMaxSelect?.invoke()
                                return
                            } else {
                                selectionState?.toggleChild(
                                    pathTree?.current,
                                    level,
                                    selectIndex
                                )
                            }
                        }
                    }
                } else {
                    //其他
                    if (selectionState != null) {
                        if (selectionState!!.size >= maxSelectCount && curChecked == false) {
                            onMaxSelect?.invoke()
                            return
                        } else {
                            selectionState?.toggleChild(pathTree?.current, level, selectIndex)
                        }
                    }
                }
            }
            if (single == true){
                //最后一次切换，必须恢复为默认
                checkMode = true
            }
            //当前选择结果回调
            onSelect?.invoke(data, selectIndex)
        }
    }

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        // The listener captures position at bind time; the size check covers data that shrank
        // since.
        holder.itemView.setOnClickListener {
            data?.let {
                if (position < it.size) {
                    onItemClick(it[position], position)
                }
            }
        }
        // While checkMode is false only the item pathTree marks looks checked; stored selections
        // are ignored.
        val isChecked = if (checkMode){
            if(pathTree?.isSelected(level, position) == true){
                true
            }else{
                selectionState?.contains(pathTree?.current, level, position) ?: false
            }
        }else{
            if(pathTree?.isSelected(level, position) == true){
                true
            }else{
                false
            }
        }
        val childCount = selectionState?.countChildren(pathTree?.current, level, position) ?: 0
        multipleAdapter?.bind(holder, data?.get(position), isChecked, position, childCount,level)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        // Without a binder each row is a blank View.
        return multipleAdapter?.let { adapter ->
            val inflate = LayoutInflater.from(parent.context).inflate(adapter.layoutRes(), parent, false)
           SelectViewHolder(inflate)
        }?: SelectViewHolder(View(parent.context))
    }

    override fun getItemCount() =
        if (data == null) 0 else data!!.size
}
