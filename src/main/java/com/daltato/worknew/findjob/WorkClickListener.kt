/*
 * Singleton click listener that opens the work screen through WorkNavigator on any click.
 */
package com.daltato.worknew.findjob

import android.view.View
import com.daltato.router.router.work.WorkNavigator

object WorkClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        WorkNavigator.openWork()
    }

}
