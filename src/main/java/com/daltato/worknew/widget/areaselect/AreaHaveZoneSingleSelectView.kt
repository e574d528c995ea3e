/*
 * A full-size overlay with a tinted background that slides an area picker down from above and
 * fades the tint in, then reverses both on collapse. toggle picks expand or collapse from the
 * current visibility. expand rebuilds the picker every time, so it reflects the current
 * defaultSelectItem, maxLv and directlySwitch. The animators keep their progress in
 * backgroundTransparent and listViewY and start from those values, so a collapse begun mid-expand
 * continues from where the tint and offset had got to. Picking an item collapses the overlay and
 * passes the item to onSelect.
 */
package com.daltato.worknew.widget.areaselect

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.base.locarea.AreaConfig
import com.google.gson.reflect.TypeToken
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.viewext.hide
import com.daltato.common.viewext.show
import com.daltato.utils.ColorUtils
import com.daltato.utils.json.GsonUtil
import com.daltato.utils.system.ScreenUtil
import com.daltato.widget.multiple.MultipleViewAdapter
import com.daltato.widget.multiple.control.IMultipleItem
import com.daltato.widget.multiple.view.SelectViewHolder
import com.daltato.work.R

/**
 * 带布局的省市区选择
 */
class AreaHaveZoneSingleSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until the first expand; each rebuild replaces it with a new instance.
     */
    var multipleView: AreaSingleMultipleView? = null

    /**
     * Current vertical offset of the list; a negative value places it above its resting position.
     */
    var listViewY = 0F

    init {
        // A tap on the tinted area outside the list collapses the overlay.
        setOnClickListener {
            collapse()
        }
        // 设置半透明的背景颜色
        setBackgroundColor(ColorUtils.getColor(context, R.color.worknew_black_alpha_45))
        // No layout has happened yet in init, so height is 0 here and the starting offset is
        // computed from 0.
        listViewY = -ScreenUtil.dpToPx(context, height.toFloat()).toFloat()
    }

    /**
     * 切换展开和伸缩状态
     */
    fun toggle() {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed.
        if (visibility == View.VISIBLE) {
            collapse()
        } else {
            expand()
        }
    }

    /**
     * 展开
     */
    private fun expand() {
        // The listener is notified before the view is shown or any animation starts.
        onShowStatusChange?.invoke(true)
        visibility = View.VISIBLE
        rebuildList()
        // The new list starts at the last recorded offset, which after a finished collapse is the
        // slide-out end value.
        multipleView?.translationY = listViewY
        // The tint restarts from the tracked alpha; after a completed fade-out that is 0.
        background.alpha = backgroundTransparent.toInt()
        slideInList()
        fadeIn()
    }

    /**
     * 收缩
     */
    fun collapse() {
        // No visibility check is made here, so calling collapse while hidden still notifies the
        // listener and runs both animators.
        onShowStatusChange?.invoke(false)
        slideOutList()
        fadeOutAndHide()
    }

    /**
     * Current tint alpha on a 0 to 255 scale, written by both fade animators on every frame.
     */
    var backgroundTransparent = 0F

    // 渐变展示背景
    private fun fadeIn() {
        // Fades from the current value, so an expand that interrupts a fade-out at 120 animates
        // 120 to 255.
        val fadeAnimator = ValueAnimator.ofFloat(backgroundTransparent, 255F)
        fadeAnimator.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            background.alpha = alpha.toInt() // 设置半透明度
            backgroundTransparent = alpha
        }
        fadeAnimator.start()
    }

    // 渐变隐藏背景，并隐藏视图
    private fun fadeOutAndHide() {
        val fadeAnimator = ValueAnimator.ofFloat(backgroundTransparent, 0F)
        fadeAnimator.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            background.alpha = alpha.toInt()
            backgroundTransparent = alpha
        }
        fadeAnimator.start()
        fadeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The overlay becomes GONE only after the fade finishes, so it stays visible and
                // clickable while fading.
                visibility = View.GONE // 当渐变动画结束后，隐藏视图
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }


    // ListView的展开动画
    private fun slideInList() {
        // Slides from the current offset down to 0, the resting position.
        val animator = ValueAnimator.ofFloat(listViewY, 0F)
        animator.addUpdateListener { animation ->
            val translationY = animation.animatedValue as Float
            multipleView?.translationY = translationY
            listViewY = translationY
        }
        animator.start()
    }

    // ListView的收缩动画
    private fun slideOutList() {
        // The target offset is computed from the current height, which after layout is the
        // overlay's real height.
        val animator = ValueAnimator.ofFloat(listViewY, -ScreenUtil.dpToPx(context, height.toFloat()).toFloat())
        animator.addUpdateListener { animation ->
            val translationY = animation.animatedValue as Float
            multipleView?.translationY = translationY
            listViewY = translationY
        }
        animator.start()
    }

    /**
     * 默认选中项
     * 更改后会触发列表重绘
     */
    var defaultSelectItem: AreaHaveZone? = null
        set(value) {
            field = value
            // A change while hidden only stores the value; the next expand rebuilds with it.
            if (value != null && visibility == View.VISIBLE) {
                rebuildList()
            }
        }

    /**
     * When true, rebuildList hands the picker a copy of the cached zones in which special areas
     * have no children.
     */
    var directlySwitch: Boolean = false

    // 重建列表
    private fun rebuildList() {
        // 避免旧的数据影响
        removeAllViews()
        // 新建列表
        multipleView = AreaSingleMultipleView(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        multipleView?.layoutParams = params
        multipleView?.setBackgroundColor(Color.WHITE)

        multipleView?.apply {
            if (this@AreaHaveZoneSingleSelectView.defaultSelectItem != null) {
                // 如果不为空则 刷新默认选中
                val defaultSelectList = mutableListOf<AreaHaveZone>()
                // The single default item is wrapped in a list because the picker takes its
                // preselection as a list.
                defaultSelectList.add(this@AreaHaveZoneSingleSelectView.defaultSelectItem!!)
                defaultSelectItem = defaultSelectList.toMutableList<IMultipleItem>()
            }
            this.maxLevel = maxLv// 最大层级
            defaultShowLevel = maxLv // 默认显示层级 = 最大层级
            isHaveAll = true // 显示全部的选项
            isSingle = true
            // The picker is attached before its adapter and onSelect callback are set.
            this@AreaHaveZoneSingleSelectView.addView(this)
            // 设置适配器
            multipleAdapter = ItemAdapter(this)
            // 点击事件
            onSelect = {
                collapse()
                this@AreaHaveZoneSingleSelectView.onSelect?.invoke(it as AreaHaveZone)
            }
        }

        // 添加数据
        var list = AreaZoneCache.getInstance().zones
        if (directlySwitch) {
            // The Gson round trip builds new objects, so clearing children below does not change
            // the shared cached list.
            list = GsonUtil.fromJson(GsonUtil.toJson(list), AreaZoneListToken().type) // 解除关联
            list.forEach {
                if (AreaConfig.isSpecialArea(it.id)) {
                    // Special areas reach the picker without children, unlike in the cache.
                    it.children = null
                }
            }
        }

        multipleView?.setNewData(list)
    }

    /**
     * The subclass keeps the generic List<AreaHaveZone> type so Gson can deserialize the list.
     */
    class AreaZoneListToken : TypeToken<List<AreaHaveZone>>()

    /**
     * 默认显示的层级
     */
    var maxLv = 3

    /**
     * 选中回调
     */
    var onSelect: ((AreaHaveZone) -> Unit)? = null

    /**
     * 展开/收缩状态变化回调
     */
    var onShowStatusChange: ((Boolean) -> Unit)? = null

    // 自定义Adapter
    class ItemAdapter(private val view: AreaSingleMultipleView) : MultipleViewAdapter {
        override fun layoutRes(): Int {
            return R.layout.worknew_item_one_level2
        }

        override fun bindView(
            viewHolder: SelectViewHolder,
            data: IMultipleItem,
            isSelected: Boolean,
            position: Int,
            selectCount: Int,
            level: Int
        ) {
            // 第一个标题显示不一样
            if (level == 0) {
                // A level 0 item is tinted grey; when selected, the white set below replaces it.
                viewHolder?.itemView?.setBackgroundColor(Color.parseColor("#fff8f8f8"))
            } else {
                viewHolder?.itemView?.setBackgroundColor(Color.WHITE)
            }

            val vLine = viewHolder?.itemView?.findViewById<View>(R.id.vLine)
            // 只在标题显示
            if (level == 0 && isSelected) {
                vLine?.show()
            } else {
                vLine?.hide()
            }

            // 标题
            val tvContent = viewHolder?.itemView?.findViewById<TextView>(R.id.tvContent)?.apply {
                this.text = data?.showContent()
            }
            // 选中时候后面的数据
            if (isSelected) {
                // Selection overrides the level-based background, so a selected first-level item
                // is white.
                viewHolder?.itemView?.setBackgroundColor(Color.WHITE)
                tvContent?.setTextColor(
                    ColorUtils.getColor(
                        view.context,
                        R.color.colorPrimary
                    )
                )
            } else {
                tvContent?.setTextColor(
                    ColorUtils.getColor(
                        view.context,
                        R.color.worknew_colorTextBlack
                    )
                )
            }

            viewHolder?.itemView?.findViewById<View>(R.id.vPlaceholder)?.apply {
                // 仅当有两个子视图且 level 为 1 时显示
                this.visibility = if (view.childCount == 2 && level == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

}
