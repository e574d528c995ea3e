/*
 * Binds imageRes, imageSizes and imageMargin to setImage. Any of them may be absent, arrives as
 * null, and is then skipped.
 */
package com.daltato.common.view.float_img

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["imageRes", "imageSizes", "imageMargin"], requireAll = false)
fun bindFloatImage(
    floatImageView: FloatImageView,
    @DrawableRes imageRes: Int?,
    imageSize: Float?,
    imageMargin: Float?
) {
    floatImageView.setImage(imageRes, imageSize, imageMargin)
}
