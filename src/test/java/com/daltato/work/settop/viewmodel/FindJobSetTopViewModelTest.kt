/*
 * Drives FindJobSetTopViewModel directly. Submissions missing areas or days must stop with an
 * error and send nothing; complete ones are checked by the parameters the server route received.
 * The route records each call's params in sent and answers with a resume whose top_area_id the
 * view model keeps. Trampoline schedulers make each submit finish before the next assertion.
 */
package com.daltato.work.settop.viewmodel

import com.base.base.BaseApplication
import com.base.model.entity.SelectTypeEntity
import com.daltato.common.CommonData
import com.daltato.entry.TestServer
import com.tencent.mmkv.MMKV
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A card is pinned only with chosen areas and days; provinces, whole provinces and cities go to their own lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FindJobSetTopViewModelTest.App::class)
class FindJobSetTopViewModelTest {

    class App : BaseApplication()

    /**
     * One entry per request, in call order, so index 1 is the second submit.
     */
    private val sent = mutableListOf<Map<String, String>>()

    @Before
    fun start() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        /**
         * The route is registered before each test and replaces the server's own answer for that
         * endpoint.
         */
        TestServer.server.route("find_job_card_set_top_v2") { call ->
            sent.add(HashMap(call.params))
            mapOf("top_data" to emptyMap<String, Any>(), "resume" to mapOf("top_area_id" to "7"))
        }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Only id and pid are set; the split into provinces and cities reads these two.
     */
    private fun area(id: String, pid: String) = SelectTypeEntity().apply { this.id = id; this.pid = pid }

    @Test
    fun areasAndDaysAreCheckedThenSortedIntoProvincesAndCities() {
        val vm = FindJobSetTopViewModel()
        vm.areaType = CommonData.typeResume
        vm.submitSetTop()
        assertEquals("请选择置顶地区", vm.errors.value?.message)

        // As the assertions below show, 12 under 1 goes to provinces as 12, -1 under 15 puts its
        // parent 15 into provinces, and 301 under 16 becomes a city.
        vm.areas = listOf(area("12", "1"), area("-1", "15"), area("301", "16"))
        vm.submitSetTop()
        assertEquals("请选择置顶天数", vm.errors.value?.message)
        assertEquals(0, sent.size)

        vm.days = "3"
        vm.submitSetTop()
        assertEquals("12,15", sent.single()["province_ids"])
        assertEquals("301", sent.single()["city_ids"])
        assertEquals("0", sent.single()["is_country"])
        assertEquals("7", vm.topAreaId)

        // With isAllArea set, the area lists are sent empty and is_country is 1, even though areas
        // are still set.
        vm.isAllArea = true
        vm.submitSetTop()
        assertEquals("", sent[1]["province_ids"])
        assertEquals("", sent[1]["city_ids"])
        assertEquals("1", sent[1]["is_country"])
        // A successful submit leaves no dialog error.
        assertNull(vm.dialogErrors.value)
    }
}
