package com.daltato.loginnew.viewmodel

import com.daltato.common.UserManager
import com.daltato.net.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.daltato.entry.TestServer

/** Issue 7, job 1 and its rule: the SMS code signs in; a wrong code is refused with the server's message. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val server = TestServer.server

    @Before
    fun start() {
        NetConfig.baseUrl = TestServer.url
    }

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun rightCodeSignsInWrongCodeIsRefused() {
        val vm = LoginViewModel()
        vm.phone.value = "13912345678"
        vm.sendAuthCode()
        settle { server.store().lastCode("13912345678") != null }
        val code = server.store().lastCode("13912345678")!!

        vm.authCodeLive.value = if (code == "0000") "1111" else "0000"
        vm.loginByAuthCode(false, "")
        settle { vm.errorLiveData.value != null }
        assertEquals("验证码错误", vm.errorLiveData.value?.msg)
        assertFalse(UserManager.getInstance().isLoggedIn)

        vm.authCodeLive.value = code
        vm.loginByAuthCode(false, "")
        settle { vm.loginStatus.value != null }
        assertTrue(UserManager.getInstance().isLoggedIn)
        assertEquals(true, vm.loginStatus.value) // a new member
    }
}
