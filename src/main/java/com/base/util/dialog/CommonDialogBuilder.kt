/*
 * Gathers dialog settings in mutable properties and turns them into a CommonDialog. Callers set
 * fields directly or through the setter and callback functions, queue styled text ranges with
 * addItem blocks and extra views with addItem(item), then call build(). build() works out
 * showCancel when it is unset and passes every setting to CommonDialog.Builder in one constructor
 * call. It then wraps the stored lambdas in listener objects, applies the text ranges and view
 * items in the order they were added, and returns the built dialog.
 */
package com.base.util.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.base.http.R

class CommonDialogBuilder(private val context: Context) {
    /**
     * The JvmName renames the generated Java setter. Without it, the property's setTitle(String)
     * would clash on the JVM with the explicit setTitle function below, and the same holds for the
     * other renamed setters.
     */
    @set:JvmName("title") var title: String="温馨提示"
    @set:JvmName("message") var message: CharSequence=""
    var messageColor: Int=0
    var closeOnClick: Boolean=false
    @set:JvmName("positiveText") var positiveText: String="确定"
    var positiveColor=ContextCompat.getColor(context, R.color.colorPrimary)
    @set:JvmName("negativeText") var negativeText: String="取消"
    var negativeColor=ContextCompat.getColor(context, R.color.colorTextBlack)
    var gravity:Int=0
    /**
     * This is nullable so callers can pass null through setShowPositive, but build() unwraps it
     * with !!. It must therefore be non-null when build() runs, or a NullPointerException is
     * thrown.
     */
    @set:JvmName("showPositive") var showPositive:Boolean?=true
    /**
     * Null means build() works it out: it becomes true exactly when confirmCallback is set.
     */
    var showCancel:Boolean?=null
    @set:JvmName("cancelable") var cancelable: Boolean = false
    var canceledOnTouchOutside=true
    var onShowListener: ((CommonDialog) -> Unit)? = null
    var topText = ""
    var bottomText = ""
    var topColor=ContextCompat.getColor(context, R.color.colorTextGray)
    var bottomColor=ContextCompat.getColor(context, R.color.colorTextGray)
    @set:JvmName("assignConfirmCallback") var confirmCallback:(()->Unit)?=null
    @set:JvmName("assignCancelCallback") var cancelCallback:(()->Unit)?=null
    /** The negative button's callback, under the name some callers use. */
    var negativeCallback: (() -> Unit)?
        get() = confirmCallback
        set(value) { confirmCallback = value }
    /**
     * This can only be set through setDismissCallback. build() captures its value at build time,
     * unlike the click callbacks, which are read when clicked.
     */
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Text ranges to style, applied to the builder in insertion order during build().
     */
    private val items  by lazy { arrayListOf<DialogItem>() }
    /**
     * Custom blocks, copied into the builder's viewItems in insertion order.
     */
    private val viewItems = arrayListOf<CommonDialogItem<*>>()

    fun setTitle(title: String) { this.title = title }
    fun setMessage(message: CharSequence) { this.message = message }
    fun setPositiveText(text: String) { positiveText = text }
    fun setNegativeText(text: String) { negativeText = text }
    fun setShowPositive(show: Boolean?) { showPositive = show }
    fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }
    fun setConfirmCallback(callback: (() -> Unit)?) { confirmCallback = callback }
    fun setCancelCallback(callback: (() -> Unit)?) { cancelCallback = callback }
    fun confirmCallback(callback: () -> Unit) { confirmCallback = callback }
    fun cancelCallback(callback: () -> Unit) { cancelCallback = callback }
    /**
     * This writes confirmCallback, the same field that negativeCallback and the confirm setters
     * use, so whichever of these is called last wins.
     */
    fun setOnNegativeClick(callback: () -> Unit) { confirmCallback = callback }
    fun setDismissCallback(callback: () -> Unit) { dismissCallback = callback }

    /** A block of its own layout under the content. */
    fun addItem(item: CommonDialogItem<*>) {
        viewItems.add(item)
    }

    fun addItem(block: DialogItem.() -> Unit) {
        items.add(DialogItem().apply(block))
    }

    fun build(): CommonDialog {
        // The worked-out value is written back into the field, so a later build() keeps it even if
        // confirmCallback changes in between. For example, with no confirmCallback and showCancel
        // left null, the dialog is built with showCancel false.
        if (showCancel==null){
            showCancel= confirmCallback!=null
        }
        val builder = CommonDialog.Builder(
            context, title, message, messageColor, closeOnClick, positiveText, positiveColor, negativeText, negativeColor,gravity,
            showPositive!!, showCancel!!, cancelable, topText, bottomText,
            topColor, bottomColor,
        )
        // confirmCallback is attached as the negative listener and cancelCallback as the positive
        // one. Each listener reads its property when clicked, so reassigning the callback after
        // build() changes what runs, and setting it to null makes the click do nothing.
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
        // onShowListener is passed on as is, including when it is null.
        builder.assignCloseClickListener(onShowListener)
        dismissCallback?.let {
            builder.setDismissListener(object : CommonDialog.DismissListener {
                override fun onDismiss() = it()
            })
        }
        if (items.isNotEmpty()) {
            items.forEach {
                it.apply(builder)
            }
        }
        builder.viewItems.addAll(viewItems)
        return builder.build()
    }

    /**
     * One styled span of the message. apply passes startOffset and startOffset + endOffset, so
     * endOffset acts as a length: startOffset 4 with endOffset 3 passes the range 4 to 7.
     */
    inner class DialogItem {
        var startOffset: Int = 0
        var endOffset: Int = 0
        var size = 33
        var color: Int = ContextCompat.getColor(context, R.color.textColor_blue_light)

        /**
         * Returns the same builder it was given, so calls can be chained.
         */
        fun apply(builder: CommonDialog.Builder): CommonDialog.Builder {
            builder.addSpannedContent(startOffset, startOffset + endOffset, size, color)
            return builder
        }
    }
}
