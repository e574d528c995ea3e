package com.daltato.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.daltato.widget.utils.DensityUtils

/**
 * Describe : 底部tab：上图标下文字，setPress 切换选中与未选中的图标和文字颜色
 */
class SimpleTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleImage = ImageView(context)
    private val titleText = TextView(context)
    private var normalImage: Drawable? = null
    private var pressImage: Drawable? = null
    @ColorInt
    private var normalTextColor = 0
    @ColorInt
    private var pressTextColor = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = DensityUtils.dp2px(context, 24f)
        addView(titleImage, LayoutParams(size, size))
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        addView(titleText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setImages(context: Context, @DrawableRes normalResId: Int, @DrawableRes pressResId: Int) {
        normalImage = ContextCompat.getDrawable(context, normalResId)
        pressImage = ContextCompat.getDrawable(context, pressResId)
        titleImage.setImageDrawable(normalImage)
    }

    /** 下一次 setPress(false) 时生效 */
    fun setNormalTextColor(@ColorInt color: Int) {
        normalTextColor = color
        titleText.setTextColor(color)
    }

    /** 下一次 setPress(true) 时生效 */
    fun setPressTextColor(@ColorInt color: Int) {
        pressTextColor = color
    }

    fun setTitleText(text: String?) {
        titleText.text = text
    }

    fun setPress(isSelected: Boolean) {
        titleImage.setImageDrawable(if (isSelected) pressImage else normalImage)
        titleText.setTextColor(if (isSelected) pressTextColor else normalTextColor)
    }
}
