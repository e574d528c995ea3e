/*
 * Shows a subclass-supplied pickView over a dimmed background. showAnim slides the panel in from
 * the top or bottom edge while the background fades in. hideAnim reverses both and finishes in
 * hideOnly, and showOnly and hideOnly switch without animation. A subclass must call initView from
 * its own init, once pickView exists, to add the background and panel and start hidden. While
 * visible, the view takes focus so the back key closes it through hideAnim.
 */
package com.daltato.widget.work

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import com.daltato.widget.R
import com.daltato.widget.utils.Utils

/**
 * 展开列表的动画（可以从上或下滑动），只有展开和收起的动画，不包含列表内容
 * 不包含底部的取消或确认之类按钮
 * 可以参考 com.daltato.widget.work.FindWorkerOrFindJobPickWorkView
 */
abstract class PullDownListAnimViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        const val HIDE_ANIM = 1
        const val HIDE_ONLY = 0
        const val SHOW_ANIM = 3
        const val SHOW_ONLY = 2

        // 视图位置，上至下 & 下至上
        const val FORM_TOP_TO_BOTTOM = 1
        const val FORM_BOTTOM_TO_TOP = 2
    }

    /**
     * Covers the area around pickView; tapping it closes the overlay.
     */
    private val vBg = View(context)

    // 展示的列表视图，在列表展示或者隐藏的时候会以动画方式展示，支持不同位置的动画
    abstract val pickView: View

    // 规定的展示和消失的时长
    open val duration: Long = 300L

    // 控制视图展示的方向
    abstract val showOrientation: Int

    // 状态变化监听
    @set:JvmName("assignOnShowStatusChange")
    var onShowStatusChange: ((status: Boolean) -> Unit)? = null

    /**
     * The property setter is renamed on the JVM, so this explicit method can use the plain setter
     * name without a signature clash.
     */
    fun setOnShowStatusChange(listener: ((status: Boolean) -> Unit)?) {
        onShowStatusChange = listener
    }

    init {
        isFocusableInTouchMode = true
        // Handles only the key-up of back while the view is visible; other keys return false and
        // pass on. The focus requested in onVisibilityChanged is what lets this listener receive
        // keys.
        setOnKeyListener { _, keyCode, event ->
            if (visibility==View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                hideAnim()
                true
            }
            else false
        }
    }

    /**
     * Adds the background first and pickView second, so the panel draws above it. The subclass
     * calls this instead of this class's init, because the subclass initializes pickView only
     * after this constructor runs.
     */
    protected fun initView() {

        vBg.apply {
            background = Utils.getDrawable(context, R.color.black_alpha_45)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )

            setOnClickListener { hideAnim() }
        }.also {
            addView(it)
        }

        addView(pickView)

        hideOnly()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if(visibility == View.VISIBLE){
            requestFocus()
        }
    }

    open fun showAnim() {
        vBg.alpha = 0f
        vBg.visibility = View.VISIBLE

        pickView.alpha = 0f
        pickView.visibility = View.VISIBLE
        visibility = View.VISIBLE

        // Posted so pickView's height is measured before the start offset is set; the zero alpha
        // set above keeps the panel unseen until then. Example: a 600 px panel shown top to bottom
        // starts at -600 and slides to 0 over the duration.
        pickView.post {
            // 根据不同的需求，执行不同的动画操作
            when(showOrientation){
                FORM_TOP_TO_BOTTOM->{
                    pickView.translationY = -pickView.height.toFloat()
                }
                FORM_BOTTOM_TO_TOP->{
                    pickView.translationY = pickView.height.toFloat()
                }
                else->{
                    pickView.translationY = -pickView.height.toFloat()
                }
            }
            pickView.alpha = 1f
            pickView.animate()
                .setDuration(duration)
                .translationY(0f)
                .start()
        }

        vBg.post {
            vBg.animate()
                .setDuration(duration)
                .alpha(1f)
                .start()
        }
        // Fires when the animation starts, not when it ends.
        onShowStatusChange?.invoke(true)
    }

    open fun showOnly() {
        vBg.visibility = View.VISIBLE

        pickView.visibility = View.VISIBLE
        visibility = View.VISIBLE

        onShowStatusChange?.invoke(true)
    }

    fun hideAnim() {

        vBg.animate()
            .setDuration(duration)
            .alpha(0f)
            .start()
        val translationValue:Float = when(showOrientation){
            FORM_TOP_TO_BOTTOM->{
                -pickView.height.toFloat()
            }
            FORM_BOTTOM_TO_TOP->{
                pickView.height.toFloat()
            }
            else ->{
                -pickView.height.toFloat()
            }
        }
        // Slides the panel off by its own height toward the edge it came from. hideOnly runs only
        // after the slide ends.
        pickView.animate()
            .setDuration(duration)
            .translationY(translationValue)
            .withEndAction {
                hideOnly()
            }
            .start()
        // The listener receives false here immediately and again from hideOnly when the slide
        // ends.
        onShowStatusChange?.invoke(false)
    }

    fun hideOnly() {
        visibility = View.GONE

        pickView.visibility = View.GONE
        vBg.visibility = View.GONE
        onShowStatusChange?.invoke(false)
    }
}
