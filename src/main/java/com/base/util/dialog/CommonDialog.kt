/*
 * Shows a configurable alert dialog whose look and behavior all come from a Builder. The Builder
 * collects texts, colors, visibility flags, listeners, colored content ranges and extra view
 * items, and build() hands the Builder itself to the private constructor. When the fragment's
 * dialog is ready, initDialog reads the Builder fields and applies them to the views of the common
 * layout. It also wires button and close clicks back to the Builder's listeners. The Builder lives
 * only in memory, so a fragment re-created by the system without one dismisses itself in onCreate,
 * and onDismiss forwards to the Builder's dismiss listener before the base class handles the
 * dismissal.
 */
package com.base.util.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.base.base.BaseDialogFragment
import com.base.http.R
import com.base.util.hide
import com.base.util.show
import com.base.util.system.ScreenTool

/**
 * 说明: 通用对话框,通过Builder提供简单配置
 */
class CommonDialog : BaseDialogFragment {

    /**
     * Assigned solely in the private constructor, which is why onCreate checks isInitialized
     * before any view code reads it.
     */
    private lateinit var builder: Builder

    /**
     * Private, so callers make a dialog through Builder.build().
     */
    private constructor(builder: Builder) : super() {
        this.builder = builder
    }

    /**
     * The fragment manager re-creates a shown dialog through this after a rotation or a restore.
     * The Builder is not saved, so that copy closes without showing.
     */
    constructor() : super()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy made through the no-arg constructor has no Builder. Turning off showsDialog stops
        // the DialogFragment from showing a dialog for it, and dismissAllowingStateLoss removes it
        // without throwing even if state has already been saved.
        if (!::builder.isInitialized) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutRes(): Int = R.layout.core_dialog_common

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        // The shared window style goes first, so whatever super.applyWindowParams sets lands on
        // top of it.
        applyWindowStyle(window)
        super.applyWindowParams(window, lp)
    }

    /**
     * Every view is looked up by id and then used without null checks, so core_dialog_common must
     * contain each of these ids.
     */
    override fun initDialog(dialog: Dialog) {
        dialog.run {
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            val tvContent = findViewById<TextView>(R.id.tvContent)
            // Lets long content scroll inside the TextView itself instead of growing the dialog.
            tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
            val tvPositive = findViewById<TextView>(R.id.tvPositive)
            val tvNegative = findViewById<TextView>(R.id.tvNegative)
            val vContentDeliver = findViewById<View>(R.id.vContentDeliver)
            val vBtnDeliver = findViewById<View>(R.id.vBtnDeliver)
            val ivIcon = findViewById<ImageView>(R.id.iv_icon)
            val imgClose = findViewById<ImageView>(R.id.imgClose)

            //设置内容颜色
            if (builder.contentColor != 0)
                // Zero is the Builder default and means "keep the layout's color", so an explicit
                // color value of 0 is treated as not set; the same rule holds for the button
                // colors below.
                tvContent.setTextColor(builder.contentColor)

            //设置按钮颜色
            if (builder.positiveColor != 0)
                tvPositive.setTextColor(builder.positiveColor)
            if (builder.negativeColor != 0)
                tvNegative.setTextColor(builder.negativeColor)

            if (builder.isContentTextSizeFixed) {  //固定字体大小
                // Sets the content size in raw pixels to the value ScreenTool.dip2px gives for 16,
                // so the user's font scale is not applied on top.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenTool.dip2px(16f).toFloat())
            }

            // 设置标题/图标
            if (builder.iconRes != 0) {
                // An icon takes the title's place; without one, the title view is shown.
                tvTitle.hide()
                ivIcon.show()
                ivIcon.setImageResource(builder.iconRes)
            } else {
                tvTitle.show()
                ivIcon.hide()
            }
            // This check runs after the icon branch, so an empty title hides tvTitle even when
            // there is no icon. When an icon is set, the title text is still assigned but stays
            // hidden.
            if (builder.title.isEmpty())
                tvTitle.hide()
            else
                tvTitle.text = builder.title

            //设置内容
            if (builder.hasSpannedContent) {
                // When any color range was added, the content is rebuilt as a SpannableString with
                // those ranges colored; otherwise the plain content, which may already be a styled
                // CharSequence, is set as is.
                builder.buildSpannedContent()?.let { tvContent.text = it }
            } else {
                tvContent.text = builder.content
            }

            // 自定义内容块依次放在内容下方
            val contentParent = tvContent.parent as ViewGroup
            // Each item is inflated against the content's parent so it gets the right layout
            // params, but it is not attached yet. It is then set up and inserted after tvContent
            // at offset i, so items keep their Builder order: with tvContent at index 2, the items
            // land at 3, 4 and 5.
            builder.viewItems.forEachIndexed { i, item ->
                val itemView = LayoutInflater.from(context).inflate(item.getItemLayout(), contentParent, false)
                item.setup(itemView)
                contentParent.addView(itemView, contentParent.indexOfChild(tvContent) + 1 + i)
            }

            //设置文字按钮
            if (builder.positiveHint.isEmpty())
                tvPositive.text = builder.positiveText
            else {
                // A hint becomes a second line under the button text. Both spans start at
                // positiveText.length, so they cover the newline and the hint, drawing them in the
                // hint color at 80% size. For "OK" with the hint "free", the text is "OK\nfree"
                // and the spans cover indices 2 to 7.
                val ssb = SpannableString(builder.positiveText + "\n" + builder.positiveHint)
                ssb.setSpan(
                    ForegroundColorSpan(builder.positiveHintColor), builder.positiveText.length,
                    ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    RelativeSizeSpan(0.8f), builder.positiveText.length,
                    ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvPositive.setText(ssb, TextView.BufferType.SPANNABLE)
            }
            if (builder.negativeHint.isEmpty())
                tvNegative.text = builder.negativeText
            else {
                // Same two-line layout as the positive button, built from the negative text, hint
                // and hint color.
                val ssb = SpannableString(builder.negativeText + "\n" + builder.negativeHint)
                ssb.setSpan(
                    ForegroundColorSpan(builder.negativeHintColor), builder.negativeText.length,
                    ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.setSpan(
                    RelativeSizeSpan(0.8f), builder.negativeText.length,
                    ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvNegative.setText(ssb, TextView.BufferType.SPANNABLE)
            }
            // 设置分割线
            vContentDeliver.visibility = if (builder.isPositiveVisible || builder.isNegativeVisible) View.VISIBLE
            else View.GONE

            // vContentDeliver, assigned just above, appears when any button is visible; this
            // divider between the buttons appears only when both are.
            vBtnDeliver.visibility =
                if (builder.isPositiveVisible && builder.isNegativeVisible) View.VISIBLE else View.GONE

            // 设置取消按钮
            tvNegative.visibility = if (builder.isNegativeVisible) View.VISIBLE else View.GONE
            tvPositive.visibility = if (builder.isPositiveVisible) View.VISIBLE else View.GONE
            // The negative button always dismisses before notifying its listener.
            tvNegative.setOnClickListener { _ ->
                this@CommonDialog.dismiss()
                builder.negativeListener?.onClick()
            }
            // The positive button dismisses only when isDismissOnPositive is true, so the dialog
            // can stay open after a click. Its listener runs either way.
            tvPositive.setOnClickListener { _ ->
                if (builder.isDismissOnPositive)
                    this@CommonDialog.dismiss()
                builder.positiveListener?.onClick()
            }

            //设置关闭按钮
            if (builder.isCloseVisible) {
                imgClose.visibility = View.VISIBLE
                imgClose.setOnClickListener {
                    // When a handler is set, its invoke returns Unit, which is non-null, so the
                    // elvis branch is skipped and dismissing is left to the handler. The dialog
                    // dismisses itself only when there is no handler.
                    builder.closeClickListener?.invoke(this@CommonDialog)
                        ?: this@CommonDialog.dismissAllowingStateLoss()
                }
            } else {
                imgClose.visibility = View.GONE
            }

            // With the Builder default of false, the back key does not close the dialog.
            this@CommonDialog.isCancelable = builder.isCancelable
            // Outside taps are enabled only when neither button is visible.
            dialog.setCanceledOnTouchOutside(!(builder.isPositiveVisible || builder.isNegativeVisible))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The Builder's dismiss listener runs before the base class handles the dismissal.
        builder.dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

    /**
     * Declared as fun interface so Kotlin callers can pass a lambda to setPositiveClickListener.
     * NegativeClickListener works the same way, while DismissListener is a plain interface and
     * needs an object expression.
     */
    fun interface PositiveClickListener {
        fun onClick()
    }

    fun interface NegativeClickListener {
        fun onClick()
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * 创建以上类的build
     */
    class Builder(
        val context: Context,
        val title: String = "",
        val content: CharSequence = "",
        val contentColor: Int = 0,
        val isContentTextSizeFixed: Boolean = false,
        val positiveText: String = "",
        val positiveColor: Int = 0,
        val negativeText: String = "",
        val negativeColor: Int = 0,
        val iconRes: Int = 0,
        val isPositiveVisible: Boolean = true,
        val isNegativeVisible: Boolean = true,
        val isCloseVisible: Boolean = false,
        val positiveHint: String = "",
        val negativeHint: String = "",
        val positiveHintColor: Int = Color.WHITE,
        val negativeHintColor: Int = Color.WHITE,
        val isDismissOnPositive: Boolean = true
    ) {

        /** 另一种叫法：tips 即内容，tipsColor 即内容色，positiveTextColor 即确定按钮文字色 */
        constructor(
            context: Context, title: String = "", tips: CharSequence = "", tipsColor: Int = 0,
            positiveText: String = "", positiveTextColor: Int = 0, negativeText: String = ""
        ) : this(context, title, tips, tipsColor, false, positiveText, positiveTextColor, negativeText)

        //事件
        var isCancelable: Boolean = false
            private set

        var positiveListener: PositiveClickListener? = null
            private set

        var negativeListener: NegativeClickListener? = null
            private set

        var dismissListener: DismissListener? = null
            private set

        var closeClickListener: ((dialog: CommonDialog) -> Unit)? = null
            private set

        /**
         * Color ranges in insertion order, applied over content by buildSpannedContent; a
         * non-empty list is what switches initDialog to spanned content.
         */
        private val spans = arrayListOf<SpannedContentEntity>()

        /** 内容下方的自定义内容块 */
        val viewItems = arrayListOf<CommonDialogItem<*>>()

        /**
         * 是否包含Span
         */
        val hasSpannedContent: Boolean
            get() = spans.size > 0

        /**
         * The set* methods return the Builder for chaining. assignCloseClickListener below writes
         * the same field without chaining and also accepts null to clear it.
         */
        fun setCloseClickListener(onCloseClick: ((dialog: CommonDialog) -> Unit)): Builder {
            closeClickListener = onCloseClick;
            return this
        }

        fun setDismissListener(onDismissListener: DismissListener): Builder {
            this.dismissListener = onDismissListener
            return this
        }

        fun setNegativeClickListener(onNegativeClickListener: NegativeClickListener): Builder {
            this.negativeListener = onNegativeClickListener
            return this
        }

        fun setPositiveClickListener(onPositiveClickListener: PositiveClickListener): Builder {
            this.positiveListener = onPositiveClickListener
            return this
        }

        fun assignCloseClickListener(closeClickListener: ((dialog: CommonDialog) -> Unit)?) {
            this.closeClickListener = closeClickListener
        }


        /**
         * 构建CommonDialog
         */
        fun build(): CommonDialog {
            // Each call makes a new dialog that holds this same Builder rather than a copy.
            // Listeners are read from it at click time, so setting one later still affects dialogs
            // already built.
            return CommonDialog(this)
        }

        fun buildSpannedContent(): Spanned {
            val sb = SpannableString(content)
            spans.forEach {
                // A range whose end is past the content length is skipped; for content "Hello", 0
                // to 5 is colored and 2 to 8 is dropped. The start is not checked, so it must lie
                // between 0 and sbEnd or setSpan throws.
                if (it.sbEnd <= content.length) {
                    sb.setSpan(ForegroundColorSpan(it.sbColor), it.sbStart, it.sbEnd, it.sbFlags)
                }
            }
            return sb
        }

        /**
         *添加span内容
         */
        fun addSpannedContent(sbStart: Int = 0, sbEnd: Int = 0, sbFlags: Int = 0, sbColor: Int = 0): Builder {
            // Nothing is validated here; ranges are checked against the content only when
            // buildSpannedContent runs.
            spans.add(
                SpannedContentEntity(
                    sbStart = sbStart,
                    sbEnd = sbEnd,
                    sbFlags = sbFlags,
                    sbColor = sbColor
                )
            )
            return this
        }

        /**
         * One colored range: sbStart and sbEnd are character offsets into content, sbFlags is a
         * Spanned SPAN_* flag and sbColor is an ARGB color.
         */
        data class SpannedContentEntity(
            val sbStart: Int = 0,
            val sbEnd: Int = 0,
            val sbFlags: Int = 0,
            val sbColor: Int = 0
        )
    }
}
