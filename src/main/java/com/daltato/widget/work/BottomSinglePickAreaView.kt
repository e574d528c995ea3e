/*
 * Builds a bottom sheet where a single tap in a two-column MultiplesPickView picks one area and
 * closes the sheet, using the sliding panel of PullDownListAnimViewV2. The tap listener set in
 * init hides the sheet and passes the tapped entry to onClick, so there is no confirm button.
 * municipalities is forwarded to the picker as firstColumnCanSingleTapId. originPicked is handed
 * back to the picker whenever the sheet is shown.
 */
package com.daltato.widget.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.daltato.widget.R
import com.daltato.widget.utils.DensityUtils

class BottomSinglePickAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PullDownListAnimViewV2(context, attrs, defStyleAttr) {
    //省市选择
    override val pickView: FrameLayout = FrameLayout(context)

    private lateinit var multiplesPickView: MultiplesPickView
    override val showOrientation get() = 2

    /**
     * 初始化直辖市
     */
    var municipalities: List<String>? = null
        set(value) {
            // Forwarded on every assignment. The null initializer bypasses this setter, so the
            // picker's firstColumnCanSingleTapId is only set once a caller assigns a value.
            field = value
            multiplesPickView.firstColumnCanSingleTapId = value
        }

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


        LayoutInflater.from(context)
            .inflate(R.layout.widget_single_tap_pick_view, pickView, true)

        multiplesPickView = findViewById(R.id.workPickView)
        multiplesPickView.apply {
            setWeight(0.55f, 0.45f)
            maxSelect = 1
            isSingleTapModel = true
            firstColumnId = "1"
            // Runs for each single-tap pick. The sheet hides before onClick receives the one
            // entry, and originPicked is not updated here.
            onSingleTapSelectListener = {
                hideAnim()
                onClick?.onConfirm(it)
            }
            firstColumnStyle = 2
            secondColumnStyle = 3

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

    /**
     * Hands originPicked back to the picker after the parent's show logic, the same as showAnim
     * does.
     */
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
        fun onConfirm(entity: ListPickData)
    }
}
