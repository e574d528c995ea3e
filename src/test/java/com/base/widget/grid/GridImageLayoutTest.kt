/*
 * Opens the complaint form through the user-center router and drives its GridImageLayout, whose
 * first child is a GridView. A tap on cell 0 starts a picker. Returning a file URI makes the
 * layout upload the file to the test server, after which getOSSPaths holds the stored path and the
 * grid shows two cells. Tapping cell 0 again opens the image in a viewer through a content URI.
 */
package com.base.widget.grid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.GridView
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.usercenter.R
import com.daltato.usercenter.complaint.ComplaintCommitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The complaint form's image grid picks an image, uploads it to the server and previews it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class GridImageLayoutTest {

    /**
     * performItemClick needs a view for the cell, so the adapter builds one on the spot. The grid
     * is never laid out, and the position also serves as the row id.
     */
    private fun tap(grid: GridView, position: Int) =
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, position.toLong())

    @Test
    fun pickUploadAndShow() {
        // Sets a logged-in user with uid 17. The uploaded path checked below ends in 17.png.
        UserManager.getInstance().setUser(UserEntity(uid = "17", token = "t17"))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserCenterRouter.openComplaintCommit(from, "5", "1", null)
        // The form is built from the exact intent the router started, so it receives the router's
        // extras.
        val screen = Robolectric.buildActivity(ComplaintCommitActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        val layout = screen.findViewById<GridImageLayout>(R.id.gvl)
        val grid = layout.getChildAt(0) as GridView

        tap(grid, 0) // the add cell opens the picker
        val picker = shadowOf(screen).nextStartedActivity
        // The picked image is a 64-byte file of zeros written to the app's cache directory. This
        // gives a real file URI with content to upload.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "a.png").apply { writeBytes(ByteArray(64)) }
        // Delivers the picker's result as RESULT_OK with the file URI as the data.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The upload completes asynchronously. This polls up to 100 times, 50 ms apart, idling the
        // main looper until getOSSPaths is no longer empty.
        repeat(100) { if (layout.getOSSPaths().isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }

        // single() requires exactly one upload row for the one picked image.
        val upload = TestServer.server.store().table("upload").single()
        assertTrue(layout.getOSSPaths().single().endsWith("17.png"))
        // The server's recorded path ends with the same file name as the layout's stored path, so
        // both refer to the one upload.
        assertTrue(upload["path"].toString().endsWith(layout.getOSSPaths().single().substringAfterLast('/')))
        // One image gives two cells. Position 0 now holds the image, since tapping it next opens
        // the viewer.
        assertEquals(2, grid.adapter.count)

        tap(grid, 0) // the image opens in the viewer, through the app's file provider
        // The viewer receives a content URI for the cached file from the app's file provider, not
        // the raw file URI.
        assertEquals(Uri.parse("content://com.daltato.gdzh.fileprovider/cache/a.png"), shadowOf(screen).nextStartedActivity.data)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reading the url starts the shared test server before the form's requests need it.
            TestServer.url
        }
    }
}
