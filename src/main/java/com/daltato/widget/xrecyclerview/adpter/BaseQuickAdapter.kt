/*
 * Drives a RecyclerView from a mutable data list wrapped by three optional fixed rows: a header
 * row and a footer row, each one LinearLayout holding any number of views, and an empty row that
 * replaces every other row while data is empty. An adapter position maps to a data index by
 * subtracting headerLayoutCount, which is 0 while the empty row shows. Data mutators send narrow
 * notifications and fall back to a full refresh when the list goes from empty to non-empty or
 * back. Holders are built by reflection from the subclass's VH type argument, click listeners are
 * attached when a holder is created, and grid span handling is installed in
 * onAttachedToRecyclerView.
 */
package com.daltato.widget.xrecyclerview.adpter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltato.widget.xrecyclerview.adpter.listener.GridSpanSizeLookup
import com.daltato.widget.xrecyclerview.adpter.listener.OnItemChildClickListener
import com.daltato.widget.xrecyclerview.adpter.listener.OnItemClickListener
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * Describe : 通用列表adapter：数据、头布局、尾布局、空布局、条目与子View点击、网格占列
 *
 * 头布局与尾布局各是一个 LinearLayout（有内容时占一个位置）；数据为空且设置了空布局时只显示空布局。
 * 点击回调里的 position 是数据下标（已减去头布局）。
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /**
     * setList replaces this with a copy and setNewInstance with the caller's own list; outside
     * this module it cannot be assigned directly.
     */
    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    /**
     * Created by the first addHeaderView with that view's context; hasHeaderLayout checks
     * isInitialized before reading it.
     */
    lateinit var headerLayout: LinearLayout
        private set
    lateinit var footerLayout: LinearLayout
        private set
    /**
     * Null until setEmptyView; removeEmptyView only empties the wrapper, so it stays non-null
     * afterwards.
     */
    var emptyLayout: FrameLayout? = null
        private set

    /**
     * When false, the empty row never shows, even with no data; setEmptyView sets it back to true.
     */
    var isUseEmpty = true

    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    private var mSpanSizeLookup: GridSpanSizeLookup? = null
    /**
     * Keeps registration order and collapses duplicates; the ids are read once per holder at
     * creation, so ids added later miss holders that already exist.
     */
    private val childClickViewIds = LinkedHashSet<Int>()

    private var mRecyclerView: RecyclerView? = null
    /**
     * Throws IllegalStateException when read before onAttachedToRecyclerView or after
     * onDetachedFromRecyclerView.
     */
    val recyclerView: RecyclerView
        get() = checkNotNull(mRecyclerView) { "Please get it after onAttachedToRecyclerView()" }
    lateinit var context: Context
        private set

    /**
     * item is data[adapterPosition - headerLayoutCount].
     */
    protected abstract fun convert(holder: VH, item: T)

    /**
     * Used instead of the two-argument convert only when the bind carries non-empty payloads; it
     * does nothing unless overridden.
     */
    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    // ---------------- 数据 ----------------

    open fun getItem(position: Int): T = data[position]

    open fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    /**
     * Returns the index of the first equal element; a null item or an empty list gives -1 without
     * searching.
     */
    open fun getItemPosition(item: T?): Int = if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    /** 替换为新数据（复制一份）；null 清空 */
    @Suppress("UNCHECKED_CAST")
    open fun setList(list: Collection<*>?) {
        // Copies into a new ArrayList, so later edits to the caller's collection do not reach the
        // adapter; null becomes an empty list. Because the cast is unchecked, wrong element types
        // fail only when items are read.
        val newList = ArrayList(list as Collection<T>? ?: emptyList())
        data = newList
        notifyDataSetChanged()
    }

    /** 直接使用传入的集合对象作为数据 */
    open fun setNewInstance(list: MutableList<T>?) {
        // Keeps the caller's list object, so the caller's later edits change adapter data without
        // any notification.
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    open fun setNewData(list: Collection<*>?) = setList(list)

    open fun setData(@androidx.annotation.IntRange(from = 0) index: Int, item: T) {
        // Indices at or past the end are ignored; a negative index reaches the list and throws.
        if (index >= data.size) return
        data[index] = item
        notifyItemChanged(index + headerLayoutCount)
    }

    open fun addData(item: T) {
        data.add(item)
        // Example: with a header and 4 items after the add, the insert is reported at 3 + 1 = 4.
        notifyItemInserted(data.size - 1 + headerLayoutCount)
        // Passing 1 forces a full refresh only if this was the first item, so the empty row is
        // swapped out.
        compatibilityDataSizeChanged(1)
    }

    open fun addData(@androidx.annotation.IntRange(from = 0) position: Int, item: T) {
        // position must lie in 0..data.size, or the list's add throws.
        data.add(position, item)
        notifyItemInserted(position + headerLayoutCount)
        compatibilityDataSizeChanged(1)
    }

    @Suppress("UNCHECKED_CAST")
    open fun addData(newData: Collection<*>) {
        // Example: 4 items plus 3 new with a header gives data.size 7, so the range starts at 7 -
        // 3 + 1 = 5 and spans 3 rows.
        data.addAll(newData as Collection<T>)
        notifyItemRangeInserted(data.size - newData.size + headerLayoutCount, newData.size)
        // Full refresh when the list was empty before this call; adding an empty collection to an
        // empty list matches too (0 == 0).
        compatibilityDataSizeChanged(newData.size)
    }

    open fun removeAt(@androidx.annotation.IntRange(from = 0) position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        val internalPosition = position + headerLayoutCount
        notifyItemRemoved(internalPosition)
        // 0 forces a full refresh only when this removal emptied the list.
        compatibilityDataSizeChanged(0)
        // Rebinds the rows after the removed one so they pick up their new positions; e.g. with no
        // header and 5 items, removing index 1 leaves 4, and the range (1, 3) covers indices 1 to
        // 3.
        notifyItemRangeChanged(internalPosition, data.size - internalPosition)
    }

    open fun remove(item: T) {
        // Only the first equal element is removed; an absent item changes nothing.
        val index = data.indexOf(item)
        if (index == -1) return
        removeAt(index)
    }

    /** 数据从空变为非空（或相反）时空布局要整体刷新 */
    protected fun compatibilityDataSizeChanged(size: Int) {
        // size is the count just added, or 0 after a removal; equality means the list was empty
        // before the add or is empty now.
        if (this.data.size == size) notifyDataSetChanged()
    }

    // ---------------- 头、尾、空布局 ----------------

    fun hasHeaderLayout() = this::headerLayout.isInitialized && headerLayout.childCount > 0

    fun hasFooterLayout() = this::footerLayout.isInitialized && footerLayout.childCount > 0

    /**
     * The header row counts 0 while the empty row shows, even when header views exist.
     */
    val headerLayoutCount: Int get() = if (hasHeaderLayout() && !hasEmptyView()) 1 else 0

    val footerLayoutCount: Int get() = if (hasFooterLayout() && !hasEmptyView()) 1 else 0

    fun hasEmptyView(): Boolean {
        // True only with a wrapper that has a child, isUseEmpty set and no data.
        val empty = emptyLayout ?: return false
        return isUseEmpty && empty.childCount > 0 && data.isEmpty()
    }

    @JvmOverloads
    fun addHeaderView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        if (!this::headerLayout.isInitialized) {
            headerLayout = newWrapLayout(view.context, orientation)
        }
        val childCount = headerLayout.childCount
        // Negative or too-large indices append; e.g. index 5 with 2 children inserts at 2. The
        // return value is the index actually used.
        val mIndex = if (index < 0 || index > childCount) childCount else index
        headerLayout.addView(view, mIndex)
        // Only the first view creates the header row; later views grow the same LinearLayout with
        // no notification.
        if (headerLayout.childCount == 1) notifyItemInserted(0)
        return mIndex
    }

    fun removeHeaderView(header: View) {
        if (!hasHeaderLayout()) return
        headerLayout.removeView(header)
        // The row is removed only when its last view goes.
        if (headerLayout.childCount == 0) notifyItemRemoved(0)
    }

    fun removeAllHeaderView() {
        if (!hasHeaderLayout()) return
        headerLayout.removeAllViews()
        // Clearing the headers removes row 0, while removeAllFooterView refreshes the whole list
        // instead.
        notifyItemRemoved(0)
    }

    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        if (!this::footerLayout.isInitialized) {
            footerLayout = newWrapLayout(view.context, orientation)
        }
        val childCount = footerLayout.childCount
        val mIndex = if (index < 0 || index > childCount) childCount else index
        footerLayout.addView(view, mIndex)
        // The footer row comes after the header row and every data row.
        if (footerLayout.childCount == 1) notifyItemInserted(headerLayoutCount + data.size)
        return mIndex
    }

    fun removeFooterView(footer: View) {
        if (!hasFooterLayout()) return
        footerLayout.removeView(footer)
        if (footerLayout.childCount == 0) notifyItemRemoved(headerLayoutCount + data.size)
    }

    fun removeAllFooterView() {
        if (!hasFooterLayout()) return
        footerLayout.removeAllViews()
        notifyDataSetChanged()
    }

    /**
     * Vertical wrappers fill the width and wrap the height; horizontal ones wrap the width and
     * fill the height.
     */
    private fun newWrapLayout(context: Context, orientation: Int) = LinearLayout(context).apply {
        this.orientation = orientation
        layoutParams = if (orientation == LinearLayout.VERTICAL) {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun setEmptyView(emptyView: View) {
        // A full refresh happens only when the wrapper is newly created and would show now;
        // replacing the content of an existing wrapper sends no notification.
        val insert = emptyLayout == null
        val layout = emptyLayout ?: FrameLayout(emptyView.context).apply {
            val lp = emptyView.layoutParams
            // Only width and height are copied from the view's params, with match_parent both ways
            // when it has none.
            layoutParams = if (lp != null) ViewGroup.LayoutParams(lp.width, lp.height)
            else ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyLayout = this
        }
        layout.removeAllViews()
        layout.addView(emptyView)
        isUseEmpty = true
        if (insert && hasEmptyView()) notifyDataSetChanged()
    }

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        // Does nothing until the adapter is attached, because inflation uses the RecyclerView as
        // the parent.
        mRecyclerView?.let {
            setEmptyView(LayoutInflater.from(it.context).inflate(layoutResId, it, false))
        }
    }

    fun removeEmptyView() {
        // Read before clearing, since hasEmptyView is false once the wrapper has no children.
        val shown = hasEmptyView()
        emptyLayout?.removeAllViews()
        if (shown) notifyDataSetChanged()
    }

    // ---------------- 点击、占列 ----------------

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun getOnItemClickListener(): OnItemClickListener? = mOnItemClickListener

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        mOnItemChildClickListener = listener
    }

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setGridSpanSizeLookup(spanSizeLookup: GridSpanSizeLookup?) {
        mSpanSizeLookup = spanSizeLookup
    }

    // ---------------- RecyclerView.Adapter ----------------

    override fun getItemCount(): Int {
        // While the empty row shows, the count is exactly 1, which hides the header and footer.
        if (hasEmptyView()) return 1
        return headerLayoutCount + data.size + footerLayoutCount
    }

    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) return EMPTY_VIEW
        val hasHeader = hasHeaderLayout()
        // With header views, position 0 is the header and data indices start at position 1; any
        // position past the data is the footer.
        if (hasHeader && position == 0) return HEADER_VIEW
        val adjPosition = if (hasHeader) position - 1 else position
        return if (adjPosition < data.size) getDefItemViewType(adjPosition) else FOOTER_VIEW
    }

    /**
     * Returns RecyclerView's default type 0 for every data row; an override's types must not
     * collide with the fixed-view constants.
     */
    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    /**
     * Types that onBindViewHolder skips and that take the full width in grids; subclasses may add
     * more.
     */
    protected open fun isFixedViewType(type: Int): Boolean =
        type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            // The same header, footer and empty wrappers serve as holder roots, so each is first
            // taken out of any previous parent, because a view can have only one parent.
            HEADER_VIEW -> createBaseViewHolder(detach(headerLayout))
            FOOTER_VIEW -> createBaseViewHolder(detach(footerLayout))
            EMPTY_VIEW -> createBaseViewHolder(detach(emptyLayout!!))
            else -> onCreateDefViewHolder(parent, viewType).also {
                bindViewClickListener(it)
                onItemViewHolderCreated(it, viewType)
            }
        }
    }

    private fun detach(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected open fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /** 按子类声明的 VH 类型创建（需有 (View) 构造，内部类为 (adapter, View)）；找不到时用 BaseViewHolder */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        // Example: class A : BaseQuickAdapter<String, MyHolder> yields MyHolder; an inner MyHolder
        // needs a constructor taking A and View, and a nested or top-level one needs a constructor
        // taking View. Any reflective failure falls back to BaseViewHolder.
        val vhClass = holderClass()
        if (vhClass != null && vhClass != BaseViewHolder::class.java) {
            try {
                // An inner holder class takes this adapter before the view.
                if (vhClass.isMemberClass && !Modifier.isStatic(vhClass.modifiers)) {
                    val constructor = vhClass.getDeclaredConstructor(javaClass, View::class.java)
                    constructor.isAccessible = true
                    return constructor.newInstance(this, view) as VH
                }
                val constructor = vhClass.getDeclaredConstructor(View::class.java)
                constructor.isAccessible = true
                return constructor.newInstance(view) as VH
            } catch (e: ReflectiveOperationException) {
            }
        }
        return BaseViewHolder(view) as VH
    }

    private fun holderClass(): Class<*>? {
        // Walks up from the runtime class's generic superclass and returns the first type argument
        // that is a BaseViewHolder subclass, using the raw class of a parameterized argument. Type
        // variables never match, so in a generic intermediate adapter the search moves on to its
        // superclass; the walk ends when the superclass is null.
        var type: java.lang.reflect.Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    val raw = (arg as? ParameterizedType)?.rawType ?: arg
                    if (raw is Class<*> && BaseViewHolder::class.java.isAssignableFrom(raw)) return raw
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as? Class<*>)?.genericSuperclass
            }
        }
        return null
    }

    protected open fun bindViewClickListener(viewHolder: VH) {
        // Checked once when the holder is created, so a listener set later is not attached to
        // existing holders; the click reads the field again, so replacing the listener takes
        // effect.
        mOnItemClickListener?.let {
            viewHolder.itemView.setOnClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                // Clicks while the row has no position are dropped; e.g. with a header, position 3
                // reports data index 2.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                mOnItemClickListener?.onItemClick(this, v, position - headerLayoutCount)
            }
        }
        mOnItemChildClickListener?.let {
            for (id in childClickViewIds) {
                viewHolder.getViewOrNull<View>(id)?.setOnClickListener { v ->
                    val position = viewHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    mOnItemChildClickListener?.onItemChildClick(this, v, position - headerLayoutCount)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Fixed rows have no data item to bind.
        if (isFixedViewType(holder.itemViewType)) return
        convert(holder, getItem(position - headerLayoutCount))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind through the two-argument path.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (isFixedViewType(holder.itemViewType)) return
        convert(holder, getItem(position - headerLayoutCount), payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
        context = recyclerView.context
        val manager = recyclerView.layoutManager
        // Only a GridLayoutManager set before attaching is wrapped; its earlier lookup is kept as
        // the fallback.
        if (manager is GridLayoutManager) {
            val defSpanSizeLookup = manager.spanSizeLookup
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) return manager.spanCount
                    // A custom lookup gets the data index; without one, other fixed types fill the
                    // row and data rows go to the original lookup.
                    return mSpanSizeLookup?.getSpanSize(manager, type, position - headerLayoutCount)
                        ?: if (isFixedViewType(type)) manager.spanCount else defSpanSizeLookup.getSpanSize(position)
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mRecyclerView = null
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // In staggered grids, fixed rows span every column; params of other layout managers are
        // left alone.
        if (isFixedViewType(holder.itemViewType)) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() = notifyDataSetChanged()

    companion object {
        // Distinct from each other, from RecyclerView's default type 0 and from SectionEntity's
        // negative types.
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
        const val FOOTER_VIEW = 0x10000333
        const val EMPTY_VIEW = 0x10000555
    }
}
