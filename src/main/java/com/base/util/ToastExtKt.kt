/*
 * Shows a String as a custom toast inflated from layout_toast. The variants differ only in root
 * background, text color, gravity and duration. Each call inflates a new view and creates a new
 * Toast, shows it right away and keeps no reference to it.
 */
package com.base.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.base.http.R

fun String.show5RadiusToast(context: Context) {
    val view: View = LayoutInflater.from(context).inflate(R.layout.layout_toast,null)
    val toast = Toast(context)
    toast.view = view
    val llRoot: LinearLayout = view.findViewById(R.id.ll_root)
    val tvToast: TextView = view.findViewById(R.id.tvToast)
    llRoot.background = context.resources.getDrawable(R.drawable.shape_bg_gray_radius5_trans)
    tvToast.setTextColor(context.resources.getColor(R.color.colorTextBlack))
    tvToast.text = this
    // Centered on screen with no offset.
    toast.setGravity(Gravity.CENTER,0,0)
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}

/**
 * Without a setGravity call, this toast appears at the system's default position.
 */
fun String.showCollectToast(context: Context,hasCollected:Boolean) {
   val view: View = LayoutInflater.from(context).inflate(R.layout.layout_toast,null)
    val toast = Toast(context)
    toast.view = view
    val llRoot: LinearLayout = view.findViewById(R.id.ll_root)
    val tvToast: TextView = view.findViewById(R.id.tvToast)
    // A collected state gets a blue pill with white text, and an uncollected one a gray pill with
    // black text.
    if(hasCollected){
        llRoot.background = context.resources.getDrawable(R.drawable.shape_bg_blue_radius100_trans)
        tvToast.setTextColor(context.resources.getColor(R.color.colorWhite))
    }else{
        llRoot.background = context.resources.getDrawable(R.drawable.shape_bg_gray_radius100_trans)
        tvToast.setTextColor(context.resources.getColor(R.color.colorTextBlack))
    }
    tvToast.text = this
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}

/**
 * textColor is a resolved color value, not a resource id. backgroundRes is a drawable resource id.
 */
fun String.showColorfulToast(context: Context, @ColorInt textColor: Int, @DrawableRes backgroundRes: Int) {
    val view: View = LayoutInflater.from(context).inflate(R.layout.layout_toast,null)
    val toast = Toast(context)
    toast.view = view
    val llRoot: LinearLayout? = view.findViewById(R.id.ll_root)
    val tvToast = view.findViewById<TextView>(R.id.tvToast)
    llRoot?.setBackgroundResource(backgroundRes)
    tvToast?.setTextColor(textColor)
    tvToast.text = this
    toast.setGravity(Gravity.CENTER,0,0)
    // This variant stays up longer than the two others, which use LENGTH_SHORT.
    toast.duration = Toast.LENGTH_LONG
    toast.show()
}
