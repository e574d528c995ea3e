/*
 * A bottom sheet offering gallery, camera or cancel, shown through show, which sets the three
 * callbacks before showing it. Each button records in chosen whether an option was picked, then
 * dismisses. onDismiss runs the cancel callback only when none was picked, so the back key, an
 * outside tap and the cancel button all end in cancelCallback.
 */
package com.daltato.workandaccount.widget.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.daltato.scafold.baseui.BaseBottomDialogVMDialog
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.BaseAppViewModel

class GalleryOrCameraDialog:BaseBottomDialogVMDialog<BaseAppViewModel>() {
    override fun getLayoutRes(): Int {
      return R.layout.dialog_gallery_or_camera
    }

    /**
     * Held only in memory and set by show; a re-created copy has none.
     */
    private var galleryCallback:(()->Unit)?=null
    private var cameraCallback:(()->Unit)?=null
    private var cancelCallback:(()->Unit)?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the fragment manager re-creates after a rotation or a restore has no callbacks,
        // so it closes.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvGallery).setOnClickListener {
            // Set before dismissing so onDismiss does not also report a cancel.
            chosen=true
            dismissAllowingStateLoss()
            galleryCallback?.invoke()
        }
        requireView().findViewById<TextView>(R.id.tvCamera).setOnClickListener {
            chosen=true
            // Unlike gallery, the camera callback runs before the dismiss.
            cameraCallback?.invoke()
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            chosen=false
            dismissAllowingStateLoss()
        }
    }
    private var chosen=false
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(!chosen){
            cancelCallback?.invoke()
        }
    }
    override fun onStart() {
        super.onStart()
        makeTransparentBackground()
        // Gives the bottom sheet's container view a transparent background; done in onStart
        // because the window exists by then.
        dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)?.background=ColorDrawable(Color.TRANSPARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object{
        /**
         * 显示相机还是相册对话框
         */
        fun show(manager: FragmentManager?, galleryCallback:(()->Unit)?, cameraCallback:(()->Unit)?, cancelCallback:(()->Unit)?){
            // A null manager shows nothing and runs no callback.
            if(manager==null){
                return
            }
            val instance=GalleryOrCameraDialog()
            instance.galleryCallback=galleryCallback
            instance.cancelCallback=cancelCallback
            instance.cameraCallback=cameraCallback
            // Shown with an empty tag.
            instance.show(manager,"")
        }
    }
}
