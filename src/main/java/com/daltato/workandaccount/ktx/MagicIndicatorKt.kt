/*
 * Forwards each scroll, selection and scroll-state callback from a ViewPager2 to a MagicIndicator,
 * so the indicator tracks the pager. The extension function makes the same call with the indicator
 * as the receiver.
 */
package com.daltato.workandaccount.ktx

import androidx.viewpager2.widget.ViewPager2
import com.base.widget.magicindicator.MagicIndicator

/**
 * Keeps the indicator in step with the pager's scrolls and selection.
 */
fun bindToViewPager(indicator: MagicIndicator, viewPager2: ViewPager2) {
    // Each call registers one more callback. Binding the same pair twice therefore sends every
    // event to the indicator twice.
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    })
}

fun MagicIndicator.bindIndicatorWithPager(viewPager2: ViewPager2) = bindToViewPager(this, viewPager2)
