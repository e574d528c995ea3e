/*
 * Turns raw device angles into 0, 90, 180 or 270 and tells the listener only when that snapped
 * value changes. Events are skipped for 2.5 s after construction or registration, and angles
 * within 60 degrees of the current rotation are ignored.
 */
package com.daltato.workandaccount.orientation

import android.content.Context
import android.view.OrientationEventListener

/**
 *  description 旋转监听
 */
class SnappedOrientationListener(context: Context, rate: Int) :
    OrientationEventListener(context, rate) {

    private val threshold = 60
    private var lastRotation = 0
    private var lastChangeTime = System.currentTimeMillis()
    private var listener: OnRotationListener? = null

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }
        val time = System.currentTimeMillis()
        // lastChangeTime is set only at construction and in setOnOrientationChangedListener, so
        // this is a start-up delay, not a pause between changes.
        if (time - lastChangeTime < 2500) {
            return
        }

        // 在当前方向附近的角度内不切换
        if (lastRotation != 0 && orientation in (lastRotation - threshold)..(
                    lastRotation + threshold
                    )
        ) {
            return
        } else if (lastRotation == 0 && orientation !in threshold + 0 until 360 - threshold) {
            return
        }
        // Rounds to the nearest multiple of 90: 130 gives 175/90 = 1, so 90, and 350 gives 395/90
        // = 4, so 360, wrapped to 0.
        val snapped =
            (orientation + 45) / 90 * 90 % 360
        if (snapped != lastRotation) {
            lastRotation = snapped
            listener?.onRotated(lastRotation)
        }
    }

    fun setOnOrientationChangedListener(listener: OnRotationListener) {
        this.listener = listener
        lastChangeTime = System.currentTimeMillis()
    }

    /**
     * Unlike the setter above, this accepts null and does not restart the 2.5 s delay.
     */
    fun setOrientationChangedListener(orientationChangedListener: OnRotationListener?) {
        listener = orientationChangedListener
    }


    interface OnRotationListener {
        fun onRotated(rotation: Int)
    }
}
