/*
 * Bottom-anchored dialog that offers three choices: shoot a photo, pick one image from the
 * gallery, or cancel. Both shooting and picking pass RealNameAuthFragment.getPickRequestCode(), so
 * the result comes back to the activity under that code, and the dialog dismisses itself right
 * after launching. The hint label depends on photoType, which initDialog reads once. setPhotoType
 * must therefore be called before the dialog is shown.
 */
package com.daltato.usercenter

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.base.base.BaseDialogFragment
import com.base.util.pictureselect.PictureSelectUtil
import com.luck.picture.lib.config.PictureMimeType

class SelectPhotoDialogFragment : BaseDialogFragment() {

    lateinit var shootLayout: LinearLayout
    lateinit var selectView: TextView
    lateinit var cancelView: TextView
    lateinit var photoHintView: TextView

    private var photoType: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_take_photo
    }

    /**
     * Anchors the window to the bottom at full width and content height with the bottom animation.
     * The params are written back through window.attributes so they take effect.
     */
    override fun applyWindowParams(window: Window, lp: WindowManager.LayoutParams) {
        lp.gravity = Gravity.BOTTOM
        window.setWindowAnimations(com.base.http.R.style.AnimBottomDialog)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    override fun initDialog(dialog: Dialog?) {
        shootLayout = dialog!!.findViewById(R.id.tvShoot)
        selectView = dialog.findViewById(R.id.tvSelect)
        cancelView = dialog.findViewById(R.id.tvCancel)
        photoHintView = dialog.findViewById(R.id.tvPhotoHint)

        // photoType is compared with the hand type first, then the company type. Any other value,
        // including an unset one, gets the portrait-side ID hint.
        if (RealNameAuthFragment.getHandType() == photoType) {
            photoHintView.text = "身份证国徽面"
        } else if (RealNameAuthFragment.getCompanyType() == photoType) {
            photoHintView.text = "营业执照正面"
        } else {
            photoHintView.text = "身份证人像面"
        }

        shootLayout.setOnClickListener {
            PictureSelectUtil.takePhoto(
                baseActivity,
                RealNameAuthFragment.getPickRequestCode()
            )
            dismissSafely()
        }

        selectView.setOnClickListener {
            // Restricts the picker to images with a maximum of one selection.
            PictureSelectUtil.pickPictures(
                baseActivity, PictureMimeType.ofImage(), 1,
                RealNameAuthFragment.getPickRequestCode()
            )
            dismissSafely()
        }

        cancelView.setOnClickListener { dismissSafely() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setPhotoType(photoType: String?) {
        this.photoType = photoType
    }
}
