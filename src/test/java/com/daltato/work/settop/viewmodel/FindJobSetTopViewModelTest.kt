package com.daltato.work.settop.viewmodel

import android.app.Application
import com.base.model.entity.SelectTypeEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** 置顶提交前的检查：没选城市、没选天数都不发请求。 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindJobSetTopViewModelTest {

    @Test
    fun noAreaIsRefused() {
        val vm = FindJobSetTopViewModel()
        vm.days = "3"
        vm.submitSetTopV2()
        assertEquals("请选择置顶城市", vm.getErrors().value?.message)
    }

    @Test
    fun noDaysAreRefused() {
        val vm = FindJobSetTopViewModel()
        vm.areas = listOf(SelectTypeEntity("2", "3"))
        vm.submitSetTopV2()
        assertEquals("请选择置顶天数", vm.getErrors().value?.message)
    }
}
