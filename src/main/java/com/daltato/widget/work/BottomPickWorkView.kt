/*
 * Builds a bottom sheet for picking up to a set number of entries from a two-column
 * MultiplesPickView, inside the sliding panel of PullDownListAnimViewV2. submitData loads the
 * lists and stores originPicked, which is handed back to the picker whenever the sheet is shown.
 * Confirm reads either all picks or only the second-column picks and checks the count against the
 * picker's maxSelect. Only when that check passes does it hide the sheet and call onClick. Cancel
 * just hides the sheet.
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

class BottomPickWorkView @JvmOverloads constructor(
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
     * 为true时取所有已选(含第一列), 否则只取第二列的选择
     */
    var canSelectFirstColumn: Boolean = false

    /**
     * The setter is renamed for the JVM because the property's default setter would have the same
     * signature as the explicit setOnClick function below.
     */
    @set:JvmName("assignOnClick")
    var onClick: OnPickViewClickListener? = null

    fun setOnClick(listener: OnPickViewClickListener?) {
        onClick = listener
    }

    /**
     * 初始化最少选择文案
     */
    var minPickToast = "您还未选择工种"

    /**
     * 初始化最大选择文案
     */
    var maxPickToast = "最多选择%s个工种"
        set(value) {
            // The value is also copied into the picker so both use the same template. The initial
            // value skips this setter, which is why init copies it by hand.
            field = value
            multiplesPickView.maxPickToast = value
        }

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
            .inflate(R.layout.widget_bottom_pick_work_view, pickView, true)

        multiplesPickView = findViewById(R.id.workPickView)
        multiplesPickView.apply {
            setWeight(0.55f, 0.45f)
            setMaxSelect(3)
            isFirstColumnHaveAll = false
            // Needed because a property initializer assigns the backing field directly, so the
            // custom setter never pushed the default template to the picker.
            maxPickToast = this@BottomPickWorkView.maxPickToast
        }
        tvCancel = findViewById(R.id.tvCancel)
        tvCancel.setOnClickListener {
            hideAnim()
        }
        tvConfirm = findViewById(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            (if (canSelectFirstColumn) multiplesPickView.getPickedWork() else multiplesPickView.getSecondColumnPickedWork()).apply {
                if (isNullOrEmpty()) {
                    ToastUtils(context).showLong(minPickToast)
                } else if (size > multiplesPickView.maxSelect) {
                    ToastUtils(context).showLong(
                        String.format(
                            maxPickToast,
                            multiplesPickView.maxSelect
                        )
                    )
                } else {
                    hideAnim()
                    onClick?.onConfirm(this)
                }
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

    /**
     * Writes the picker's maxSelect, which the confirm handler reads for both its size check and
     * its toast text.
     */
    fun setMaxSelect(max: Int) {
        multiplesPickView.maxSelect = max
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

    /**
     * Unlike a confirm, this updates originPicked, so the given picks are what the next showAnim
     * or showOnly hands to the picker.
     */
    fun updatePickedData(pickedWorkIds: List<ListPickData>) {
        originPicked = pickedWorkIds
        multiplesPickView.updatePickedWork(pickedWorkIds)
    }

    interface OnPickViewClickListener {
        fun onConfirm(entities: List<ListPickData>)
    }
}
