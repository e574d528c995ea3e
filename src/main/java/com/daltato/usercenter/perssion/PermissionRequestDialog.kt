package com.daltato.usercenter.perssion

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.base.BaseDialogFragment
import com.base.util.SharedPrefsUtil
import com.permissionx.guolindev.PermissionX
import com.tbruyelle.rxpermissions2.RxPermissions
import com.daltato.common.storage.pair.KeyFlagPair
import com.daltato.usercenter.R
import com.daltato.utils.ColorUtils
import com.daltato.utils.event.EventHub

class PermissionRequestDialog : BaseDialogFragment() {

    var title: String? = null
    var message: String? = null
    var permission: String? = null

    /**
     * Receives the permission name and whether it is granted. show assigns it, and it is invoked
     * either directly from show or from the RxPermissions subscription.
     */
    var onResult: ((permission: String, grant: Boolean) -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.usercenter_dialog_permission_reques

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        // The dialog sits at the bottom edge, full width and content height. The layout params
        // only take effect once they are assigned back to window.attributes.
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setWindowAnimations(R.style.AnimBottomDialog)
        window.attributes = lp
    }

    override fun initDialog(dialog: Dialog?) {
        // Neither outside touches nor back can close the dialog, so tvOk is the only way out and
        // the only path to the actual request.
        disableCanceledOnTouchOutside(dialog)
        disableCancelable(dialog)

        dialog?.let {
            it.findViewById<View>(R.id.tvOk)?.setOnClickListener {
                dismissSafely()
                // requestEach emits one result per requested name; here that is the single stored
                // permission.
                RxPermissions(requireActivity()).requestEach(permission).subscribe { per ->
                    if (Manifest.permission.ACCESS_FINE_LOCATION == per.name) {
                        // This posts true whenever a fine-location result arrives, whatever
                        // per.granted is. onResult then receives the real grant flag.
                        EventHub.forOwner(null).with(KeyFlagPair::class.java)
                                .post(KeyFlagPair("KEY_GET_LOC_PERMISSION_SUCCESS", true))
                    }
                    onResult?.invoke(per.name, per.granted)
                }
            }
            // Fall back to a default text per permission when none was given
            val titleText = title.takeIf { text -> text.isNullOrEmpty().not() }
                    ?: when (permission) {
                        Manifest.permission.READ_PHONE_STATE -> {
                            "申请设备标识"
                        }
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            "申请定位权限"
                        }
                        else -> ""
                    }
            val messageText = message.takeIf { text -> text.isNullOrEmpty().not() }
                    ?: when (permission) {
                        Manifest.permission.READ_PHONE_STATE -> {
                            "为了确保您的账号安全及广告来源统计，我们可能会收集您的设备标识"
                        }
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            "${ColorUtils.getString(requireContext(), R.string.app_name)}需要获取您的位置，用于计算附近岗位、求职者的距离，作为为您推荐附近岗位、求职者的重要依据，如不提供，我们仍会为您推荐岗位、求职者。"
                        }
                        else -> ""
                    }

            // The title and body fall back to the built-in texts for phone state and fine location
            // only when the caller passed null or empty strings.
            it.findViewById<TextView>(R.id.tvTitle).text = titleText
            it.findViewById<TextView>(R.id.tvContent).text = messageText
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun show(activity: FragmentActivity, title: String?, message: String?, permission: String, onResult: ((permission: String, grant: Boolean) -> Unit)) {
            // The flag lives in the "Config_file" preferences under a key suffixed with the
            // permission name, so each permission is tracked separately.
            val requested = SharedPrefsUtil.getBoolean(activity, "Config_file", "PERMISSION_REQUEST_DIALOG_${permission}", false)
            val isGrant = PermissionX.isGranted(activity, permission)
            if (Manifest.permission.ACCESS_FINE_LOCATION == permission) {
                // Before any branching, listeners learn whether the location explanation was shown
                // before.
                EventHub.forOwner(null).with(KeyFlagPair::class.java)
                        .post(KeyFlagPair("KEY_GET_LOC_PERMISSION", requested))
            }

            // The explanation dialog is shown only once per permission
            if (requested || isGrant) {
                // Example: the dialog was shown earlier and the user denied the permission, so
                // requested is true and isGrant is false. onResult(permission, false) fires
                // immediately, and neither a dialog nor a system prompt appears.
                onResult.invoke(permission, isGrant)
            } else {
                PermissionRequestDialog().apply {
                    this.title = title
                    this.message = message
                    this.permission = permission
                    this.onResult = onResult
                }.showDialog(activity.supportFragmentManager)
                // The flag is set right after showing, before the user taps tvOk. Later calls
                // therefore skip the dialog even if no request has completed yet.
                SharedPrefsUtil.putBoolean(activity, "Config_file", "PERMISSION_REQUEST_DIALOG_${permission}", true)
            }
        }
    }
}
