/*
 * Screen for managing the user's worker types in one of two modes, chosen by the KEY_TYPE extra:
 * push management (0) or plain add/delete. The layout is data-bound to the view model, plus the
 * extra bindings set in getBindingConfig. Taps from the list adapters, pick views and dialogs all
 * end in view-model calls. onCreate must attach observers and store the push status before it
 * reads that status for the title, the prompt text and the push-column visibility, and it loads
 * the list last.
 */
package com.daltato.work.work_type_manger.push

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.WorkerTypeManager
import com.base.model.entity.AddressEntity
import com.base.model.entity.WorkerTypeEntity
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.intent.IntentBuilder
import com.daltato.widget.work.BottomPickWorkView
import com.daltato.widget.work.BottomSinglePickAreaView
import com.daltato.widget.work.ListPickData
import com.daltato.work.BR
import com.daltato.work.R
import com.daltato.worknew.base.BaseWorkNewAppActivity
import com.daltato.work.work_type_manger.WorkTypeAdapter

@Route(path = "/work/ManageMyWorkTypeActivity")
class ManageMyWorkTypeActivity : BaseWorkNewAppActivity() {

    /**
     * Read as a boolean extra; a null intent gives null, which the later `== true` check treats
     * the same as false.
     */
    private val keyBoolean by lazy {
        intent?.getBooleanExtra("KEY_BOOLEAN", false)
    }

    private val viewModel: ManageMyWorkTypeViewModel by lazy {
        getActivityViewModel(ManageMyWorkTypeViewModel::class.java)
    }
    private val adapter: WorkTypeAdapter by lazy {
        WorkTypeAdapter().apply {
            // Only clicks on these two child views reach the listener below; other taps in a row
            // are not handled by it.
            addChildClickViewIds(R.id.tvPush, R.id.ivDel)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvPush -> {
                        viewModel.togglePush(getItem(position))
                    }

                    R.id.ivDel -> {
                        // Deletion is refused while only one worker type remains, so the list can
                        // never be emptied from this screen; the toast asks the user to keep at
                        // least one.
                        if (viewModel.hasSingleWorkerType()) {
                            viewModel.showToast("请最少保留1个我的工种")
                        } else {
                            showCommonDialog {
                                message = "确认删除我的工种？"
                                negativeText = "删除"
                                // Removal is wired to the negative button, which is labelled
                                // delete, while the positive button is labelled cancel and does
                                // nothing; swapping these callbacks would invert what the user's
                                // tap does.
                                onCancel = { viewModel.removeWorkerType(getItem(position)) }
                                positiveText = "取消"
                                onConfirm = {}
                            }
                        }
                    }
                }
            }

        }
    }

    private val multiPickListener: BottomPickWorkView.OnPickViewClickListener =
        object : BottomPickWorkView.OnPickViewClickListener {
            override fun onConfirm(entities: List<ListPickData>) {
                // Each picked entry becomes a fresh WorkerTypeEntity carrying only id, name and
                // pid, and the whole result replaces the selection in one call, so picking two
                // types passes a two-item list.
                val list = entities.map {
                    (WorkerTypeEntity()).apply {
                        id = it.entityId()
                        name = it.entityName()
                        pid = it.entityPid()
                    }
                }
                viewModel.updateWorkerTypes(list)
            }
        }

    private val singlePickListener = object : BottomSinglePickAreaView.OnPickViewClickListener {
        override fun onConfirm(entity: ListPickData) {
            // The single-pick view yields one area, which is wrapped in a one-element list because
            // the view model takes a list.
            viewModel.setPushAreas(listOf(entity))
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // An emission here is handled as a successful save: it fires an app-wide event with a
            // throwaway payload so other observers react, then offers to keep editing or go back,
            // and going back finishes the activity.
            getErrorMessage().observe(this@ManageMyWorkTypeActivity) {
                getAppViewModel(EventViewModel::class.java).objectEvent.value = Any()
                showCommonDialog {
                    message = "保存成功"
                    negativeText = "继续修改"
                    positiveText = "返回"
                    onCancel = {}
                    onConfirm = { this@ManageMyWorkTypeActivity.finish() }
                }
            }

            getShowPushAreaAlert().observe(this@ManageMyWorkTypeActivity) {
                // The dialog shows the name of the first selected worker type, or nothing if the
                // selection is unset; confirming submits with false, and cancelling opens area
                // selection instead.
                PushSureDialog.show(
                    this@ManageMyWorkTypeActivity,
                    getSelectedWorkerTypes().value?.get(0)?.name,
                    { viewModel.submitPushConfig(false) }) {
                    // A null or false flag picks the first area-selection variant.
                    if (keyBoolean == true) {
                        viewModel.selectPushAreaTypeTwo()
                    } else {
                        viewModel.selectPushAreaTypeOne()
                    }
                }
            }
        }
    }

    /**
     * Bound to the layout as `action`; each handler only sets a view-model display state, and the
     * view reacts through the bound values.
     */
    inner class PushActions {
        fun onAddClick() {
            viewModel.setShowType(3)
        }

        fun onDeleteClick() {
            viewModel.setSecondaryShowType(3)
        }
    }

    override fun getBindingConfig(): BindingConfig {
        // Built fresh on every call; tapping a row cancels push for that worker type.
        val pushAdapter = PushWorkTypeAdapter().apply {
            setOnItemClickListener { _, _, position ->
                viewModel.cancelPushWorkerType(getItem(position))
            }
        }
        // View-model values are passed directly so the layout can observe them, while the pickable
        // worker types come from the WorkerTypeManager singleton.
        return BindingConfig(
            R.layout.activity_manage_my_work_type,
            BR.viewModel,
            viewModel
        )
            .addExtraBinding(BR.activity, this)
            .addExtraBinding(BR.workTypeAdapter, adapter)
            .addExtraBinding(BR.pushWorkTypeAdapter, pushAdapter)
            .addExtraBinding(BR.action, PushActions())
            .addExtraBinding(BR.multiPickListener, multiPickListener)
            .addExtraBinding(BR.singlePickListener, singlePickListener)
            .addExtraBinding(BR.secondaryShowType, viewModel.secondaryWorkerType)
            .addExtraBinding(BR.showType, viewModel.currentShowType)
            .addExtraBinding(BR.workerTypes, WorkerTypeManager.getInstance().workerTypesWithoutHotAndMine)
            .addExtraBinding(BR.workerTypeList, viewModel.getWorkerTypeList())
            .addExtraBinding(BR.cachedAddresses, viewModel.cachedAddresses)
            .addExtraBinding(BR.province, AddressEntity.underProvince)
            .addExtraBinding(BR.pickedArea, viewModel.getPushAreaZones())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers go first; the push status must then be stored before the following lines read
        // it.
        observeViewModel()
        // A missing extra gives 0, which selects push-management mode.
        viewModel.getPushStatus().value = intent.getIntExtra("KEY_TYPE", 0)
        // The per-row push control is shown only in push-management mode.
        adapter.setPushVisible(viewModel.getPushStatus().value == 0)
        viewModel.getPushAreaName().value = if (viewModel.getPushStatus().value == 0)
            "您可以设置常用工种，并且您可以选择1个工种推送，我们将第一时间向您推送最新招工信息，找活快人一步！"
        else "请正确设置您的常用工种，我们将依据您设置的工种为您快速推荐招工和找活信息！"
        setToolbarColor(R.color.white)
        setTitleColorRes(R.color.colorTextBlack)
        title =
            if (viewModel.getPushStatus().value == 0) "管理我的工种推送"
            else "添加/删除我的工种"
        setNavigationIcon(R.drawable.svg_back_black_s)
        // The list fetch runs only after the mode, texts and toolbar are set.
        viewModel.loadWorkTypeList()
    }

    companion object {
        /**
         * type becomes KEY_TYPE, where 0 means push management; keyBoolean decides which
         * area-selection variant follows a cancelled push confirmation.
         */
        fun start(
            activity: Activity,
            type: Int = 0,
            keyBoolean: Boolean? = false
        ) {
            IntentBuilder.createFrom(activity, ManageMyWorkTypeActivity::class.java)
                .putInt("KEY_TYPE", type)
                .putSerializable("KEY_BOOLEAN", keyBoolean)
                .start()
        }
    }
}
