/*
 * A contact-us panel that shows either a WeChat layout or a phone-only layout. setContent parses a
 * JSON ApiResponse and asks the entity, given the app's channel, whether to hide WeChat. It then
 * toggles the two layouts and sets the hideWx and wechat fields. A tap on the panel reads those
 * fields and passes them, with the service phone and locType, to ContactUsDialogFragment. Both
 * dial buttons call CommonData.SERVICE_PHONE directly.
 */
package com.daltato.common.view.contact_us

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.google.gson.reflect.TypeToken
import com.daltato.adputting.ChannelResolver
import com.daltato.common.CommonData
import com.daltato.common.R
import com.daltato.common.dialog.ContactUsDialogFragment
import com.daltato.common.entity.ApiResponse
import com.daltato.common.entity.ContactsUsEntity
import com.daltato.utils.ActivityUtils
import com.daltato.utils.system.JsonUtils
import java.lang.reflect.Type

/**
 * 联系我们，自定义view
 */
class ContactUsNoticeView : LinearLayout {
    /**
     * Passed to the dialog as KEY_TYPE; it stays -1 until a caller sets it.
     */
    var locType = -1
        set(value) {
            field = value
        }

    private var flContent: FrameLayout? = null
    private var haveWxLayout: ConstraintLayout? = null
    private var noWxLayout: LinearLayout? = null
    private var serverTelView: TextView? = null
    private var wechat: String? = null
    private var servicePhone: String? = null
    private var wxText: TextView? = null
    private var contactServiceView: TextView? = null
    private var noWxContactServiceView: TextView? = null
    private var noWxServerTelView: TextView? = null
    private var hideWx = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflates into this view itself, so the returned view is this layout and the lookups
        // below search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.common_view_contact_us_notice, this)

        flContent = view.findViewById(R.id.flContent)
        haveWxLayout = view.findViewById(R.id.clHaveWx)
        noWxLayout = view.findViewById(R.id.llNoWx)
        serverTelView = view.findViewById(R.id.tvServerTel)
        contactServiceView = view.findViewById(R.id.tvContactService)
        noWxContactServiceView = view.findViewById(R.id.tvNoWxContactService)
        noWxServerTelView = view.findViewById(R.id.tvNoWxServerTel)

        contactServiceView?.setOnClickListener(DialClickListener(context))
        noWxContactServiceView?.setOnClickListener(NoWxDialClickListener(context))
        // A tap anywhere else on the panel opens the dialog. The host context must be a
        // FragmentActivity, or the cast throws.
        this.setOnClickListener {
            val customerServiceDialog = ContactUsDialogFragment()
            val bundle = Bundle()
            // When WeChat is hidden, KEY_DATA is left out of the bundle, so the dialog gets no
            // WeChat id.
            if (!hideWx) {
                bundle.putString("KEY_DATA", wechat)
            }
            bundle.putString("KEY_DATA_TWO", servicePhone)
            bundle.putInt("KEY_TYPE", locType)
            customerServiceDialog.arguments = bundle
            customerServiceDialog.showDialog((context as FragmentActivity).supportFragmentManager)
        }
        wxText = view.findViewById(R.id.tvWx)
        // Set at inflation so the phone-only line shows the number before any setContent call.
        servicePhone = CommonData.SERVICE_PHONE
        noWxServerTelView?.text = "客服电话：$servicePhone"
    }

    /**
     * 联系我们
     */
    @SuppressLint("SetTextI18n")
    fun setContent(data: String) {
        // The TypeToken keeps the generic ApiResponse<ContactsUsEntity> type for Gson.
        val contactsTypeToken: Type = object : TypeToken<ApiResponse<ContactsUsEntity>>() {}.type
        val result = JsonUtils.fromJson<ApiResponse<ContactsUsEntity>>(data, contactsTypeToken)
        servicePhone = CommonData.SERVICE_PHONE
        noWxServerTelView?.text = "客服电话：$servicePhone"
        // A failed parse or missing data gives false, so the WeChat layout is shown.
        hideWx = result?.data?.isContactUsViewIsHideWx(ChannelResolver.instance.getChannel(context)) ?: false
        if (hideWx) {
            noWxLayout?.visibility = VISIBLE
            haveWxLayout?.visibility = GONE
        } else {
            noWxLayout?.visibility = GONE
            haveWxLayout?.visibility = VISIBLE
            // With no data, wechat and wxText keep their earlier values.
            result?.data?.let {
                wechat = it.wechat
                wxText?.text = it.wechat
            }

            serverTelView?.text = "客服电话：${servicePhone}"
        }
    }

    /**
     * Both listeners dial only when the context is an Activity; otherwise the tap does nothing.
     */
    private class DialClickListener(private val context: Context) : OnClickListener {

        override fun onClick(v: View?) {
            if (context is Activity) {
                ActivityUtils.callPhone(context, CommonData.SERVICE_PHONE)
            }
        }

    }
    private class NoWxDialClickListener(private val context: Context) : OnClickListener {

        override fun onClick(v: View?) {
            if (context is Activity) {
                ActivityUtils.callPhone(context, CommonData.SERVICE_PHONE)
            }
        }

    }
}
