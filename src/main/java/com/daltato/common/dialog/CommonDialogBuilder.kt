/*
 * Collects dialog settings through properties, setters and alias functions, then build() copies
 * them into a CommonDialog.DialogBuilder and returns the built CommonDialog. Click callbacks are
 * wrapped in listeners that read the builder's current callback when clicked. Nullable flags are
 * resolved during build(). Button-item spans are applied in the order they were added.
 */
package com.daltato.common.dialog

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.daltato.common.R

/**
 * 通用dialog对话框
 */
class CommonDialogBuilder(private val context: Context) {

    /**
     * 标题
     */
    @set:JvmName("title") var title: String = "温馨提示"

    private var textGravity = 0

    /**
     * 内容
     */
    @set:JvmName("message") var message: CharSequence = ""

    private var messageSize = 0

    /**
     * 点击空白，是否可以取消
     */
    private var cancelOnTouchOutside = false

    /**
     * 正面按钮文字
     */
    @set:JvmName("positiveText") var positiveText: String = "确定"

    /**
     * 正面按钮颜色
     */
    @ColorInt
    private var positiveColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)

    /**
     * 负面按钮文字
     */
    @set:JvmName("negativeText") var negativeText: String = "取消"

    /**
     * 负面按钮颜色
     */
    @ColorInt
    private var negativeColor: Int = ContextCompat.getColor(context, R.color.colorTextBlack)

    /**
     * 点击正面按钮或负面按钮时，是否自动关闭弹窗
     */
    @set:JvmName("autoDismiss") var autoDismiss: Boolean? = true

    /**
     * 是否显示负面按钮
     */
    @set:JvmName("showCancelButton") var showCancelButton: Boolean? = null

    /**
     * 是否可以取消
     */
    @set:JvmName("cancelable") var cancelable: Boolean = false

    /**
     * 是否显示标题
     */
    private var showTitle: Boolean = true

    /**
     * 标题与内容区之间的文字
     */
    private var contentTopText: String = ""

    /**
     * 内容区与按钮区之间的文字
     */
    private var contentBottomText: String = ""

    /**
     * 标题与内容区之间的文字颜色
     */
    @ColorInt
    private var contentTextColor: Int = ContextCompat.getColor(context, R.color.colorTextGray)

    /**
     * 内容区与按钮区之间的颜色
     */
    @ColorInt
    private var bottomTextColor: Int = ContextCompat.getColor(context, R.color.colorTextGray)

    /**
     * The getter and setter are renamed on the JVM so they do not clash with the explicit
     * getOnConfirm/setOnConfirm functions below.
     */
    @get:JvmName("onConfirm") @set:JvmName("onConfirm") var onConfirm: (() -> Unit)? = null

    @get:JvmName("onCancel") @set:JvmName("onCancel") var onCancel: (() -> Unit)? = null

    /**
     * 在Dialog创建完成时会回调该方法，可以做一些自定义操作
     */
    @set:JvmName("onCreated") var onCreated: ((CommonDialog) -> Unit)? = null

    /**
     * 监听dialog消失 时 的回调
     */
    private var dismissListener: CommonDialog.DismissListener? = null

    fun setContentBottomText(text: String) {
        contentBottomText = text
    }

    fun setBottomTextColor(@ColorInt bottomTextColor: Int) {
        this.bottomTextColor = bottomTextColor
    }

    /**
     * Reading the list, even in build()'s isNotEmpty check, creates it on first access.
     */
    private val items: MutableList<ButtonItem> by lazy {
        arrayListOf()
    }

    /**
     * Configures a fresh ButtonItem with init and queues it. The queue is only applied during
     * build().
     */
    fun addItem(init: ButtonItem.() -> Unit) {
        items.add(ButtonItem().apply(init))
    }

    /**
     * An inner class, so it can read the outer context for its default text colour.
     */
    inner class ButtonItem {

        private var textColor: Int = ContextCompat.getColor(context, R.color.textColor_blue_light)
        private var offset: Int = 0
        /**
         * The size is fixed at 33 for every item because no setter changes it.
         */
        private val textSize: Int = 33
        private var spacing: Int = 0

        fun setTextColor(@ColorInt textColor: Int) {
            this.textColor = textColor
        }

        fun setSpacing(spacing: Int) {
            this.spacing = spacing
        }

        fun setOffset(offset: Int) {
            this.offset = offset
        }

        /**
         * Adds one span starting at offset with length spacing. For example, offset 2 and spacing
         * 4 give addSpan(2, 6, 33, textColor). The default spacing of 0 gives an empty range.
         */
        fun applyTo(builder: CommonDialog.DialogBuilder): CommonDialog.DialogBuilder {
            builder.addSpan(offset, spacing + offset, textSize, textColor)
            return builder
        }
    }

    fun getOnConfirm(): (() -> Unit)? = onConfirm

    fun getOnCancel(): (() -> Unit)? = onCancel

    fun setOnCreated(onCreated: ((CommonDialog) -> Unit)?) {
        this.onCreated = onCreated
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setMessage(content: CharSequence) {
        this.message = content
    }

    fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean) {
        this.cancelOnTouchOutside = cancelOnTouchOutside
    }

    fun setPositiveText(positiveText: String) {
        this.positiveText = positiveText
    }

    fun setPositiveColor(@ColorInt positiveColor: Int) {
        this.positiveColor = positiveColor
    }

    fun setNegativeText(negativeText: String) {
        this.negativeText = negativeText
    }

    fun setAutoDismiss(autoDismiss: Boolean?) {
        this.autoDismiss = autoDismiss
    }

    fun setShowCancelButton(showCancelButton: Boolean?) {
        this.showCancelButton = showCancelButton
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    /** cancelable under the property form other callers use (isCancelable = true). */
    var isCancelable: Boolean
        get() = cancelable
        /**
         * The setter is renamed because setCancelable(Boolean) is already declared as a function
         * and would clash on the JVM.
         */
        @JvmName("assignCancelable") set(value) {
            cancelable = value
        }

    fun setShowTitle(showTitle: Boolean) {
        this.showTitle = showTitle
    }

    fun setContentTopText(contentText: String) {
        this.contentTopText = contentText
    }

    fun setDismiss(listener: CommonDialog.DismissListener?) {
        this.dismissListener = listener
    }

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    fun setOnCancel(onCancel: (() -> Unit)?) {
        this.onCancel = onCancel
    }

    /** The texts in the call form other Kotlin callers use: title("..."), content("..."), cancelText("..."). */
    @JvmName("titleOf")
    fun title(title: String) = setTitle(title)

    /**
     * Each alias carries an "Of" JVM name because the matching property setter already takes that
     * plain name, for example title.
     */
    @JvmName("messageOf")
    fun message(content: CharSequence) = setMessage(content)

    fun content(content: CharSequence) = setMessage(content)

    @JvmName("negativeTextOf")
    fun negativeText(text: String) = setNegativeText(text)

    @JvmName("positiveTextOf")
    fun positiveText(text: String) = setPositiveText(text)

    fun cancelText(text: String) = setNegativeText(text)

    @JvmName("autoDismissOf")
    fun autoDismiss(autoDismiss: Boolean?) = setAutoDismiss(autoDismiss)

    fun confirmText(text: String) = setPositiveText(text)

    /**
     * Resolves showCancelButton before it is used. If it is unset, it becomes true only when
     * onCancel is set. The resolved value is stored, so later builds keep it. autoDismiss must be
     * non-null here, or the !! throws a NullPointerException.
     */
    fun build(): CommonDialog {
        if (showCancelButton == null) {
            showCancelButton = onCancel != null
        }
        val builder = CommonDialog.DialogBuilder(
            context,
            title = if (showTitle) title else "",
            content = message,
            contentColor = contentTextColor,
            positiveText = positiveText,
            positiveColor = positiveColor,
            negativeText = negativeText,
            negativeColor = negativeColor,
            positiveButtonVisible = autoDismiss!!,
            negativeButtonVisible = showCancelButton!!,
        )

        // The listener is registered only if onCancel is set now, but it calls getOnCancel() at
        // click time. A later reassignment takes effect, and a later null makes the click do
        // nothing.
        if (onCancel != null) {
            builder.setOnNegativeClickListener(object : CommonDialog.NegativeClickListener {
                override fun onClick() {
                    getOnCancel()?.invoke()
                }
            })
        }

        // Same rule as the cancel listener: it is registered only when onConfirm is set now, and
        // the callback is read at click time.
        if (onConfirm != null) {
            builder.setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
                override fun onClick() {
                    getOnConfirm()?.invoke()
                }
            })
        }

        // Passes onCreated through as the hook described on that property.
        builder.customListener = onCreated
        builder.cancelable = cancelable
        builder.cancelOnTouchOutside = cancelOnTouchOutside
        builder.contentTopText = contentTopText
        // contentTextColor colours both the message and the top text.
        builder.contentTopColor = contentTextColor
        builder.contentBottomText = contentBottomText
        builder.contentBottomColor = bottomTextColor

        // Every queued item adds its span to the same builder, in insertion order.
        if (items.isNotEmpty()) {
            items.forEach {
                it.applyTo(builder)
            }
        }

        // A dismiss listener is attached only when one was set. The !! is covered by this null
        // check.
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener!!)
        }

        return builder.build()
    }
}
