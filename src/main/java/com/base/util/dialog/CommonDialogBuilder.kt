package com.base.util.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.base.http.R

class CommonDialogBuilder(private val context: Context) {
    var title: String="温馨提示"
    var message: CharSequence=""
    var messageColor: Int=0
    var closeOnClick: Boolean=false
    var positiveText: String="确定"
    var positiveColor=ContextCompat.getColor(context, R.color.colorPrimary)
    var negativeText: String="取消"
    var negativeColor=ContextCompat.getColor(context, R.color.colorTextBlack)
    var gravity:Int=0
    var showPositive:Boolean?=true
    var showCancel:Boolean?=null
    var cancelable: Boolean = false
    var canceledOnTouchOutside=true
    var onShowListener: ((CommonDialog) -> Unit)? = null
    var topText = ""
    var bottomText = ""
    var topColor=ContextCompat.getColor(context, R.color.colorTextGray)
    var bottomColor=ContextCompat.getColor(context, R.color.colorTextGray)
    var confirmCallback:(()->Unit)?=null
    var cancelCallback:(()->Unit)?=null
    private val items  by lazy { arrayListOf<DialogItem>() }

    fun addItem(block: DialogItem.() -> Unit) {
        items.add(DialogItem().apply(block))
    }

    fun build(): CommonDialog {
        if (showCancel==null){
            showCancel= confirmCallback!=null
        }
        val builder = CommonDialog.Builder(
            context, title, message, messageColor, closeOnClick, positiveText, positiveColor, negativeText, negativeColor,gravity,
            showPositive!!, showCancel!!, cancelable, topText, bottomText,
            topColor, bottomColor,
        )
        confirmCallback?.let {
            builder.setNegativeClickListener(object : CommonDialog.NegativeClickListener{
                override fun onClick() {
                    confirmCallback?.invoke()
                }
            })
        }
        cancelCallback?.let {
            builder.setPositiveClickListener(object : CommonDialog.PositiveClickListener{
                override fun onClick() {
                    cancelCallback?.invoke()
                }
            })
        }
        builder.assignCloseClickListener(onShowListener)
        if (items.isNotEmpty()) {
            items.forEach {
                it.apply(builder)
            }
        }
        return builder.build()
    }

    inner class DialogItem {
        var startOffset: Int = 0
        var endOffset: Int = 0
        var size = 33
        var color: Int = ContextCompat.getColor(context, R.color.textColor_blue_light)

        fun apply(builder: CommonDialog.Builder): CommonDialog.Builder {
            builder.addSpannedContent(startOffset, startOffset + endOffset, size, color)
            return builder
        }
    }
}
