/*
 * Shows a TreeNode tree as side-by-side RecyclerView columns, one per level, in a horizontal
 * LinearLayout. setNewData fills the first column, restores default selections by primary key and
 * opens deeper columns. Clicks come back through OneLevelAdapter callbacks, which either open the
 * next column via showLevel or report a selection. Every column's adapter holds the same PathState
 * and PathKeySet instances, so the open path and the selected keys are state shared by all
 * columns. Columns removed from the layout are cached and reused with a new level.
 */
package com.base.widget.multiple.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.tree.TreeItemBinder
import com.base.widget.tree.path.IndexPath
import com.base.widget.tree.path.PathKeySet
import com.base.widget.tree.path.PathState
import com.base.widget.tree.path.TreeNode

/**
 * 多级选择控件
 *
 * 它的样式和数据高度可定制，支持两级以上的多级又分单选或多选
 *
 */
open class MultipleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 数据：树型结构
     */
    var data: List<TreeNode>? = null
    /**
     * 当前选择数据的监听器
     */
    @set:JvmName("assignOnSelect")
    var onSelect: ((TreeNode) -> Unit)? = null
    /**
     * 超出最大可选择数量的监听器
     */
    @set:JvmName("assignOnMaxSelect")
    var onMaxSelect: (() -> Unit)? = null
    /**
     * 默认选择的数据
     */
    @set:JvmName("assignDefaultSelectItem")
    var defaultSelectItem: MutableList<TreeNode>? = null
    /**
     * 默认显示的级别
     */
    var defaultShowLevel = 2
    /**
     * 最大可以选择的数量
     */
    var maxSelectCount = 3
    /**
     * 最大级别：树的最大层级
     */
    var maxLevel = 2
    /**
     * 数据适配
     */
    @set:JvmName("assignMultipleAdapter")
    var multipleAdapter: TreeItemBinder? = null
    /**
     * 是否有全部选项
     */
    @set:JvmName("assignHaveAll")
    var haveAll = false
    /**
     * 是否单选
     */
    var isSingle = false

    /** The settings above in the setter form callers use. */
    fun setOnSelect(listener: ((TreeNode) -> Unit)?) {
        // The property setters are renamed with JvmName so these explicit setters do not clash
        // with them on the JVM.
        onSelect = listener
    }

    fun setOnMaxSelect(listener: (() -> Unit)?) {
        onMaxSelect = listener
    }

    @Suppress("UNCHECKED_CAST")
    fun setDefaultSelectItem(items: MutableList<out TreeNode>?) {
        // The caller's list object itself is stored, and recovery removes matched items from it,
        // so that list shrinks as defaults are applied.
        defaultSelectItem = items as MutableList<TreeNode>?
    }

    fun setMultipleAdapter(adapter: TreeItemBinder?) {
        multipleAdapter = adapter
    }

    fun setHaveAll(haveAll: Boolean) {
        this.haveAll = haveAll
    }

    init {
        orientation = HORIZONTAL
    }

    /**
     * 当前树路径
     */
    private val pathTree = PathState()
    /**
     * 已选的状态缓存
     */
    private val selectionState = PathKeySet()
    /**
     * 已移除的级别View缓存
     */
    private val levelViews = ArrayList<RecyclerView>()

    /**
     * 获取指定级别的RecyclerView
     */
    @CallSuper
    open fun obtainLevelView(level: Int): RecyclerView {
        // A reused column keeps its old data and the settings copied at creation, so callers must
        // set data and notify after this.
        val levelView = if (levelViews.isEmpty()) createLevelView(level) else {
            val view = levelViews[0]
            //获取原来的Adapter，并改变级别
            val adapter = view.adapter as OneLevelAdapter
            adapter.level = level
            view
        }
        return levelView
    }

    /**
     * 创建新的多级View
     */
    private fun createLevelView(level: Int): RecyclerView {
        val levelView = newRecyclerView(level)
        val levelAdapter =
            OneLevelAdapter(level,maxLevel,isSingle,multipleAdapter,{ treeNode, position ->
                //对外暴露当前选择结果
                onSelect?.invoke(treeNode)
                // In multi-select a pick changes the child counts other columns show, so every
                // attached column rebinds.
                if (!isSingle) {
                    notifyAllAdapters()
                }
            },
                { items, level, position ->
                    //显示下一级
                    showLevel(items, level, position)
                }, {
                //超出最大选择上限
                onMaxSelect?.invoke()
            })
        // These values are copied once: later changes to maxSelectCount, haveAll, isSingle,
        // maxLevel or multipleAdapter do not reach adapters already created, cached ones included.
        levelAdapter.pathTree = pathTree
        levelAdapter.selectionState = selectionState
        levelAdapter.maxSelectCount = maxSelectCount
        levelAdapter.haveAll = haveAll
        levelView.adapter = levelAdapter
        return levelView
    }

    /**
     * 获取新的RecyclerView，适配器另外指定，此处主要是初始化界面
     * 如果需要自定义RecyclerView，则需要重写该方法
     */
    open fun newRecyclerView(level: Int): RecyclerView {
        val levelView = RecyclerView(context)
        levelView.layoutManager = LinearLayoutManager(levelView.context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f
        )
        levelView.layoutParams = layoutParams
        return levelView
    }

    /**
     * 默认显示
     * @param data 数据
     * @param isModify 不为false时只通知现有列表刷新
     */
    fun setNewData(data: List<TreeNode>?, isModify: Boolean? = false) {
        // Null or empty input leaves data, columns and selection unchanged.
        if (data == null || data.isEmpty()) return
        this.data = data
        // Recovery consumes defaultSelectItem, so a later call restores only the defaults not
        // matched before.
        val canRecoveryState = this.defaultSelectItem?.isNotEmpty() ?: false
        if (canRecoveryState) {
            recoverySelectionState(0, null, this.data)
        }
        // A null isModify is not false, so it takes the refresh-only branch.
        if (isModify == false) {
            // removeAllViews does not fill the cache, so a new column is built unless showLevel
            // cached some earlier.
            removeAllViews()
            val levelView = obtainLevelView(0)
            attachLevelView(levelView)

            // Values below 1 become 2; every value of 2 or more behaves the same here, and 1 shows
            // only the root column.
            if (defaultShowLevel < 1) defaultShowLevel = 2

            val levelAdapter = levelView.adapter as OneLevelAdapter
            levelAdapter.data = data
            levelAdapter.notifyDataSetChanged()
            try {
                if (defaultShowLevel >= 2) {
                    // Only the first stored key is restored. Example: key [1, 2, 0] opens
                    // data[1]'s children as level 1 and data[1][2]'s children as level 2; index 0
                    // opens nothing when that node's nextData is null.
                    if (selectionState.size > 0) {
                        //不考虑多选
                        val path = selectionState[0]
                        var level = -1
                        var data = this.data
                        for (index in path.indices.indices) {
                            level++
                            val childData = data?.get(path.indices[index])?.nextData()
                            if (childData != null) {
                                showLevel(childData, level, path.indices[index])
                            }
                            data = data?.get(path.indices[index])?.nextData()
                        }
                        // Each column scrolls to its level's path index; an index error here is
                        // caught by the try below.
                        for (i in 0 until childCount) {
                            val childLevelView = getChildAt(i) as RecyclerView
                            childLevelView.scrollToPosition(path.indices[i])
                        }
                    } else {
                        //默认选择第一个
                        val childData = this.data?.get(0)?.nextData()
                        if (childData != null) showLevel(childData, 0, 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            //局部通知更新
            notifyAllAdapters()
        }
    }

    /**
     * 显示下一级，并更新下一级的数据
     */
    private fun showLevel(
        data: List<TreeNode>?,
        level: Int,
        position: Int
    ) {
        // Null or empty children leave the path and the columns as they are.
        if (data == null || data.isEmpty()) return
        //选中当前级别Item项
        pathTree.select(level, position)
        // The range is fixed at entry and each pass removes the current last child. Example: 4
        // columns and level 1 make two passes, caching columns 3 and 2.
        for (i in level + 1 until childCount) {
            //删除原有的(所有)
            val childLevelView = getChildAt(childCount - 1) as RecyclerView?
            if (childLevelView != null) {
                detachLevelView(childLevelView)
            }
        }
        val nextLevelView = obtainLevelView(level + 1)
        attachLevelView(nextLevelView)

        val levelAdapter = nextLevelView.adapter as OneLevelAdapter
        levelAdapter.data = data
        levelAdapter.notifyDataSetChanged()
        onLevelChanged()
    }

    /**
     * 对应的级别改变了
     */
    open fun onLevelChanged(){

    }

    /**
     * 移除级别View
     */
    private fun detachLevelView(view: RecyclerView) {
        removeView(view)
        // Cached views can come back from obtainLevelView at any level.
        levelViews.add(view)
    }

    /**
     * 添加级别View
     */
    private fun attachLevelView(view: RecyclerView) {
        addView(view)
        levelViews.remove(view)
    }

    /**
     * 获取全部被选结果
     */
    fun getSelectData(): List<TreeNode?> {
        val selectList = ArrayList<TreeNode?>()
        // Each path is walked from the root. The last index picks the leaf from the list reached
        // so far, or from data for a path with a single index.
        selectionState.getKeys().forEach { path ->
            var list: List<TreeNode>? = null
            for (i in path.indices.indices) {
                val index = path.indices[i]
                if (i == path.indices.size - 1) {
                    // Example: [1, 2] adds data[1].nextData()[2]; [3] adds data[3]. Null data or
                    // nextData adds null.
                    selectList.add(if (i == 0) data?.get(index) else list?.get(index))
                } else {
                    list = if (list != null) list[index].nextData() else data?.get(index)?.nextData()
                }
            }
        }
        return selectList
    }

    /**
     * 全部清除
     */
    fun reset() {
        // pathTree is kept, so open columns stay and are only rebound; with null or empty data
        // nothing is rebound.
        selectionState.clear()
        setNewData(data, true)
    }

    /**
     * 更新全部子项的Adapter
     */
    private fun notifyAllAdapters() {
        for (i in 0 until childCount) {
            val levelView = getChildAt(i) as RecyclerView
            levelView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 恢复选择状态
     * 会忽略多选情况，只要有该条数据就选中
     */
    private fun recoverySelectionState(level: Int, data: IndexPath?, nodeList: List<TreeNode>?) {
        // Root items each get a fresh IndexPath; deeper calls share the parent's path and
        // overwrite it by level.
        if (nodeList == null) return
        for (index in nodeList.indices) {
            val path = data ?: IndexPath()
            val canRecoveryState = this.defaultSelectItem?.isNotEmpty() ?: false
            if (nodeList[index].isHaveNextLevel()) {
                // Returns once all defaults are consumed, which also ends the callers' loops.
                if (!canRecoveryState) return
                path.set(level, index)
                recoverySelectionState(level + 1, path, nodeList[index].nextData())
            } else {
                if (!canRecoveryState) return
                removeDefaultSelection(path, nodeList[index], index, level)
            }
        }
    }

    private fun removeDefaultSelection(
        path: IndexPath,
        curNode: TreeNode?,
        index: Int,
        level: Int
    ) {
        var i = 0
        // i does not advance after a removal because the next item has moved into slot i.
        while (i < this.defaultSelectItem!!.size) {
            if (defaultSelectItem?.get(i)?.primaryKey() == curNode?.primaryKey()) {
                defaultSelectItem?.removeAt(i)
                // The shared path can still hold indices from a deeper sibling branch. Example:
                // after sibling 2 set [0, 2], a leaf at level 1 index 3 sees size 2 - 1 >= 1, so
                // prefix(1) is used; a root-level leaf has an empty path and uses it directly.
                if (path.toList().size - 1 >= level) {
                    val prefix = path.prefix(level)
                    selectionState.toggle(prefix, index)
                } else {
                    selectionState.toggle(path, index)
                }
                continue
            }
            i++
        }
    }


}
