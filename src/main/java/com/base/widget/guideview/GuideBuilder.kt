package com.base.widget.guideview

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A one-time guide: dims the screen, places each component's view under the target view (offset
 * by setOffset) and goes away on a tap.
 */
class GuideBuilder private constructor() {
    private val components = ArrayList<GuideComponent>()
    private var target: View? = null
    private var shape = 0
    private var padding = 0
    private var offset = 0

    fun addComponent(component: GuideComponent) = apply { components.add(component) }

    fun setTargetView(view: View) = apply { target = view }

    fun setShape(shape: Int) = apply { this.shape = shape }

    fun setPadding(padding: Int) = apply { this.padding = padding }

    fun setOffset(offset: Int) = apply { this.offset = offset }

    fun show(activity: Activity) {
        val root = activity.window.decorView as ViewGroup
        val mask = FrameLayout(activity)
        mask.setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        val location = IntArray(2)
        target?.getLocationInWindow(location)
        val top = location[1] + (target?.height ?: 0) + padding + offset
        components.forEach {
            val view = it.getView(LayoutInflater.from(activity))
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = location[0]
            params.topMargin = top
            mask.addView(view, params)
        }
        mask.setOnClickListener { root.removeView(mask) }
        root.addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        @JvmStatic
        fun create() = GuideBuilder()
    }
}
