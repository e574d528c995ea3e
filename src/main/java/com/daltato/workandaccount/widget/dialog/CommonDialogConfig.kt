/*
 * Collects the settings for a CommonDialog in mutable fields and turns them into a dialog only
 * when build() is called. The title and button labels have Chinese defaults, and the button
 * colours are read from app resources. Callers set fields directly or through the setter-style
 * methods, then call build(). Values changed after that do not reach a dialog that is already
 * built. The first callback becomes the builder's negative listener, the second becomes its
 * positive listener, and whether the first button shows is decided at build time.
 */
package com.daltato.workandaccount.widget.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.daltato.workandaccount.R

/**
 *  @description 通用弹窗的配置
 */
class CommonDialogConfig(private val context: Context) {

    @JvmField var iconResId: Int = 0
    @JvmField var title: String = "温馨提示"
    @JvmField var message: String = ""
    @JvmField var positiveText: String = "确定"
    @JvmField var positiveColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)
    @JvmField var negativeText: String = "取消"
    @JvmField var negativeColor: Int = ContextCompat.getColor(context, R.color.colorTextBlack)
    @JvmField var cancelable: Boolean = false
    private var contentGravity: Int = 0
    var dismissible: Boolean? = true

    // 未设置时，按是否设置了第一个按钮的回调决定
    var showFirstButton: Boolean? = null

    @JvmField var firstClickCallback: (() -> Unit)? = null
    @JvmField var secondClickCallback: (() -> Unit)? = null

    inner class PaddingModifier {


        private var start: Int = 0
        private var length: Int = 0
        private var top: Int = 0
        private var bottom: Int = 0


        fun applyTo(builder: CommonDialog.Builder): CommonDialog.Builder {

            builder.setPadding(start, start + length, top, bottom)
            return builder
        }
    }

    private val modifiers by lazy { ArrayList<PaddingModifier>() }


    fun build(): CommonDialog {
        // Example: if only setOnConfirm was called, firstClickCallback is null, so false is passed
        // to the builder for the first button.
        if (showFirstButton == null) {
            showFirstButton = firstClickCallback != null
        }
        return CommonDialog.Builder(
            context, title, message, iconResId,
            cancelable, positiveText, positiveColor,
            negativeText, negativeColor, contentGravity, dismissible!!,
            showFirstButton!!
        ).apply {
            // A listener is attached only when its callback exists at build time. Each listener
            // reads the field again on click, so replacing a callback later still takes effect,
            // but setting one that was null at build time does not.
            if (this@CommonDialogConfig.firstClickCallback != null) {
                setNegativeClickListener(object : CommonDialog.NegativeClickListener {
                    override fun onClick() {
                        this@CommonDialogConfig.firstClickCallback?.invoke()
                    }
                })
            }
            if (this@CommonDialogConfig.secondClickCallback != null) {
                setPositiveClickListener(object : CommonDialog.PositiveClickListener {
                    override fun onClick() {
                        this@CommonDialogConfig.secondClickCallback?.invoke()
                    }
                })
            }

            if (modifiers.isNotEmpty()) {
                for (modifier in modifiers) {

                    modifier.applyTo(this)
                }
            }
        }.build()

    }

    fun setIconResId(iconResId: Int) { this.iconResId = iconResId }
    fun setTitle(title: String) { this.title = title }
    fun setMessage(message: String) { this.message = message }
    fun setPositiveText(positiveText: String) { this.positiveText = positiveText }
    fun setPositiveColor(positiveColor: Int) { this.positiveColor = positiveColor }
    fun setNegativeText(negativeText: String) { this.negativeText = negativeText }
    fun setNegativeColor(negativeColor: Int) { this.negativeColor = negativeColor }
    fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }
    fun setFirstClickCallback(callback: () -> Unit) { firstClickCallback = callback }
    fun setSecondClickCallback(callback: () -> Unit) { secondClickCallback = callback }

    // The first button cancels, the second confirms.
    fun setOnCancel(callback: () -> Unit) = setFirstClickCallback(callback)
    /**
     * setOnConfirm and onConfirm both forward to setSecondClickCallback, so whichever is called
     * last wins.
     */
    fun setOnConfirm(callback: () -> Unit) = setSecondClickCallback(callback)
    fun onConfirm(callback: () -> Unit) = setSecondClickCallback(callback)
}
