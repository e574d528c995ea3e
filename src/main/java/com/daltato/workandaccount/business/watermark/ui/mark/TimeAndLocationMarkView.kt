/*
 * Draws a time-and-location watermark with three parts. A time block is filled from watermarkTime,
 * an address line from watermarkLocation, and an optional remark row from TimeAndLocationMarkInfo.
 * The info comes from the bean's `other` through loadOtherFromBean, or from applyOther, and
 * showRemark reads it to show or hide the row. The time block falls back to a "--:--" placeholder
 * with a tip when the time is missing or not positive. Views are found once by id and cached in
 * viewCache.
 */
package com.daltato.workandaccount.business.watermark.ui.mark

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.date.toDateString
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.TimeAndLocationMarkInfo
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import java.util.HashMap

class TimeAndLocationMarkView : SupperMarkView {
    constructor(context: Context) : this(context, null as AttributeSet?) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, watermarkBean: WatermarkBean) : super(context, null, watermarkBean)

    val TAG = "****MarkView"

    override val layout: Int get() {
        return R.layout.layout_mark_time_and_location
    }

    var timeAndLocationMarkInfo: TimeAndLocationMarkInfo? = null

    init {
        // The initializer above runs after the super constructor, so load the info from the bean again.
        loadOtherFromBean()
    }

    /**
     * 无网络时间戳显示
     */
    private fun showEmptyNetTime() {
        getCachedView<TextView>(R.id.tvNetTime).run { text = "--:--" }
        getCachedView<LinearLayout>(R.id.llNetDateView).also { it.run { hide() } }
        getCachedView<TextView>(R.id.tvTimeTip).also { it.run { show() } }
    }

    /**
     * 有网络时间戳
     */
    private fun showNetTime() {
        // The `!!` relies on updateTimeDisplay having already checked for null; any other caller
        // must make the same check.
        val time = watermarkTime.value!!.time
        if (time > 0) {
            getCachedView<LinearLayout>(R.id.llNetDateView).also { it.run { show() } }
            getCachedView<TextView>(R.id.tvTimeTip).also { it.run { hide() } }
            // The pattern has exactly one space, so the split gives two parts. Index 0 holds the
            // date, which is also passed to getWeekdayName, and index 1 holds the "HH:mm" clock.
            val date = time.toDateString("yyyy-MM-dd HH:mm")
            val dateTime = date.split(" ")
            val week = DateUtils.getWeekdayName(dateTime[0])
            getCachedView<TextView>(R.id.tvNetTime).run { text = dateTime[1] }
            getCachedView<TextView>(R.id.tvNetDate).run { text = dateTime[0] }
            getCachedView<TextView>(R.id.tvNetWeek).run { text = week }

        } else {
            // A zero or negative timestamp is treated the same as having no network time.
            showEmptyNetTime()
        }
    }


    private fun showRemark() {
        // Without info set by loadOtherFromBean or applyOther, the remark row is hidden.
        if (timeAndLocationMarkInfo?.isShowRemark == true) {
            getCachedView<LinearLayout>(R.id.llTimeRemarkView).also { it.run { show() } }
            getCachedView<TextView>(R.id.tvTimeRemarkText).run { text = timeAndLocationMarkInfo!!.remarkName }
        } else {
            getCachedView<LinearLayout>(R.id.llTimeRemarkView).also { it.run { hide() } }
        }
    }

    /**
     * After the base restore, the remark row is redrawn from the current info.
     */
    override fun restoreFromBean() {
        super.restoreFromBean()
        showRemark()
    }

    /**
     * A null bean or a null `other` keeps the current info. A non-null `other` of another type
     * throws on the cast.
     */
    override fun loadOtherFromBean() {
        watermarkBean?.also {
            val other = it.other
            if (other != null) {
                timeAndLocationMarkInfo = other as TimeAndLocationMarkInfo
            }
        }
    }

    override fun setAddressVisible(isShow: Boolean) {
        if (isShow) {
            getCachedView<TextView>(R.id.tvAddress).also { it.run { show() } }
        } else {
            getCachedView<TextView>(R.id.tvAddress).also { it.run { hide() } }
        }
    }

    override fun applyOther(parcelable: Parcelable) {
        super.applyOther(parcelable)
        // The cast throws for any other Parcelable type. The info is replaced before the row is
        // redrawn.
        timeAndLocationMarkInfo = parcelable as TimeAndLocationMarkInfo
        showRemark()
    }

    override val needAlphaDrawable: Drawable? get() {
        // mutate() lets alpha changes on this background stay off other drawables that share its
        // constant state. The view must be a LinearLayout with a non-null background.
        return (getCachedView<View>(R.id.llMarkView) as LinearLayout).background.mutate()
    }

    override fun updateLocationDisplay(): Unit {
        // With no location value, the address text keeps whatever it showed before.
        if (watermarkLocation.value == null) return
        val markLocation = watermarkLocation.value!!
        getCachedView<TextView>(R.id.tvAddress).run {
            // For example, district "A" and address "B" display as "A·B".
            text = markLocation.district + "·" + markLocation.address
        }
    }

    override fun updateTimeDisplay() {
        // A null time shows the placeholder. A non-null time can still end in the placeholder
        // through showNetTime if it is not positive.
        if (watermarkTime.value == null) {
            showEmptyNetTime()
            return
        }
        showNetTime()
    }

    /**
     * This is the same id-to-view cache as in the editor; a null result is not remembered, so the
     * lookup is retried each time.
     */
    private var viewCache: HashMap<Int, View?>? = null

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
