/*
 * Data binding adapters for ImageView: one loads a URL with Glide, with optional placeholder,
 * error, rounded-corner and circle options; the other two set a drawable resource id.
 */
package com.daltato.widget.bindingadpter

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.daltato.widget.utils.DensityUtils

@BindingAdapter(value = ["imageUrl", "placeHolder", "errorImg", "corners", "circleCrop"], requireAll = false)
fun loadUrl(view: ImageView, url: String?, placeHolder: Drawable?, errorImg: Drawable?, corners: Float?, circleCrop: Boolean?) {
    val bd = Glide.with(view.context).load(url).placeholder(placeHolder).error(errorImg)
    // corners is given in dp and converted to pixels. The image is center-cropped before its
    // corners are rounded.
    corners?.let {
        bd.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(view.context, it))))
    }
    // Only an explicit true adds circle crop; null or false leaves it off.
    if (circleCrop == true) {
        bd.circleCrop()
    }
    bd.into(view)
}

@BindingAdapter(value = ["imageRes"], requireAll = false)
fun setImageRes(imageView: ImageView, imageRes: Int) {
    imageView.setImageResource(imageRes)
}

/**
 * Does the same as setImageRes under another attribute name.
 */
@BindingAdapter(value = ["showDrawable"], requireAll = false)
fun showDrawable(view: ImageView, drawableShowed: Int) {
    view.setImageResource(drawableShowed)
}
