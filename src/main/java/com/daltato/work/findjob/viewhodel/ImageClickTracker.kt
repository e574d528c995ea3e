/*
 * Image-click listener that records tracking event 1195 for any tapped image, ignoring its
 * position.
 */
package com.daltato.work.findjob.viewhodel

import com.base.base.adpter.ImagesAdapter
import com.base.util.track.Tracker

object ImageClickTracker : ImagesAdapter.OnImageClickListener {
    override fun onClick(position: Int) {
        Tracker.instance.track("1195")
    }

}
