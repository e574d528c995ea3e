/*
 * Adds a ViewPager listener that reports only page selections and ignores scroll events; the other
 * two functions are aliases of it.
 */
package com.daltato.workandaccount.ktx

import androidx.viewpager.widget.ViewPager

/**
 * Each call adds another listener and removes none, so calling it twice on one pager fires the
 * callback twice for every selection.
 */
fun ViewPager.addOnPageChangeListener(onPageSelected: (position: Int) -> Unit) {
    addOnPageChangeListener(
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                onPageSelected.invoke(position)
            }
        }
    )
}

fun ViewPager.addOnPageSelectedListener(onPageSelected: (position: Int) -> Unit) =
    addOnPageChangeListener(onPageSelected)

fun ViewPager.onPageSelected(onPageSelected: (position: Int) -> Unit) =
    addOnPageChangeListener(onPageSelected)
