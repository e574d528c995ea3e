/*
 * Builds a white, vertical block that stacks a contact-us notice above a text banner row and keeps
 * references to the inflated children. Callers set it up only through its methods, which pass
 * content, data and listeners straight to those child views. The banner row and a divider line are
 * shown or hidden together.
 */
package com.daltato.worknew.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.superluo.textbannerlibrary.TextBannerView
import com.superluo.textbannerlibrary.a_2
import com.daltato.common.view.contact_us.ContactUsNoticeView
import com.daltato.widget.extend.goneList
import com.daltato.widget.extend.visibleList
import com.daltato.work.R

class ContactUsNewsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {

    private val contactUsNoticeView: ContactUsNoticeView
    private val viewLine: View
    private val bannerNewUserLookLayout: LinearLayout
    private val daltaToNewsText: TextView
    private val bannerNewUserLookView: TextBannerView

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so each findViewById below searches that inflated tree.
        val view: View = LayoutInflater.from(context).inflate(R.layout.worknew_contactus_news, this)
        contactUsNoticeView = view.findViewById(R.id.contactUsNoticeView)
        viewLine = view.findViewById(R.id.viewLine)
        bannerNewUserLookLayout = view.findViewById(R.id.llBannerNewUserLook)
        daltaToNewsText = view.findViewById(R.id.tvDaltaToNews)
        bannerNewUserLookView = view.findViewById(R.id.tvBannerNewUserLook)
    }

    /**
     * Shows or hides the banner row and the divider as a pair, so the divider is never left
     * showing without the row.
     */
    fun setNewsVisible(visible: Boolean) {
        if (visible) {
            visibleList(bannerNewUserLookLayout, viewLine)
        } else {
            goneList(bannerNewUserLookLayout, viewLine)
        }
    }

    fun setLocType(loc: Int) {
        contactUsNoticeView.locType = loc
    }

    fun setNewsContent(content: String) {
        contactUsNoticeView.setContent(content)
    }

    /**
     * This only hands the list to the banner; taps on its items are wired separately through
     * setTvBannerItemOnClickListener.
     */
    fun setTvBannerDatas(datas: List<String>) {
        bannerNewUserLookView.setDatas(datas)
    }

    fun setTvBannerItemOnClickListener(itemOnClickListener: a_2) {
        bannerNewUserLookView.setItemOnClickListener(itemOnClickListener)
    }

    fun tvDaltaToNewsOnClick(listener: OnClickListener) {
        daltaToNewsText.setOnClickListener(listener)
    }

}
