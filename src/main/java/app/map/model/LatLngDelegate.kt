/*
 * Plain latitude and longitude pair, converted to LatLng for distance calculations.
 */
package app.map.model

data class LatLngPoint(
    val latitude: Double,
    val longitude: Double
)
