/*
 * Shows a confirm-style dialog whose title or icon, content, optional texts above and below it,
 * and up to two buttons are described by a DialogBuilder. The builder takes fixed settings through
 * its constructor and others through mutable fields and chained setters. build() then wraps it in
 * a new CommonDialog that keeps a reference to it, and setupDialog reads the builder once the
 * dialog's views exist. Button and close-icon clicks dismiss the dialog and report to the
 * builder's listeners, and onDismiss forwards to the dismiss listener before the base class runs.
 */
package com.daltato.common.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.daltato.common.R
import com.daltato.common.viewext.hide
import com.daltato.common.viewext.show
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.system.ScreenUtil

/**
 * Instances come from DialogBuilder.build(). All settings are read from the builder when the
 * dialog is set up. The fragment manager re-creates a shown dialog through the no-argument
 * constructor after a rotation or a restore; the builder is not saved, so that copy closes
 * without showing.
 */
class CommonDialog() : BaseDialogFragment() {

    /**
     * Set only through the private constructor, which build() calls.
     */
    private lateinit var builder: DialogBuilder

    private constructor(builder: DialogBuilder) : this() {
        this.builder = builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::builder.isInitialized) {
            // Turning off showsDialog keeps the fragment from creating a dialog window for the
            // copy that is being closed.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    interface PositiveClickListener {
        fun onClick()
    }

    interface NegativeClickListener {
        fun onClick()
    }

    interface DismissListener {
        fun onDismiss()
    }

    override fun getLayoutRes(): Int = R.layout.common_dialog_common

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        if (window == null)
            return
        // The background is made transparent before the base class applies its window settings. A
        // null window leaves the window untouched.
        makeTransparentBackground(window)
        super.configureWindow(window, lp)
    }

    override fun setupDialog(dialog: Dialog?) {
        // Without a dialog there are no views to fill, so setup stops here.
        if (dialog == null)
            return
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        // Lets long content scroll inside the text view.
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        val llPositive = dialog.findViewById<ViewGroup>(R.id.flPositive)
        val tvPositive = dialog.findViewById<TextView>(R.id.tvPositive)
        val llNegative = dialog.findViewById<ViewGroup>(R.id.flNegative)
        val tvNegative = dialog.findViewById<TextView>(R.id.tvNegative)
        val vContentDeliver = dialog.findViewById<View>(R.id.vContentDeliver)
        val vBtnDeliver = dialog.findViewById<View>(R.id.vBtnDeliver)
        val ivIcon = dialog.findViewById<ImageView>(R.id.iv_icon)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)

        // A color of 0 counts as unset, so the layout's own text colors stay.
        if (builder.contentColor != 0) {
            tvContent.setTextColor(builder.contentColor)
        }
        if (builder.positiveColor != 0)
            tvPositive.setTextColor(builder.positiveColor)
        if (builder.negativeColor != 0)
            tvNegative.setTextColor(builder.negativeColor)

        // Adaptive sizing fixes the content at 16dp converted to pixels. Otherwise the layout's
        // size is kept.
        if (builder.isTextSizeAdaptive)
            tvContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.dpToPx(context!!, 16f).toFloat()
            )
        // An icon replaces the title. The title check below can hide the title again but never
        // shows it, so with iconRes set and a title of "Notice" the text is assigned yet stays
        // hidden.
        if (builder.iconRes != 0) {
            tvTitle.hide()
            ivIcon.show()
            ivIcon.setImageResource(builder.iconRes)
        } else {
            tvTitle.show()
            ivIcon.hide()
        }

        if (builder.title.isEmpty()) {
            tvTitle.hide()
        } else
            tvTitle.text = builder.title
        // The texts above and below the content show only when set.
        dialog.findViewById<TextView>(R.id.tvContentTop).apply {
            text = builder.contentTopText
            setTextColor(builder.contentTopColor)
            visibility = if (builder.contentTopText.isEmpty()) View.GONE else View.VISIBLE
        }
        dialog.findViewById<TextView>(R.id.tvContentBottom).apply {
            text = builder.contentBottomText
            setTextColor(builder.contentBottomColor)
            visibility = if (builder.contentBottomText.isEmpty()) View.GONE else View.VISIBLE
        }
        // Spans color parts of the content, and buildSpanned skips any span that runs past the
        // content's end.
        if (builder.hasSpans) {
            val spanned = builder.buildSpanned()
            tvContent.text = spanned
        } else
            tvContent.text = builder.content
        if (builder.positiveHintText.isEmpty()) {
            tvPositive.text = builder.positiveText
        } else {
            // The hint goes on a second line. Both spans start at positiveText.length, the
            // newline's index: with "OK" and hint "Later" the string "OK\nLater" has length 8, and
            // characters 2 to 8 get the hint color at 0.8 size.
            SpannableString(builder.positiveText + "\n" + builder.positiveHintText).also {
                it.setSpan(
                    ForegroundColorSpan(builder.positiveHintColor),
                    builder.positiveText.length,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    RelativeSizeSpan(0.8f),
                    builder.positiveText.length,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvPositive.setText(it, TextView.BufferType.SPANNABLE)
            }
        }
        if (builder.negativeHintText.isEmpty()) {
            tvNegative.text = builder.negativeText
        } else {
            // The negative button and its hint use the same layout, starting at
            // negativeText.length.
            SpannableString(builder.negativeText + "\n" + builder.negativeHintText).also {
                it.setSpan(
                    ForegroundColorSpan(builder.negativeHintColor),
                    builder.negativeText.length,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.setSpan(
                    RelativeSizeSpan(0.8f),
                    builder.negativeText.length,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvNegative.setText(it, TextView.BufferType.SPANNABLE)
            }
        }

        // The divider above the buttons shows if at least one button does, and the divider between
        // them only when both do.
        vContentDeliver.visibility =
            if (builder.isPositiveButtonVisible || builder.isNegativeButtonVisible) View.VISIBLE
            else View.GONE
        vBtnDeliver.visibility =
            if (builder.isPositiveButtonVisible && builder.isNegativeButtonVisible) View.VISIBLE
            else View.GONE

        llNegative.visibility =
            if (builder.isNegativeButtonVisible) View.VISIBLE
            else View.GONE
        llPositive.visibility =
            if (builder.isPositiveButtonVisible) View.VISIBLE
            else View.GONE

        // The negative button always dismisses first and then calls its listener.
        llNegative.setOnClickListener {
            dismiss()
            builder.negativeListener?.onClick()
        }

        llPositive.setOnClickListener {
            // The positive button dismisses only while dismissOnButtonClick is true. With false,
            // the dialog stays open and only the listener runs.
            if (builder.isDismissOnButtonClick)
                dismiss()
            builder.positiveListener?.onClick()
        }

        if (builder.isIconVisible) {
            imgClose.visibility=View.VISIBLE
            imgClose.setOnClickListener {
                // A custom listener takes over the close icon and receives this dialog, so closing
                // it is up to the listener. Otherwise the dialog closes even if state has already
                // been saved.
                if (builder.customListener != null) {
                    builder.customListener?.invoke(this)
                } else
                    dismissAllowingStateLoss()

            }
        } else
            imgClose.visibility=View.GONE

        // As with Dialog itself, a dialog that cancels on an outside touch is also cancelable.
        isCancelable = builder.isCancelable || builder.cancelOnTouchOutside
        // Outside touches close the dialog when the caller asked for it, or else only when no button
        // is shown, so a dialog with buttons waits for an explicit choice.
        dialog.setCanceledOnTouchOutside(builder.cancelOnTouchOutside || !builder.isPositiveButtonVisible&&!builder.isNegativeButtonVisible)
    }

    /**
     * Holds every setting of one dialog. Constructor values are fixed. The public vars and
     * listener setters can still be changed after build() and take effect if they change before
     * that dialog's setupDialog runs.
     */
    class DialogBuilder(
        private val context: Context,
        /**
         * 标题
         */
        val title: String = "",
        /**
         * 内容
         */
        val content: CharSequence = "",
        /**
         * 内容字体色值
         */
        val contentColor: Int = 0,
        /**
         * 是否自适应字号
         */
        private val textSizeAdaptive: Boolean = false,
        /**
         * 确定按钮文字
         */
        val positiveText: String = "",
        /**
         * 确定按钮文字色值
         */
        val positiveColor: Int = 0,
        /**
         * 取消按钮文字
         */
        val negativeText: String = "",
        /**
         * 取消按钮文字色值
         */
        val negativeColor: Int = 0,
        /**
         * 图标资源
         */
        val iconRes: Int = 0,
        /**
         * 是否显示确定按钮
         */
        private val positiveButtonVisible: Boolean = true,
        /**
         * 是否显示取消按钮
         */
        private val negativeButtonVisible: Boolean = true,

        /**
         * 是否显示关闭按钮
         */
        private var iconVisible: Boolean = false,
        /**
         * 确定按钮提示文案
         */
        val positiveHintText: String = "",
        /**
         * 取消按钮提示文案
         */
        val negativeHintText: String = "",

        /**
         * 确定提示文字颜色
         */
        val positiveHintColor: Int = -1,
        /**
         * 取消提示文字颜色
         */
        val negativeHintColor: Int = -1,
        /**
         * 点击确定按钮是否关闭弹窗
         */
        private var dismissOnButtonClick: Boolean = true
    ) {

        /**
         * Read-only views of private constructor values, used by setupDialog.
         */
        val isTextSizeAdaptive: Boolean
            get() = textSizeAdaptive
        val isPositiveButtonVisible: Boolean
            get() = positiveButtonVisible
        val isNegativeButtonVisible: Boolean
            get() = negativeButtonVisible
        val isIconVisible: Boolean
            get() = iconVisible
        val isDismissOnButtonClick: Boolean
            get() = dismissOnButtonClick
        /**
         * Mirrors cancelable, which setupDialog combines with cancelOnTouchOutside.
         */
        val isCancelable: Boolean
            get() = cancelable
        val hasSpans:Boolean
            get() = spans.size>0
        /**
         * Listeners are set only through the chained setters below. Each starts null, and a null
         * listener is skipped when its event fires.
         */
        var positiveListener: PositiveClickListener? = null
            private set
        var negativeListener: NegativeClickListener? = null
            private set
        var dismissListener: DismissListener? = null
            private set
        var cancelable: Boolean = false
        var cancelOnTouchOutside: Boolean = false
        var contentTopText: String = ""
        var contentTopColor: Int = 0
        var contentBottomText: String = ""
        var contentBottomColor: Int = 0
        /**
         * Replaces the close icon's default dismissal when set, and has effect only when
         * iconVisible is true.
         */
        var customListener: ((CommonDialog) -> Unit)? = null
        /**
         * Content spans in the order added, so later spans are applied on top of earlier ones.
         */
        private val spans = arrayListOf<SpannedContentEntity>()

        fun setOnDismissListener(onDismissListener: DismissListener): DialogBuilder {
            this.dismissListener = onDismissListener
            return this
        }

        fun setOnNegativeClickListener(onNegativeClickListener: NegativeClickListener): DialogBuilder {
            this.negativeListener = onNegativeClickListener
            return this
        }

        fun setOnPositiveClickListener(onPositiveClickListener: PositiveClickListener): DialogBuilder {
            this.positiveListener = onPositiveClickListener
            return this
        }

        /**
         * Each call creates a new dialog sharing this builder, so dialogs built from one builder
         * all see its later changes.
         */
        fun build(): CommonDialog {
            return CommonDialog(this)
        }

        /**
         * Builds a new spannable copy of content on every call. With content "Hello" (length 5), a
         * span from 0 to 5 is applied and a span from 0 to 7 is skipped.
         */
        fun buildSpanned(): Spanned {
            val spanned = SpannableString(content)
            spans.forEach {
                if (it.endOffset <= content.length) {
                    spanned.setSpan(
                        ForegroundColorSpan(it.color),
                        it.startOffset,
                        it.endOffset,
                        it.flags
                    )
                }
            }
            return spanned
        }

        /**
         * Offsets index the content given to the constructor. Flags are Spanned flags such as
         * SPAN_EXCLUSIVE_EXCLUSIVE and are passed to setSpan unchanged.
         */
        fun addSpan(start: Int, end: Int, flags: Int, color: Int): DialogBuilder {
            spans.add(SpannedContentEntity(start, end, flags, color))
            return this
        }

        /**
         * One recorded span. The getters expose the sb fields under the names buildSpanned reads.
         */
        data class SpannedContentEntity(
            val sbStart: Int = 0,
            val sbEnd: Int = 0,
            val sbFlags: Int = 0,
            val sbColor: Int = 0
        ) {
            val startOffset: Int
                get() = sbStart
            val endOffset: Int
                get() = sbEnd
            val flags: Int
                get() = sbFlags
            val color: Int
                get() = sbColor
        }
    }

    /**
     * The dismiss listener runs before the base class handles the dismissal. It fires for cancels
     * and for every button or icon close, since all of them end here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        builder.dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

}
