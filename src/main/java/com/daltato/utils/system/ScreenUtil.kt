/*
 * Converts between dp, sp and px using the display metrics of each passed Context. It also keeps a
 * process-wide density and scaledDensity pair, captured once by init, so that getFontScaleRatio
 * can report the system font scale. The conversion methods read metrics fresh from their Context
 * and do not need init. Only the font scale ratio needs init to run first. After that, a
 * registered ComponentCallbacks refreshes scaledDensity whenever the configuration changes.
 */
package com.daltato.utils.system

import android.annotation.TargetApi
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Build

/**
 * 屏幕信息工具类（object单例）
 *
 * 提供屏幕相关的尺寸转换和密度计算功能。
 * 使用getFontScaleRatio前需要先调用init方法初始化。
 *
 * 使用示例：
 * ```kotlin
 * // 在Application初始化
 * ScreenUtil.init(this)
 *
 * // 使用屏幕工具
 * val dp = ScreenUtil.pxToDp(context, 100f)
 * val px = ScreenUtil.dpToPx(context, 16f)
 * ```
 */
object ScreenUtil {
    /**
     * Set once by init from the Application's display metrics and 0 until then. A non-zero value
     * makes later init calls return early.
     */
    private var density = 0f

    /**
     * Refreshed by the callback that init registers, so it can change while density stays at its
     * first captured value.
     */
    private var scaledDensity = 0f

    /**
     * 将上下文缩放为一个固定值为375dp宽度的上下文
     *
     * 用于实现按设计稿适配的布局。
     * 会直接修改原Context的Configuration，再基于它创建新的Context。
     *
     * @param context 原始上下文
     * @return 缩放后的新上下文，如果context为null则返回null
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun scaleContextForWidth(context: Context?): Context? {
        if (context == null) return null
        val configuration = context.resources.configuration
        // Picks densityDpi so that the screen width comes out as 375dp, since dp = px * 160 / dpi.
        // Example: 1080 px wide gives 1080 / 375 * 160 = 460.8, truncated to 460.
        configuration.densityDpi = (context.resources.displayMetrics.widthPixels / 375f * 160).toInt()
        configuration.setTo(configuration)
        return context.createConfigurationContext(configuration)
    }

    /**
     * 根据手机的分辨率从 dp 的单位转为 px(像素)
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 10dp at density 2.75 is 27.5 + 0.5, giving 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dp2px(context: Context, dpValue: Float): Int = dpToPx(context, dpValue)

    /**
     * 将dp值转换为sp值
     * 先从dp转为px，再从px转为sp
     */
    fun dpToSp(context: Context, dpValue: Float): Int {
        // The intermediate px value is already rounded to an Int, so the result goes through two
        // roundings. For example, 10dp at density 3 and scaledDensity 3 gives 30 px and then 10.
        return pxToSp(context, dpToPx(context, dpValue).toFloat())
    }

    /**
     * The JvmName gives Java callers fontScaleRatio(), so the property getter does not clash with
     * the getFontScaleRatio() function.
     */
    @get:JvmName("fontScaleRatio")
    val fontScaleRatio: Float get() = getFontScaleRatio()

    /**
     * 获取字体缩放比例
     * @return 返回字体缩放比例，如果未初始化则返回0
     */
    fun getFontScaleRatio(): Float {
        val d = density
        val sd = scaledDensity
        // After init, a ratio such as 3.3 / 3.0 = 1.1 means the system font is enlarged by 10%.
        return if (sd != 0f) sd / d else 0f
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转为 dp
     */
    fun pxToDp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Same half-up rounding as dpToPx. For example, 100 px at density 3 is 33.33 + 0.5,
        // truncated to 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转为 sp
     */
    fun pxToSp(context: Context, pxValue: Float): Int {
        // Uses scaledDensity, which includes the user's font scale, while pxToDp uses plain
        // density.
        val scale = context.resources.displayMetrics.scaledDensity
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 初始化，应在Application.onCreate()中调用
     * 初始化屏幕密度信息并注册配置变更回调
     */
    fun init(app: Application) {
        val dm = app.resources.displayMetrics
        // This guard means a second init call neither overwrites the captured values nor registers
        // a second callback.
        if (density != 0f) {
            return
        }
        // 获取density和scaledDensity的值
        density = dm.density
        scaledDensity = dm.scaledDensity
        // 配置变更回调，用于支持系统字体缩放功能
        app.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                // Re-reads scaledDensity from the Application's resources. density keeps its first
                // captured value.
                if (newConfig.fontScale > 0) {
                    scaledDensity = app.resources.displayMetrics.scaledDensity
                }
            }

            override fun onLowMemory() {}
        })
    }
}
