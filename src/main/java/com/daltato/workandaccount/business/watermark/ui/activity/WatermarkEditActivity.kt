/*
 * Edits one watermark passed in the "watermark" intent extra and hands the edited copy back to the
 * caller. onCreate reads the extra, then initView builds a live preview view and an optional
 * editor from it, and initData fills the address and alpha labels. Every change (editor "other"
 * fields, address switch, picked location, alpha) is written into the preview's watermarkBean and
 * sets needsRefresh. From onReady, the activity observes the view model's mark time, shows it, and
 * schedules an update at the next minute boundary. finish returns the preview's bean with
 * RESULT_OK.
 */
package com.daltato.workandaccount.business.watermark.ui.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.util.date.toDateString
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.business.watermark.ui.dialog.MarkAlphaDialog
import com.daltato.workandaccount.business.watermark.ui.mark.SupperMarkEditor
import com.daltato.workandaccount.business.watermark.ui.mark.SupperMarkView
import com.daltato.workandaccount.business.watermark.vm.WatermarkViewModel
import com.daltato.workandaccount.mark.ui.buildEditor
import com.daltato.workandaccount.mark.ui.buildView
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity

class WatermarkEditActivity : WaaAppActivity() {

    private val tag = "****WatermarkEdit"
    /**
     * Assigned in onCreate before initView runs, because initView and initData read it.
     */
    lateinit var watermark: WatermarkBean
    var markView: SupperMarkView? = null
        private set
    private var markEditor: SupperMarkEditor? = null

    /**
     * Set to true by every edit path: editor changes, the address switch, opening the address
     * picker, and alpha changes.
     */
    var needsRefresh = false

    private val viewModel: WatermarkViewModel by lazy {
        WatermarkViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the launcher did not put a WatermarkBean under "watermark".
        watermark = intent.getParcelableExtra<WatermarkBean>("watermark")!!
        initView()
        setClickListeners()
    }

    private fun isGpsEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun initView() {
        setToolbarColor(android.R.color.white)
        val tvMarkEditTitle = findViewById<TextView>(R.id.tvMarkEditTitle)
        tvMarkEditTitle.setText(watermark.name)
        val markView = watermark.buildView(context = this)
        this.markView = markView
        Log.e(tag, "initView:$watermark  ")
        findViewById<LinearLayout>(R.id.llMarkContainer).addView(markView)
        // buildEditor may return null, so the editor is only attached when one exists. Its change
        // callback pushes new "other" data into the preview.
        watermark.buildEditor(context = this).also {
            this.markEditor = it
            if (markEditor != null) {
                markEditor?.other = watermark.other
                markEditor?.setOtherChange {
                    this.markView?.applyOther(it)
                    needsRefresh = true
                }
                findViewById<LinearLayout>(R.id.llEditorContainer).addView(markEditor)
            }
        }
        initData()
    }

    private fun initData() {
        // Starts the network time request. The time label itself is only written by the
        // getMarkTime observer registered in onReady.
        viewModel.getNetTime()
        watermark.mark?.location?.let {
            findViewById<TextView>(R.id.tvMarkEditAddress).text =
                it.district + "·" + it.address
        }
        updateAddressText()

        markView?.watermarkBean?.mark?.alpha?.let {
            findViewById<TextView>(R.id.tvMarkEditAlphaText).text =
                it.toString() + "%"
        }

    }

    /**
     * Holds the target time of the most recently scheduled update. Older pending callbacks compare
     * against it to see whether they are stale.
     */
    var scheduledTime = 0L
        private set

    /**
     * Created with no explicit looper, so it posts to the looper of the thread that builds the
     * activity. onDestroy clears it.
     */
    private val timeHandler = Handler()

    /**
     * 延迟更新时间
     */
    private fun scheduleTimeUpdate(timeMillis: Long, delayMillis: Long) {

        // Example: a time at 15 seconds past the minute gets a 45000 ms delay. A later call
        // overwrites scheduledTime, so the earlier callback sees a different target and skips
        // updateMarkTime.
        scheduledTime = timeMillis + delayMillis
        timeHandler.postDelayed({
            if (scheduledTime == timeMillis + delayMillis)
                viewModel.updateMarkTime(timeMillis + delayMillis)
        }, delayMillis)

    }

    /**
     * 设置水印地址信息
     * 未传入地址时使用水印中已有的地址
     */
    private fun updateAddressText(entity: MarkLocation? = null) {
        // The !! throws if the preview, its bean, the mark or the flag is null.
        if (markView?.watermarkBean?.mark?.isShowAddress!!) {
            findViewById<ImageView>(R.id.tvMarkEditAddressSwitch)
                .setImageResource(R.mipmap.ic_mark_kg_on)

            var markLocation: MarkLocation? = null
            // When a location is passed in, markLocation stays null and the label is left alone
            // here. onActivityResult writes the label itself right after.
            if (entity == null) {
                markLocation = markView?.watermarkBean?.mark?.location
            }
            markLocation?.let {
                findViewById<TextView>(R.id.tvMarkEditAddress).text =
                    it.district + "·" + it.address
            }
        } else {
            findViewById<ImageView>(R.id.tvMarkEditAddressSwitch)
                .setImageResource(R.mipmap.ic_mark_kg_off)
            findViewById<TextView>(R.id.tvMarkEditAddress).text =
                getString(R.string.mark_edit_item_hide)
        }

        // Keeps the preview's address visibility in step with the flag shown on the switch.
        markView?.setAddressVisible(markView?.watermarkBean?.mark?.isShowAddress == true)
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.tvMarkEditReturn).onClick {
            finish()
        }

        findViewById<TextView>(R.id.tvMarkEditSaveBtn).onClick {
            finish()
        }

        findViewById<TextView>(R.id.tvMarkEditSave).onClick {
            finish()
        }

        findViewById<ImageView>(R.id.tvMarkEditAddressSwitch).onClick {
            // Flips the flag on the preview's bean first, so updateAddressText reads the new
            // value.
            markView?.watermarkBean?.mark?.isShowAddress =
                !(markView?.watermarkBean?.mark?.isShowAddress!!)

            updateAddressText()
            needsRefresh = true
        }


        val activity = this
        val context = this
        findViewById<RelativeLayout>(R.id.tvMarkEditAddressView).onClick {
            // Only the GPS provider is checked. When it is off, the dialog's second button opens
            // system location settings and the first does nothing.
            if (isGpsEnabled(context)) {
                needsRefresh = true
                WatermarkSelectAddressActivity.startForResult(
                    activity,
                    markView?.watermarkBean?.mark?.location
                )
            } else {
                showCommonDialogFromActivity(this) {
                    setTitle("提示")
                    setMessage("没有定位权限，请去设置打开")
                    setFirstClickCallback {
                    }
                    setSecondClickCallback {
                        activity.openLocationSettings()
                    }
                }
            }
        }

        findViewById<LinearLayout>(R.id.llMarkEditAlpha).onClick {
            // The current alpha is passed with !!, so a null alpha crashes here. The callback
            // writes the chosen value to the bean, the preview and the label.
            MarkAlphaDialog.show(
                supportFragmentManager,
                markView?.watermarkBean?.mark?.alpha!!
            ) {
                markView?.watermarkBean?.mark?.alpha = it
                markView?.setMarkAlpha(it)
                findViewById<TextView>(R.id.tvMarkEditAlphaText).text =
                    it.toString() + "%"

                needsRefresh = true
            }
        }
    }

    override fun onReady() {
        super.onReady()
        viewModel.getMarkTime().observe(this, Observer {
            // The label is skipped for non-positive times, but the preview and the rescheduling
            // below still run. The date part "yyyy-MM-dd" is passed to getWeekdayName.
            if (it.time!! > 0) {
                val dateTime = it.time!!.toDateString("yyyy-MM-dd HH:mm")
                    .split(" ")
                val weekday = DateUtils.getWeekdayName(dateTime[0])
                findViewById<TextView>(R.id.tvMarkEditTime).text =
                    dateTime[0] + " " + weekday + " " + dateTime[1]
            }

            markView?.setWatermarkTime(it)

            //设置更新时间数据
            val s = it.time!!.toDateString("yyyy-MM-dd HH:mm ss")
                .split(" ")

            // The seconds field is the third token. Example: "…10:30 15" gives (60 − 15) × 1000 =
            // 45000 ms, and 0 seconds gives a full 60000 ms.
            val delayMillis = (60 - s[2].toInt()) * 1000L

            scheduleTimeUpdate(it.time!!, delayMillis)
        })
    }

    override fun getBindingConfig(): BindingConfig {
        // Binds activity_watermark_edit to viewModel under the BR.vm variable.
        return BindingConfig(R.layout.activity_watermark_edit, BR.vm, viewModel)
    }

    override fun finish() {
        // The return button and both save buttons all call finish, so each of them returns
        // RESULT_OK carrying the preview's current bean.
        val intent = Intent().putExtra("watermark", markView?.watermarkBean)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Request code 0 has no branch of its own below. A RESULT_OK result for it only reaches
        // markEditor.handleActivityResult.
        startActivityForResult(intent, 0);
    }

    /**
     * 更新地址、地址开关
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results other than RESULT_OK are ignored entirely, including by the editor.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1003 -> {
                    // This local shadows the intent parameter and holds the picked MarkLocation.
                    val intent =
                        intent?.getParcelableExtra<MarkLocation>("MARK_LOCATION")
                    // Picking a location always turns address display on, before the preview and
                    // labels are updated.
                    markView?.watermarkBean?.mark?.isShowAddress = true
                    intent?.let {
                        markView?.setWaterLocation(it)
                        updateAddressText(it)
                    }

                    if (markView?.watermarkBean?.mark?.isShowAddress!!)
                        findViewById<TextView>(R.id.tvMarkEditAddress).text =
                            intent?.district + "·" + intent?.address

                }
            }

            // Runs for every RESULT_OK result, including 1003, so the editor can react to its own
            // request codes.
            markEditor?.handleActivityResult(requestCode, intent)
        }

    }

    override fun onDestroy() {
        // Drops pending time updates so none fire after the activity is destroyed.
        timeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun isTitleBarEnabled(): Boolean {
        // The screen supplies its own title and return views instead of the base title bar.
        return false
    }

    companion object {
        fun launch(fragment: Fragment, activity: FragmentActivity, watermark: WatermarkBean) {
            val intent = Intent(activity, WatermarkEditActivity::class.java)
            intent.putExtra("watermark", watermark)
            // Started through the fragment with request code 1001, so the result returns to that
            // fragment.
            activity.startActivityFromFragment(fragment, intent, 1001)
        }
    }
}
