/*
 * Shows a full-width drop-down list of the items whose text contains a typed keyword. setItems
 * replaces the source list, filter rebuilds filteredItems from it and refreshes the adapter, and
 * showAsDropDown sizes the list before showing it. Tapping a row dismisses the popup and then
 * hands that item to the registered listener. The adapter holds the same filteredItems instance,
 * so the list must be changed in place and followed by notifyDataSetChanged. Calling setItems
 * alone does not change what is displayed until filter runs again.
 */
package com.daltato.usercenter.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.util.system.ScreenTool
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.usercenter.R

class FilterPopup(private val context: Context) : PopupWindow() {

    private var cardContainer: CardView? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: FilterAdapter

    /**
     * Stays null until setOnItemClickListener is called, and until then a tap only dismisses the
     * popup.
     */
    private var listener: FilterItemClickListener? = null

    private val allItems: ArrayList<FilterItem> = ArrayList()

    /**
     * Given to the adapter as its backing list, so reassigning this field would leave the adapter
     * showing a stale list.
     */
    private val filteredItems = ArrayList<FilterItem>()

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the root's own layout parameters are ignored and the size
        // comes from the width and height set below.
        val root = layoutInflater.inflate(R.layout.popup_items_filter, null)


        bindViews(root)
        width = ViewGroup.LayoutParams.MATCH_PARENT //全屏显示
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setBackgroundDrawable(ColorDrawable(0x00000000)); //透明
        isTouchable = true //设置PopupWindow可触摸
        isOutsideTouchable = true //设置非PopupWindow区域可触摸
        inputMethodMode = INPUT_METHOD_NEEDED //软键盘去遮挡
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        contentView = root

    }

    private fun bindViews(view: View) {
        cardContainer = view.findViewById(R.id.cvContainer)
        recyclerView = view.findViewById(R.id.rv)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.default_line_height)
                .colorResId(R.color.color_line)
                .build())

        // Must run after filteredItems is initialised, which holds because property initialisers
        // run before the init block in declaration order.
        adapter = FilterAdapter(filteredItems)
        adapter.bindToRecyclerView(recyclerView)
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                dismiss()
                // Index i is a position in the adapter, which is valid for filteredItems because
                // both use the same list.
                listener?.onItemClick(filteredItems[i])
            }

        }
    }

    /**
     * 根据关键字过滤数据
     */
    fun filter(keywords: String) {

        // Cleared first, so an empty keyword leaves an empty list and the popup is dismissed if it
        // is showing.
        filteredItems.clear()
        if (!TextUtils.isEmpty(keywords)) {
            for (item in allItems) {
                // Case-sensitive substring match: the keyword "ab" keeps "xabc" but not "ABC", and
                // items with empty content are never kept.
                if (item.content().isNotEmpty() && item.content().contains(keywords)) {
                    filteredItems.add(item)
                }
            }
        } else {
            if (isShowing) {
                dismiss()
            }
        }
        // Runs on both branches, so the empty result of a blank keyword is also shown.
        adapter.notifyDataSetChanged()
    }

    /**
     * 设置数据源
     */
    fun setItems(items: List<FilterItem>) {
        // Copies into the popup's own list, so later changes to the caller's list have no effect
        // here.
        allItems.clear()
        allItems.addAll(items)
    }

    fun setOnItemClickListener(onItemClickListener: FilterItemClickListener) {
        listener = onItemClickListener
    }

    interface FilterItem {

        fun primaryId(): String

        fun content(): String
    }

    interface FilterItemClickListener {

        fun onItemClick(item: FilterItem)
    }

    /**
     * 弹出的推荐信息菜单列表根据数量来动态调整大小
     */
    override fun showAsDropDown(anchor: View) {
        // With 8 or more matches the list gets a fixed 400dp height and scrolls; with 7 or fewer
        // it wraps its content. The height is set on every call, so it follows the latest filter
        // result.
        recyclerView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, if (filteredItems.size >= 8) ScreenTool.dip2px(400F) else ViewGroup.LayoutParams.WRAP_CONTENT)
        super.showAsDropDown(anchor)
    }

    private inner class FilterAdapter internal constructor(items: List<FilterItem>) : com.base.base.adpter.BaseQuickAdapter<FilterItem, BaseViewHolder>(R.layout.usercenter_item_items_filter, items) {

        override fun convert(helper: BaseViewHolder, item: FilterItem) {
            // Sets the text color on every bind, so a recycled row never keeps a color from
            // somewhere else.
            helper.setText(R.id.tvName, item.content())
                    .setTextColor(R.id.tvName, ContextCompat.getColor(this.mContext, R.color.colorTextBlack))
        }
    }
}
