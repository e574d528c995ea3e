/*
 * Builds a pull-down work-type picker: a white panel with a two-column MultiplesPickView above a
 * row of buttons. The panel is shown and hidden by the slide and fade logic it inherits from
 * PullDownListAnimViewV2. Callers supply data through submitData or submitDataRetainFirstPosition,
 * which store the given picks in originPicked and pass everything on to the inner picker. Every
 * showAnim or showOnly reapplies originPicked, so picks that were made but not confirmed are reset
 * on the next show. The clear button empties the inner selection in place. The confirm button
 * hides the panel and hands the inner picker's result to the callback set by
 * setConfirmClickListener.
 */
package com.daltato.widget.work

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltato.widget.R
import com.daltato.widget.utils.DensityUtils

/**
 * 找人，找活选择工种的弹出视图
 * 可以选择多个工种
 */
class FindWorkerOrFindJobPickWorkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PullDownListAnimViewV2(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Fixed ids let the ConstraintLayout rules below refer to the picker and the clear button
         * before either is added to pickView.
         */
        const val PICK_VIEW_CONTENT_ID = 0x00010010
        const val TEXT_VIEW_CLEAR_ID = 0x00010011
        const val TEXT_VIEW_CONFIRM_ID = 0x00010012
    }

    /**
     * This property is initialized before the init block runs, so initView can add this instance,
     * and the children added at the end of init appear inside it.
     */
    final override val pickView = ConstraintLayout(context)
    private val multiplesPickView = MultiplesPickView(context)
    private val tvClear = TextView(context)
    private val tvConfirm = TextView(context)
    /**
     * The panel slides down from above the top edge and goes back up when hidden.
     */
    override val showOrientation get() = PullDownListAnimViewV2.FORM_TOP_TO_BOTTOM

    // 原始选择的工种
    var originPicked: List<ListPickData> = emptyList()

    init {
        isClickable = true

        // initView comes from the parent class: it adds the dimmed background and pickView, then
        // hides the whole view, so the panel stays hidden until showAnim or showOnly.
        initView()

        multiplesPickView.id = PICK_VIEW_CONTENT_ID
        multiplesPickView.apply {
            // A size of 0 by 0 means match constraints, so the picker stretches from the parent
            // top to the top of the clear button and takes all the height the button row leaves.
            val params = ConstraintLayout.LayoutParams(
                0,
                0
            )
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToTop = TEXT_VIEW_CLEAR_ID
            layoutParams = params
            // 第一个 section 数据有“全部”字样的header
            isFirstColumnHaveAll = true
        }

        tvClear.apply {
            id = TEXT_VIEW_CLEAR_ID

            background = context.resources.getDrawable(R.drawable.widget_shape_bg_gray_5dp)
            visibility = View.VISIBLE
            text = "清除"

            // letterSpacing exists only from API 21, so older devices keep the default spacing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                letterSpacing = 0.2f
            }
            setTextColor(context.resources.getColor(com.daltato.widget.R.color.color_5c5c5c))
            textSize = 16f

            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                DensityUtils.dp2px(context, 32f),
                DensityUtils.dp2px(context, 14f),
                DensityUtils.dp2px(context, 32f),
                DensityUtils.dp2px(context, 14f)
            )
            params.setMargins(
                DensityUtils.dp2px(context, 17f),
                DensityUtils.dp2px(context, 15f),
                DensityUtils.dp2px(context, 0f),
                DensityUtils.dp2px(context, 15f)
            )
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // The clear button's top is tied to the picker's bottom, and the picker's bottom is
            // tied to this button's top, forming a vertical chain. The bottom tie pins the button
            // row to the bottom of the panel.
            params.topToBottom = PICK_VIEW_CONTENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams = params

            // Clearing only empties the picked sets and rebinds the rows. The panel stays open,
            // the current first-column row is kept, and no callback fires.
            setOnClickListener {
                multiplesPickView.clearPickedWork()
                multiplesPickView.notifyDataSetChanged()
            }
        }
        tvConfirm.apply {
            id = TEXT_VIEW_CONFIRM_ID

            visibility = View.VISIBLE
            background =
                context.resources.getDrawable(R.drawable.widget_shape_bg_color_primary_5dp)
            text = "确定选择(可多选)"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                letterSpacing = 0.2f
            }
            setTextColor(context.resources.getColor(R.color.white))
            textSize = 16f
            gravity = Gravity.CENTER
            // Width and height both follow constraints. The height matches the clear button
            // through the top and bottom ties below. The width fills the space from the clear
            // button's end to the parent's end.
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            setPadding(
                DensityUtils.dp2px(context, 0f),
                DensityUtils.dp2px(context, 14f),
                DensityUtils.dp2px(context, 0f),
                DensityUtils.dp2px(context, 14f)
            )
            params.setMargins(
                DensityUtils.dp2px(context, 24f),
                DensityUtils.dp2px(context, 0f),
                DensityUtils.dp2px(context, 12f),
                DensityUtils.dp2px(context, 0f)
            )
            params.topToTop = TEXT_VIEW_CLEAR_ID
            params.bottomToBottom = TEXT_VIEW_CLEAR_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToEnd = TEXT_VIEW_CLEAR_ID
            layoutParams = params
        }

        pickView.apply {
            // pickView sits inside this RelativeLayout, so it needs RelativeLayout params. It is
            // pinned to the top, which is where the top-to-bottom slide begins.
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            background = context.resources.getDrawable(R.color.colorWhite)
            addView(multiplesPickView)
            addView(tvClear)
            addView(tvConfirm)
        }
    }

    /**
     * Passes one of MultiplesPickView's modify constants through. The value decides whether the
     * second column shows a footer button and which footer layout it uses.
     */
    fun setBtnModifyType(modifyType: Int) {
        multiplesPickView.modifyType = modifyType
    }
    fun setConfirmClickListener(onConfirm: (pickedWork: List<ListPickData>) -> Unit) {
        // Replaces any earlier listener. The panel starts hiding before the callback runs. The
        // callback receives the inner picker's result: the picks in pick order, or the current
        // first-column entry when nothing is picked. When row 0 is current and something is
        // picked, it receives only the first entry.
        tvConfirm.setOnClickListener {
            hideAnim()
            onConfirm(multiplesPickView.getPickedWork())
        }
    }

    fun setModifyWorkClickListener(onClick: () -> Unit) {
        // The callback runs when the footer button in the second column is tapped. That footer
        // only appears for the modify types set through setBtnModifyType.
        multiplesPickView.onModifyFooterClick = onClick
    }

    /**
     * Picks made since the last submit are discarded here, because updatePickedWork rebuilds the
     * selection from originPicked. Only the two submit methods change originPicked; confirming
     * does not.
     */
    override fun showAnim() {
        super.showAnim()
        multiplesPickView.updatePickedWork(originPicked)
    }

    /**
     * Performs the same reset as showAnim, without the animation.
     */
    override fun showOnly() {
        super.showOnly()
        multiplesPickView.updatePickedWork(originPicked)
    }

    /**
     * 设置数据源
     * @param sourceData 源数据，需要选择的数据
     * @param pickedWorkIds 之前选择好的工种
     */
    fun submitData(sourceData: List<ListPickData>?, pickedWorkIds: List<ListPickData> = emptyList()) {
        // The picks are stored first so every later show can restore them. The inner submitData
        // then rebuilds both columns and selects the row that holds these picks.
        originPicked = pickedWorkIds
        multiplesPickView.submitData(sourceData, pickedWorkIds)
    }

    fun submitDataRetainFirstPosition(sourceData: List<ListPickData>?,pickedWorkIds:List<ListPickData> = emptyList()){
        originPicked=pickedWorkIds
        // Works like submitData, except that the inner picker keeps the same first-column entry
        // current if its id still exists in the new data.
        multiplesPickView.submitDataRetainFirstPosition(sourceData,pickedWorkIds)
    }
}
