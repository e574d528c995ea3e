/*
 * Menu listener that forwards each click to PageController's back handling and returns false, so
 * the click is not marked consumed.
 */
package com.daltato.work.findjob.watch

import android.view.MenuItem
import com.daltato.work.utils.pagecontrol.PageController

internal object PageControlMenuListener : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        PageController.instance.handleBackPressed()
        return false
    }
}
