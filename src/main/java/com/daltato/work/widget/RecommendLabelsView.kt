/*
 * A vertical panel: a white card with a title and a horizontal list of single-select labels,
 * followed by two no-data messages. All child views are lazy but are forced and added in init.
 * Clicking a label marks it selected, clears every item with a different id, redraws the list and
 * reports the position and item through onLabelSelected. The visibility setters show or hide each
 * part. The title and list setters also hide the card when both of those are GONE.
 */
package com.daltato.work.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.daltato.common.viewext.hide
import com.daltato.common.viewext.show
import com.daltato.utils.ColorUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.work.R

/**
 * The click listener redraws the whole list with notifyDataSetChanged, because a click can change
 * the state of every item.
 */
@SuppressLint("NotifyDataSetChanged")
class RecommendLabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val tvTitle: TextView by lazy {
        TextView(context).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.worknew_ic_vertical_line, 0, 0, 0)
            compoundDrawablePadding = ScreenUtil.dpToPx(context, 4f)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(ColorUtils.getColor(context, R.color.colorTextBlack))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // The title starts INVISIBLE, which updateContainerVisibility does not treat as GONE,
            // so the card stays visible at first.
            visibility = View.INVISIBLE
        }
    }

    private val rvList: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(context)
                    .n(ScreenUtil.dpToPx(context, 17f)).j(0).build()
            )
        }
    }

    private val whiteContainer: LinearLayout by lazy {
        LinearLayout(context).apply {
            setPadding(0, ScreenUtil.dpToPx(context, 18f), 0, ScreenUtil.dpToPx(context, 18f))
            orientation = VERTICAL
            setBackgroundColor(Color.WHITE)
        }
    }

    private fun updateContainerVisibility() {
        // The card is hidden only when both children report GONE; any other combination shows it.
        whiteContainer.visibility = if (tvTitle.visibility == View.GONE && rvList.visibility == View.GONE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private val tvLabelNoData: TextView by lazy {
        TextView(context).apply {
            setTextColor(ColorUtils.getColor(context, R.color.color_333333))
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
    }

    private val tvNoDataTips: TextView by lazy {
        TextView(context).apply {
            setTextColor(ColorUtils.getColor(context, R.color.colorPrimary))
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            // This padding is in raw pixels, unlike the dp-converted values elsewhere.
            setPadding(0, 36, 0, 36)
            setBackgroundColor(Color.WHITE)
        }
    }

    private val adapter: LabelAdapter by lazy {
        LabelAdapter()
    }

    /**
     * Called after selection flags are updated and the list is redrawn, with the adapter position
     * of the clicked item.
     */
    var onLabelSelected: ((position: Int, labelItem: LabelItem) -> Unit)? = null

    init {
        orientation = VERTICAL
        val padding = ScreenUtil.dpToPx(context, 16f)

        // The title is added before the list, so it sits above the labels inside the card.
        whiteContainer.run {
            addView(
                tvTitle,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(padding, 0, 0, 0)
                })
            addView(rvList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(
                    padding, ScreenUtil.dpToPx(context, 8f),
                    padding, 0
                )
            })
        }
        addView(whiteContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        // These margins are raw pixels; both no-data views are added below the card and are hidden
        // just after.
        addView(
            tvLabelNoData,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { setMargins(40, 100, 40, 200) })
        addView(
            tvNoDataTips,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                setMargins(0, 0, 0, ScreenUtil.dpToPx(context, 10f))
            })

        tvLabelNoData.hide()
        tvNoDataTips.hide()

        // This attaches the adapter to rvList, so data passed to setNewData appears in the list.
        adapter.bindToRecyclerView(rvList)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.run {
                this.isSelected = true
                adapter.data.forEach {
                    // Items are compared by primary id. Another item sharing the clicked id keeps
                    // whatever state it already had, since it is neither set nor cleared.
                    if (it.getPrimaryId() != this.getPrimaryId()) {
                        it.isSelected = false
                    }
                }
                adapter.notifyDataSetChanged()
                onLabelSelected?.invoke(position, this)
            }
        }
    }

    fun setTitle(charSequence: CharSequence) {
        tvTitle.text = charSequence
    }

    /**
     * Replaces the list; the initial highlight comes from each item's own isSelected value.
     */
    fun setNewData(list: MutableList<out LabelItem>) {
        adapter.setNewData(list)
    }

    fun setNoDataText(charSequence: CharSequence) {
        tvNoDataTips.text = charSequence
    }

    fun setOnNoDataClickListener(onClickListener: OnClickListener) {
        tvNoDataTips.setOnClickListener(onClickListener)
    }

    fun setOnLabelNoDataClickListener(onClickListener: OnClickListener) {
        tvLabelNoData.setOnClickListener(onClickListener)
    }

    fun setLabelNoDataSpannable(spannable: Spannable) {
        tvLabelNoData.text = spannable
    }

    fun setLabelNoDataVisibility(visible: Boolean) {
        if (visible) {
            tvLabelNoData.show()
        } else {
            tvLabelNoData.hide()
        }
    }


    fun setLabelsVisibility(visible: Boolean) {
        if (visible) {
            rvList.show()
        } else {
            rvList.hide()
        }
        // The card is re-evaluated after every change to the list's visibility.
        updateContainerVisibility()
    }


    fun setNoDataVisibility(visible: Boolean) {
        if (visible) {
            tvNoDataTips.show()
        } else {
            tvNoDataTips.hide()
        }
    }

    fun setTitleVisibility(visible: Boolean) {
        if (visible) {
            tvTitle.show()
        } else {
            tvTitle.hide()
        }
        // Same as for the list: the title's visibility affects whether the card is shown.
        updateContainerVisibility()
    }

    /**
     * Items must give a stable id for the single-selection logic, and a mutable isSelected flag
     * that the click handler writes.
     */
    interface LabelItem {
        fun getPrimaryId(): String
        fun getText(): String
        var isSelected: Boolean
    }

    private inner class LabelAdapter :
        BaseQuickAdapter<LabelItem, BaseViewHolder>(R.layout.work_item_label) {

        /**
         * A selected item gets the theme background with white text; an unselected or null item
         * gets the grey background and dark text.
         */
        override fun convert(helper: BaseViewHolder, item: LabelItem?) {
            val bg = if (item?.isSelected == true) R.drawable.work_shape_bg_btn_theme_r30
            else R.drawable.work_shape_bg_btn_ec_r30
            val textColor = if (item?.isSelected == true) ColorUtils.getColor(mContext, android.R.color.white)
            else Color.parseColor("#FF333333")
            helper?.setBackgroundRes(R.id.tvName, bg)?.setTextColor(R.id.tvName, textColor)?.setText(R.id.tvName, item?.getText())
        }
    }

    /**
     * Both factories run the same setup, so the views they return are configured identically.
     */
    companion object {
        // 创建默认的RecommendLabelsView
        fun createDefault(context: Context): RecommendLabelsView {
            val view = RecommendLabelsView(context)
            return view.apply {
                setTitle("附近适合您的工作")
                val spannableString = SpannableString("该工种下暂时没有最新工作推荐给您，您可以在上方切换其他工种查看，或前往招工列表查看更多工作!")
                // Indices 35 to 39 of the message are coloured, so they must be updated if the
                // text changes.
                SpanUtils.setForegroundColor(spannableString, ColorUtils.getColor(context, R.color.colorPrimary), 35, 39)
                setLabelNoDataSpannable(spannableString)
                setNoDataText("前往招工列表查看更多工作")
            }
        }

        // 创建备用的RecommendLabelsView
        fun createAlternate(context: Context): RecommendLabelsView {
            // These are the same steps as createDefault, including the coloured range 35 to 39.
            val view = RecommendLabelsView(context)
            return view.apply {
                setTitle("附近适合您的工作")
                val spannableString = SpannableString("该工种下暂时没有最新工作推荐给您，您可以在上方切换其他工种查看，或前往招工列表查看更多工作!")
                SpanUtils.setForegroundColor(spannableString, ColorUtils.getColor(context, R.color.colorPrimary), 35, 39)
                setLabelNoDataSpannable(spannableString)
                setNoDataText("前往招工列表查看更多工作")
            }
        }
    }
}
