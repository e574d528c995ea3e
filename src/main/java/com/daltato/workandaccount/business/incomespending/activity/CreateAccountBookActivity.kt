/*
 * Lets the user create a personal (type 2) or team (type 1) work account book. Tapping either icon
 * stores the type and asks the view model whether a note exists. hasNoteLiveData then calls
 * showCreateDialog, which creates a book with a default name when the result is false and
 * otherwise asks for a name. When createRespLiveData emits, the activity reloads the calendar
 * notes, posts a CreateNoteEvent with the new id, dismisses the name dialog and keyboard, and
 * finishes.
 */
package com.daltato.workandaccount.business.incomespending.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.daltato.scafold.utils.KeyboardUtils
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.watermark.entity.CreateNoteEvent
import com.daltato.workandaccount.business.watermark.vm.SelectGoProjectViewModel
import com.daltato.workandaccount.widget.dialog.SingleInputDialog
import com.daltato.scafold.basebinding.BindingConfig
import org.greenrobot.eventbus.EventBus

class CreateAccountBookActivity : WaaAppActivity() {
    /**
     * The click handlers set this before checkHasNote, so the hasNote observer knows which type to
     * create: 2 is personal and 1 is team.
     */
    private var recordType = 0
    /**
     * Updated on every keystroke with the trimmed text, and passed to createRecordNote even if it
     * is still null.
     */
    private var inputName: String? = null
    /**
     * Kept so the create-response observer can close the name dialog once the book exists.
     */
    private var inputDialog: DialogFragment? = null
    private var workNoteId = ""
    private val viewModel by lazy { SelectGoProjectViewModel() }

    private fun showCreateDialog(type: Int, isHaveRecord: Boolean) {
        if (!isHaveRecord) {
            // No dialog is shown here; type 2, for example, is created straight away under the
            // personal default name.
            val default = if (type == 2) "未命名个人账本" else "未命名班组账本"
            viewModel.createRecordNote(default, type.toString())
        } else {
            SingleInputDialog.show(supportFragmentManager, "新建" + (if (type == 2) "个人" else "班组") + "记工账本",
                positiveText = "创建",inputTitle = "项目名称:",inputHintText = "请输入项目名称",
                onInputChanged = {
                    inputName = it.toString().trim()
                }, onNegativeClick = {
                    it.dismissAllowingStateLoss()
                }, onPositiveClick = {
                    inputDialog = it
                    viewModel.createRecordNote(inputName,type.toString())
                }
            )
        }
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.ivGoReturn).onClick {
            finish()
        }
        findViewById<ImageView>(R.id.ivGoPerson).onClick {
            recordType = 2
            viewModel.checkHasNote()
        }
        findViewById<ImageView>(R.id.ivGoOrganization).onClick {
            recordType = 1
            viewModel.checkHasNote()
        }
    }

    override fun onReady() {
        super.onReady()
        // workNoteId falls back to "" when the response or its work_note_id is null.
        viewModel.createRespLiveData.observe(this) { it ->
            workNoteId = it?.work_note_id ?: ""
            viewModel.loadCalendarNotes()
            EventBus.getDefault().post(CreateNoteEvent(workNoteId,true))
            // This stays null on the default-name path, so there is nothing to dismiss then.
            inputDialog?.dismissAllowingStateLoss()
            KeyboardUtils.hideSoftInput(this@CreateAccountBookActivity)
            finish()
        }
        viewModel.hasNoteLiveData.observe(this) {
            showCreateDialog(recordType, it)
        }
    }

    override fun getBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_create_account_book, BR.vm, viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHeader()
        bindClickListeners()
        initData()
    }

    private fun initHeader() {

    }

    private fun initData() {

    }

    override fun isBackEnabled(): Boolean = false

    companion object {
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, CreateAccountBookActivity::class.java))
        }
    }

}
