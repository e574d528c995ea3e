/*
 * Draws expanding, fading circles centred in the view as a ripple. start() runs a ticker that adds
 * a wave every speed ms and reposts itself while running. Each wave keeps its creation time and
 * derives its radius and alpha from elapsed time divided by duration, passed through the
 * interpolator. onDraw drops waves older than duration and keeps redrawing about every 10 ms while
 * any remain, so after stop() the existing waves finish and drawing ends. Setters are read at draw
 * time, so changing them affects waves already on screen.
 */
package com.daltato.work.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class WaveView : View {
    private var initialRadius = 0f
    /**
     * The default maxRadius is this fraction of half the shorter side; for example, a 200×100 view
     * gives 100 * 0.85 / 2 = 42.5.
     */
    private var maxRadiusRate = .85f
    private var maxRadius = 0f
    private var duration: Long = 2000
    private var speed = 500
    private var interpolator: Interpolator = LinearInterpolator()

    private val waves: ArrayList<WaveCircle> = arrayListOf()
    private var running = false

    private var maxRadiusSet = false
    private var lastWaveTime: Long = 0
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setStyle(Paint.Style.FILL)
    }

    private val ticker: Runnable = object : Runnable {
        override fun run() {
            if (running) {
                addWave()
                postDelayed(this, speed.toLong())
            }
        }
    }

    private fun addWave() {
        val now = System.currentTimeMillis()

        // Keeps waves at least speed ms apart however often the ticker runs.
        if (now - lastWaveTime < speed) {
            return
        }
        val wave = WaveCircle()
        waves.add(wave)
        invalidate()

        lastWaveTime = now
    }

    private fun setStyle(style: Paint.Style) {
        paint.style = style
    }

    fun start() {
        if (!running) {
            running = true
            ticker.run()
        }
    }

    fun stop() {
        // Only the flag is cleared. The pending ticker sees it and stops reposting, while waves
        // already added still animate out.
        running = false
    }

    override fun onDraw(canvas: Canvas) {
        val iterator: MutableIterator<WaveCircle> = waves.iterator()
        while (iterator.hasNext()) {
            val circle = iterator.next()
            val now = System.currentTimeMillis()

            if (now - circle.getStartTime() < duration) {
                paint.alpha = circle.getAlpha().toInt()
                canvas.drawCircle(width / 2f, height / 2f, circle.getRadius(), paint)
            } else {
                iterator.remove()
            }
        }
        if (waves.size > 0) {
            postInvalidateDelayed(10)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (!maxRadiusSet) {
            // Only used when setMaxRadius was never called. A later setMaxRadiusRate takes effect
            // at the next size change.
            maxRadius = w.coerceAtMost(h) * maxRadiusRate / 2
        }
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setInitialRadius(radius: Float) {
        initialRadius = radius
    }

    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    fun setMaxRadius(maxRadius: Float) {
        this.maxRadius = maxRadius
        maxRadiusSet = true
    }

    fun setMaxRadiusRate(maxRadiusRate: Float) {
        this.maxRadiusRate = maxRadiusRate
    }

    fun setSpeed(speed: Int) {
        this.speed = speed
    }

    private inner class WaveCircle {
        private val startTime: Long = System.currentTimeMillis()

        fun getAlpha(): Float {
            // With duration 2000 and 500 ms elapsed, a linear interpolator gives 0.25. Alpha is
            // then 191.25 (drawn as 191), and the radius is a quarter of the way from
            // initialRadius to maxRadius.
            val percent = (System.currentTimeMillis() - startTime) * 1.0f / duration
            return 255 * (1 - interpolator.getInterpolation(percent))
        }

        fun getRadius(): Float {
            val percent = (System.currentTimeMillis() - startTime) * 1.0f / duration
            return initialRadius + interpolator.getInterpolation(percent) * (maxRadius - initialRadius)
        }

        fun getStartTime(): Long {
            return startTime
        }
    }

}
