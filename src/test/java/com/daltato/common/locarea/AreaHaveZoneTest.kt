/*
 * Checks the rules of AreaHaveZone on small trees built by zone: the all entry, nextData,
 * isDistrict and needProcessWorker.
 */
package com.daltato.common.locarea

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AreaHaveZoneTest {

    /**
     * Sets children only when kids are given, so a leaf keeps the class's default children.
     */
    private fun zone(id: String, name: String, level: Int, pid: String? = null, vararg kids: AreaHaveZone) =
        AreaHaveZone().apply {
            this.id = id; this.name = name; this.level = level; this.pid = pid
            if (kids.isNotEmpty()) children = kids.toMutableList()
        }

    @Test
    fun allEntryRules() {
        // a whitelisted city gets a synthesized "all" entry that points back at it
        val municipal = zone("2", "北京", 0)
        val all = municipal.all!!
        // For 北京, id 2, the made-up all entry has id -1_2 and name 全北京, and its typeId and
        // typeName point back to 2 and 北京.
        assertEquals("-1_2", all.id)
        assertEquals("全北京", all.name)
        assertTrue(all.isAll())
        assertEquals("2", all.typeId)
        assertEquals("北京", all.typeName)

        // another area uses its first child when that is an "all" entry, otherwise itself
        val first = zone("-1", "全省", 1, "10")
        val province = zone("10", "广东", 0, null, first, zone("11", "深圳", 1, "10"))
        // 广东's first child, id -1 named 全省, is returned as that same object; 广州, whose first child
        // is 天河, returns itself.
        assertSame(first, province.all)
        val plain = zone("12", "广州", 1, "10", zone("13", "天河", 2, "12"))
        assertSame(plain, plain.all)
        // 广州 has one child, so nextData has one element; 番禺 has none and gives an empty list.
        assertEquals(1, plain.nextData().size)
        assertTrue(zone("14", "番禺", 2, "12").nextData().isEmpty())
    }

    @Test
    fun districtRules() {
        // A level-1 area under parent 2 is a district, one under parent 10 is not, and a level-2
        // area is. needProcessWorker is true for 北京 and 深圳 and false for 朝阳.
        assertTrue(zone("21", "朝阳", 1, "2").isDistrict)
        assertFalse(zone("11", "深圳", 1, "10").isDistrict)
        assertTrue(zone("13", "天河", 2, "12").isDistrict)
        assertTrue(zone("2", "北京", 0).needProcessWorker())
        assertTrue(zone("11", "深圳", 1, "10").needProcessWorker())
        assertFalse(zone("21", "朝阳", 1, "2").needProcessWorker())
    }
}
