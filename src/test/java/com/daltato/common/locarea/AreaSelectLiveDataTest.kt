/*
 * Checks that AreaSelectLiveData keeps the last non-null area: after it is set to 北京 and then to
 * null, current, hasSavedZone and loadSavedZone all still report 北京.
 */
package com.daltato.common.locarea

import com.daltato.storage.MmkvInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AreaSelectLiveDataTest {

    @Test
    fun chosenAreaIsKeptAndNullIsIgnored() {
        MmkvInitializer.init(RuntimeEnvironment.getApplication())
        val live = AreaSelectLiveData.getInstance()
        live.value = AreaHaveZone().apply { name = "北京" }
        live.value = null

        assertEquals("北京", live.current.name)
        assertTrue(live.hasSavedZone())
        assertEquals("北京", live.loadSavedZone()?.name)
    }
}
