/*
 * Draws the project watermark by filling the layout's rows for time, address, coordinates, remark,
 * project name, build content and build area. The data comes from the WatermarkBean kept by
 * SupperMarkView and from a ProjectMarkInfo taken from the bean's other field. The base
 * constructor calls loadOtherFromBean and restoreFromBean, which fill every row once. Afterwards
 * the base class's LiveData observers call updateTimeDisplay and updateLocationDisplay whenever
 * time or location changes. applyOther swaps in edited ProjectMarkInfo and redraws the five info
 * rows, leaving time and location as they are.
 */
package com.daltato.workandaccount.business.watermark.ui.mark

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.util.date.toDateString
import com.daltato.workandaccount.R
import com.daltato.workandaccount.mark.ui.formatLocation
import com.daltato.workandaccount.business.watermark.entity.ProjectMarkInfo
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import kotlin.math.abs

/**
 * 项目相关信息 水印
 */
class ProjectMarkView : SupperMarkView {

    /**
     * Holds the per-row visibility flags and texts; restoreFromBean and applyOther dereference it
     * with !!, so it must be set before they run.
     */
    var projectMarkInfo: ProjectMarkInfo? = null

    init {
        // The initializer above runs after the super constructor, so load the info from the bean again.
        loadOtherFromBean()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, watermarkBean: WatermarkBean) : super(
        context,
        null,
        watermarkBean
    )

    override val layout: Int
        get() = R.layout.layout_mark_project

    /**
     * mutate gives this background its own state, so the alpha set by SupperMarkView does not
     * reach other drawables sharing it.
     */
    override val needAlphaDrawable: Drawable?
        get() = findViewById<LinearLayout>(R.id.llMarkView).background.mutate()

    override fun loadOtherFromBean() {
        // A bean without other leaves projectMarkInfo unchanged; a type other than ProjectMarkInfo
        // throws ClassCastException.
        watermarkBean?.other?.let {
            projectMarkInfo = it as ProjectMarkInfo
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateTimeDisplay() {
        // With no time at all, the placeholder tip is shown instead of a formatted date.
        if (watermarkTime.value == null) {
            showProjectTime()
        } else {
            showTime()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateLocationDisplay() {
        // Without a location nothing is redrawn, so the earlier texts stay.
        val location = watermarkLocation.value ?: return
        
        findViewById<TextView>(R.id.tvProjectLocation).text = "${location.district}·${location.address}"
        
        // The local copy lets the null check smart-cast the mutable property.
        val projectMarkInfo = projectMarkInfo
        if (projectMarkInfo != null) {
            // A zero or positive value gets N or E; a negative one gets S or W without its sign,
            // e.g. 30.5, -122.4 gives "30.5°N,122.4°W".
            if (projectMarkInfo.isShowLongAndLat) {
                findViewById<LinearLayout>(R.id.llProjectLongAndLatView).show()
                var locationText = context.getString(R.string.mark_project_coordinate_tip)
                // The value is non-null here after the check at the top, so the tip text set above
                // is replaced by the formatted coordinates.
                watermarkLocation.value?.let { viewLocation ->
                    val latitude = if (viewLocation.latitude >= 0) {
                        "${abs(viewLocation.latitude)}°N"
                    } else {
                        "${abs(viewLocation.latitude)}°S"
                    }
                    val longitude = if (viewLocation.longitude >= 0) {
                        "${abs(viewLocation.longitude)}°E"
                    } else {
                        "${abs(viewLocation.longitude)}°W"
                    }
                    locationText = "$latitude,$longitude"
                }
                findViewById<TextView>(R.id.tvProjectLongAndLat).text = locationText
            } else {
                findViewById<LinearLayout>(R.id.llProjectLongAndLatView).hide()
            }
        }
    }

    /**
     * Shows or hides only the address row; its text stays whatever updateLocationDisplay last
     * wrote.
     */
    override fun setAddressVisible(isShow: Boolean) {
        if (isShow) {
            findViewById<LinearLayout>(R.id.llProjectLocationView).show()
        } else {
            findViewById<LinearLayout>(R.id.llProjectLocationView).hide()
        }
    }

    private fun showTime() {
        // The !! relies on updateTimeDisplay having checked the value for null.
        val timestamp = watermarkTime.value!!.time

        if (timestamp > 0) {
            // 具体时间，按照原来的方式显示
            val dateTime = timestamp.toDateString("yyyy-MM-dd HH:mm")

            // The pattern has one space, so date[0] is the yyyy-MM-dd part and date[1] the HH:mm
            // part. The weekday name derived from the date goes between them, giving "yyyy-MM-dd
            // weekday HH:mm".
            val date = dateTime.split(" ")
            
            val week = DateUtils.getWeekdayName(date[0])
            
            findViewById<TextView>(R.id.tvProjectTime).text = "${date[0]} $week ${date[1]}"
        } else {
            // 不大于0时显示默认提示文字
            showProjectTime()
        }
    }

    private fun showProjectTime() {
        findViewById<TextView>(R.id.tvProjectTime).text =
            context.getString(R.string.mark_project_time_tip)
    }

    /**
     * 恢复数据
     */
    override fun restoreFromBean() {
        // The base call loads time and location into LiveData and sets address visibility and
        // alpha before the project rows are filled.
        super.restoreFromBean()

        showLongAndLat()
        showRemark()
        showProjectName()
        showBuildContent()
        showBuildArea()
    }

    private fun showLongAndLat() {
        if (projectMarkInfo!!.isShowLongAndLat) {
            findViewById<LinearLayout>(R.id.llProjectLongAndLatView).show()
            var locationText = context.getString(R.string.mark_project_coordinate_tip)
            // Without a location the row keeps the coordinate tip text; with one, the text comes
            // from formatLocation.
            watermarkLocation.value?.let { location ->
                locationText = formatLocation(location)
            }
            findViewById<TextView>(R.id.tvProjectLongAndLat).text = locationText
        } else {
            findViewById<LinearLayout>(R.id.llProjectLongAndLatView).hide()
        }
    }

    private fun showRemark() {
        // Each show method toggles one row by its flag and writes text only into a visible row, so
        // a hidden row keeps its old text.
        if (projectMarkInfo!!.isShowRemark) {
            findViewById<LinearLayout>(R.id.llProjectRemarkView).show()
            findViewById<TextView>(R.id.tvProjectRemarkText).text =
                projectMarkInfo!!.remarkName

        } else {
            findViewById<LinearLayout>(R.id.llProjectRemarkView).hide()
        }
    }

    private fun showProjectName() {
        if (projectMarkInfo!!.isShowProjectName) {
            findViewById<TextView>(R.id.tvProjectTitle).show()
            findViewById<TextView>(R.id.tvProjectTitle).text =
                projectMarkInfo!!.projectName
        } else {
            findViewById<TextView>(R.id.tvProjectTitle).hide()
        }
    }

    private fun showBuildContent() {
        if (projectMarkInfo!!.isShowBuildContent) {
            findViewById<LinearLayout>(R.id.llShowBuildContentView).show()
            findViewById<TextView>(R.id.tvBuildContentText).text =
                projectMarkInfo!!.buildContent
        } else {
            findViewById<LinearLayout>(R.id.llShowBuildContentView).hide()
        }
    }

    private fun showBuildArea() {
        if (projectMarkInfo!!.isShowBuildArea) {
            findViewById<LinearLayout>(R.id.llShowBuildAreaView).show()
            findViewById<TextView>(R.id.tvShowBuildAreaText).text =
                projectMarkInfo!!.buildArea
        } else {
            findViewById<LinearLayout>(R.id.llShowBuildAreaView).hide()
        }
    }

    /**
     * 通过编辑视图，修改的参数
     */
    override fun applyOther(other: Parcelable) {
        super.applyOther(other)
        // super has already stored other in the bean, even if this cast then throws
        // ClassCastException for a type other than ProjectMarkInfo.
        projectMarkInfo = other as ProjectMarkInfo
        // 刷新视图
        showLongAndLat()
        showRemark()
        showProjectName()
        showBuildContent()
        showBuildArea()
    }

}
