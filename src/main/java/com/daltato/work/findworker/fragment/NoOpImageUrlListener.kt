/*
 * Delete listener for GridImageLayout that ignores every deleted image URL.
 */
package com.daltato.work.findworker.fragment

import com.base.widget.grid.GridImageLayout

object NoOpImageUrlListener : GridImageLayout.OnDelImageListener {
    override fun onDelImage(url: String) { }
}
