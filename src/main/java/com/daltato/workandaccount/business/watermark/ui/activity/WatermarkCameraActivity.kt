/*
 * Launches and hosts the watermark camera screen. checkAndLaunch stops on devices below Lollipop,
 * shows an explanation dialog once (tracked by a stored key), requests permissions through
 * PermissionX, and only after a grant calls startCamera. startCamera then picks between a plain
 * start and a start-for-result. The activity holds one lazily created camera fragment and copies
 * the "takeType" extra into that fragment's arguments, both on creation and when a new intent
 * reaches the running activity.
 */
package com.daltato.workandaccount.business.watermark.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.daltato.common.viewext.replaceFragment
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.ToastUtils2
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.cache.KeyValueStore
import com.daltato.workandaccount.business.watermark.ui.dialog.PermissionTipDialog
import com.daltato.workandaccount.business.watermark.ui.fragment.WatermarkCameraFragment
import com.daltato.workandaccount.business.watermark.vm.WatermarkViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 水印相机
 */
class WatermarkCameraActivity : WaaAppActivity() {

    companion object {

        /**
         * 检查权限并启动相机（合并首次弹窗逻辑）
         *
         * 用于首次使用和日常使用时的权限检查
         *
         * @param activity 当前 FragmentActivity
         * @param fragment 可选的来源 Fragment，用于接收 startActivityForResult 回调
         * @param takeType 拍照类型，为 1 时以 startActivityForResult 启动，默认为 0
         * @param requestCode startActivityForResult 的请求码
         */
        fun checkAndLaunch(
            activity: FragmentActivity,
            fragment: Fragment? = null,
            takeType: Int = 0,
            requestCode: Int = 10010
        ) {
            // On older devices a toast is shown and nothing is launched or requested.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ToastUtils2(activity).showShortResource(R.string.mark_build_error_tip)
                return
            }

            // A missing or empty stored value marks first use and leads to the dialog branch.
            val firstShowDialog = KeyValueStore.store.get("KEY_MARK_REMARK_FIRST_DIALOG", "")

            if (firstShowDialog.isNullOrEmpty()) {
                // 首次使用：先显示权限说明弹窗，用户确认后再检查权限
                PermissionTipDialog.show(activity.supportFragmentManager) {
                    // The flag is saved as soon as the dialog is confirmed, before any permission
                    // result, so a later denial still never brings the dialog back.
                    KeyValueStore.store.save("KEY_MARK_REMARK_FIRST_DIALOG", "dialog")
                    PermissionX.init(activity)
                        .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA
                        )
                        .request { _, granted, _ ->
                            if (granted.size > 0) {
                                // Each granted permission is handled on its own, so CAMERA alone
                                // starts the screen even if location is denied. A granted location
                                // permission posts an event, with or without the camera. If only
                                // the storage permissions are granted, nothing happens.
                                granted.forEach { permission ->
                                    if (permission == Manifest.permission.CAMERA) {
                                        startCamera(activity, takeType, requestCode, fragment)
                                    }
                                    if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                                        EventBus.getDefault().post(
                                            TaggedValue("KEY_GET_LOC_PERMISSION", "")
                                        )
                                    }
                                }
                            }
                        }
                }
            } else {
                // 日常使用：直接检查并请求所需权限
                PermissionX.init(activity)
                    .permissions(Manifest.permission.CAMERA)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // On later uses only CAMERA is requested, and a denial ends quietly
                            // without a message.
                            startCamera(activity, takeType, requestCode, fragment)
                        }
                    }
            }
        }

        private fun startCamera(activity: FragmentActivity, takeType: Int, requestCode: Int, fragment: Fragment?) {
            Intent(activity, WatermarkCameraActivity::class.java).apply {
                putExtra("takeType", takeType)
                // Only takeType 1 expects a result, using request code 10010 unless another is
                // passed. With a fragment, startActivityFromFragment routes the result to that
                // fragment. Any other takeType starts the screen without a result.
                if (takeType == 1) {
                    if (fragment == null) {
                        activity.startActivityForResult(this, requestCode)
                    } else {
                        activity.startActivityFromFragment(fragment, this, requestCode)
                    }
                } else {
                    activity.startActivity(this)
                }
            }
        }
    }

    private var takeType = 0
    private val viewModel: WatermarkViewModel by lazy { WatermarkViewModel() }

    /**
     * The empty bundle matters because syncTakeType writes with arguments?.putInt, which would do
     * nothing if arguments were null.
     */
    private val cameraFragment: WatermarkCameraFragment by lazy {
        WatermarkCameraFragment().apply {
            arguments = bundleOf()
        }
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_watermark_camera, BR.viewModel, viewModel)
    }

    override fun isBackEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setContext(this)
        syncTakeType()
        applyWhiteTheme()
        // This value is written every time the screen is created, not only the first time.
        KeyValueStore.store.save("KEY_MARK_REMARK_FIRST", "join")
        // This runs after syncTakeType, so the fragment's arguments already hold takeType when it
        // is attached.
        replaceFragment(cameraFragment, R.id.flContainer)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes syncTakeType read the new extras instead of the ones
        // from creation.
        setIntent(intent)
        syncTakeType()
    }

    /**
     * onCreate 与 onNewIntent 共用：从 Intent 读取拍照类型并同步到 Fragment 参数
     */
    private fun syncTakeType() {
        // A missing extra falls back to 0, the plain-start case.
        takeType = intent.getIntExtra("takeType", 0)
        cameraFragment.arguments?.putInt("takeType", takeType)
    }

    private fun applyWhiteTheme() {
        setToolbarColor(android.R.color.white)
    }
}
