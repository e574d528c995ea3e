/*
 * Copies the view model's limit list into the fragment's shared limits, with element 0 for
 * provinces, element 1 for cities, and null read as 0.
 */
package io.dcloud.H576E6CC7.workandwroker.findjob.settop

import androidx.lifecycle.Observer

class SetTopTypeObserver : Observer<List<Int?>?> {
    override fun onChanged(limits: List<Int?>?) {
        SelectAreaToSetTopFragment.provinceLimit = limits?.get(0) ?: 0
        SelectAreaToSetTopFragment.cityLimit = limits?.get(1) ?: 0
    }

    companion object {
        val instance: SetTopTypeObserver = SetTopTypeObserver()
    }
}
