/*
 * Declares the ARouter provider contract that WorkRouterFacade.getWorkService looks up at the work
 * service route; implementations show release guidance and report coordinates through a callback.
 */
package com.daltato.router.router.work

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.template.IProvider

interface WorkProviderService: IProvider {

    fun showReleaseGuidance(activity: AppCompatActivity,buriedPoint:String?,
                            loginAndHaveCardPoint:String?,loginAndNotHaveCardPoint:String?
                            ,logoutPoint:String?,isReleaseGuidance:Boolean)

    fun requestLocation(activity: AppCompatActivity, block: (latitude: Double, longitude: Double) -> Unit)
}
