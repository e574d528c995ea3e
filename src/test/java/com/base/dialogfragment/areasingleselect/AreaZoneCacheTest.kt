/*
 * Loads the bundled area and nation data without any screen. The area cache's first entry must be
 * a root zone, and looking up 200101 gives the district 广州市辖区 at level 2. The nation list starts
 * with 汉族, and findIndex reports a position in its x field.
 */
package com.base.dialogfragment.areasingleselect

import com.base.address.NationHelper
import com.daltato.scafold.MvvmBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class AreaZoneCacheTest {

    @Test
    fun areasAndNationsLoadFromTheBundledFiles() {
        val cache = AreaZoneCache()
        assertTrue(AreaZoneCache.isRootZone(cache.data[0]))
        assertEquals("广州市辖区", cache.getById("200101")!!.name)
        assertEquals(2, cache.getById("200101")!!.level)

        val nations = NationHelper.loadNations()
        assertEquals("汉族", nations[0].name)
        // nations[1] is found at position 1.
        assertEquals(1, NationHelper.findIndex(nations[1], nations).x)
        // A null nation is reported as not found, with x = -1.
        assertEquals(-1, NationHelper.findIndex(null, nations).x)
    }
}
