/*
 * Drives the app from sign-in to the work tab's watermark camera tile, then into the watermark
 * editor and back, with UserRun helpers acting on whatever activity is on top. The editor is
 * opened by tapping the mark the camera shows, and the project name typed there must appear on the
 * camera's mark after saving.
 */
package com.daltato.workandaccount.business.watermark

import android.Manifest
import android.view.ViewGroup
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.tap
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkCameraActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkEditActivity
import com.daltato.workandaccount.watermark.model.MarkType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tab's 水印相机 tile: after the permission tip the camera opens; its watermark opens the editor, whose 工程名称 the mark then shows. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class WatermarkCameraActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }

    @Test
    fun theWatermarkIsEditedFromTheCamera() {
        UserRun.start()
        UserRun.login("13900009352")
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapText("记工记账")
        tapText("拍照记工（水印相机）")
        // tvOk is tapped without a check, so this run expects the permission tip to show.
        tapId("tvOk")
        val camera = await { UserRun.follow(); UserRun.top as? WatermarkCameraActivity }
        // Awaited because getChildAt(0) returns null until the mark view is added to
        // llMarkSuperView.
        val mark = await { UserRun.view<ViewGroup>("llMarkSuperView").getChildAt(0) } // the watermark shown
        // idle and follow let the tap's activity start run, so the next line reads the editor
        // without await.
        tap(mark); UserRun.idle(); UserRun.follow()
        val edit = UserRun.top as WatermarkEditActivity
        // The tapped mark reaches the editor in the intent's "watermark" extra.
        assertEquals(MarkType.MARK_PROJECT, edit.intent.getParcelableExtra<WatermarkBean>("watermark")!!.type)
        tapId("rlMarkProjectTitleView")
        UserRun.type("etContentText", "三号楼工地")
        tapId("tvTitleConfirm")
        // Awaited so the typed name is on the editor before it is saved.
        await { UserRun.find("三号楼工地") }
        tapId("tvMarkEditSaveBtn")

        // Saving brings back the same camera instance, not a new one.
        assertEquals(camera, UserRun.top)
        await { UserRun.find("三号楼工地") } // the camera's watermark carries the new name
    }
}
