/*
 * Screen for picking the work types and areas a user subscribes to, and for turning on timely push
 * alerts for those subscriptions. The view model holds the state, and this activity reacts to its
 * LiveData and to the observable `canSubmit` switch. The location helper, the area dialog and the
 * notification-settings round trip all write back into the view model. After the view model
 * publishes config info, the screen either sets a shared flag for the caller or opens the home
 * screen, then finishes.
 */
package com.daltato.worknew.helper.add_work_type

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.common.RvEmptyView
import com.daltato.common.dialog.showCommonDialog
import com.daltato.map.LocationHelper
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.utils.ActivityUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.intent.IntentBuilder
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.text.TextHelper
import com.daltato.widget.xrecyclerview.GridSpaceItemDecoration
import com.daltato.work.BR
import com.daltato.work.R
import com.daltato.worknew.base.AreaZoneRepository
import com.daltato.worknew.base.BaseWorkNewAppActivity
import com.daltato.worknew.base.SelectWantWorkAreaDialog
import com.daltato.worknew.base.WorkNewShareViewModel
import com.daltato.worknew.helper.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/work_new/helper/add-work-type")
class AddWorkTypeActivity : BaseWorkNewAppActivity() {

    companion object {
        /**
         * Always puts the `KEY_BOOLEAN` extra as true, so the location lookup in `onCreate` is
         * skipped when the screen is opened this way.
         */
        fun start(activity: Activity, requestCode: Int = 0) {
            IntentBuilder.createFrom(activity, AddWorkTypeActivity::class.java)
                    .putBoolean("KEY_BOOLEAN", true)
                    .startForResult(requestCode)
        }

        /**
         * Same as `start`, but also sets `REMOVE_CHECK_FAIL`, which `onCreate` copies into the
         * view model's `removeCheckFailed`.
         */
        fun startWithRemoveCheckFail(activity: Activity, requestCode: Int = 0) {
            IntentBuilder.createFrom(activity, AddWorkTypeActivity::class.java)
                    .putBoolean("KEY_BOOLEAN", true)
                    .putBoolean("REMOVE_CHECK_FAIL", true)
                    .startForResult(requestCode)
        }
    }

    private val viewModel by lazy { AddWorkTypeViewModel() }
    /**
     * On a successful fix, the city is matched to a zone. If one is found, the area list is
     * replaced by a one-element list, which fires the `areaList` observer in `onReady`. A failed
     * fix or an unknown city leaves the list unchanged.
     */
    private val locationHelper by lazy {
        LocationHelper(this) {
            if (it != null && it.isSuccess) {
                val findZoneByAdName = AreaZoneRepository.getInstance().findZoneByAdName(it.getCity())
                findZoneByAdName?.let { findZoneByAdName2 -> viewModel.areaList.value = mutableListOf(findZoneByAdName2) }
            }
        }
    }

    /**
     * Tapping a chosen work type removes it from the view model.
     */
    private val addAdapter by lazy {
        AddAdapter().also { adapter ->
            adapter.setOnItemClickListener { _, _, i -> viewModel.removeWorkType(adapter.getItem(i)) }
        }
    }

    /**
     * With `canSubmit` on, config is finished only once notifications are enabled; otherwise the
     * permission dialog decides. With it off, config is finished with true at once.
     */
    private val clickListener by lazy {
        View.OnClickListener {
            if (viewModel.canSubmit.get()) {
                if (ActivityUtils.isNotificationEnabled(baseActivity)) {
                    viewModel.finishConfig(true)
                } else {
                    showNotificationPermissionDialog()
                }
            } else {
                viewModel.finishConfig(true)
            }
        }
    }

    /**
     * Runs whenever `canSubmit` changes. Only a switch to false shows a confirmation dialog.
     * Cancel sets the switch back to true, and confirm leaves it off.
     */
    private val subscribeCallBack = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender is ObservableBoolean) {
                if (!sender.get()) {
                    showCommonDialog(this@AddWorkTypeActivity) {
                        message = "确认要关闭及时推送吗？关闭后，您将无法收到您订阅的招工信息！"
                        showCancelButton = true
                        negativeText = "取消"
                        onCancel = {
                            viewModel.canSubmit.set(true)
                        }
                        autoDismiss = true
                        positiveText = "确定"
                        onConfirm = {
                        }
                    }
                }
            }
        }
    }

    private val workTypeAdapter by lazy { LabelFilterAdapter(this) }

    /**
     * Taps on a recommendation that is already selected are ignored.
     */
    private val recommendAdapter by lazy {
        RecommendAdapter().also { adapter ->
            val emptyView = RvEmptyView(this)
            emptyView.msg = "暂无相关工种推荐"
            emptyView.setH(ScreenUtil.dpToPx(this, 130f))
            adapter.setEmptyView(emptyView)
            adapter.setOnItemClickListener { _, _, i ->
                if (adapter.isNotSelected(i)) viewModel.selectRecommend(i)
            }
        }
    }

    /**
     * Is null if the activity has no intent. Checks below use `== true` or `== false`, so a null
     * value takes neither branch.
     */
    private val fromHomeFlag by lazy { intent?.getBooleanExtra("KEY_BOOLEAN", false) }

    private val removeCheckFail by lazy { intent.getBooleanExtra("REMOVE_CHECK_FAIL", false) }
    override fun onReady() {
        viewModel.workTypes.observe(this, Observer {
            // An empty or null list sets `submitting` to true.
            viewModel.submitting.value = it.isNullOrEmpty()
            viewModel.chosenTypes.value = it.isNotEmpty()
        })
        viewModel.inputText.observe(this, Observer { text ->
            lifecycleScope.launch {
                // Defers handling past the current event. This way a `pushOn` set by the
                // autocomplete item-click listener in the binding config is seen here.
                delay(1)
                withContext(Dispatchers.Main) {
                    if (!viewModel.pushOn) {
                        // Shows the typed length against a limit of six, for example "3/6" for
                        // three characters.
                        viewModel.areaText.value = "${text.length}/6"
                        if (TextHelper.isNonEmpty(text)) {
                            viewModel.fetchRecommendLabel(text)
                        } else {
                            workTypeAdapter.clear()
                            workTypeAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // A text change caused by picking an autocomplete item consumes the flag
                        // and clears the suggestions instead of fetching new ones.
                        viewModel.pushOn = false
                        workTypeAdapter.clear()
                        workTypeAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        // Each area change refreshes `errorMessage` from the view model's joined area names.
        viewModel.areaList.observe(this, Observer { viewModel.errorMessage.value = viewModel.areaNamesText })
        viewModel.emptyWarning.observe(this, Observer { areaPicker.showAreaDialog() })
        // Adding a work type turns push off. The resulting switch result then reapplies push from
        // the current `canSubmit` state, so the two observers run as a chain.
        viewModel.addWorkTypeResult.observe(this, Observer { it ->
            viewModel.switchPush(false)
        })
        viewModel.switchPushResult.observe(this, Observer {
            viewModel.switchPush(viewModel.canSubmit.get())
        })
        // Every branch ends the screen. When the caller came from home it sets the shared flag,
        // otherwise it starts `HomeActivity`. Only when push is open and notifications are enabled
        // is this delayed behind a success dialog.
        viewModel.configInfo.observe(this, Observer { info ->
            if (info.getData()?.isPushOpen() == true) {
                if (ActivityUtils.isNotificationEnabled(baseActivity)) {
                    showCommonDialog(this@AddWorkTypeActivity) {
                        message = "开启及时推送服务成功，有新的招工信息我们会及时通知您,请及时查看"
                        showCancelButton = false
                        autoDismiss = true
                        positiveText = "好的"
                        onConfirm = {
                            if (fromHomeFlag == true) {
                                getAppViewModel(WorkNewShareViewModel::class.java).flagLiveData.value = true
                            } else {
                                HomeActivity.start(this@AddWorkTypeActivity)
                            }
                            finish()
                        }
                    }
                } else {
                    if (fromHomeFlag == true) {
                        getAppViewModel(WorkNewShareViewModel::class.java).flagLiveData.value = true
                    } else {
                        HomeActivity.start(this@AddWorkTypeActivity)
                    }
                    finish()
                }
            } else {
                if (fromHomeFlag == true) {
                    getAppViewModel(WorkNewShareViewModel::class.java).flagLiveData.value = true
                } else {
                    HomeActivity.start(this@AddWorkTypeActivity)
                }
                finish()
            }
        })

        viewModel.recommendLabelNames.observe(this, Observer { datas ->
            workTypeAdapter.clear()
            // A single suggestion equal to the typed text is dropped. For example, typing a full
            // label whose only match is itself shows an empty list.
            if (!(datas.size == 1 && datas[0] == viewModel.inputText.value)) workTypeAdapter.addItems(datas)
            workTypeAdapter.notifyDataSetChanged()
            viewModel.eventSignal.value = ""
        })
        // Paired with the removal in `onDestroy`.
        viewModel.canSubmit.addOnPropertyChangedCallback(subscribeCallBack)
    }

    /**
     * Cancel reports failure and finishes config with false. Confirm opens the notification
     * settings, and the result is handled in `onActivityResult` under request code 10001.
     */
    private fun showNotificationPermissionDialog() {
        showCommonDialog(this) {
            message = "订阅功能需要您开启通知权限，否则您将无法收到订阅招工信息的推送，请前往“通知管理->允许通知”，开启通知权限。"
            showCancelButton = true
            negativeText = "取消"
            onCancel = {
                ToastUtils2(this@AddWorkTypeActivity).showLong("开启通知权限失败")
                viewModel.finishConfig(false)
            }
            autoDismiss = true
            positiveText = "去设置"
            onConfirm = {
                try {
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", baseActivity.packageName)
                    intent.putExtra("android.provider.extra.CHANNEL_ID", baseActivity.applicationInfo.uid)

                    intent.putExtra("app_package", baseActivity.packageName)
                    intent.putExtra("app_uid", baseActivity.applicationInfo.uid)
                    baseActivity.startActivityForResult(intent, 10001)
                } catch (e: Exception) {
                    // Opening the notification settings screen can throw, so the app details
                    // settings page is used instead, with the same request code.
                    e.printStackTrace()
                    // 出现异常则跳转到应用设置界面
                    val intent = Intent()

                    //下面这种方案是直接跳转到当前应用的设置界面。
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts("package", baseActivity.packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, 10001)
                }
            }
        }
    }

    /**
     * `areaPicker` is declared below but is lazy, so it is created on first use here.
     */
    override fun getBindingConfig() = DataBindingConfig(R.layout.worknew_activity_add_work_type, BR.viewModel, viewModel)
            .addExtraBinding(BR.addAdapter, addAdapter)
            .addExtraBinding(BR.recommendAdapter, recommendAdapter)
            .addExtraBinding(BR.workTypeCallback, areaPicker)
            .addExtraBinding(BR.customAdapterSource, workTypeAdapter)
            .addExtraBinding(BR.itemDecoration, GridSpaceItemDecoration(3, ScreenUtil.dpToPx(this, 10f), ScreenUtil.dpToPx(this, 10f)))
            .addExtraBinding(BR.customData, viewModel.eventSignal)
            .addExtraBinding(BR.checkedState, viewModel.canSubmit)
            .addExtraBinding(BR.confirmClickListener, clickListener)
            .addExtraBinding(BR.autoCompleteItemClickListener, AdapterView.OnItemClickListener { parent, view, position, id -> viewModel.pushOn = true })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Notification state is checked again on return from settings, because the user may or may
        // not have enabled it there.
        when (requestCode) {
            10001 -> {
                if (ActivityUtils.isNotificationEnabled(baseActivity)) {
                    viewModel.finishConfig(true)
                } else {
                    ToastUtils2(this).showLong("开启通知权限失败")
                    viewModel.finishConfig(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "订阅招工"
        // Location runs only when the extra is false, which includes when it is absent. Both
        // `start` methods set it to true.
        if (fromHomeFlag == false) locationHelper.locate()
        viewModel.removeCheckFailed = removeCheckFail
        viewModel.getConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.canSubmit.removeOnPropertyChangedCallback(subscribeCallBack)
    }

    /**
     * Used both by the `emptyWarning` observer and through the layout binding.
     */
    private val areaPicker by lazy { WorkAreaPicker() }

    inner class WorkAreaPicker {
        fun showAreaDialog() {
            // Opens the dialog with the current areas, and the chosen list replaces `areaList`.
            SelectWantWorkAreaDialog.show(baseActivity.supportFragmentManager,
                    viewModel.areaList.value,
                    true) {
                viewModel.areaList.value = it
            }
        }
    }
}
