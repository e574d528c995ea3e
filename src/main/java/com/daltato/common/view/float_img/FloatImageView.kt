/*
 * A floating image with a small close button, both inside a FrameLayout. The two children are
 * built by lazy factories and added in init, content first, so the close icon draws above it.
 * setImage changes the content's drawable, its square dp size and its right margin, each only when
 * given. Tapping close hides the whole view.
 */
package com.daltato.common.view.float_img

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.daltato.common.R
import com.daltato.common.viewext.hide
import com.daltato.utils.system.ScreenUtil

class FloatImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Accessed in init before ivClose, so the close factory's ivContent check finds it built and
     * gives the close icon END gravity.
     */
    private val ivContent: ImageView? by lazy(ContentImageFactory(context))

    private val ivClose: ImageView? by lazy(CloseImageFactory(context))

    init {
        addView(ivContent)
        addView(ivClose)
    }

    fun setImage(@DrawableRes resId: Int?, imageSize: Float?, imageMargin: Float?) {
        if (resId != null) {
            ivContent?.setImageResource(resId)
        }
        if (imageSize != null) {
            val layoutParams = ivContent?.layoutParams
            // For example, imageSize 40 gives a 40dp by 40dp content image, converted to pixels.
            layoutParams?.width = ScreenUtil.dpToPx(context, imageSize)
            layoutParams?.height = ScreenUtil.dpToPx(context, imageSize)
            ivContent?.layoutParams = layoutParams
        }
        if (imageMargin != null) {
            ivContent?.let {
                val layoutParams = ivContent?.layoutParams as LayoutParams
                // The top margin stays at 14dp, leaving room for the 14dp close icon at the
                // top-right corner; only the right margin takes imageMargin.
                layoutParams.setMargins(0, ScreenUtil.dpToPx(context, 14f), ScreenUtil.dpToPx(context, imageMargin), 0)
                it.layoutParams = layoutParams
            }
        }
    }

    private inner class CloseImageFactory(private val context: Context) : () -> ImageView {
        override fun invoke(): ImageView {
            return ImageView(context).apply {
                layoutParams = LayoutParams(
                    ScreenUtil.dpToPx(context, 14f),
                    ScreenUtil.dpToPx(context, 14f),
                ).apply {
                    if (ivContent != null) {
                        gravity = Gravity.END
                    }
                }
                setImageResource(R.mipmap.common_ic_float_cancel)
                setOnClickListener {
                    // Hides this whole FrameLayout, not just the icon.
                    this@FloatImageView.hide()
                }
            }
        }
    }

    private class ContentImageFactory(private val context: Context) : () -> ImageView {
        override fun invoke(): ImageView {
            return ImageView(context).apply {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    setMargins(0, ScreenUtil.dpToPx(context, 14f), ScreenUtil.dpToPx(context, 14f), 0)
                }
            }
        }
    }
}
