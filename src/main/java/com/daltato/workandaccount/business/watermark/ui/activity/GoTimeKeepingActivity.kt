/*
 * Lets the user choose personal or team bookkeeping and ensures a work note exists, creating one
 * if needed, before jumping to the home entry screen. A click sets type and calls checkHasNote.
 * The hasNoteLiveData observer then either creates a note with a default name or opens a name
 * dialog that calls createRecordNote. The creation response stores workNoteId, reloads calendar
 * notes and posts CreateNoteEvent. When the reloaded list arrives while workNoteId is non-empty,
 * the screen opens the first note, finishes, and closes the watermark screens.
 */
package com.daltato.workandaccount.business.watermark.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.daltato.common.text.isNotEmpty
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.system.AppManager
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.business.watermark.entity.CreateNoteEvent
import com.daltato.workandaccount.business.watermark.vm.SelectGoProjectViewModel
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.widget.dialog.SingleInputDialog
import kotlinx.android.synthetic.main.activity_go_time_keeping.*
import org.greenrobot.eventbus.EventBus

class GoTimeKeepingActivity : WaaAppActivity() {

    private val viewModel: SelectGoProjectViewModel by lazy { SelectGoProjectViewModel() }

    /**
     * Image path taken from the start extra; it is passed unchanged to the home entry screen.
     */
    private var defaultImg: String? = null
    private var type = 0// 1：班组记账，2：个人记账
    private var projectName: String? = null
    /**
     * Used as a pending-navigation flag: it is non-empty only between a creation response and the
     * next note-list delivery, and is cleared after navigating so later list updates do not
     * navigate again.
     */
    private var workNoteId: String = ""

    companion object {
        fun start(activity: FragmentActivity, defaultImg: String?) {
            val intent = Intent(activity, GoTimeKeepingActivity::class.java)
            intent.putExtra("defaultImg", defaultImg)
            activity.startActivity(intent)
        }
    }

    private var dialogFragment: DialogFragment? = null

    /**
     * With isHaveRecord false the note is created at once under a default name chosen by type
     * (type 2 gives the personal name). Otherwise a dialog asks for the project name first.
     */
    private fun showCreateNoteDialog(type: Int, isHaveRecord: Boolean) {
        if (!isHaveRecord) {
            viewModel.createRecordNote(if (type == 2) "未命名个人账本" else "未命名班组账本", type.toString())
        } else {
            // projectName is updated with the trimmed text on each change, and the positive button
            // sends its current value. If nothing was typed in this dialog, it still holds an
            // earlier value or null.
            SingleInputDialog.show(
                supportFragmentManager,
                "新建" + (if (type == 2) "个人" else "班组") + "记工账本",
                positiveText = "创建",
                inputTitle = "项目名称:",
                inputHintText = "请输入项目名称",
                onInputChanged = {
                    projectName = it.toString().trim()
                },
                onNegativeClick = {
                    it.dismissAllowingStateLoss()
                },
                onPositiveClick = { dialogFragment = it
                    viewModel.createRecordNote(projectName, type.toString())
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before any navigation, because the note-list observer forwards it.
        defaultImg = intent.getStringExtra("defaultImg")
        initViews()
        initClickListeners()
        initData()
    }

    private fun initViews() {
    }

    private fun initData() {
    }

    private fun initClickListeners() {
        ivGoReturn.onClick { finish() }
        // type is set before checkHasNote because the hasNoteLiveData observer reads the field,
        // not the click.
        ivGoPerson.onClick {
            type = 2
            viewModel.checkHasNote()
        }
        ivGoOrganization.onClick {
            type = 1
            viewModel.checkHasNote()
        }
    }

    override fun isImmersiveMode(): Boolean {
        return false
    }

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_go_time_keeping, BR.vm, viewModel)

    //统一关闭相机等界面
    private fun closeWatermarkActivities() {
        try {
            AppManager.getInstance().finishActivity(WatermarkCameraActivity::class.java)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        try {
            AppManager.getInstance().finishActivity(WatermarkPreviewActivity::class.java)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        try {
            AppManager.getInstance().finishActivity(WatermarkSinglePreviewActivity::class.java)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        try {
            AppManager.getInstance().finishActivity(WatermarkAlbumActivity::class.java)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onReady() {
        super.onReady()
        // Every delivered note records its fee_switch in WorkerCache.counts by id; notes with a
        // null id all share the "" key, so the last one wins.
        viewModel.noteListLiveData.observe(this, {
            if (it != null) {
                it.forEach { recordNoteResultEntity ->
                    WorkerCache.counts[recordNoteResultEntity.id ?: ""] =
                        recordNoteResultEntity.fee_switch
                }
                // Navigation uses the first list element, not the note matching workNoteId. The
                // third argument is true whenever business_today is anything other than 1.
                if (workNoteId.isNotEmpty() && it.size > 0) {
                    val recordNoteResultEntity = it[0]
                    WorkAndAccountHomeEntryActivity.start(
                        this,
                        recordNoteResultEntity,
                        recordNoteResultEntity.business_today != 1,
                        true,
                        defaultImg
                    )
                    // Cleared before finishing so a repeated list emission cannot start the home
                    // entry twice.
                    workNoteId = ""
                    finish()
                    closeWatermarkActivities()
                }
            }
        })
        viewModel.createRespLiveData.observe(this, {
            // A null response leaves the id empty, so the reload below will not navigate. The
            // event is still posted with the empty id.
            workNoteId = it?.work_note_id ?: ""
            viewModel.loadCalendarNotes()
            EventBus.getDefault().post(CreateNoteEvent(workNoteId))
        })
        viewModel.hasNoteLiveData.observe(this, {
            showCreateNoteDialog(type, it)
        })
    }
}
