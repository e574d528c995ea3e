/*
 * Shows a tree of IMultipleItem as side-by-side RecyclerView columns, one per level, where picking
 * an item with child data opens its children in the next column. Every column gets a
 * OneLevelAdapter that shares this view's SelectPathManger and SelectStatusManager, so selection
 * state is held in one place for all levels. Columns removed from the right are kept in a pool and
 * reused. Set the public configuration first, then call setNewData, because adapters copy
 * isSingle, maxSelectCount and isHaveAll only when they are created.
 */
package com.daltato.widget.multiple.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.multiple.MultipleViewAdapter
import com.daltato.widget.multiple.control.IMultipleItem
import com.daltato.widget.multiple.control.Path
import com.daltato.widget.multiple.control.SelectPathManger
import com.daltato.widget.multiple.control.SelectStatusManager

open class MultipleView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    var data: List<IMultipleItem>? = null

    /**
     * Entries are removed as they are matched, so each default selection is applied only once,
     * even across later notifyDataChange calls.
     */
    var defaultSelectItem: MutableList<IMultipleItem>? = null

    /**
     * Values below 1 are reset to 2 in setNewData; at 2 or more the first column's children, or
     * the first selection's path, are opened.
     */
    var defaultShowLevel: Int = 2

    var isHaveAll: Boolean = false

    var maxLevel: Int = 2

    private val selectPathManger = SelectPathManger()

    private val selectStatusManager = SelectStatusManager()

    var isSingle = false

    var multipleAdapter: MultipleViewAdapter? = null

    var maxSelectCount = 3

    var onSelect: ((ami: IMultipleItem) -> Unit)? = null

    var onMaxSelect: (() -> Unit)? = null

    /**
     * Holds detached columns; getRv takes from it and addRv removes the reused view, so the two
     * must be called in that order.
     */
    private val recyclerViewPool = mutableListOf<RecyclerView>()

    private fun addRv(rv: RecyclerView) {
        addView(rv)
        recyclerViewPool.remove(rv)
    }

    /**
     * Walks the tree depth-first and records the parent index at each level. Below level 0 all
     * siblings share one Path that is overwritten. For example, with maxLevel 2 and data
     * [A(children a1, a2), B], A sets index 0 at level 0 and a1 and a2 are matched at level 1,
     * while B has no children and is matched at level 0 with a new Path.
     */
    private fun getDefaultPos(level: Int, path: Path?, data: List<IMultipleItem>?) {
        data?.forEachIndexed { index, s ->
            val realPath = path ?: Path()
            if (s.isHaveNextLevel() && level < maxLevel - 1) {
                // Stops early once every default item has been matched.
                if (defaultSelectItem.isNullOrEmpty()) {
                    return
                }
                realPath.setPath(level, index)
                getDefaultPos(level + 1, realPath, s.nextData())
            } else {
                if (defaultSelectItem.isNullOrEmpty()) {
                    return
                }
                match(realPath, s, index, level)
            }
        }
    }

    private fun initOneLevelRecyclerView(level: Int): RecyclerView {
        val rv = createRecyclerView(level = level)
        // In multi-select mode, a selection refreshes every visible column so their shared
        // selection marks stay in sync.
        rv.adapter = OneLevelAdapter(level, maxLevel, isSingle, multipleAdapter, { ami, _ ->
            onSelect?.invoke(ami)
            if (!isSingle) {
                notifyAllList()
            }
        }, { l, i, position ->
            showNext(l, i, position)
        }, {
            onMaxSelect?.invoke()
        }).apply {
            selectPathManger = this@MultipleView2.selectPathManger
            selectStatusManager = this@MultipleView2.selectStatusManager
            maxSelectCount = this@MultipleView2.maxSelectCount
            isHaveAll = this@MultipleView2.isHaveAll
        }
        return rv
    }

    open fun createRecyclerView(level: Int): RecyclerView {
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f)
        return rv
    }


    /**
     * 查找与默认数据匹配的子项
     */
    private fun match(path: Path, data: IMultipleItem, index: Int, level: Int) {
        var i = 0
        // Every default entry with the same primaryKey is consumed, so duplicates select the item
        // only once.
        while (i < defaultSelectItem!!.size) {
            if (defaultSelectItem?.get(i)?.primaryKey() == data.primaryKey()) {
                // the matched item is removed, so the same index is checked again
                defaultSelectItem?.removeAt(i)
                // When the path already has an entry at this level, the value from getPath(level)
                // is passed instead of the whole path.
                if (path.getPath().size - 1 >= level) {
                    selectStatusManager.select(path.getPath(level), index)
                } else {
                    selectStatusManager.select(path, index)
                }
                continue
            }
            i++
        }
    }

    /**
     * 获取选中数据
     */
    fun getSelectData(): List<IMultipleItem?> {
        val list = mutableListOf<IMultipleItem?>()
        selectStatusManager.getSelectPosition().forEach {
            var temp: List<IMultipleItem>? = null
            // Follows the stored indices down the tree; for example, position [0, 1] yields
            // data[0].nextData()[1], and position [3] yields data[3].
            for (i in it.position.indices) {
                if (i == it.position.size - 1) {
                    list.add(if (i == 0) data?.get(it.position[i]) else temp?.get(it.position[i]))
                } else {
                    temp = if (temp != null) {
                        temp[it.position[i]].nextData()
                    } else {
                        data?.get(it.position[i])?.nextData()
                    }
                }
            }
        }
        return list
    }

    @CallSuper
    open fun getRv(level: Int): RecyclerView {
        // A pooled column keeps the isSingle and maxSelectCount from when it was created; only its
        // level is updated.
        val rv = if (recyclerViewPool.isEmpty()) {
            initOneLevelRecyclerView(level)
        } else {
            recyclerViewPool[0].apply {
                val adapter = adapter as OneLevelAdapter
                adapter.level = level
            }
        }
        return rv
    }

    fun notifyDataChange() {
        // Clears selections, then reapplies any unmatched defaults and refreshes the columns
        // without rebuilding them.
        selectStatusManager.clean()
        setNewData(data, true)
    }

    private fun showNext(next: List<IMultipleItem>?, level: Int, pos: Int) {
        // No column is opened past maxLevel; with maxLevel 2, only level 0 can open a child
        // column.
        if (next == null || next.isEmpty() || (level + 1 >= maxLevel)) return
        selectPathManger.setPath(level, pos)
        // Detaches every column to the right of the clicked one, so the new column becomes child
        // number level + 1.
        while (level + 1 < getChildCount()) {
            getChildAt(getChildCount() - 1)?.let { reMoveRv(it as RecyclerView) }
        }
        val rv = getRv(level + 1)
        addRv(rv)
        val adapter = rv.adapter as OneLevelAdapter
        adapter.data = next
        adapter.notifyDataSetChanged()
        afterShowNext()
    }

    open fun afterShowNext() {

    }

    private fun reMoveRv(rv: RecyclerView) {
        removeView(rv)
        recyclerViewPool.add(rv)
    }

    private fun notifyAllList() {
        for (i in 0 until getChildCount()) {
            val rv = getChildAt(i) as RecyclerView
            rv.adapter?.notifyDataSetChanged()
        }
    }

    fun setNewData(newData: List<IMultipleItem>?, isModify: Boolean? = false) {
        // Null or empty data leaves the current data and views unchanged.
        if (newData.isNullOrEmpty()) return

        this.data = newData
        if (!defaultSelectItem.isNullOrEmpty()) {
            getDefaultPos(0, null, this.data)
        }
        if (isModify == false) {
            removeAllViews()
            val rv = getRv(0)
            addRv(rv)
            if (defaultShowLevel < 1) defaultShowLevel = 2
            (rv.adapter as OneLevelAdapter).data = newData
            (rv.adapter as OneLevelAdapter).notifyDataSetChanged()
            try {
                if (defaultShowLevel >= 2) {
                    if (selectStatusManager.getSelectCount() > 0) {
                        val select = selectStatusManager.get(0)
                        // Starting at -1 makes the first showNext call use level 0. For example,
                        // with position [2, 1] and maxLevel 2, column 1 shows data[2].nextData(),
                        // and the second call returns without adding a column.
                        var level = -1
                        var temp: List<IMultipleItem>? = data
                        for (i in select.position.indices) {
                            val position = select.position[i]
                            showNext(next = temp?.get(position)?.nextData(), level = ++level, pos = position)
                            temp = temp?.get(position)?.nextData()
                        }
                        // Scrolls each open column to the selected index for its level.
                        for (i in 0 until getChildCount()) {
                            (getChildAt(i) as RecyclerView).scrollToPosition(select.position[i])
                        }
                    } else {
                        showNext(data?.get(0)?.nextData(), 0, 0)
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception while expanding or scrolling is printed and ignored, and the
                // columns already added stay visible.
                e.printStackTrace()
            }
        } else {
            // Only the existing columns are refreshed, keeping their scroll positions and open
            // levels.
            notifyAllList()
        }
    }
}
