/*
 * A confirmation dialog built from a Builder that holds its texts, colors, optional icon, colored
 * spans and click listeners. Builder.build hands itself to the private constructor. onViewCreated
 * then sets whether the dialog can be cancelled and calls bindViews. bindViews copies the
 * Builder's values into the layout and wires each button to dismiss and then run its listener. A
 * copy re-created without a Builder stops itself in onCreate.
 */
package com.daltato.workandaccount.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.daltato.workandaccount.R
import com.daltato.workandaccount.widget.calendar.density.DensityUtil

/**
 * 应用通用的dialog，可以显示title + content + positive + negative,
 * 支持自定义颜色
 *
 * 注意： 如果显示了取消或者确定按钮，则不能点击屏幕或返回键关闭对话框
 */
class CommonDialog() : DialogFragment(){

    /**
     * Set only by the private constructor; an instance made through the public no-argument
     * constructor leaves it uninitialized.
     */
    private lateinit var builder: Builder

    private constructor(builder: Builder) : this() {
        this.builder = builder
    }

    /**
     * The fragment manager re-creates a shown dialog through the no-argument constructor after a
     * rotation or a restore. The Builder is not saved, so that copy closes without showing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::builder.isInitialized) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    class Builder(
        private val context: Context,
        val title: String,
        val content: String,
        @ColorInt val contentColor: Int,
        val contentSmall: Boolean,
        val positiveText: String,
        @ColorInt val positiveColor: Int,
        val negativeText: String,
        @ColorInt val negativeColor: Int,
        @DrawableRes val iconResId: Int,
        val showPositive: Boolean,
        val showNegative: Boolean
    ) {
        /**
         * Color ranges over content, filled by addSpan and read only when bindViews finds at least
         * one.
         */
        private val spans: MutableList<SpannedContentEntity> = mutableListOf()
        var negativeListener: NegativeClickListener? = null
            private set
        var positiveListener: PositiveClickListener? = null
            private set

        fun build(): CommonDialog {
            return CommonDialog(this)
        }

        /**
         * A span whose end is past the content length is skipped; only end is checked. For content
         * "Total 12" (length 8), span 6..8 is colored and span 6..9 is dropped.
         */
        fun buildSpannedContent(): Spanned {
            val contentSpannedString = SpannableString(content)
            spans.forEach {
                //anti-exception:1
                if (it.end <= content.length) {
                    contentSpannedString.setSpan(
                        ForegroundColorSpan(it.color),
                        it.start,
                        it.end,
                        it.flags
                    )
                }
            }
            return contentSpannedString
        }

        fun hasSpans(): Boolean {
            return spans.isNotEmpty()
        }


        /**
         * 为内容中[start, end)区间设置颜色
         */
        fun addSpan(start: Int, end: Int, flags: Int, color: Int): Builder {
            spans.add(SpannedContentEntity(start, end, flags, color))
            return this
        }

        fun setNegativeClickListener(onNegativeClickListener: NegativeClickListener): Builder {
            this.negativeListener = onNegativeClickListener
            return this
        }

        /** Padding of the dialog's root view (left, right, top, bottom), applied when bound. */
        var padding: IntArray? = null
            private set

        /**
         * The array is stored as start, top, end, bottom, the order that bindViews passes to
         * View.setPadding as left, top, right, bottom.
         */
        fun setPadding(start: Int, end: Int, top: Int, bottom: Int): Builder = apply { padding = intArrayOf(start, top, end, bottom) }

        fun setPositiveClickListener(onPositiveClickListener: PositiveClickListener): Builder {
            this.positiveListener = onPositiveClickListener
            return this
        }

        /**
         * The private constructor values are re-exposed as the public read-only properties start,
         * end, flags and color.
         */
        data class SpannedContentEntity(
            private val sbStart: Int = 0,
            private val sbEnd: Int = 0,
            private val sbFlags: Int = 0,
            private val sbColor: Int = 0
        ) {

            val start = sbStart
            val end = sbEnd
            val flags = sbFlags
            val color = sbColor
        }
    }

    interface PositiveClickListener {
        fun onClick()
    }

    interface NegativeClickListener {
        fun onClick()
    }

    private fun bindViews(rootView: View) {
        builder.padding?.let { rootView.setPadding(it[0], it[1], it[2], it[3]) }
        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        val tvContent = rootView.findViewById<TextView>(R.id.tvContent)
        val tvPositive = rootView.findViewById<TextView>(R.id.tvPositive)
        val tvNegative = rootView.findViewById<TextView>(R.id.tvNegative)
        val vContentDeliver = rootView.findViewById<View>(R.id.vContentDeliver)
        val vBtnDeliver = rootView.findViewById<View>(R.id.vBtnDeliver)
        val ivIcon = rootView.findViewById<ImageView>(R.id.iv_icon)

        builder.apply {
            // A color of 0 here and in the two checks below means the layout's own color is kept.
            if (contentColor != 0) {
                tvContent.setTextColor(contentColor)
            }
            if (positiveColor != 0) {
                tvPositive.setTextColor(positiveColor)
            }
            if (negativeColor != 0) {
                tvNegative.setTextColor(negativeColor)
            }
            if (contentSmall) {
                // Converts 16dp to pixels and sets it as a pixel size, so the result follows
                // screen density.
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(requireContext(), 16f).toFloat())
            }

            // An icon replaces the title: the title stays hidden even when non-empty, since the
            // check below only hides it or sets its text. For example, iconResId set with title
            // "Tip" shows only the icon.
            if (iconResId != 0) {
                tvTitle.visibility = View.GONE
                ivIcon.visibility = View.VISIBLE
                ivIcon.setImageResource(iconResId)
            } else {
                tvTitle.visibility = View.VISIBLE
                ivIcon.visibility = View.GONE
            }

            // An empty title hides the title view even when there is no icon.
            if(title.isEmpty()){
                tvTitle.visibility = View.GONE
            }else{
                tvTitle.text = title
            }


            // Spanned text is used only if addSpan was called; otherwise the plain string is
            // shown.
            if(hasSpans()){
                val spannedString = buildSpannedContent()
                tvContent.text = spannedString
            }else {
                tvContent.text = content
            }
            tvPositive.text = positiveText
            tvNegative.text = negativeText
        }

        //只有在需要显示的时候，才显示btn delivery line
        vContentDeliver.visibility = if (builder.showPositive || builder.showNegative) View.VISIBLE else View.GONE
        // The line between the buttons is needed only when both are shown; the line above them is
        // shown when at least one is.
        vBtnDeliver.visibility = if (builder.showPositive && builder.showNegative) View.VISIBLE else View.GONE

        tvNegative.isVisible = builder.showNegative
        tvPositive.isVisible = builder.showPositive

        // Dismisses before running the listener, so the listener runs while the dialog is already
        // closing.
        tvNegative.setOnClickListener {
            this.dismiss()
            builder.negativeListener?.onClick()
        }
        
        tvPositive.setOnClickListener {
            this.dismiss()
            builder.positiveListener?.onClick()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_common_tips, container, true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //显示按钮时不能点击触摸外部关闭，以及back关闭
        dialog?.setCancelable(!(builder.showNegative || builder.showPositive))
        dialog?.setCanceledOnTouchOutside(!(builder.showNegative || builder.showPositive))

        // Runs after cancelability is set and reads the builder, so it needs an instance created
        // by Builder.build.
        bindViews(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
