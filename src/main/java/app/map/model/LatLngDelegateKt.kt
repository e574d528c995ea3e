package app.map.model

import com.amap.api.maps.model.LatLng

/**
 * 将 [LatLngDelegate] 转换为 [LatLng]
 * 示例:
 * ```
 * // 创建一个 LatLngDelegate 实例
 * val point = LatLngDelegate(40.7128, -74.0060)
 *
 * // 将 LatLngDelegate 转换为 LatLng
 * val latLng = point.toLatLng()
 * // latLng 现在是 LatLng(40.7128, -74.0060)
 * ```
 */
fun LatLngDelegate.toLatLng() = LatLng(latitude, longitude)
