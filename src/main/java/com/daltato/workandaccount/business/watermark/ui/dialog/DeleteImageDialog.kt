/*
 * Shows a full-screen confirmation for removing one watermark image. The companion show fills the
 * image, callback and index fields, and onViewCreated loads a preview from the image's file path.
 * The delete button removes that file from disk, passes the image to the callback and closes the
 * dialog. Only show sets these fields, so a dialog recreated without them closes itself before
 * touching any view.
 */
package com.daltato.workandaccount.business.watermark.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.WatermarkImage
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.component.BaseAppViewModel
import kotlinx.android.synthetic.main.dialog_watermark_image_del.*
import java.io.File
import kotlin.properties.Delegates

class DeleteImageDialog : BaseAppDialogFragment<BaseAppViewModel>() {

    companion object {

        /**
         * Does nothing when manager is null; the fields must be set before show because
         * onViewCreated reads them.
         */
        fun show(manager: FragmentManager?, image: WatermarkImage, index: Int, delImg: (WatermarkImage) -> Unit) {
            manager?.let {
                val dialog = DeleteImageDialog()
                dialog.image = image
                dialog.delImg = delImg
                dialog.index = index
                dialog.show(manager, "")
            }
        }
    }

    protected override fun getDialogWidth(): Int = -1

    override fun getLayoutId(): Int = R.layout.dialog_watermark_image_del

    lateinit var image: WatermarkImage

    lateinit var delImg: (WatermarkImage) -> Unit

    var index: Int by Delegates.notNull()

    private fun loadImage() {
        // Glide decodes the file off the main thread and then fills ivDelImage; the request is
        // tied to this fragment's context through requireContext.
        Glide.with(requireContext())
            .load(File(image.path))
            .into(ivDelImage)

    }

    private fun bindClicks() {
        tvBtnCancel.onClick {
            dismissAllowingStateLoss()
        }

        tvBtnDel.onClick {
            // The file is deleted before the callback runs, so the callback receives the same
            // WatermarkImage instance after its file is already gone from disk.
            File(image.path).delete()
            delImg(image)
            dismissAllowingStateLoss()
        }
    }

    fun setupFullScreen() {

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the full-screen size each time the fragment starts, once the dialog window
        // exists.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lateinit fields are set only by show, so checking them here keeps loadImage and
        // bindClicks from throwing.
        if (!this::image.isInitialized || !this::delImg.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        setupFullScreen()

        loadImage()

        bindClicks()
    }
}
