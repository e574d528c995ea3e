/*
 * Shows a contact notice as a title plus a spannable body with coloured contact values and
 * rounded-background button spans. initView inflates the layout, prepares the two reusable button
 * spans and shows a default body built from CommonData.servicePhone. setGroupNotice, setContent or
 * setContentFeedBack then rebuild the body and store wechatNumber and contactInfo, which a tap
 * anywhere on the view passes to ContactUsMacDialogFragment. When ChannelMatcher's channel check
 * is true, the title starts hidden and the group and feedback notices leave out the wechatNumber
 * part and its copy button.
 */
package com.base.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.base.BaseActivity
import com.base.dialogfragment.ContactUsMacDialogFragment
import com.base.http.JsonParser2
import com.base.http.R
import com.base.http.entity.ApiResponse
import com.base.util.ResUtils
import com.base.util.SpanUtils
import com.base.util.helpers.AppVersion
import com.base.util.system.ScreenTool
import com.base.widget.RoundBgSpan
import com.google.gson.reflect.TypeToken
import com.daltato.adputting.ChannelMatcher
import com.daltato.common.CommonData
import com.daltato.common.entity.ContactsUsEntity
import com.daltato.utils.system.ScreenUtil

class ContactUsMacNoticeView : LinearLayout {

    private var noticeView: TextView? = null
    private var contentLayout: LinearLayout? = null
    private var titleView: TextView? = null

    private var mContext: Context? = null

    /**
     * Null until a set method runs, so a tap before that passes nulls to the dialog.
     */
    private var wechatNumber: String? = null
    private var contactInfo: String? = null


    /**
     * Each label is four characters including its padding spaces, which is why setSpan below uses
     * the range 0 to 4; a new label needs a matching end index.
     */
    private val callSpan = SpannableString(" 呼叫 ")
    private val copySpan = SpannableString(" 复制 ")

    constructor(context: Context): super(context){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        initView(context)
    }

    private fun initView(context: Context) {
        this.mContext = context
        val view = LayoutInflater.from(context).inflate(R.layout.view_mac_contact_us_notice, this)
        noticeView = view.findViewById(R.id.tvNotice)
        contentLayout = view.findViewById(R.id.llContent)
        titleView = view.findViewById(R.id.tvContactUsTitle)
        val builder = SpannableStringBuilder(ResUtils.getString3(R.string.text_contact_us_notice_3))
        builder.append(SpanUtils.colorSpan(CommonData.servicePhone, R.color.colorMacPrimary, null))
        // mContext must be a BaseActivity or the cast throws ClassCastException; the dialog gets
        // whatever values the last set method stored.
        setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                val fragment = ContactUsMacDialogFragment()
                val bundle = Bundle()
                bundle.putString("KEY_DATA", wechatNumber)
                bundle.putString("KEY_DATA_TWO", contactInfo)
                fragment.arguments  = bundle
                fragment.showDialog((mContext as BaseActivity).supportFragmentManager)
            }
        })
        callSpan.setSpan(
            RoundBgSpan(
                context,
                ResUtils.getColor4(R.color.colorMacPrimary),
                " 呼叫 ",
                ScreenTool.dip2px(12.toFloat()) * ScreenUtil.getFontScaleRatio(),
                Color.WHITE,
                8f
            ),
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        copySpan.setSpan(
            RoundBgSpan(
                context,
                ResUtils.getColor4(R.color.colorMacPrimary),
                " 复制 ",
                ScreenTool.dip2px(12.toFloat()) * ScreenUtil.getFontScaleRatio(),
                Color.WHITE,
                8f
            ),
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Default body until a set method runs: the notice string and the service phone in
        // colorMacPrimary, with no click action.
        noticeView?.setText(builder, TextView.BufferType.SPANNABLE)
        // The title is hidden here once; none of the set methods makes it visible again.
        if(ChannelMatcher.instance.isKuaishouAlt(context)){
            titleView?.visibility = View.GONE
        }
    }

    /**
     * Unless the channel check is true, shows wxNumber with a copy button; contactInfo and the
     * call button always follow. Tapping contactInfo copies it through AppVersion.copyText, so
     * mContext must be an Activity.
     */
    fun setGroupNotice(wxNumber: String?, contactInfo: String?) {
        wechatNumber = wxNumber
        this.contactInfo = contactInfo
        titleView?.setText("加群：")
        val builder = SpannableStringBuilder()
        if(!ChannelMatcher.instance.isKuaishouAlt(context)){
            builder.append(ResUtils.getString3(R.string.text_contact_us_notice_mac_1_1))
            builder.append(SpanUtils.colorSpan(wxNumber, R.color.colorMacPrimary, null))
            builder.append(" ")
            builder.append(copySpan)
            builder.append(" ")
            builder.append(ResUtils.getString3(R.string.text_contact_us_notice_mac_2))
        }
        builder.append(ResUtils.getString3(R.string.text_contact_us_notice_3))
        builder.append(SpanUtils.colorSpan(contactInfo, R.color.colorMacPrimary, object :
            SpanUtils.OnSpanClickListener {
            override fun onClick(view: View) {
                AppVersion.copyText(mContext as Activity?, contactInfo)
            }
        }))
        builder.append(" ")
        builder.append(callSpan)
        noticeView!!.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Arguments are in dp and converted to pixels; contentLayout is set by initView, which every
     * constructor runs.
     */
    fun setContentPadding(pl: Int, pt: Int, pr : Int, pb : Int){
        contentLayout!!.setPadding(ScreenTool.dip2px(pl.toFloat()), ScreenTool.dip2px(pt.toFloat()), ScreenTool.dip2px(pr.toFloat()), ScreenTool.dip2px(pb.toFloat()))
    }

    /**
     * Rebuilds the body from a JSON response whose data.config items are shown in order: a rounded
     * button if action.isBtn, data.wechat in item.color if action.type is "replace", the title
     * text and colour for a first item, otherwise item.text in item.color. For example [title
     * "Tip", text "Add ", replace, button "Copy"] gives title "Tip" and body "Add <wechat>" with a
     * Copy button. The button check comes first, so a button at index 0 never sets the title.
     */
    fun setContent(content: String?) {
        contactInfo = CommonData.servicePhone
        val response = JsonParser2.parse<ApiResponse<ContactsUsEntity>>(content, object : TypeToken<ApiResponse<ContactsUsEntity>>(){}.type)
        val builder = SpannableStringBuilder()
        // With no response or data the loop is skipped and the empty builder clears the body,
        // while the title keeps its previous text.
        if(response?.data != null) {
            wechatNumber = response.data.wechat

            for(index in 0 until response.data.config.size){
                val item = response.data.config[index]
                if (item.action.isBtn) {
                    val replaceSpan =
                        SpannableString(item.text)
                    replaceSpan.setSpan(
                        RoundBgSpan(
                            mContext,
                            ResUtils.getColor4(R.color.colorMacPrimary),
                            " ${item.text} ",
                            ScreenTool.dip2px(12.toFloat()) * ScreenUtil.getFontScaleRatio(),
                            Color.WHITE,
                            8f
                        ),
                        0,
                        item.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(replaceSpan)
                } else if("replace" == item.action.type){
                    val contactUs = response.data.wechat
                    // Color.parseColor throws IllegalArgumentException on an unparseable colour,
                    // which ends the whole method.
                    builder.append(SpanUtils.colorText(contactUs, Color.parseColor(item.color), null))
                }else if(index == 0){
                    titleView?.setText(item.text)
                    titleView?.setTextColor(Color.parseColor(item.color))
                }else{
                    builder.append(SpanUtils.colorText(item.text, Color.parseColor(item.color), null))
                }
            }
        }
        noticeView!!.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * The title is set and contactInfo reset even when parsing fails, but the body is only rebuilt
     * when data is present; otherwise the old body stays.
     */
    fun setContentFeedBack(content: String?){
        contactInfo = CommonData.servicePhone
        titleView?.setText("提示：")
        val response = JsonParser2.parse<ApiResponse<ContactsUsEntity>>(content, object : TypeToken<ApiResponse<ContactsUsEntity>>(){}.type)
        if(response != null  && response.data != null) {
            wechatNumber = response.data.wechat
            val builder = SpannableStringBuilder()
            if(!ChannelMatcher.instance.isKuaishouAlt(context)){
                builder.append(ResUtils.getString3(R.string.feed_back_hint_1))
                builder.append(SpanUtils.colorSpan(wechatNumber, R.color.colorMacPrimary, null))
                builder.append(" ")
                builder.append(copySpan)
                builder.append(" ")
            }else{
                builder.append(ResUtils.getString3(R.string.feed_back_hint_1_1))
            }
            builder.append(ResUtils.getString3(R.string.feed_back_hint_2))
            builder.append(SpanUtils.colorSpan(contactInfo, R.color.colorMacPrimary, null))
            builder.append(" ")
            builder.append(callSpan)
            noticeView!!.setText(builder, TextView.BufferType.SPANNABLE)
        }
    }
}
