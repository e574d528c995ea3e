/*
 * Open fragment base whose destroy callbacks only delegate to the superclass.
 */
package com.base.base

open class BaseKFragment : BaseAppFragment() {
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
