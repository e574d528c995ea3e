/*
 * Bottom dialog offering two ways to get a photo: taking one with the camera or picking one from
 * the gallery. Each option requests runtime permissions through PermissionX. Only if all are
 * granted does it launch TakeIdCardActivityV2 for request code 10002 or open ImagePicker on the
 * host activity, so the result arrives in the host activity, not in this fragment. The dialog
 * dismisses itself after the permission callback whether or not access was granted.
 */
package com.daltato.usercenternew.dialog

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import com.permissionx.guolindev.PermissionX
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.usercenter.R
import com.daltato.usercenternew.TakeIdCardActivityV2
import com.daltato.utils.image.ImagePicker

/**
 * 选择相机拍照或者系统相册的弹窗
 */
class SelectPhotoDialogFragment : BaseDialogFragment() {

    private var photoSource: String? = null

    lateinit var cameraLayout: RelativeLayout

    lateinit var selectLayout: RelativeLayout

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {

        // Anchors the window to the bottom at full width and content height, using the bottom
        // dialog animation style. The params are written back through attributes so they take
        // effect.
        lp.gravity = Gravity.BOTTOM
        window?.apply {
            setWindowAnimations(R.style.AnimBottomDialog)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }

    override fun setupDialog(dialog: Dialog?) {

        // The dialog is dereferenced with !!, so setupDialog expects a non-null dialog. Both
        // lateinit views are assigned here before any click can reach them.
        cameraLayout = dialog!!.findViewById(R.id.cameraLayout)
        selectLayout = dialog.findViewById(R.id.selectLayout)

        cameraLayout.setOnClickListener {
            //打开相机
            //相机权限
            PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        val intent = Intent(getHostActivity(), TakeIdCardActivityV2::class.java)
                        getHostActivity()!!.startActivityForResult(intent, 10002)
                    }
                    dismissSafely()
                }
        }

        selectLayout.setOnClickListener {
            //请求读取相册权限;
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        ImagePicker.pickImage(getHostActivity()!!)
                    }
                    dismissSafely()
                }
        }
    }

    fun setPhotoSource(photoSource: String?) {
        this.photoSource = photoSource
    }

    override fun getLayoutRes(): Int {
        return R.layout.usercenternew_dialog_take_photo
    }
}
