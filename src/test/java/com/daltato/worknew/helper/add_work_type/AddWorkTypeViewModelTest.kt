package com.daltato.worknew.helper.add_work_type

import com.daltato.entry.TestServer
import com.daltato.entry.settle
import com.daltato.net.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The work helper's 添加工种 and its rules: the member's types load from the stand-in server; a type
 * already chosen is refused before any request; a label the server fails is refused with the code's message; a passed
 * one is added and the remaining count drops.
 */
@RunWith(RobolectricTestRunner::class)
class AddWorkTypeViewModelTest {
    private val server = TestServer.server

    @Before
    fun start() {
        NetConfig.baseUrl = TestServer.url
        server.route("index.php/work-helper/get-member-setting") {
            mapOf("choose_type" to listOf(mapOf("check" to "1", "id" to "17", "name" to "木工")), "city" to emptyList<Any>(),
                "max_label" to "3", "recommend_label" to emptyList<Any>(), "setting_id" to 1, "is_push" to 1)
        }
        server.route("index.php/work-helper/check-label") { call ->
            val label = call.param("label")
            mapOf("check_result" to mapOf("check" to if (label == "焊工") "2" else "1", "id" to "18", "name" to label),
                "recommend_label" to emptyList<Any>())
        }
    }

    @Test
    fun chosenTypeRefusedFailedLabelRefusedPassedLabelAdded() {
        val vm = AddWorkTypeViewModel()
        vm.getConfig()
        settle { vm.workTypes.value != null }
        assertEquals(listOf("木工"), vm.workTypes.value?.map { it.name })
        assertEquals("2", vm.remainingText.value)

        vm.inputText.value = "木工"
        vm.addWorkType()
        assertEquals("此工种已添加", vm.errorLiveData.value?.msg)

        vm.inputText.value = "焊工"
        vm.addWorkType()
        settle { vm.messages.value != null }
        assertEquals("该词不可添加", vm.messages.value)
        assertEquals(listOf("木工"), vm.workTypes.value?.map { it.name })

        vm.inputText.value = "瓦工"
        vm.addWorkType()
        settle { vm.workTypes.value?.size == 2 }
        assertEquals(listOf("木工", "瓦工"), vm.workTypes.value?.map { it.name })
        assertEquals("1", vm.remainingText.value)
    }
}
