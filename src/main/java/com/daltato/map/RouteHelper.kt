/*
 * Runs asynchronous AMap drive or bus route searches between two points and turns the first path's
 * duration into one line of text for a RouteListener. The helper registers itself as the
 * RouteSearch callback, so searchRoute only stores the listener for its type and sends the query;
 * results arrive later in onDriveRouteSearched or onBusRouteSearched. There is one listener slot
 * per type. If a second search of the same type starts before the first answers, both results go
 * to the newer listener.
 */
package com.daltato.map

import android.content.Context
import app.map.distance.AMapUtil
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.RouteSearch.BusRouteQuery
import com.amap.api.services.route.RouteSearch.DriveRouteQuery
import com.amap.api.services.route.RouteSearch.FromAndTo
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener
import com.amap.api.services.route.WalkRouteResult

/**
 * 计算路线
 */
class RouteHelper(context: Context) : OnRouteSearchListener {

    interface RouteListener {
        /**
         * needTime is false only when a successful search returns an empty path list; every other
         * call leaves it true.
         */
        fun showResult(value: String, needTime: Boolean =true)
    }

    private var driveListener: RouteListener? = null
    private var busListener: RouteListener? = null

    private val routeSearch = RouteSearch(context).apply {
        setRouteSearchListener(this@RouteHelper)
    }

    /**
     * searchType 1 Drive 2 Bus
     * mode 驾车或公交的路线策略
     * city 公交路线规划所在城市
     *
     */
    fun searchRoute(
        startPoint: LatLonPoint,
        endPoint: LatLonPoint,
        searchType: Int,
        mode: Int,
        city: String? = null,
        listener: RouteListener
    ) {
        val fromAndTo = FromAndTo(startPoint, endPoint)
        // Any searchType other than 1 or 2 does nothing and stores no listener.
        when (searchType) {
            1 -> {
                driveListener = listener
                // The two nulls and the empty string pass no waypoints, no areas to avoid and no
                // road to avoid; city is not used for driving.
                val driveRouteQuery = DriveRouteQuery(fromAndTo, mode, null, null, "")
                routeSearch.calculateDriveRouteAsyn(driveRouteQuery)
            }
            2 -> {
                busListener = listener
                //计算公交线路
                val busRouteQuery = BusRouteQuery(fromAndTo, mode, city, 0)
                // The trailing 0 is passed as the night-bus flag. city may be null when the search
                // comes through the shorter overload.
                routeSearch.calculateBusRouteAsyn(busRouteQuery)
            }
        }
    }

    fun searchRoute(
        startPoint: LatLonPoint,
        endPoint: LatLonPoint,
        searchType: Int,
        mode: Int,
        listener: RouteListener
    ) {
        // Same as the full overload with city null, which is enough for drive searches.
        searchRoute(startPoint, endPoint, searchType, mode, null, listener)
    }

    /*****公交路线查询回调接口********************** */
    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
        // Any code other than 1000 sends the failure text. With 1000 but a null result or null
        // path list, no callback fires.
        if (errorCode == 1000) {
            if (result != null && result.paths != null) {
                if (result.paths.isEmpty()) {
                    busListener?.showResult("距离较近", false)
                    return
                }
                val path = result.paths.firstOrNull()
                if (path != null) {
                    val duration: Long = path.duration
                    // Example: a duration of 600 goes to AMapUtil.getFriendlyTime(600), and that
                    // text is sent. A duration of 180 or less sends the close-by text instead.
                    if (duration <= 180) {
                        busListener?.showResult("距离较近")
                    } else {
                        val time = AMapUtil.getFriendlyTime(duration.toInt())
                        busListener?.showResult(time)
                    }
                }
            }
        } else {
            busListener?.showResult("计算失败")
        }
    }

    /*****驾车路线查询回调接口********************** */
    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        if (errorCode == 1000) {
            if (result != null && result.paths != null) {
                if (result.paths.isEmpty()) {
                    driveListener?.showResult("距离较近", false)
                    return
                }
                val path : DrivePath? = result.paths.firstOrNull()
                if (path != null) {
                    val dis = path.distance
                    val dur = path.duration
                    // Applies the same 180 threshold and close-by rule as the bus callback.
                    if (dur <= 180) {
                        driveListener?.showResult("距离较近")
                    } else {
                        val time = AMapUtil.getFriendlyTime(dur.toInt())
                        driveListener?.showResult(time)
                    }
                }
            }
        } else {
            driveListener?.showResult("计算失败")
        }
    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {

    }

    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
    }
}
