/*
 * RecyclerView adapter for one level of a multi-level picker. It draws rows through the optional
 * MultipleViewAdapter and sends row clicks to itemClick. When a deeper level is allowed, an item
 * that has a next level calls showNext instead of being selected. Other items change the shared
 * selectStatusManager, following single mode, an "all" entry at index 0 and maxSelectCount, and
 * then call onSelect. The current drill path comes from selectPathManger, so both managers must be
 * set before clicks can record anything.
 */
package com.daltato.widget.multiple.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.multiple.MultipleViewAdapter
import com.daltato.widget.multiple.control.ILevelView
import com.daltato.widget.multiple.control.IMultipleItem
import com.daltato.widget.multiple.control.ItemPosition
import com.daltato.widget.multiple.control.SelectPathManger
import com.daltato.widget.multiple.control.SelectStatusManager

@Suppress("LeakingThis")
class OneLevelAdapter(
    var level: Int,
    private val maxLevel: Int, private val isSingle: Boolean? = null,
    val adapter: MultipleViewAdapter? = null,
    var onSelect: ((item: IMultipleItem, position: Int) -> Unit)? = null,
    var showNext: ((data: List<IMultipleItem>?, current: Int, parent: Int) -> Unit)? = null,
    var onMaxSelect: (() -> Unit)? = null,
    var onClickListener: (() -> Unit)? = null
) : RecyclerView.Adapter<SelectViewHolder>(), ILevelView {

    var data: List<IMultipleItem>? = null

    /**
     * Default flag only; itemClick replaces it with whether the first data item isAll whenever
     * data is non-empty.
     */
    var isHaveAll = false

    var selectPathManger: SelectPathManger? = null
    var selectStatusManager: SelectStatusManager? = null
    var maxSelectCount = 3//最大选项

    /**
     * Switched off while drilling down in single mode and switched back on after a final pick.
     */
    var isShowSelectStatus = true//是否在根button有多选的情况下显示已选状态,true显示，false不显示


    /**
     * Drops the selection at position 0 of this level under the current path, which is where the
     * "all" entry sits.
     */
    private fun cleanAll() {
        val path =
            ItemPosition().setPosition(selectPathManger?.getPath()?.getPath(level), 0)
        selectStatusManager?.removeSelect(path)
    }

    /**
     * Removes every selection of this level under the current path except the position-0 one.
     */
    private fun cleanLevelStatus() {
        if (selectPathManger == null || selectStatusManager == null) {
            return
        }
        val path =
            ItemPosition().setPosition(selectPathManger?.getPath()?.getPath(level), 0)
        if (selectPathManger == null || selectStatusManager == null) {
            return
        }
        var i = 0
        // The count is read again on each pass because removals shrink the list.
        while (i < (selectStatusManager?.getSelectCount() ?: 0)) {
            if (selectStatusManager!![i].isBelongLevel(
                    selectPathManger!!.getPath(),
                    level()
                ) && path != selectStatusManager!![i]
            ) {
                selectStatusManager!!.removeSelect(i)
                // The index is not advanced, since the next entry has shifted down into slot i.
                continue
            }
            i++
        }
        return
    }

    /**
     * Either drills into the next level or toggles a selection. With maxLevel 3, only levels 0 and
     * 1 can drill, so level 2 always selects.
     */
    private fun itemClick(item: IMultipleItem?, position: Int) {
        var isHaveAll = isHaveAll
        item ?: return
        if (data?.isEmpty() == false) {
            isHaveAll = data?.get(0)?.isAll() == true
        }
        if (maxLevel - 1 > level() && item.isHaveNextLevel()) {
            if (isSingle == true) {
                isShowSelectStatus = false
            }
            showNext?.invoke(item.nextData(), level(), position)
            notifyDataSetChanged()
        } else {
            val isSelect = selectStatusManager?.isSelect(
                selectPathManger?.getPath(),
                level(),
                position
            )
            // In single mode everything is cleared first and the item is re-selected only if it
            // was not already chosen, so clicking the chosen item deselects it.
            if (isSingle == true) {
                selectStatusManager?.cleanAll()
                if (isSelect == false) {
                    selectStatusManager?.select(selectPathManger?.getPath(), level(), position)
                }
            } else {
                // Picking "all" clears the level's other picks, and picking a normal item clears
                // "all".
                if (isHaveAll) {
                    if (item.isAll()) {
                        cleanLevelStatus()
                        // The limit is checked after clearing, so freed slots count, and an
                        // already selected item is never blocked.
                        if ((selectStatusManager?.getSelectCount()
                                ?: 0) >= maxSelectCount && isSelect == false
                        ) {
                            onMaxSelect?.invoke()
                            return
                        }
                        selectStatusManager?.select(selectPathManger?.getPath(), level(), position)
                    } else {
                        cleanAll()
                        if ((selectStatusManager?.getSelectCount()
                                ?: 0) >= maxSelectCount && isSelect == false
                        ) {
                            onMaxSelect?.invoke()
                            return
                        }
                        selectStatusManager?.select(selectPathManger?.getPath(), level(), position)
                    }
                } else {
                    if ((selectStatusManager?.getSelectCount()
                            ?: 0) >= maxSelectCount && isSelect == false
                    ) {
                        onMaxSelect?.invoke()
                        return
                    }
                    selectStatusManager?.select(selectPathManger?.getPath(), level(), position)
                }
            }
            if (isSingle == true) {
                isShowSelectStatus = true
            }
            onSelect?.invoke(item, position)
        }
    }

    override fun getItemCount() = data?.size ?: 0

    override fun level() = level
    override fun maxLevel() = maxLevel

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        // The position is captured at bind time; the size check skips clicks after data has
        // shrunk.
        holder.itemView.setOnClickListener {
            data?.let {
                if (position < it.size) {
                    onClickListener?.invoke()
                    itemClick(it[position], position)
                }
            }
        }
        // Rows on the current drill path always show as selected; stored selections count only
        // while isShowSelectStatus is true.
        val result =
            if (isShowSelectStatus) {
                selectPathManger?.isSelect(
                    level,
                    position
                ) == true || selectStatusManager?.isSelect(
                    selectPathManger?.getPath(),
                    level(),
                    position
                ) == true
            } else {
                selectPathManger?.isSelect(
                    level,
                    position
                ) == true
            }
        adapter?.bindView(
            holder,
            data!![position],
            result,
            position,
            selectStatusManager?.getSelectCountByLevel(
                selectPathManger?.getPath(),
                level(),
                position
            )
                ?: 0,
            level
        )

    }

    /**
     * Without an adapter, rows use an empty View with no layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectViewHolder {
        return adapter?.run {
            SelectViewHolder(
                LayoutInflater.from(parent.context).inflate(adapter.layoutRes(), parent, false)
            )
        } ?: SelectViewHolder(View(parent.context))
    }
}
