/*
 * Exposes work-module features to other modules through an ARouter service: a one-shot way to read
 * the device location, and the quick-release guidance flow. requestLocation only subscribes when
 * fine location is already granted and hands successful fixes to the caller's lambda.
 * showReleaseGuidance first rebuilds the shared view model field with fresh helper view models
 * bound to the activity, then starts releaseResume on it.
 */
package com.daltato.work.routerservice

import android.Manifest
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.base.http.ApiResponse2
import com.base.model.entity.QuickReleaseFindJobInfo
import com.base.viewmodel.CoreUserViewModel
import com.base.viewmodel.FindJobStatusViewModel
import com.permissionx.guolindev.PermissionX
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.router.work.WorkProviderService
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.work.findworker.viewmodel.FindWorkerHomeViewModel
import com.daltato.work.findworker.viewmodel.LocationLiveData
import com.daltato.work.viewmodel.QuickReleaseFindWorkerOrFindJobViewModel

@Route(path = "/work/work_service")
class WorkProviderServiceImpl : WorkProviderService {

    /**
     * Replaced on every showReleaseGuidance call; observers registered earlier read this field, so
     * they act on the newest instance.
     */
    private var quickReleaseViewModel: QuickReleaseFindWorkerOrFindJobViewModel? = null

    override fun init(context: Context?) {

    }

    override fun requestLocation(
        activity: AppCompatActivity, block: (Double, Double) -> Unit
    ) {
        // Never asks for the permission; without it the block is simply never called.
        if (!PermissionX.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) return

        // The observer is bound to the activity's lifecycle, so the block may run once per
        // successful emission while the activity is active.
        LocationLiveData.create().observe(activity, LocationObserver(block))
    }

    override fun showReleaseGuidance(
        activity: AppCompatActivity,
        buriedPoint: String?,
        loginAndHaveCardPoint: String?,
        loginAndNotHaveCardPoint: String?,
        logoutPoint: String?,
        isReleaseGuidance: Boolean
    ) {
        initQuickReleaseViewModel(activity)
        quickReleaseViewModel?.releaseResume(
            buriedPoint,
            loginAndHaveCardPoint,
            loginAndNotHaveCardPoint,
            logoutPoint,
            isReleaseGuidance
        )
    }


    /**
     * The activity must be a BaseActivity, otherwise the cast throws ClassCastException.
     */
    private fun initQuickReleaseViewModel(activity: AppCompatActivity) {
        quickReleaseViewModel = QuickReleaseFindWorkerOrFindJobViewModel(
            activity as BaseActivity,
            FindJobStatusViewModel(),
            CoreUserViewModel(),
            EventViewModel(),
            FindWorkerHomeViewModel(activity)
        )
        quickReleaseViewModel?.apply {
            // Each emission of quick-release info, including one already held when observing
            // starts, triggers jumpToRelease.
            coreUserViewModel?.getQuickReleaseInfo()?.observe(activity, object : Observer<QuickReleaseFindJobInfo> {
                    override fun onChanged(value: QuickReleaseFindJobInfo?) {
                        quickReleaseViewModel?.jumpToRelease()
                    }

                })
        }
    }

    private class LocationObserver(private val block: (lat: Double, lng: Double) -> Unit) :
        Observer<ApiResponse2<AMapLocation>> {
        /**
         * Failed responses are ignored; a success with null data throws NullPointerException.
         */
        override fun onChanged(response: ApiResponse2<AMapLocation>) {
            if (response.isSuccess()) {
                block(response.data!!.latitude, response.data!!.longitude)
            }
        }
    }

}
