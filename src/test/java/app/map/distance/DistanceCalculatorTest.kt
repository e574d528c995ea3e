/*
 * Checks straight-line distance in metres between two points, and that a missing point gives 0
 * rather than an exception.
 */
package app.map.distance

import app.map.model.LatLngPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DistanceCalculatorTest {

    @Test
    fun straightLineDistanceInMetres() {
        // one degree of latitude along a meridian is about 111 km
        val d = DistanceCalculator.distanceBetween(LatLngPoint(30.0, 120.0), LatLngPoint(31.0, 120.0))
        // A tolerance of 1,500 m accepts anything from 109.5 to 112.5 km, which absorbs
        // differences in the earth model used.
        assertEquals(111_000f, d, 1_500f)
    }

    @Test
    fun aMissingPointGivesZero() {
        // A null first point returns 0f exactly, since the delta is 0.
        assertEquals(0f, DistanceCalculator.distanceBetween(null, LatLngPoint(30.0, 120.0)), 0f)
    }
}
