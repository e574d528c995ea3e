/*
 * A full-size dimming overlay that slides a three-level area picker down from above and fades its
 * background in, then reverses both when dismissed. show() builds a fresh AreaSingleMultipleView
 * on every call and fills it from the AreaZoneCache singleton. It wires the picker's selection to
 * hide() followed by onSelect. backgroundTransparent and listViewY hold the shared animation
 * state, and each animator starts from whatever value the previous one left, so a show interrupted
 * by hide (or the reverse) continues from the current position. Callers drive it through toggle(),
 * refresh() and hide(), and onShowStatusChange fires at the start of each transition.
 */
package com.base.dialogfragment.areasingleselect

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.base.http.R
import com.base.locarea.AreaHaveZone
import com.base.util.ResUtils
import com.base.util.hide
import com.base.util.show
import com.base.util.system.ScreenTool
import com.base.widget.multiple.view.SelectViewHolder
import com.base.widget.tree.TreeItemBinder
import com.base.widget.tree.path.TreeNode

/**
 * Description: 省市区三级地区单选框
 */
class AreaHaveZoneSingleSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    //选中列表选择面板
    var multipleView: AreaSingleMultipleView? = null

    //选择回调
    var onSelect: ((AreaHaveZone) -> Unit)? = null
    /**
     * Zone to preselect; show() passes it as a one-element list, so a change only takes effect on
     * the next show() or refresh().
     */
    var defaultSelectItem: AreaHaveZone? = null

    //显示状态变化回调
    var onShowStatusChange: ((show: Boolean) -> Unit)? = null

    //背景遮罩透明度
    var backgroundTransparent = 0f
    //列表Y轴坐标
    var listViewY = 0f

    init {
        // Taps that reach this container rather than the picker dismiss it.
        setOnClickListener {
            hide()
        }
        setBackgroundColor(ResUtils.getColor4(R.color.black_alpha_45))
        // The list rests at translationY 0 and starts 432dp above it; at a density of 2 that is
        // -864px, and slideListIn and slideListOut animate between these two values.
        listViewY = (-ScreenTool.dip2px(432f)).toFloat()
    }

    private fun animateBackgroundIn() {
        // Fades the mask from its current alpha up to 255 and stores each frame in
        // backgroundTransparent, so a later fade-out resumes from the same value.
        val animator = ValueAnimator.ofFloat(backgroundTransparent, 255f)
        animator.addUpdateListener {
            val curValue = it.animatedValue as Float
            background.alpha = curValue.toInt()
            backgroundTransparent = curValue
        }
        animator.start()
    }

    private fun animateBackgroundOut() {
        val animator = ValueAnimator.ofFloat(backgroundTransparent, 0f)
        animator.addUpdateListener {
            val curValue = it.animatedValue as Float
            background.alpha = curValue.toInt()
            backgroundTransparent = curValue
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // The view becomes GONE only after the fade ends; until then visibility stays VISIBLE,
            // so toggle() and refresh() still treat the panel as shown.
            override fun onAnimationEnd(animation: Animator?) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    private fun slideListOut() {
        // Slides from wherever the list currently is back to -432dp; for example, hiding halfway
        // through a show starts from about -216dp.
        val animator = ValueAnimator.ofFloat(this.listViewY, (-ScreenTool.dip2px(432f)).toFloat())
        animator.addUpdateListener {
            val curValue = it.animatedValue as Float
            multipleView?.translationY = curValue
            this.listViewY = curValue
        }
        animator.start()
    }


    private fun show() {
        onShowStatusChange?.invoke(true)

        visibility = View.VISIBLE
        // Each show discards the previous picker, so its selection state is rebuilt from
        // defaultSelectItem rather than kept.
        removeAllViews()
        val context = context
        multipleView = AreaSingleMultipleView(context)
        multipleView?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        multipleView?.setBackgroundColor(Color.WHITE)

        multipleView?.let {
            if (defaultSelectItem != null) {
                it.defaultSelectItem = arrayListOf(defaultSelectItem!!)
            }
            it.maxLevel = 3
            it.defaultShowLevel = 3
            it.haveAll = true
            it.isSingle = true
            // The adapter is set after addView; AreaItemAdapter reads the picker's childCount
            // while binding rows.
            addView(it)
            it.multipleAdapter = AreaItemAdapter(it)
            // Hides first, then forwards the tapped node cast to AreaHaveZone.
            it.onSelect = { item ->
                hide()
                onSelect?.invoke(item as AreaHaveZone)
            }
        }

        // The first access to AreaZoneCache.instance reads and parses the asset on the calling
        // thread.
        multipleView?.setNewData(AreaZoneCache.instance.data)

        // Starts from the last stored offset and alpha, so the entry animation continues from any
        // interrupted hide.
        multipleView?.translationY = listViewY

        background.alpha = backgroundTransparent.toInt()

        slideListIn()
        animateBackgroundIn()
    }

    private fun slideListIn() {
        val animator = ValueAnimator.ofFloat(this.listViewY, 0f)
        animator.addUpdateListener {
            val curValue = it.animatedValue as Float
            multipleView?.translationY = curValue
            this.listViewY = curValue
        }
        animator.start()
    }

    fun hide() {
        // Listeners hear false at once, before either animation runs.
        onShowStatusChange?.invoke(false)
        slideListOut()
        animateBackgroundOut()
    }

    /**
     * Rebuilds the picker only while it is visible, for example after defaultSelectItem changes;
     * when hidden it does nothing.
     */
    fun refresh() {
        if (visibility == View.VISIBLE) {
            show()
        }
    }

    fun toggle() {
        if (visibility == View.VISIBLE) {
            hide()
        } else {
            show()
        }
    }

    class AreaItemAdapter(private val multipleView: AreaSingleMultipleView) :
        TreeItemBinder {
        override fun bind(
            holder: SelectViewHolder?,
            node: TreeNode?,
            selected: Boolean,
            position: Int,
            count: Int,
            level: Int
        ) {
            // Level-0 rows get a tinted background and deeper levels get white.
            if (level == 0) {
                holder?.itemView?.setBackgroundColor(
                    Color.parseColor("#fff8f8f8")
                )
            } else {
                holder?.itemView?.setBackgroundColor(Color.WHITE)
            }

            val vLine = holder?.itemView?.findViewById<View>(R.id.vLine)
            // The side marker line appears only on the selected level-0 row.
            if (level == 0 && selected) {
                vLine?.show()
            } else {
                vLine?.hide()
            }
            val textView = holder?.itemView?.findViewById<TextView>(R.id.tvContent)
            textView?.text = node?.showContent()
            // This runs after the level-based background, so a selected level-0 row ends up white
            // instead of tinted.
            if (selected) {
                holder?.itemView?.setBackgroundColor(Color.WHITE)
                textView?.setTextColor(ResUtils.getColor4(R.color.colorPrimary))
            } else {
                textView?.setTextColor(ResUtils.getColor4(R.color.colorTextBlack))
            }

            // When the picker shows exactly two columns, level-1 rows reveal vPlaceholder; with
            // any other column count it stays hidden.
            if (multipleView.childCount == 2) {
                if (level == 1) {
                    holder?.itemView?.findViewById<View>(R.id.vPlaceholder)?.visibility = View.VISIBLE
                } else {
                    holder?.itemView?.findViewById<View>(R.id.vPlaceholder)?.visibility = View.GONE
                }
            } else {
                holder?.itemView?.findViewById<View>(R.id.vPlaceholder)?.visibility = View.GONE
            }
        }

        /**
         * Every level inflates the same row layout, which must contain vLine, tvContent and
         * vPlaceholder for the lookups above; a missing id yields null and that step is skipped.
         */
        override fun layoutRes(): Int {
            return R.layout.core_item_one_level
        }

    }
}
