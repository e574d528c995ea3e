/*
 * Single-method callback that is handed an Int position whenever onChanged is called.
 */
package com.daltato.widget.textbanner.listener

interface OnBannerChangedListener {
    fun onChanged(position: Int)
}
