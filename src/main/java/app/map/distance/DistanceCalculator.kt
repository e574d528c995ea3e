package app.map.distance

import app.map.model.LatLngPoint
import app.map.model.toLatLng
import com.amap.api.maps.AMapUtils

object DistanceCalculator {

    /**
     * 计算两个 [LatLngPoint] 之间的直线距离（以米为单位），任一为 null 时返回 0
     * 示例:
     * ```
     * // 创建两个 LatLngPoint 实例
     * val point1 = LatLngPoint(40.7128, -74.0060)
     * val point2 = LatLngPoint(34.0522, -118.2437)
     *
     * // 计算两个点之间的距离，以米为单位
     * val distance = distanceBetween(point1, point2)
     * ```
     */
    fun distanceBetween(start: LatLngPoint?, end: LatLngPoint?): Float {
        // A null point yields 0, the same result as two identical points.
        return if (start != null && end != null) {
            // Straight-line distance in metres between the two points, not a route length.
            AMapUtils.calculateLineDistance(start.toLatLng(), end.toLatLng())
        } else {
            0f
        }
    }
}
