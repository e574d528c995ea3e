/*
 * Contract for pages tracked by PageController; a true startsNewStack makes the controller open a
 * fresh stack.
 */
package com.daltato.work.utils.pagecontrol

import com.base.base.BaseActivity

interface ManagedPage {
    fun getActivity2(): BaseActivity

    fun startsNewStack(): Boolean
}
