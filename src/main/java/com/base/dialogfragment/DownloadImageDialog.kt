/*
 * Bottom sheet that saves the picture at imageUrl to the device gallery. Tapping save asks for
 * storage read and write permission, then saveImage gets a bitmap, downloading http addresses on a
 * worker thread, and passes it to ImageUtils. The save result reaches the handler as message 0x123
 * for success or 0x234 for failure, which shows a toast, hides the loading overlay and dismisses
 * the sheet. The overlay is attached to the dialog window in onViewCreated, so it exists before
 * any save can start.
 */
package com.base.dialogfragment

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.base.http.R
import com.base.util.ResUtils
import com.base.util.helpers.ImageUtils
import com.base.widget.LoadingView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX
import com.daltato.widget.extend.onClick

import java.io.IOException
import java.net.URL

class DownloadImageDialog : BottomSheetDialogFragment() {
    private var loadingView: LoadingView? = null
    private var container: ViewGroup? = null
    var imageUrl: String = ""

    /**
     * Built without a Looper argument, so messages are delivered on the looper of the thread that
     * constructs the dialog, and worker-thread results pass through it. If the fragment has lost
     * its context, the message is dropped and the sheet is not dismissed.
     */
    private var handler: Handler? = Handler { msg ->
        val ctx = context ?: return@Handler false
        if (msg != null && msg.what == 0x123) {
            Toast.makeText(ctx, "图片已保存到本地", Toast.LENGTH_LONG).show()
            setLoadingVisible(false)
            dismissAllowingStateLoss()
        } else if (msg != null && msg.what == 0x234) {
            Toast.makeText(ctx, "图片保存失败", Toast.LENGTH_LONG).show()
            setLoadingVisible(false)
            dismissAllowingStateLoss()
        }
        false
    }


    companion object {
        /**
         * A null manager shows nothing. The URL is set before show, so it is present when the save
         * button is tapped.
         */
        fun show2(manager: FragmentManager?, url: String) {
            if (manager == null) {
                return
            }

            val dialog = DownloadImageDialog()
                .apply {
                    imageUrl = url
                }
            dialog.show(manager, "")
        }
    }


    private fun saveImage() {
        if (PictureMimeType.isHttp(imageUrl)) {
            setLoadingVisible(true)
            // Android forbids network access on the main thread, so the http download and decode
            // run on a new thread.
            Thread {
                val bitmapTemp = try {
                    val url = URL(imageUrl)
                    // use closes the stream. An IOException while opening or reading gives null,
                    // as does data BitmapFactory cannot decode.
                    url.openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    null
                }
                // If decoding yields null, the failure message is sent.
                if (bitmapTemp != null) {
                    ImageUtils.saveImageToGallery(activity, bitmapTemp, object : ImageUtils.SaveCallback {
                        override fun onSuccess() {
                            //保存成功
                            handler?.sendEmptyMessage(0x123)
                        }

                        override fun onFailure() {
                            handler?.sendEmptyMessage(0x234)
                        }
                    })
                } else {
                    handler?.sendEmptyMessage(0x234)
                }
            }.start()
        } else {
            // Non-http addresses are loaded directly on the thread that handled the permission
            // result, not on a worker thread.
            val bitmap = ImageUtils.loadBitmap(imageUrl)
            setLoadingVisible(true)
            ImageUtils.saveImageToGallery(activity, bitmap, object : ImageUtils.SaveCallback {
                override fun onSuccess() {
                    //保存成功
                    handler?.sendEmptyMessage(0x123)
                }

                override fun onFailure() {
                    handler?.sendEmptyMessage(0x234)
                }

            })

        }
    }

    /**
     * Lays the single loadingView over the whole window by adding it to the decor view. The view
     * is created once and starts hidden; a null dialog means nothing is added.
     */
    private fun showLoading(dialog: Dialog?) {
        dialog?.let { dia ->
            container = dia.window!!.decorView as ViewGroup
            if (loadingView == null) {
                loadingView = LoadingView(context)
            }
            setLoadingVisible(false)
            container!!.addView(loadingView)
        }
    }

    /**
     * Does nothing until showLoading has created the view. Fades alpha to 1 or 0 over the platform
     * short animation time, then applies the target visibility again when the animation ends.
     */
    fun setLoadingVisible(visible: Boolean) {
        loadingView?.let { loadingView ->
            val duration = ResUtils.getContext().resources.getInteger(android.R.integer.config_shortAnimTime)
            loadingView.visibility = if (visible) View.VISIBLE else View.GONE
            loadingView.animate()
                .setDuration(duration.toLong())
                .alpha(if (visible) 1f else 0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
                    }
                })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent, so the container argument is not used.
        return LayoutInflater.from(context).inflate(R.layout.dialog_downloadimg, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let {
            val holder = it.behavior
            holder.isHideable = false
        }
        showLoading(dialog)
        requireView().findViewById<TextView>(R.id.tvSave).onClick {
            PermissionX.init(this@DownloadImageDialog)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    if (!allGranted) {
                        return@request
                    }
                    saveImage()
                }
        }
        requireView().findViewById<TextView>(R.id.tvCancel).onClick {
            dismissAllowingStateLoss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
