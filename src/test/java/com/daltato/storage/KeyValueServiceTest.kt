/*
 * Checks that IntStore.service, once MmkvInitializer.init has run, keeps ints under separate keys,
 * and that delete removes only its own key.
 */
package com.daltato.storage

import org.robolectric.RuntimeEnvironment
import app.work.history.IntStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyValueServiceTest {

    @Test
    fun storeKeepsAndRemovesValueUnderItsKey() {
        // Init runs first, with the Robolectric application as context, before the store is
        // touched.
        MmkvInitializer.init(RuntimeEnvironment.getApplication())
        val store = IntStore.service
        store.save("a", 1)
        store.save("b", 2)
        assertEquals(1, store.query("a", -1))
        assertEquals(2, store.query("b", -1))
        store.delete("a")
        // After delete, query falls back to the default passed in, -1, while key b keeps 2.
        assertEquals(-1, store.query("a", -1))
        assertEquals(2, store.query("b", -1))
    }
}
