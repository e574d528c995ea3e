/*
 * Builds a bottom sheet for picking one area from a two-column MultiplesPickView, placed in the
 * sliding panel that PullDownListAnimViewV2 provides. Callers load the lists with submitData. The
 * picks recorded there or in updatePickedData are handed back to the picker every time the sheet
 * is shown. Confirm sends the second-column pick to onClick. When there is none, it sends the
 * current first-column entry instead, but only if that entry's entityId is listed in
 * municipalities. Cancel only clears the picks and leaves the sheet open.
 */
package com.daltato.widget.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltato.widget.R
import com.daltato.widget.utils.DensityUtils
import com.daltato.widget.utils.ToastUtils

class BottomPickAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PullDownListAnimViewV2(context, attrs, defStyleAttr) {
    //省市选择
    override val pickView: FrameLayout = FrameLayout(context)

    private lateinit var multiplesPickView: MultiplesPickView
    override val showOrientation get() = 2

    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    /**
     * 初始化直辖市
     */
    var municipalities: List<String>? = null

    /**
     * Receives the confirmed list. Confirming does not change originPicked, so a caller that wants
     * the choice kept on the next opening must call updatePickedData.
     */
    var onClick: OnPickViewClickListener? = null

    /**
     * 原本已经选择的
     */
    var originPicked: List<ListPickData> = listOf()

    init {
        initView()

        pickView.apply {
            background = context.resources.getDrawable(R.color.white)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 456f)
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }


        // The layout is inflated with attachToRoot true into pickView, and the findViewById
        // lookups below depend on this having run first.
        LayoutInflater.from(context)
            .inflate(R.layout.widget_bottom_pick_area_view, pickView, true)

        multiplesPickView = findViewById(R.id.workPickView)
        multiplesPickView.apply {
            setWeight(0.55f, 0.45f)
            maxSelect = 1
            isFirstColumnHaveAll = false
        }
        tvCancel = findViewById(R.id.tvCancel)
        tvCancel.setOnClickListener {
            multiplesPickView.clearPickedWork()
            multiplesPickView.notifyDataSetChanged()
        }
        tvConfirm = findViewById(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            multiplesPickView.getSecondColumnPickedWork().apply {
                // Example: municipalities holds an id X and no city is picked in the second
                // column. Confirming while the first column is on the entry whose entityId is X
                // hides the sheet and sends a one-element list with that entry. Any other entry
                // shows a toast instead.
                if (isNullOrEmpty()) {
                    if (municipalities.isNullOrEmpty()) ToastUtils(context).showLong("请选择1个城市")
                    else {
                        multiplesPickView.getFirstColumnCurrentPositionEntity().apply {
                            if (municipalities!!.contains(entityId())) {
                                hideAnim()
                                onClick?.onConfirm(listOf(this))
                            } else ToastUtils(context).showLong("请选择1个城市")
                        }
                    }
                    // Stops here so the empty second-column list is never sent through the confirm
                    // call below.
                    return@setOnClickListener
                }
                hideAnim()
                onClick?.onConfirm(this)
            }
        }
    }

    /**
     * 清理本次的数据 不会影响originPicked
     */
    fun clearPickedData() {
        multiplesPickView.clearPickedWork()
        multiplesPickView.notifyDataSetChanged()
    }

    override fun showAnim() {
        super.showAnim()
        multiplesPickView.updatePickedWork(originPicked)
    }

    override fun showOnly() {
        super.showOnly()
        multiplesPickView.updatePickedWork(originPicked)
    }

    fun submitData(
        sourceData: List<ListPickData>?,
        pickedWorkIds: List<ListPickData> = listOf()
    ) {
        originPicked = pickedWorkIds
        multiplesPickView.submitData(sourceData, pickedWorkIds)
    }

    fun updatePickedData(pickedWorkIds: List<ListPickData>) {
        originPicked = pickedWorkIds
        multiplesPickView.updatePickedWork(pickedWorkIds)
    }

    interface OnPickViewClickListener {
        fun onConfirm(entities: List<ListPickData>)
    }
}
