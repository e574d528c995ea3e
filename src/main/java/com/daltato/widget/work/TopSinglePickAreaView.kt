/*
 * Wraps a MultiplesPickView, inflated into a white FrameLayout, in a pull-down panel. The inner
 * view is set up for single-tap mode with at most one selection, and a tap hides the panel before
 * passing the entity to onClick.onConfirm. originPicked holds the picks last given to submitData
 * or updatePickedData. Every showAnim or showOnly pushes them back into the inner view.
 * municipalities is forwarded to the inner view's firstColumnCanSingleTapId.
 */
package com.daltato.widget.work

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.daltato.widget.R

class TopSinglePickAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PullDownListAnimViewV2(context, attrs, defStyleAttr) {

    override val pickView = FrameLayout(context)
    private lateinit var multiplesPickView: MultiplesPickView
    var municipalities: List<String>? = null
        /**
         * The property initializer sets the backing field without calling this setter, so
         * multiplesPickView is not read before init assigns it.
         */
        @JvmName("assignMunicipalities") set(value) {
            field = value
            multiplesPickView.firstColumnCanSingleTapId = value
        }
    var originPicked: List<ListPickData> = emptyList()

    @set:JvmName("assignOnClick")
    var onClick: OnPickViewClickListener? = null

    fun setMunicipalities(ids: List<String>?) {
        municipalities = ids
    }

    fun setOnClick(listener: OnPickViewClickListener?) {
        onClick = listener
    }

    interface OnPickViewClickListener {
        fun onConfirm(entity: ListPickData)
    }

    init {
        initView()
        pickView.apply {
            background = context.resources.getDrawable(R.color.white)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        }

        // With attachToRoot true the layout lands inside pickView. This step must come before the
        // findViewById lookup below.
        LayoutInflater.from(context).inflate(R.layout.widget_single_tap_pick_view, pickView, true)

        multiplesPickView = findViewById(R.id.workPickView)

        multiplesPickView.apply {
            setWeight(0.65f, 0.35f)
            // With maxSelect 1 and single-tap mode, picks arrive through
            // onSingleTapSelectListener, which hides this panel before calling onConfirm.
            maxSelect = 1
            isSingleTapModel = true
            firstColumnId = "1"
            onSingleTapSelectListener = {
                this@TopSinglePickAreaView.hideAnim()
                onClick?.onConfirm(it)
            }
            firstColumnStyle = 2
            secondColumnStyle = 3
        }
    }

    override val showOrientation get() = 1

    /**
     * Each show re-applies originPicked, so the inner view opens with the last submitted or
     * updated picks.
     */
    override fun showAnim() {
        super.showAnim()
        multiplesPickView.updatePickedWork(originPicked)
    }

    override fun showOnly() {
        super.showOnly()
        multiplesPickView.updatePickedWork(originPicked)
    }

    /**
     * originPicked is left unchanged, so the next showAnim or showOnly puts those picks back.
     */
    fun clearPickedData() {
        multiplesPickView.clearPickedWork()
        multiplesPickView.notifyDataSetChanged()
    }

    fun submitData(
        sourceData: List<ListPickData>?,
        pickedWorkIds: List<ListPickData> = emptyList()
    ) {
        // The picks are stored before they are forwarded so that later shows can restore them.
        originPicked = pickedWorkIds
        multiplesPickView.submitData(sourceData, pickedWorkIds)
    }

    fun updatePickedData(pickedWorkIds: List<ListPickData>) {
        originPicked = pickedWorkIds
        multiplesPickView.updatePickedWork(pickedWorkIds)
    }
}
