/*
 * Edits a project watermark through five rows: project name, location, remark, build content and
 * build area. Each row has a show/hide switch image and a text view, and both are redrawn from the
 * current ProjectMarkInfo. The info object comes from the base editor's other value in onBindViews
 * and is replaced whenever setOtherChange is called. Most edits come back through
 * EditMarkTitleDialog callbacks, while remark and location results arrive in handleActivityResult.
 * Nearly every edit runs in the same order: change the field, redraw the row with its refresh
 * method, then report the object through setOtherChange.
 */
package com.daltato.workandaccount.business.watermark.ui.mark

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.common.text.isNotEmpty
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import com.daltato.workandaccount.business.watermark.entity.ProjectMarkInfo
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.business.watermark.ui.activity.EditRemarkActivity
import com.daltato.workandaccount.business.watermark.ui.dialog.EditMarkTitleDialog
import com.daltato.workandaccount.watermark.model.MarkType
import com.daltato.workandaccount.mark.ui.formatLocation

/**
 * Editor view for project marks on top of SupperMarkEditor. The click handlers assert
 * projectMarkInfo with !!, so it must be bound before any row is tapped.
 */
class ProjectMarkEditor : SupperMarkEditor {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Builds the editor straight from a WatermarkBean and passes no attribute set to the base
     * class.
     */
    constructor(context: Context, parcelable: WatermarkBean) : super(context, null, parcelable)

    /**
     * Working copy of the project fields. It stays null until onBindViews runs, and setOtherChange
     * then keeps it in step.
     */
    var projectMarkInfo: ProjectMarkInfo? = null

    /**
     * The layout must hold every view id looked up below, because each findViewById result is used
     * directly without a null check.
     */
    override val layout: Int get() {
        return R.layout.layout_mark_edit_project
    }

    override fun onBindViews() {
        super.onBindViews()
        // Unchecked cast: the base editor's other value has to be a ProjectMarkInfo here, or a
        // ClassCastException is thrown.
        projectMarkInfo = other as ProjectMarkInfo

    }

    override fun onInitialize() {
        super.onInitialize()
        // Draws all five rows once from the bound info, so the switch images match the stored
        // flags before any click.
        refreshAll()
    }

    // 刷新所有
    private fun refreshAll() {
        refreshProjectTitle()
        refreshLocation()
        refreshRemark()
        refreshBuildContent()
        refreshBuildArea()
    }

    // 项目面积 switch
    private fun refreshBuildArea() {
        // If the flag is on but buildArea is null, let skips the call and the text view keeps
        // whatever it showed before. If the flag is off, the row shows the shared hidden label
        // instead of the value.
        val showSwitch = projectMarkInfo?.isShowBuildArea == true
        if (showSwitch) {
            findViewById<ImageView>(R.id.ivMarkEditBuildAreaSwitch).setImageResource(R.mipmap.ic_mark_kg_on)
            projectMarkInfo?.buildArea?.let { findViewById<TextView>(R.id.tvMarkEditBuildArea).setText(it) }
        } else {
            findViewById<ImageView>(R.id.ivMarkEditBuildAreaSwitch).setImageResource(R.mipmap.ic_mark_kg_off)
            findViewById<TextView>(R.id.tvMarkEditBuildArea).setText(
                context.getString(
                    R.string.mark_edit_item_hide
                )
            )
        }
    }

    //  施工内容switch
    private fun refreshBuildContent() {
        // Same rule as the build area row, applied to buildContent.
        val showSwitch = projectMarkInfo?.isShowBuildContent == true
        if (showSwitch) {
            findViewById<ImageView>(R.id.ivMarkEditBuildContentSwitch).setImageResource(R.mipmap.ic_mark_kg_on)
            projectMarkInfo?.buildContent?.let { findViewById<TextView>(R.id.tvMarkBuildContent).setText(it) }
        } else {
            findViewById<ImageView>(R.id.ivMarkEditBuildContentSwitch).setImageResource(R.mipmap.ic_mark_kg_off)
            findViewById<TextView>(R.id.tvMarkBuildContent).setText(
                context.getString(
                    R.string.mark_edit_item_hide
                )
            )
        }
    }

    //    备注 switch
    private fun refreshRemark() {
        val showSwitch = projectMarkInfo?.isShowRemark == true
        if (showSwitch) {
            findViewById<ImageView>(R.id.ivMarkEditRemarkSwitch).setImageResource(R.mipmap.ic_mark_kg_on)
            // Unlike the other rows, remarkName goes to setText without a let, so a null remark is
            // handed to the TextView as is.
            findViewById<TextView>(R.id.tvMarkEditRemark).setText(projectMarkInfo?.remarkName)
        } else {
            findViewById<ImageView>(R.id.ivMarkEditRemarkSwitch).setImageResource(R.mipmap.ic_mark_kg_off)
            findViewById<TextView>(R.id.tvMarkEditRemark).setText(
                context.getString(
                    R.string.mark_edit_item_hide
                )
            )
        }
    }

    //   位置 switch
    private fun refreshLocation() {
        // The visibility flag comes from projectMarkInfo, but the shown value is the base editor's
        // markInfo location, formatted by formatLocation.
        val showSwitch = projectMarkInfo?.isShowLongAndLat == true
        if (showSwitch) {
            findViewById<ImageView>(R.id.ivMarkProjectLocationSwitch).setImageResource(R.mipmap.ic_mark_kg_on)
            markInfo?.location
                ?.let { findViewById<TextView>(R.id.tvMarkProjectLocation).setText(it.formatLocation()) }
        } else {
            findViewById<ImageView>(R.id.ivMarkProjectLocationSwitch).setImageResource(R.mipmap.ic_mark_kg_off)
            findViewById<TextView>(R.id.tvMarkProjectLocation).setText(
                context.getString(
                    R.string.mark_edit_item_hide
                )
            )
        }

    }

    //    项目名称 switch
    private fun refreshProjectTitle() {
        // The name row follows the same pattern, so a null projectName leaves the old text in
        // place.
        val showSwitch = projectMarkInfo?.isShowProjectName == true
        if (showSwitch) {
            findViewById<ImageView>(R.id.ivMarkProjectTitleSwitch).setImageResource(R.mipmap.ic_mark_kg_on)
            projectMarkInfo?.projectName?.let {
                findViewById<TextView>(R.id.tvMarkProjectTitle).setText(
                    it
                )
            }
        } else {
            findViewById<ImageView>(R.id.ivMarkProjectTitleSwitch).setImageResource(R.mipmap.ic_mark_kg_off)
            findViewById<TextView>(R.id.tvMarkProjectTitle).setText(
                context.getString(
                    R.string.mark_edit_item_hide
                )
            )
        }

    }

    override fun handleActivityResult(requestCode: Int, data: Intent?) {
        // The base class sees every result first. This class adds only the remark and location
        // branches and ignores any other request code.
        super.handleActivityResult(requestCode, data)

        when (requestCode) {
            //备注
            1002 -> {
                // Remark branch: the row is shown only if the returned text passes isNotEmpty. If
                // the text is null, the let body is skipped, so the stored name stays and no
                // change is reported.
                val soundTextString = data?.getStringExtra("REQ_REMARK_TEXT")
                projectMarkInfo?.isShowRemark = soundTextString.isNotEmpty()
                soundTextString?.let {
                    projectMarkInfo?.remarkName = it
                    // refreshRemark rewrites this text straight away, either with the same value
                    // or with the hidden label if the flag came out false.
                    findViewById<TextView>(R.id.tvMarkEditRemark).text = it
                    refreshRemark()
                    setOtherChange(projectMarkInfo!!)
                }

            }
            //位置
            1003 -> {
                // Location branch: the !! throws if data or the MARK_LOCATION extra is null, and
                // the cast below needs a MarkLocation.
                val parcelableExtra: Parcelable = data?.getParcelableExtra(
                    "MARK_LOCATION"
                )!!
                val markLocation: MarkLocation = parcelableExtra as MarkLocation
                // The location lives on markInfo, not projectMarkInfo. This branch therefore only
                // redraws the row and does not call setOtherChange.
                markInfo?.location = markLocation
                refreshLocation()
            }
        }
    }

    override fun loadOther() {
        super.loadOther()

        // The location switch only flips isShowLongAndLat. It opens no editor, even when no
        // location is set.
        findViewById<ImageView>(R.id.ivMarkProjectLocationSwitch).onClick {
            //项目地址
            projectMarkInfo?.isShowLongAndLat = !projectMarkInfo?.isShowLongAndLat!!
            refreshLocation()
            setOtherChange(projectMarkInfo!!)

        }
        findViewById<ImageView>(R.id.ivMarkEditRemarkSwitch).onClick {
            // Remark switch: if a remark is stored, the switch just toggles visibility. If the
            // remark is empty, it opens EditRemarkActivity instead, so the row cannot be switched
            // on with nothing to show.
            if (projectMarkInfo!!.remarkName.isNotEmpty())
            {
                // Comparing the flag with false gives its negation, so true becomes false and
                // false becomes true.
                projectMarkInfo?.isShowRemark = projectMarkInfo?.isShowRemark == false
                refreshRemark()
                setOtherChange(projectMarkInfo!!)
                return@onClick
            }
            //备注
            EditRemarkActivity.start(
                context as FragmentActivity,
                "${projectMarkInfo?.remarkName}",
                MarkType.MARK_PROJECT
            )
        }
        // Tapping the whole remark row always opens the editor, whatever the current text.
        findViewById<RelativeLayout>(R.id.rlMarkEditRemarkView).onClick {
            //备注
            EditRemarkActivity.start(
                context as FragmentActivity,
                "${projectMarkInfo?.remarkName}",
                MarkType.MARK_PROJECT
            )
        }
        //项目名称
        findViewById<RelativeLayout>(R.id.rlMarkProjectTitleView).onClick {
            // The row is shown only if the trimmed input is non-empty, but the untrimmed input is
            // stored. For input "  ", the name becomes "  " and the row is hidden.
            EditMarkTitleDialog.show(
                (context as FragmentActivity).supportFragmentManager,
                (context as FragmentActivity).getString(R.string.mark_edit_project_title),
                "${projectMarkInfo?.projectName}"
            ) {
                projectMarkInfo?.isShowProjectName = it.trim().isNotEmpty()
                projectMarkInfo?.projectName = it
                refreshProjectTitle()
                setOtherChange(projectMarkInfo!!)

            }
        }
        //项目名称
        findViewById<ImageView>(R.id.ivMarkProjectTitleSwitch).onClick {
            //项目名称
            if (projectMarkInfo!!.projectName.isNotEmpty())
            {
                // Toggles only when a name exists. Otherwise it falls through to the same dialog
                // as tapping the row.
                projectMarkInfo!!.isShowProjectName = projectMarkInfo!!.isShowProjectName == false
                refreshProjectTitle()
                setOtherChange(projectMarkInfo!!)
                return@onClick
            }
            EditMarkTitleDialog.show(
                (context as FragmentActivity).supportFragmentManager,
                (context as FragmentActivity).getString(R.string.mark_edit_project_title),
                "${projectMarkInfo?.projectName}"
            ) {
                projectMarkInfo?.isShowProjectName = it.trim().isNotEmpty()
                projectMarkInfo?.projectName = it
                refreshProjectTitle()
                setOtherChange(projectMarkInfo!!)

            }
        }
        //施工内容
        findViewById<ImageView>(R.id.ivMarkEditBuildContentSwitch).onClick {
            // The build content switch works differently in each direction: hiding always works,
            // while showing needs content. For example, shown=true with content "" gives hidden,
            // and shown=false with content "" opens the dialog.
            val buildContent = projectMarkInfo!!.buildContent

            val showBuildContent = projectMarkInfo!!.isShowBuildContent

            if (showBuildContent) {
                projectMarkInfo!!.isShowBuildContent = !showBuildContent
                refreshBuildContent()
                setOtherChange(projectMarkInfo!!)
            } else {
                if (buildContent.isNotEmpty()) {
                    projectMarkInfo!!.isShowBuildContent = !showBuildContent
                    refreshBuildContent()
                    setOtherChange(projectMarkInfo!!)
                } else {
                    EditMarkTitleDialog.show(
                        (context as FragmentActivity).supportFragmentManager,
                        (context as FragmentActivity).getString(R.string.mark_project_edit_build_content),
                        "${projectMarkInfo?.buildContent}"
                    ) {
                        // Same trim rule as the title dialog: blank input hides the row but is
                        // still stored.
                        projectMarkInfo?.isShowBuildContent = it.trim().isNotEmpty()
                        projectMarkInfo?.buildContent = it
                        refreshBuildContent()
                        setOtherChange(projectMarkInfo!!)
                    }
                }
            }
        }
        //施工内容
        findViewById<RelativeLayout>(R.id.rlMarkEditBuildContentView).onClick {
            // The row tap always opens the dialog, prefilled with the current build content.
            EditMarkTitleDialog.show(
                (context as FragmentActivity).supportFragmentManager,
                (context as FragmentActivity).getString(R.string.mark_project_edit_build_content),
                "${projectMarkInfo?.buildContent}"
            ) {
                projectMarkInfo?.isShowBuildContent = it.trim().isNotEmpty()
                projectMarkInfo?.buildContent = it
                refreshBuildContent()
                setOtherChange(projectMarkInfo!!)
            }
        }

        //项目面积
        findViewById<ImageView>(R.id.ivMarkEditBuildAreaSwitch).onClick {
            // The build area switch toggles either way only when text exists. With empty text it
            // opens the dialog even if the row is shown, unlike the build content switch, which
            // can always hide.
            val buildContent = projectMarkInfo!!.buildArea
            if (buildContent.isNotEmpty()) {
                projectMarkInfo!!.isShowBuildArea = projectMarkInfo!!.isShowBuildArea == false
                refreshBuildArea()
                setOtherChange(projectMarkInfo!!)
            } else {
                EditMarkTitleDialog.show(
                    (context as FragmentActivity).supportFragmentManager,
                    (context as FragmentActivity).getString(R.string.mark_project_edit_build_area),
                    "${projectMarkInfo?.buildArea}"
                ) {
                    // The dialog result decides both the text and the flag. Input "120" shows the
                    // row, and input "" keeps it hidden.
                    projectMarkInfo?.isShowBuildArea = it.trim().isNotEmpty()
                    projectMarkInfo?.buildArea = it
                    refreshBuildArea()
                    setOtherChange(projectMarkInfo!!)
                }
            }
        }
        //项目面积
        findViewById<RelativeLayout>(R.id.rlMarkEditBuildAreaView).onClick {
            // The row tap always opens the build area dialog, prefilled with the current value.
            EditMarkTitleDialog.show(
                (context as FragmentActivity).supportFragmentManager,
                (context as FragmentActivity).getString(R.string.mark_project_edit_build_area),
                "${projectMarkInfo?.buildArea}"
            ) {
                projectMarkInfo?.isShowBuildArea = it.trim().isNotEmpty()
                projectMarkInfo?.buildArea = it
                refreshBuildArea()
                setOtherChange(projectMarkInfo!!)
            }
        }

    }

    override fun setOtherChange(parcelable: Parcelable) {
        super.setOtherChange(parcelable)
        // Every edit in this class passes projectMarkInfo itself, so this keeps the same object.
        // Any other caller must pass a ProjectMarkInfo, which then replaces the working copy.
        projectMarkInfo = parcelable as ProjectMarkInfo
        Log.e("****qqq", "setOtherChange: $projectMarkInfo", )
    }
}
