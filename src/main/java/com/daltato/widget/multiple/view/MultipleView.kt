/*
 * Shows a tree of IMultipleItem as side-by-side vertical lists inside a horizontal LinearLayout,
 * with one RecyclerView per level. setNewData builds the first level and can turn
 * defaultSelectItem into selections. It then expands either the first selected path or the first
 * item's children. Each OneLevelAdapter calls back into showNext, which drops the deeper levels
 * and opens the next one. All levels share one SelectPathManger and one SelectStatusManager, and
 * selectData rebuilds the chosen items from that shared state; lists taken out of the layout wait
 * in recyclerViewPool for reuse by getRv.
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

/**
 * 多层级控件
 * @property onClickListener 第一层单击事件监听
 * @property maxLevel Int 最大层级
 * @property defaultShowLevel Int 默认显示多少层级，取值最大层级到>1
 * @property onMaxSelect () -> Unit 最大可选列表单击监听
 * @property onSelect Function1<IMultipleItem, Unit> 选中事件监听
 * @property data List<IMultipleItem>?
 * @property maxSelectCount Int
 * @property selectPathManger SelectPathManger
 * @property selectStatusManager SelectStatusManager
 * @property recyclerViewPool MutableList<RecyclerView>
 */
open class MultipleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var maxLevel = 2

    /**
     * Only compared against 1 and 2 here. Values below 1 are reset to 2 by setNewData, and 2 or
     * more auto-expands a second level, so 1 shows only the first list.
     */
    var defaultShowLevel: Int = 2
    var multipleAdapter: MultipleViewAdapter? = null

    init {
        orientation = HORIZONTAL
    }

    var onClickListener: (() -> Unit)? = null
    var onMaxSelect: (() -> Unit)? = null
    var onSelect: ((IMultipleItem) -> Unit)? = null

    var isHaveAll: Boolean = false
    /**
     * In single mode a selection does not refresh every visible level.
     */
    var isSingle: Boolean = false
    var data: List<IMultipleItem>? = null
    var maxSelectCount: Int = 3

    /**
     * 获取选中数据
     * @return List<IMultipleItem?>
     */
    val selectData: List<IMultipleItem?>
        get() {
            // Rebuilds each selected item by walking its index path from the top-level data. For
            // example, position [1, 3] yields data[1].nextData()[3], and [2] yields data[2]; a
            // null list adds null.
            val list = ArrayList<IMultipleItem?>()
            for (i in selectStatusManager.getSelectPosition()) {
                // 每个选中路径都从第一层开始查找
                var data: List<IMultipleItem>? = null
                val size = i.position.size
                for (path in 0 until size) {
                    if (path == i.position.size - 1) {
                        // The last index picks the item itself, and with a single index the list
                        // is the top-level data.
                        list.add((if (path == 0) this.data else data)?.get(i.position[path]))
                    } else {
                        // Earlier indices only descend one level through nextData.
                        data = if (data != null) {
                            data[i.position[path]].nextData()
                        } else {
                            this.data?.get(i.position[path])?.nextData()
                        }
                    }
                }
            }
            return list
        }

    private val selectPathManger = SelectPathManger()
    private val selectStatusManager = SelectStatusManager()
    var defaultSelectItem: MutableList<out IMultipleItem>? = null

    /**
     * Holds RecyclerViews taken out of the layout by showNext; addRv takes them out again when
     * they are reused.
     */
    private val recyclerViewPool: MutableList<RecyclerView> = ArrayList()

    /**
     * 初始化单个层级的recyclerView
     * @param level Int
     * @return RecyclerView
     */
    private fun initOneLevelRecyclerView(level: Int): RecyclerView {
        val rv = createRecyclerView(level)
        // Each level's adapter reports selection, expansion and max-count events back to this
        // view, and the expansion callback drives showNext.
        val oneLevelAdapter = OneLevelAdapter(level, maxLevel, isSingle, multipleAdapter, { item, _ ->
            onSelect?.invoke(item)
            if (!isSingle) notifyAllList()
        }, { data, adapterLevel, index ->
            showNext(data, adapterLevel, index)
        }, {
            onMaxSelect?.invoke()
        }, onClickListener)
        // Sharing the same managers lets every level work on one selection state.
        oneLevelAdapter.selectPathManger = selectPathManger
        oneLevelAdapter.selectStatusManager = selectStatusManager
        // These values are copied when the adapter is made, so later changes to maxSelectCount or
        // isHaveAll reach only adapters created afterwards.
        oneLevelAdapter.maxSelectCount = maxSelectCount
        oneLevelAdapter.isHaveAll = isHaveAll
        rv.adapter = oneLevelAdapter
        return rv
    }

    /**
     * Depth-first walk that marks leaves matching defaultSelectItem as selected. One Path object
     * is passed down and updated with setPath(level, index) on each branch, so siblings overwrite
     * each other's entry at that level.
     */
    private fun getDefaultPos(level: Int, path: Path?, data: List<IMultipleItem>?) {
        data?.forEachIndexed { index, iMultipleItem: IMultipleItem ->
            val selfPath = path ?: Path()
            if (iMultipleItem.isHaveNextLevel()) {
                // Because forEachIndexed is inline, this return leaves getDefaultPos itself, so
                // the walk stops once every default has been matched.
                if (this@MultipleView.defaultSelectItem == null || this@MultipleView.defaultSelectItem?.isEmpty() == true) return
                selfPath.setPath(level, index)
                getDefaultPos(level + 1, selfPath, iMultipleItem.nextData())
            } else {
                if (this@MultipleView.defaultSelectItem == null || this@MultipleView.defaultSelectItem?.isEmpty() == true) return
                match(
                    selfPath,
                    iMultipleItem,
                    index,
                    level,
                )
            }
        }
    }

    /**
     * Compares primaryKey against every remaining default. Each match is removed from
     * defaultSelectItem, so one leaf consumes all duplicates of its key, and matched defaults are
     * not applied again by later setNewData calls.
     */
    private fun match(selfPath: Path, iMultipleItem: IMultipleItem?, index: Int, level: Int) {
        var defaultItem = 0
        while (defaultItem < defaultSelectItem!!.size) {
            if (defaultSelectItem?.get(defaultItem)?.primaryKey() == iMultipleItem?.primaryKey()) {
                // 移除后下一项移到当前下标，不自增
                defaultSelectItem?.removeAt(defaultItem)
                // When the shared path already reaches this level, getPath(level) is used instead
                // of the full path.
                if (selfPath.getPath().size - 1 >= level) {
                    selectStatusManager.select(selfPath.getPath(level), index)
                } else {
                    selectStatusManager.select(selfPath, index)
                }
            } else {
                defaultItem++
            }
        }
    }

    /**
     * 移除并且存入池子
     * @param rv RecyclerView
     */
    private fun reMoveRv(rv: RecyclerView) {
        // Keeps layout and pool apart: a list leaves one as it enters the other.
        removeView(rv)
        recyclerViewPool.add(rv)
    }

    private fun addRv(rv: RecyclerView) {
        addView(rv)
        recyclerViewPool.remove(rv)
    }

    /**
     * Every child is cast to RecyclerView, so adding any other kind of child view would make this
     * throw.
     */
    private fun notifyAllList() {
        for (i in 0 until childCount) {
            (getChildAt(i) as RecyclerView).adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 展示下一层级
     * @param next List<IMultipleItem>?
     * @param level Int
     * @param pos Int
     */
    private fun showNext(next: List<IMultipleItem>?, level: Int, pos: Int) {
        // Leaves have no next list, so clicking one keeps the current levels unchanged.
        if (next.isNullOrEmpty()) return
        selectPathManger.setPath(level, pos)
        // Removes trailing children until only levels 0 to level remain. For example, with three
        // levels shown and level 0 clicked, level 2 and then level 1 go to the pool, and a list
        // for level 1 is appended again.
        while (level + 1 < childCount) {
            // 移除子布局并且添加进入池子
            val child = getChildAt(childCount - 1)
            if (child != null) reMoveRv(child as RecyclerView)
        }

        // A pooled list is reused with its adapter's level updated; otherwise a new one is built.
        val rv = getRv(level + 1)
        // 添加进入布局
        addRv(rv)
        // 设置数据并刷新
        (rv.adapter as OneLevelAdapter).data = next
        (rv.adapter as OneLevelAdapter).notifyDataSetChanged()
        // Hook for subclasses, called after each new level is shown.
        afterShowNext()
    }

    open fun afterShowNext() {
    }

    /**
     * Vertical lists with weight 1, so the visible levels split the width equally.
     */
    open fun createRecyclerView(level: Int): RecyclerView {
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            layoutParams = LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 1F)
        }
    }

    /**
     * 获取一层级recyclerView
     * @param level Int
     * @return RecyclerView
     */

    @CallSuper
    open fun getRv(level: Int): RecyclerView {
        // Takes the first pooled list, and addRv then removes it from the pool.
        return if (recyclerViewPool.isEmpty()) {
            initOneLevelRecyclerView(level)
        } else {
            recyclerViewPool[0].also {
                val adapter = it.adapter as OneLevelAdapter
                adapter.level = level
            }
        }
    }

    /**
     * Clears selections, then refreshes the existing lists instead of rebuilding them. Defaults
     * are matched again only if defaultSelectItem still has entries.
     */
    fun notifyDataChange() {
        selectStatusManager.clean()
        setNewData(data, true)
    }

    fun setNewData(
        newData: List<IMultipleItem>?,
        isModify: Boolean? = false,
    ) {
        // Null or empty input is ignored, and the previous data stays.
        if (newData.isNullOrEmpty()) return
        data = newData
        if (!defaultSelectItem.isNullOrEmpty()) {
            getDefaultPos(0, null, data)
        }
        // Only false rebuilds all levels from scratch; true or null just refreshes the lists
        // already shown.
        if (isModify == false) {
            removeAllViews()
            val rv0 = initOneLevelRecyclerView(0)
            addRv(rv0)
            if (defaultShowLevel < 1) defaultShowLevel = 2
            (rv0.adapter as OneLevelAdapter).data = newData
            (rv0.adapter as OneLevelAdapter).notifyDataSetChanged()
            try {
                if (defaultShowLevel >= 2) {
                    if (selectStatusManager.getSelectCount() > 0) {
                        // Only the first selection is expanded. For position [2, 0] it opens
                        // data[2].nextData() as level 1; the leaf at index 0 has no next list, so
                        // showNext stops there.
                        val newSelectPath = selectStatusManager[0]
                        var currentData = newData
                        // 展开选中数据的所有父级
                        newSelectPath.position.forEachIndexed { index, i ->
                            showNext(currentData?.get(i)?.nextData(), index, newSelectPath.position[index])
                            // Descends along the path so the next iteration reads the child list.
                            currentData = currentData?.get(i)?.nextData()
                        }
                        // 滚动到选中位置
                        for (index in 0 until childCount) {
                            (getChildAt(index) as RecyclerView).scrollToPosition(newSelectPath.position[index])
                        }
                    } else {
                        // Without selections, the first item's children are shown as the second
                        // level.
                        showNext(newData[0].nextData(), 0, 0)
                    }
                }
            } catch (e: Exception) {
                // Exceptions during expansion are printed and swallowed, leaving whichever levels
                // were already shown.
                e.printStackTrace()
            }
        } else {
            notifyAllList()
        }
    }
}
