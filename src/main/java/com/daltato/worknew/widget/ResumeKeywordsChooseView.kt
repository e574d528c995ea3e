/*
 * A bottom-sheet overlay for picking at most two keywords from a sectioned grid of keyword items,
 * with the picks also shown as removable chips in a separate row. The chip row is the source of
 * truth for the selection: the limit check and the confirmed result both read its children, whose
 * tags hold the keyword text. Each item's isChosen flag only drives its highlight, and every add
 * or remove path keeps that flag and the chips in step. show() and hide() pair a slide of the
 * content panel with a fade of the background, and the view goes GONE only when the fade-out
 * finishes.
 */
package com.daltato.worknew.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.daltato.utils.ColorUtils
import com.daltato.utils.SpanUtils
import com.daltato.utils.StatusBarUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.system.ScreenUtil
import com.daltato.widget.xrecyclerview.adpter.BaseSectionQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.entity.SectionEntity
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R

//找活名片关键字选择
class ResumeKeywordsChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val bgViewLazy by lazy { findViewById<View>(R.id.vBg) }
    private val contentLayoutLazy by lazy { findViewById<LinearLayout>(R.id.llContent) }
    private val wordsLayoutLazy by lazy { findViewById<LinearLayout>(R.id.llChosenWord) }
    private val adapterLazy by lazy { KeywordAdapter() }
    private val adapter get() = adapterLazy
    private val llContent get() = contentLayoutLazy
    private val llWords get() = wordsLayoutLazy
    private val bgView get() = bgViewLazy
    /**
     * Receives the chosen keywords in chip order when the user confirms; it is not called on close
     * or on a background tap.
     */
    private var resultCallback: ((List<String>) -> Unit)? = null
    var onResult: ((List<String>) -> Unit)?
        get() = resultCallback
        set(v) {
            resultCallback = v
        }
    /**
     * Current background alpha on the drawable's 0–255 scale. Each fade starts from this value, so
     * a fade begun mid-way continues from the visible alpha instead of jumping.
     */
    private var bgAlpha = 0f

    init {
        inflate(context, R.layout.worknew_dialog_share_my_resume_keywords_choose, this)
        // The extra bottom padding keeps the panel's lower edge clear by the status bar height
        // plus 12.
        llContent?.setPadding(
            26,
            0,
            26,
            StatusBarUtils.getStatusBarHeight(context) + 12
        )
        findViewById<TextView>(R.id.tvTips)?.text =
            SpannableStringBuilder().append("(最多只能选择")
                .append(
                    SpanUtils.createClickableText(
                        "2",
                        ColorUtils.getColor(context, R.color.colorPrimary)
                    )
                ).append("个)")

        // Three columns, with 10dp gaps between rows and 7dp gaps between columns.
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@ResumeKeywordsChooseView.adapter
            addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(context)
                    .size(ScreenUtil.dpToPx(context, 10f))
                    .margin(0)
                    .build()
            )
            addItemDecoration(
                VerticalDividerItemDecoration
                    .Builder(context)
                    .size(ScreenUtil.dpToPx(context, 7f))
                    .margin(0)
                    .showLastDivider()
                    .build()
            )
        }
        // Header rows do nothing. Picking a third keyword is refused with a toast while two chips
        // exist; otherwise the chip is added or removed before the flag flips, and only this cell
        // is rebound.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.isHeader) return@setOnItemClickListener
            if (!item.isChosen && llWords?.childCount == 2) {
                ToastUtils2(context).showShort("最多只能选择2个找活名片关键字")
                return@setOnItemClickListener
            }
            if (item.isChosen) removeKeywordView(item.text)
            else addKeywordView(item.text)
            item.isChosen = !item.isChosen
            adapter.notifyItemChanged(position)
        }
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            hide()
        }
        findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
            confirmSelection()
        }
        bgView?.setOnClickListener {
            hide()
        }
        // 拦截内容区域的点击，避免触发背景的关闭
        llContent?.setOnClickListener { }
        // Starts hidden; hide() returns at once here because visibility is already GONE.
        visibility = GONE
        hide()
    }

    //传递回去当前所有已选中的关键字
    private fun confirmSelection() {
        when {
            llWords?.childCount == 0 -> {
                ToastUtils2(context).showShort("请至少选择1个找活名片关键字")
                return
            }
            else -> {
                val list = ArrayList<String>()
                llWords?.let { words ->
                    for (index in 0 until words.childCount) {
                        list.add(words.getChildAt(index).tag?.toString() ?: "")
                    }
                }
                resultCallback?.invoke(list)
                hide()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun show(chosenList: List<String>?) {
        if (visibility == View.VISIBLE) return
        visibility = View.VISIBLE
        isShowing = true
        slideContentIn()
        fadeInBg()
        llWords?.removeAllViews()
        if (chosenList.isNullOrEmpty()) {
            adapter.data.forEach {
                it.isChosen = false
            }
        } else {
            adapter.data.forEach { item ->
                item.isChosen = chosenList.contains(item.text)
            }
            chosenList.forEach {
                addKeywordView(it)
            }
        }
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addKeywordView(text: String) {
        LayoutInflater.from(context)
            .inflate(R.layout.worknew_item_keyword_chosen, null, false)
            .apply {
                findViewById<TextView>(R.id.tvName)?.text = text
                tag = text
                findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
                    val tag = (it.parent as View).tag.toString()
                    llWords?.removeView((it.parent as View))
                    adapter.data.forEachIndexed { index, item ->
                        if (tag == item.text) {
                            item.isChosen = false
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
                llWords?.addView(this)
            }


    }

    /**
     * Finds the chip whose tag equals the text. When none matches, the lookup returns null and
     * nothing is removed.
     */
    private fun removeKeywordView(text: String) {
        llWords?.removeView(llWords?.findViewWithTag(text))
    }

    private fun slideContentIn() {
        llContent?.animate()?.translationY(0f)?.start()
    }

    private fun slideContentOut() {
        // Moves the panel down by its own height, pushing it below its resting place.
        llContent?.animate()?.translationY(llContent?.height?.toFloat() ?: 0f)?.start()
    }

    private fun fadeInBg() {
        ValueAnimator.ofFloat(bgAlpha, 255f).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                bgView?.background?.alpha = alpha.toInt()
                bgAlpha = alpha
            }
            start()
        }
    }

    /**
     * Only when this fade completes does the whole view become GONE, so the slide-out stays
     * visible while it runs.
     */
    private fun fadeOutBg() {
        ValueAnimator.ofFloat(bgAlpha, 0f).apply {
            addUpdateListener {
                val alpha = it.animatedValue as Float
                bgView?.background?.alpha = alpha.toInt()
                bgAlpha = alpha
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * True from show() until hide() is called, even while the closing animation is still running.
     */
    var isShowing = false
        private set

    fun hide() {
        if (visibility == GONE) return
        isShowing = false
        slideContentOut()
        fadeOutBg()
    }

    private inner class KeywordAdapter : BaseSectionQuickAdapter<KeywordItem, BaseViewHolder>(
        R.layout.worknew_item_findjob_keyword,
        R.layout.worknew_item_findjob_word
    ) {
        override fun convert(holder: BaseViewHolder, item: KeywordItem) {
            holder.setText(R.id.tvName, item.text)
                .setTextColor(
                    R.id.tvName,
                    if (item.isChosen) ContextCompat.getColor(
                        this@ResumeKeywordsChooseView.context,
                        R.color.colorPrimary
                    ) else Color.parseColor("#666666")
                )
                .setBackgroundResource(
                    R.id.tvName,
                    if (item.isChosen) R.drawable.worknew_bg_btn_blue_light_r3 else R.drawable.worknew_bg_btn_f5_r3
                )
        }

        override fun convertHeader(helper: BaseViewHolder, item: KeywordItem) {
            helper.setText(R.id.tvTitle, item.text)
        }
    }

    /**
     * Replaces the grid's items. These objects' isChosen flags are the ones that show() and the
     * click handlers change.
     */
    fun setNewData(list: MutableList<KeywordItem>) {
        adapter.setNewInstance(list)
    }

    /**
     * A grid row: a section title when isHeader is true, otherwise a pickable keyword whose
     * highlight follows isChosen.
     */
    class KeywordItem(
        val text: String,
        override val isHeader: Boolean = false,
        var isChosen: Boolean = false
    ) : SectionEntity
}
