/*
 * Edits the remark on a time-and-location watermark. A switch icon turns the remark on or off when
 * it has text. Tapping that switch while the remark is empty, or tapping the row, opens
 * EditRemarkActivity. The edited text comes back through handleActivityResult under request code
 * 1002. It is written into timeAndLocationMarkInfo, redrawn by updateRemarkView and passed on with
 * setOtherChange. Views are found once by id and kept in viewCache.
 */
package com.daltato.workandaccount.business.watermark.ui.mark

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.common.text.isNotEmpty
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.TimeAndLocationMarkInfo
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.business.watermark.ui.activity.EditRemarkActivity
import com.daltato.workandaccount.watermark.model.MarkType
import java.util.HashMap

class TimeAndLocationMarkEditor : SupperMarkEditor {


    constructor(context: Context, parcelable: WatermarkBean) : super(context, null, parcelable)

    override val layout: Int get() {
        return R.layout.layout_mark_edit_time_loction
    }


    /**
     * Set in onBindViews from the inherited `other`; that cast throws if `other` holds a different
     * type.
     */
    var timeAndLocationMarkInfo: TimeAndLocationMarkInfo? = null


    private fun refresh(){
        updateRemarkView()
    }

    /**
     * The switch icon and the remark text always change together. A shown remark gives the on icon
     * and the remark name; any other case, including null info, gives the off icon and the hide
     * string.
     */
    private fun updateRemarkView() {
        if (timeAndLocationMarkInfo != null && timeAndLocationMarkInfo!!.isShowRemark) {
            getCachedView<ImageView>(R.id.ivMarkEditTimeSwitch).run { setImageResource(R.mipmap.ic_mark_kg_on) }
            getCachedView<TextView>(R.id.tvMarkEditRemark).run { text = timeAndLocationMarkInfo?.remarkName }
        } else {
            getCachedView<ImageView>(R.id.ivMarkEditTimeSwitch).run { setImageResource(R.mipmap.ic_mark_kg_off) }
            getCachedView<TextView>(R.id.tvMarkEditRemark).run { text = context.getString(R.string.mark_edit_item_hide) }
        }
    }

    override fun onInitialize() {
        super.onInitialize()
        refresh()
    }

    override fun onBindViews() {
        super.onBindViews()
        timeAndLocationMarkInfo = other.run { this as TimeAndLocationMarkInfo }
    }

    override fun handleActivityResult(requestCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, data)
        // Only results for request code 1002 are handled here; any other code only reaches the
        // super call.
        if (requestCode == 1002) {
            val remark = data?.getStringExtra("REQ_REMARK_TEXT")
            timeAndLocationMarkInfo?.also {
                // An empty returned remark switches the remark off, even though the empty text is
                // still stored below.
                it.isShowRemark = remark.isNotEmpty()
            }
            // If there is no data or no extra, the stored name and the views stay as they were and
            // no change is reported.
            if (remark != null) {
                timeAndLocationMarkInfo?.also {
                    it.remarkName = remark
                }
                getCachedView<TextView>(R.id.tvMarkEditRemark).run { text = remark }
                updateRemarkView()
                // The `!!` throws if the info was never bound.
                setOtherChange(timeAndLocationMarkInfo!!)
            }
        }
    }


    override fun loadOther() {
        super.loadOther()

        getCachedView<ImageView>(R.id.ivMarkEditTimeSwitch).onClick {
            // With a non-empty name the switch just toggles visibility. With an empty name the tap
            // opens the editor instead, so the remark cannot be switched on without text.
            if (timeAndLocationMarkInfo!!.remarkName.isNotEmpty()) {
                val showRemark = !timeAndLocationMarkInfo!!.isShowRemark
                timeAndLocationMarkInfo?.also {
                    it.isShowRemark = showRemark
                }

                updateRemarkView()
                this@TimeAndLocationMarkEditor.setOtherChange(timeAndLocationMarkInfo!!)
            } else {
                // The cast throws if the view's context is not a FragmentActivity.
                EditRemarkActivity.start(context as FragmentActivity, timeAndLocationMarkInfo?.remarkName + "", MarkType.MARK_TIME_AND_LOCATION)
            }
        }

        getCachedView<RelativeLayout>(R.id.rlMarkEditTimeView).onClick {
            EditRemarkActivity.start(context as FragmentActivity, timeAndLocationMarkInfo?.remarkName + "", MarkType.MARK_TIME_AND_LOCATION)
        }
    }

    /**
     * Maps layout ids to their views and is created on first lookup. An id that finds no view
     * stores null, so that lookup runs again on every call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Unchecked cast: the caller's T must match the view found for the id, or a ClassCastException
     * appears where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : View?> getCachedView(resId: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = this.findViewById(resId)
            viewCache!![resId] = view
        }
        return view as T
    }
}
