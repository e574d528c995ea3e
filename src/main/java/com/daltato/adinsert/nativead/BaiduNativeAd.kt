/*
 * Wraps one Baidu NativeResponse and builds its list item view. render inflates the layout, fills
 * in title and description, loads three images with Glide, and routes taps on the item to the
 * response's click handling.
 */
package com.daltato.adinsert.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mobads.sdk.api.NativeResponse
import com.bumptech.glide.Glide
import com.daltato.adinsert.R

class BaiduNativeAd(
    private val context: Context,
    val response: NativeResponse
) {
    /**
     * Null until render is called; callers check it before using it.
     */
    var view: View? = null
        private set

    var onCloseListener: (() -> Unit)? = null

    fun render() {
        val factory = LayoutInflater.from(context)
        val view = factory.inflate(R.layout.ad_bd_normal_item, null)
        view.findViewById<TextView?>(R.id.tvTitle)?.text = response.title
        view.findViewById<TextView?>(R.id.tvDesc)?.text = response.desc
        view.findViewById<ImageView>(R.id.ivClose)?.let { close ->
            close.setOnClickListener { onCloseListener?.invoke() }
        }
        Glide.with(context).load(response.imageUrl)
            .into(view.findViewById<ImageView>(R.id.ivImg))
        Glide.with(context).load(response.baiduLogoUrl)
            .into(view.findViewById<ImageView>(R.id.ivLogo))
        Glide.with(context).load(response.adLogoUrl)
            .into(view.findViewById<ImageView>(R.id.ivAdLogo))
        this.view = view
        // Passes the tapped view along with the response's own isNeedDownloadApp flag.
        view.setOnClickListener {
            response.handleClick(
                view, response.isNeedDownloadApp
            )
        }
    }
}
