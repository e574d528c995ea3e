/*
 * Callback that EventDispatcher calls with each tracking id it dispatches.
 */
package com.base.util.track

interface TrackListener {
    fun onTrack(typeId:String)
}
