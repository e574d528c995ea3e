/*
 * Runs a first-launch check. It fetches user info, stores the first worker's primaryId in
 * WorkerCache and then loads the notebooks. With notebooks it finishes; with none it inflates a
 * welcome stub offering a personal or a group default notebook, and a successful creation also
 * finishes. Code "100" errors retry the notebook load, and unintercepted exceptions open a dialog
 * whose retry restarts from user info.
 */
package com.daltato.workandaccount.business.launch.ui

import android.os.Bundle
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.JsonParseException
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.launch.ui.dialog.DataMigrationDialogFragment
import com.daltato.workandaccount.business.launch.vm.LaunchViewModel
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import java.io.IOException

class LaunchActivity : WaaAppActivity() {
    private val viewModel by lazy {
        LaunchViewModel()
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_launch, BR.vm, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarColor(android.R.color.white)
        setNavigationIcon(R.mipmap.ic_back_dark_with_words)

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            showDataMigrationDialog()
        }

        // User info is requested here, and its reply is handled by the observer registered in
        // onReady.
        viewModel.getUserInfo()
    }

    override fun onReady() {
        super.onReady()

        // Nothing further happens when worker_info is null or empty.
        viewModel.userInfoLiveData.observe(this) {
            val workerInfo = it.worker_info
            if (!workerInfo.isNullOrEmpty()) {
                val userId = workerInfo[0].primaryId
                WorkerCache.workerId = userId
                viewModel.getRecordNoteList()
            }
        }

        viewModel.recordNotesLiveData.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                initWelcomeViews()
            } else {
                val defaultNoteId = getStorage().getString("work_node_id", "") ?: ""
                for (note in list) {
                    note.id == defaultNoteId
                }
                finish()
            }
        }

        // Creation from the welcome views ends the activity.
        viewModel.createRecordNoteLiveData.observe(this) {
            finish()
        }

        // A commit result opens the data migration dialog, the same one tvConfirm opens.
        viewModel.commitResultLiveData.observe(this) {
            showDataMigrationDialog()
        }
    }

    /**
     * 当处理未被拦截的异常时的回调
     */
    override fun handleUiEvent(error: BaseError?) {
        when (error?.code) {
            "100" -> {
                viewModel.getRecordNoteList()
            }

            "NOT_INTERCEPTED_EXCEPTION" -> {
                error?.exception?.let {
                    it.printStackTrace()
                    // IOException gets the network message, JsonParseException the parse message,
                    // and anything else the generic one.
                    val messageText = when (it) {
                        is IOException -> "网络异常，请稍后重试"
                        is JsonParseException -> "数据解析异常"
                        else -> "未知错误"
                    }
                    showCommonDialogFromActivity {
                        setTitle("温馨提示")
                        setMessage(messageText)
                        setPositiveColor(ContextCompat.getColor(this@LaunchActivity, R.color.colorPrimary))
                        setPositiveText("立即重试")
                        // The retry button restarts the whole chain from user info.
                        setSecondClickCallback { viewModel.getUserInfo() }
                    }
                }
            }

            else -> super.handleUiEvent(error)
        }
    }

    /**
     * Back is disabled, so the screen closes only through finish.
     */
    override fun isBackEnabled(): Boolean = false

    private fun initWelcomeViews() {
        // A ViewStub replaces itself when inflated, so this is meant to run once per activity.
        findViewById<ViewStub>(R.id.vsCreateNotebook).inflate()
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.launch_welcome_tip)
        findViewById<TextView>(R.id.tvTips).text = "首次进入请选择您常用的记工方式"

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.llPersonal).setOnClickListener {
            // Type 2 is personal and 1 is group, the same values WorkNoteBookListFragment uses.
            viewModel.createRecordNote("默认个人记工账本", 2.toString())
        }

        findViewById<LinearLayout>(R.id.llGroup).setOnClickListener {
            viewModel.createRecordNote("默认班组记工账本", 1.toString())
        }
    }

    private fun showDataMigrationDialog() {
        DataMigrationDialogFragment.show(supportFragmentManager)
    }
}
