package com.daltato.work.settop.viewmodel

import android.app.Application
import com.base.model.entity.SelectTypeEntity
import com.daltato.work.model.entity.FindWorkerTopInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** 修改置顶的积分：已置顶剩余时间补差价，延长天数按新城市单价（变便宜时按原单价）。 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindWorkerModifySetTopViewModelTest {

    private fun viewModel(maxPrice: Int, areas: List<SelectTypeEntity>) = FindWorkerModifySetTopViewModel().apply {
        cityIntegral = 10
        provinceIntegral = 30
        // half a day of the current top is left
        val end = System.currentTimeMillis() / 1000 + 43200
        applyTopInfo(FindWorkerTopInfo(end.toString(), "", maxPrice, emptyList(), emptyList(), null))
        this.areas = areas
    }

    private val province = SelectTypeEntity("1", "2")
    private val city = SelectTypeEntity("2", "3")

    @Test
    fun dearerAreasPayTheDifferenceForTheRestAndTheNewPriceForAddedDays() {
        val vm = viewModel(10, listOf(province, city))
        vm.validDays = 2
        // (40 - 10) per day for half a day = 15, plus 2 days * 40
        assertEquals(95, vm.needScore.value)
    }

    @Test
    fun cheaperAreasPayAddedDaysAtTheCurrentPrice() {
        val vm = viewModel(30, listOf(city))
        vm.validDays = 2
        assertEquals(60, vm.needScore.value)
    }
}
