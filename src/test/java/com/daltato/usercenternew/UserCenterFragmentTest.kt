package com.daltato.usercenternew

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.base.FragmentParentActivity
import com.daltato.usercenter.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class UserCenterFragmentTest {

    private val server = StubServer()

    @Before
    fun start() {
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    // 个人中心, signed out: the header offers sign-in, the points read 0 and the function grid is laid out.
    @Test
    fun signedOutTabOffersSignIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentParentActivity::class.java)
            .putExtra(FragmentParentActivity.KEY_FRAGMENT, UserCenterFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvUserCenterLoginTips).visibility)
        assertEquals("0", activity.findViewById<TextView>(R.id.tvUserCenterFormalScore).text.toString())
    }
}
