/*
 * Lays out subclass-bound items left to right in horizontal rows, wrapping when an item no longer
 * fits and stopping after maxLine rows. Setting data triggers a refresh, deferred with post until
 * a measured width exists. Each refresh clears the old rows, inflates, binds and measures one view
 * per item, packs the views into rows, then adds the rows to this vertical layout. Subclasses
 * supply bindItem, and layoutId must be set.
 */
package com.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.base.http.R

/**
 * 多行布局提供类
 */
abstract class BaseMultiRowView<T>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    var data: List<T>? = null
        set(value) {
            field = value
            // Each assignment rebuilds every row from scratch.
            requestRefresh()
        }

    private val rows: MutableList<LinearLayout> = ArrayList()
    private val itemViews: MutableList<View> = ArrayList()

    //itemView的布局资源id
    var layoutId: Int = -1

    //行宽
    private var rowWidth = 0
    private var lineMargin = 0
    private var rowMargin = 0
    /**
     * A change takes effect only on the next refresh, since the margin is applied while inflating.
     */
    var itemRowMargin: Int
        get() = rowMargin
        set(value) { rowMargin = value }

    //最大展示行数
    var maxLine = 9999

    private lateinit var currentRow: LinearLayout

    private var dataSize = 0

    init {
        attrs?.run {
            val typedArray = resources.obtainAttributes(attrs, R.styleable.BaseMultiRowView)
            layoutId = typedArray.getResourceId(R.styleable.BaseMultiRowView_item_layout_resId, -1)
            lineMargin = typedArray.getDimensionPixelSize(R.styleable.BaseMultiRowView_item_line_margin,10)
            rowMargin = typedArray.getDimensionPixelSize(R.styleable.BaseMultiRowView_item_row_margin,10)
            typedArray.recycle()
        }

        orientation = VERTICAL

    }

    fun getDataSize() = data?.size?:0


    fun requestRefresh(){
        // rowWidth stays 0 until a refresh with data has run. Posting lets layout finish so
        // measuredWidth is real.
        if (rowWidth != 0) {
            refresh()
        }else {
            post {
                refresh()
            }
        }
    }

    private fun refresh() {
        dataSize = getDataSize()
        if (dataSize > 0) {
            rowWidth = measuredWidth
            clearRows()
            currentRow = createRow(false)

            if(layoutId == -1){
                // The default -1 means no item layout was given. The rows are already cleared when
                // this throws.
                throw Exception("请设置item 布局资源")
            }

            buildRows()

        } else if (data?.isEmpty() == true) {
            clearRows()
        }
    }

    abstract fun bindItem(position: Int, view: View, itemData: T)

    /**
     * 构建行
     */
    private fun buildRows() {
        //按顺序插入itemView
        inflateItems()

        layoutItemsIntoRows()

        addRowViews()

    }

    /**
     * 将item布局到行
     */
    private fun layoutItemsIntoRows() {
        var currentLineRemainWidth = rowWidth
        // The remaining width is reduced lazily by the previous child plus rowMargin. Example:
        // rowWidth 300, rowMargin 10 and three 100px items leave 300, then 190, then 80. The third
        // item doesn't fit, so it starts a new row.
        itemViews.forEachIndexed { index, view ->
            val lastChildView = (currentRow.getChildAt(currentRow.childCount - 1))
            if (lastChildView != null) {
                currentLineRemainWidth -= lastChildView.measuredWidth + rowMargin
            }

            if (view.measuredWidth > currentLineRemainWidth) {
                //换行，如果超出限定行数则结束
                if(currentRowCount >= maxLine){
                    // This return exits layoutItemsIntoRows entirely, so all later items are
                    // dropped. The initial row counts toward maxLine.
                    return
                }
                currentRow = createRow(true)
                currentLineRemainWidth = rowWidth
            }else if(view.measuredWidth == currentLineRemainWidth){
                (itemViews[index].layoutParams as LayoutParams).setMargins(0,0,0,0)
            }
            currentRow.addView(itemViews[index])
        }
    }

    private fun addRowViews() {
        for (i in rows.indices) {
            addView(rows[i])
        }
    }

    //按顺序插入itemView
    private fun inflateItems() {
        for (i in 0 until dataSize) {
            val itemView = LayoutInflater.from(context).inflate(layoutId, null)
            bindItem(i, itemView, data!![i])
            // UNSPECIFIED specs give each item its natural size, which the row packing compares
            // against rowWidth.
            itemView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            itemViews.add(itemView)
            //设置margin
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // Each item carries rowMargin as its right margin, matching the rowMargin
                // subtracted during packing.
                setMargins(0, 0, rowMargin, 0)
                itemView.layoutParams = this
            }
        }
    }

    /**
     * 创建行
     * @param haveTopMargin 是否有线间距
     */
    private fun createRow(haveTopMargin: Boolean) = LinearLayout(context).apply {
        orientation = HORIZONTAL
        LayoutParams(rowWidth, LayoutParams.WRAP_CONTENT).run {
            if(haveTopMargin){
                // 设置上边距
                setMargins(0, lineMargin, 0, 0);
            }
            layoutParams = this
        }
        rows.add(this)
    }

    private val currentRowCount: Int
        get() = rows.size

    //清楚行数据
    private fun clearRows() {
        // The cached views are dropped as well, and inflateItems inflates fresh ones.
        rows.clear()
        itemViews.clear()
        removeAllViews()
    }


}
