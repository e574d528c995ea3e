/*
 * Runs the search page's view model against the shared test server. Each test builds a fresh
 * model, starts one load and uses settle to wait until the model holds data before asserting. The
 * hot-search route is replaced before each test, so the two keywords come back in the order the
 * route lists them.
 */
package com.daltato.worknew.search.vm

import com.daltato.entry.TestServer
import com.daltato.entry.settle
import com.daltato.net.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search page: hot keys from the stand-in server; typed text matches sub-types before top types. */
@RunWith(RobolectricTestRunner::class)
class SearchKeyInfoViewModelTest {
    private val server = TestServer.server

    @Before
    fun start() {
        // Points the network layer at the test server before the route is replaced and before any
        // model is built.
        NetConfig.baseUrl = TestServer.url
        server.route("index/hot-search") { listOf(mapOf("id" to "1", "keywords" to "木工", "num" to "9"), mapOf("id" to "2", "keywords" to "电工", "num" to "5")) }
    }

    @Test
    fun hotKeysComeFromTheServer() {
        val vm = SearchKeyInfoViewModel()
        vm.queryHotKeywords()
        settle { vm.hotKeywords.value != null }
        assertEquals(listOf("木工", "电工"), vm.hotKeywords.value)
    }

    @Test
    fun typedTextMatchesSubTypesFirst() {
        val vm = SearchKeyInfoViewModel()
        vm.queryMatchKeywords()
        // filterKeywords reads the match table loaded here, so it must wait until matchEntity is
        // set.
        settle { vm.matchEntity != null }
        // The word "木工" gives its two sub-types ahead of the top type itself, while a word found
        // in neither gives an empty list, not null.
        assertEquals(listOf("模板木工", "装修木工", "木工"), vm.filterKeywords("木工")) // stubs/server/data/match_lib.json
        assertEquals(emptyList<String>(), vm.filterKeywords("挖掘机"))
    }
}
