package com.base

/**
 * Reloads the page: the fragment's view is torn down and built again, so the screen loads its data afresh
 * (used by the report screen after a report is sent).
 */
fun BaseFragment.reloadPage() {
    parentFragmentManager.beginTransaction().detach(this).commitNow()
    parentFragmentManager.beginTransaction().attach(this).commitNow()
}
