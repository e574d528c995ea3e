/*
 * Base class for watermark views. It inflates the subclass layout, then lets the subclass load its
 * own data from the WatermarkBean and restore the shared fields. The bean's time and location live
 * in LiveData. Observers, attached only by the bean constructor, copy each new value back into the
 * bean's mark and call the subclass redraw hooks. Setters for time, location, address visibility
 * and alpha write to the bean and the view together.
 */
package com.daltato.workandaccount.business.watermark.ui.mark

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import com.daltato.workandaccount.business.watermark.entity.MarkTime
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean

abstract class SupperMarkView : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The hooks run from here, before subclass property initializers, so a subclass must
        // reapply any field its initializers reset.
        inflate(context, layout, this)
        // watermarkBean is still null on this path, so nothing is loaded, the address row is
        // hidden and no observers are attached.
        loadOtherFromBean()
        restoreFromBean()
    }

    constructor(context: Context, attrs: AttributeSet?, watermarkBean: WatermarkBean) : this(context, attrs, 0, watermarkBean)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, watermarkBean: WatermarkBean) : super(context, attrs, defStyleAttr) {
        inflate(context, layout, this)
        this.watermarkBean = watermarkBean
        loadOtherFromBean()
        restoreFromBean()
        // LiveData hands the values set during restore to these new observers once the owner is
        // active, so the first redraw happens then.
        observeChanges()
    }

    /**
     * 分离出来给各子类 载入 的
     */
    abstract fun loadOtherFromBean()

    /**
     * 获取layoutId
     */
    abstract val layout: Int

    /**
     * 需要设置透明度的drawable
     */
    abstract val needAlphaDrawable: Drawable?

    /**
     * 初始化 水印对象
     */
    var watermarkBean: WatermarkBean? = null

    private val _watermarkTime = MutableLiveData<MarkTime>()
    val watermarkTime: LiveData<MarkTime>
        get() = _watermarkTime
    
    private val _watermarkLocation = MutableLiveData<MarkLocation>()
    val watermarkLocation: LiveData<MarkLocation>
        get() = _watermarkLocation

    /**
     * 设置水印透明度
     */
    private fun setAlpha(alpha: Int) {
        // alpha is a 0–100 transparency percentage turned into a 0–255 drawable alpha: 0 gives
        // 255, 40 gives 60 * 255 / 100 = 153, and 100 gives 0.
        needAlphaDrawable?.alpha = (100 - alpha) * 255 / 100
    }

    /**
     * 设置水印透明度
     * 必须在setWatermarkBean方法后调用
     */
    fun setMarkAlpha(alpha: Int) {
        // With no bean or mark, only the drawable changes.
        watermarkBean?.mark?.alpha = alpha
        setAlpha(alpha)
    }

    /**
     * 通用恢复数据方法：水印 对象里的值
     */
    open fun restoreFromBean() {
        // Only non-null values are pushed, so a missing time or location leaves the LiveData as it
        // was.
        watermarkBean?.mark?.time?.let {
            _watermarkTime.value = it
        }
        watermarkBean?.mark?.location?.let {
            _watermarkLocation.value = it
        }

        setAddressVisible(watermarkBean != null && watermarkBean!!.mark != null && watermarkBean!!.mark!!.isShowAddress)

        watermarkBean?.mark?.alpha?.let {
            setAlpha(it)
        }
    }

    open fun observeChanges() {
        // context must be a LifecycleOwner, or the cast throws; the observers are dropped when
        // that lifecycle is destroyed.
        watermarkTime.observe(context as LifecycleOwner) {
            watermarkBean?.mark?.time = watermarkTime.value
            updateTimeDisplay()
        }
        watermarkLocation.observe(context as LifecycleOwner) {
            watermarkBean?.mark?.location = watermarkLocation.value
            updateLocationDisplay()
        }
    }

    /**
     * 同步更新时间水印ui
     */
    abstract fun updateTimeDisplay()

    /**
     * 同步更新地点水印ui
     */
    abstract fun updateLocationDisplay()

    /**
     * 显示和隐藏 地址位置信息
     */
    abstract fun setAddressVisible(isShow: Boolean)

    /**
     * 把其他参数保存到水印对象
     */
    open fun applyOther(other: Parcelable) {
        watermarkBean?.other = other
    }

    /**
     * 是否显示地点
     */
    fun setShowAddress(isShow: Boolean) {
        watermarkBean?.mark?.isShowAddress = isShow
        setAddressVisible(isShow)
    }

    /**
     * 设置并更新水印位置信息
     */
    fun setWaterLocation(location: MarkLocation) {
        // setValue must run on the main thread; the redraw follows through the observer.
        _watermarkLocation.value = location
    }

    /**
     * 设置并更新时间
     */
    fun setWatermarkTime(markTime: MarkTime) {
        _watermarkTime.value = markTime
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
