package app.map.model

import com.amap.api.maps.model.LatLng

/**
 * 将 [LatLngPoint] 转换为 [LatLng]
 * 示例:
 * ```
 * // 创建一个 LatLngPoint 实例
 * val point = LatLngPoint(40.7128, -74.0060)
 *
 * // 将 LatLngPoint 转换为 LatLng
 * val latLng = point.toLatLng()
 * // latLng 现在是 LatLng(40.7128, -74.0060)
 * ```
 */
fun LatLngPoint.toLatLng() = LatLng(latitude, longitude)
