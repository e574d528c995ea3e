/*
 * Fills a six-item page through a minimal String AdPool whose insertAd puts "AD" at each position
 * the pool asks for, then checks where the slots land for an interval of 2.
 */
package com.daltato.adinsert.feed

import org.junit.Assert.assertEquals
import org.junit.Test

class AdPoolTest {

    /**
     * The subclass supplies only insertion and ad creation, so the test exercises the placement
     * done by fill.
     */
    private class StringPool(interval: Int) : AdPool<String>(interval) {
        override fun insertAd(sourceData: MutableList<String>, position: Int) {
            sourceData.add(position, createAd(position))
        }

        override fun createAd(index: Int) = "AD"
    }

    @Test
    fun adSlotsArePlacedEveryIntervalItems() {
        val pool = StringPool(2)
        val page = mutableListOf("a", "b", "c", "d", "e", "f")
        pool.fill(page)
        // A slot follows each pair of items except at the end: six items give two slots and none
        // trailing, at positions 2 and 5 of the filled list.
        assertEquals(listOf("a", "b", "AD", "c", "d", "AD", "e", "f"), page)
    }
}
