/*
 * Shows a guide overlay over an Activity. The builder collects a target view, a hole shape,
 * padding, an offset and content components, and show() turns them into a MaskView laid over the
 * window's decor view. show() measures the target once, clears a hole around it in the mask's
 * software layer, and places each component's view just below the hole. A tap on the mask removes
 * it.
 */
package com.base.widget.guideview

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 引导层：页面蒙上一层暗色，目标 View 处留空（shape 0 矩形、1 圆形、2 圆角矩形，四周留 padding），
 * 各组件的 View 摆在目标下方（offset 为上下偏移）；点一下关闭。
 */
class GuideBuilder private constructor() {
    private val components = mutableListOf<GuideComponent>()
    private var target: View? = null
    private var shape = 0
    /**
     * Pixels added on every side of the target when the hole is cut.
     */
    private var padding = 0
    /**
     * Pixels between the bottom of the hole and the top of the components.
     */
    private var offset = 0

    fun addComponent(component: GuideComponent) = apply { components.add(component) }

    fun setTargetView(view: View?) = apply { target = view }

    fun setShape(shape: Int) = apply { this.shape = shape }

    fun setPadding(padding: Int) = apply { this.padding = padding }

    fun setOffset(offset: Int) = apply { this.offset = offset }

    fun show(activity: Activity) {
        // With no target set, nothing is shown.
        val view = target ?: return
        val root = activity.window.decorView as ViewGroup
        val location = IntArray(2)
        // Position and size are read only here, so the hole does not follow later moves of the
        // target. Example: a target at (100, 200), 80×40 px, with padding 8 gives the rect (92,
        // 192, 188, 248).
        view.getLocationInWindow(location)
        val rect = RectF(
            (location[0] - padding).toFloat(), (location[1] - padding).toFloat(),
            (location[0] + view.width + padding).toFloat(), (location[1] + view.height + padding).toFloat()
        )
        val mask = MaskView(activity, rect, shape)
        val inflater = LayoutInflater.from(activity)
        components.forEach {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Every component gets the same margins, so several components stack at one spot: left
            // at the hole's left edge, top at its bottom plus offset (248 + offset in the
            // example).
            params.leftMargin = rect.left.toInt()
            params.topMargin = (rect.bottom + offset).toInt()
            mask.addView(it.getView(inflater), params)
        }
        mask.setOnClickListener { root.removeView(mask) }
        // It is added last and fills the parent, so it sits above all existing content of the
        // page.
        root.addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        @JvmStatic
        fun create() = GuideBuilder()
    }

    private class MaskView(context: Context, private val rect: RectF, private val shape: Int) :
        FrameLayout(context) {
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        init {
            // A ViewGroup skips onDraw unless this flag is cleared.
            setWillNotDraw(false)
            // CLEAR needs the view's own bitmap to punch through. With a software layer, the
            // cleared pixels become transparent and show the page beneath.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            // Translucent black over the whole mask. The hole is then cleared out of it.
            canvas.drawColor(0x99000000.toInt())
            when (shape) {
                // The radius is half the larger side, so a 96×56 rect gives a circle of radius 48
                // that reaches past the shorter sides.
                1 -> canvas.drawCircle(rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2, clear)
                // A corner radius of half the height turns the ends into semicircles.
                2 -> canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, clear)
                else -> canvas.drawRect(rect, clear)
            }
        }
    }
}

/** 引导层上的一块内容：给出它的 View。 */
abstract class GuideComponent {
    /**
     * Called on each show() with the Activity's inflater. The returned view becomes a child of the
     * mask.
     */
    abstract fun getView(inflater: LayoutInflater): View
}
