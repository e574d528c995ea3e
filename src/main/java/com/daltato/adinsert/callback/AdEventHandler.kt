/*
 * Callback contract that receives an ad event tagged with a nullable id.
 */
package com.daltato.adinsert.callback

interface AdEventHandler {
    fun onAdEvent(id: Int?)

    companion object
}
