/*
 * Shows a dialog that draws a QR code for a given string, under a title with two highlighted
 * phrases and a close button. The companion show() is the entry point: it stores the content and
 * the dismiss callback on a new instance before showing it, so setupDialog later finds qrContent
 * filled. The window gets the base configuration plus a transparent background, and dismissing by
 * any route runs the stored callback.
 */
package com.daltato.common.share

import android.app.Dialog
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.daltato.common.R
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.SpanUtils
import com.daltato.utils.qrcode.QrCodeGenerator
import com.daltato.utils.system.ScreenUtil

class QrDialogFragment : BaseDialogFragment() {
    private var onDismissCallback: (() -> Unit)? = null

    private var viewCache: HashMap<Any, Any>? = null

    private var qrContent = ""

    override fun setupDialog(dialog: Dialog?) {
        if (dialog == null) return

        disableCanceledOnTouchOutside(dialog)
        val imgClose = dialog.findViewById<ImageView>(R.id.ivClose)
        imgClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Four fixed text pieces are joined. Only the second and fourth are wrapped by
        // SpanUtils.createClickableText in the primary color, so only those two phrases are
        // styled.
        val spannableStringBuilder = SpannableStringBuilder()
            .append("请好友")
            .append(
                SpanUtils.createClickableText(
                    "打开微信", ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    ), null
                )
            )
            .append("扫描二维码\n马上")
            .append(
                SpanUtils.createClickableText(
                    "招工找活", ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimary
                    ), null
                )
            )
        dialog.findViewById<TextView>(R.id.tvTitle)?.text = spannableStringBuilder

        try {
            val option = requireContext()
            // The code is encoded as a square 179dp wide, converted to pixels for this screen. Any
            // exception is printed and leaves the image view without a bitmap.
            val qrCode = QrCodeGenerator.encode2(
                qrContent,
                ScreenUtil.dpToPx(option, 179f),
                ScreenUtil.dpToPx(option, 179f)
            )
            val img = dialog.findViewById<ImageView>(R.id.ivQr)
            img?.setImageBitmap(qrCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        super.configureWindow(window, lp)
        window?.let { makeTransparentBackground(it) }
    }

    override fun getLayoutRes(): Int = R.layout.common_dialog_qr

    fun clearViewCache() {
        viewCache?.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    companion object {
        // Shows the dialog only when there is content to encode
        fun show(manager: FragmentManager?, qrCodeContent: String?, onDismiss: (() -> Unit)?) {
            if (manager == null) return
            // A null manager, or null or empty content, returns without creating a fragment, so
            // the callback never runs in those cases.
            if (qrCodeContent == null || qrCodeContent.isEmpty()) return
            QrDialogFragment().apply {
                qrContent = qrCodeContent
                onDismissCallback = onDismiss
            }.show(manager, "")
        }
    }
}
