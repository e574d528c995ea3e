/*
 * Checks that the find-work tab's view model receives the device's location fix when MainActivity
 * starts with a signed-in user and the fine location permission granted. ShadowAMapLocationClient
 * stands in for the location service and builds its fix from the stub.location property.
 * TestServer holds the member record that matches the user set in UserManager. Everything the
 * activity reads on start-up is prepared before it is built.
 */
package com.daltato.map

import android.Manifest
import app.map.model.LatLngPoint
import com.base.util.SharedPrefsUtil
import com.daltato.common.UserManager
import com.daltato.common.data.tips.PermissionTipsStore
import com.daltato.common.entity.UserEntity
import com.daltato.entry.MainActivity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.worknew.findworker.FindWorkerListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** LocationHelper gives the 找活 tab (as MainActivity opens it, signed in, location allowed) the device's fix. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class, ShadowAMapLocationClient::class])
class FindWorkTabLocationTest {

    @Test
    fun theFixFromTheSettingReachesTheTab() {
        TestServer.server.store().insert("member", mapOf("uid" to "43", "token" to "t43"))
        // The format is lat,lng,province,city, as the location shadow splits it. The shadow reads
        // the property on each startLocation, so it must be set before the activity starts.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,上海市")
        val app = RuntimeEnvironment.getApplication()
        // Uses the same uid and token as the member row inserted above.
        UserManager.getInstance().setUser(UserEntity(uid = "43", token = "t43"))
        PermissionTipsStore.getInstance().save(true)
        // The preference key is built from the permission name, giving PERMISSION_REQUEST_DIALOG_
        // followed by android.permission.ACCESS_FINE_LOCATION.
        SharedPrefsUtil.putBoolean(app, "Config_file", "PERMISSION_REQUEST_DIALOG_${Manifest.permission.ACCESS_FINE_LOCATION}", true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails the test if the tab is missing or present more than once.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FindWorkerListFragment>().single()
        // Up to 100 rounds, each idling the main looper 50 ms and then sleeping 50 ms, so at most
        // about 10 seconds. Rounds after the value appears do nothing.
        repeat(100) {
            if (tab.viewModel.getLocationChanged().value == null) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50)
            }
        }
        // Cleared before the assertion so a failing check does not leave the setting for later
        // tests.
        System.clearProperty("stub.location")
        // The expected point is the latitude and longitude from the stub.location value above.
        assertEquals(LatLngPoint(31.2304, 121.4737), tab.viewModel.getLocationChanged().value)
    }
}
