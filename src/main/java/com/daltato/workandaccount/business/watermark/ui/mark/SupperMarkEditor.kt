/*
 * Base class for watermark editor panels. The constructor inflates the subclass layout into
 * itself, then runs the hooks onBindViews, loadOther (only when built from a WatermarkBean) and
 * onInitialize, in that order. Edited values leave through setOtherChange(Parcelable), which
 * passes them to the listener registered with the other setOtherChange overload.
 */
package com.daltato.workandaccount.business.watermark.ui.mark

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.daltato.workandaccount.business.watermark.entity.MarkInfo
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean

/**
 * apply:加截他的视图，准备用的
 */
abstract class SupperMarkEditor : LinearLayout {

    /**
     * 分离出来给各子类 保存 的
     */
    var other: Parcelable? = null
    /**
     * Copied from the bean's mark in the bean constructor; stays null in the XML constructor.
     */
    var markInfo: MarkInfo? = null
    
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // layout is read while the subclass is still being constructed, so it must not depend on
        // subclass fields, which are not initialized yet.
        inflate(context, layout, this)
        onBindViews()
        onInitialize()
    }

    constructor(context: Context, attrs: AttributeSet?, watermarkBean: WatermarkBean) : this(context, attrs, 0, watermarkBean)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, watermarkBean: WatermarkBean) : super(context, attrs, defStyleAttr) {
        inflate(context, layout, this)
        // Both fields are set before any hook runs, so onBindViews, loadOther and onInitialize can
        // read them.
        other = watermarkBean.other
        markInfo = watermarkBean.mark
        onBindViews()
        loadOther()
        onInitialize()
    }

    open fun loadOther() {
        // Default implementation does nothing
    }

    open fun onInitialize() {
        // Default implementation does nothing
    }

    open fun onBindViews() {
        // Default implementation does nothing
    }

    open fun handleActivityResult(requestCode: Int, data: Intent?) {
        // Default implementation does nothing
    }

    /**
     * 获取layoutId
     */
    abstract val layout: Int
    
    private var otherChangeListener: ((Parcelable) -> Unit)? = null

    fun setOtherChange(change: ((Parcelable) -> Unit)?) {
        otherChangeListener = change
    }

    fun getOtherChange(): ((Parcelable) -> Unit)? = otherChangeListener

    /**
     * 子类定义好了，就在这里调用，通知给被编辑的水印对象
     */
    open fun setOtherChange(other: Parcelable) {
        // Nothing happens when no listener has been set.
        otherChangeListener?.invoke(other)
    }
}
