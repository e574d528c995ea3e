package com.daltato.workandaccount.business.watermark

import android.Manifest
import android.graphics.Bitmap
import android.widget.ImageView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.tap
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.business.watermark.ui.activity.GoTimeKeepingActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkAlbumActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkPreviewActivity
import com.daltato.workandaccount.json.WatermarkConfig
import com.daltato.workandaccount.json.WatermarkPhotoWriter
import com.daltato.workandaccount.watermark.model.MarkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The camera's 相册 button opens the last photo; 全部照片 lists the album, whose photo opens in the preview: 删除 removes it, 去记工 clocks it in to a notebook. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class WatermarkAlbumActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.url }
    }

    @Before
    fun signedOut() { com.daltato.common.UserManager.getInstance().clear() }

    /** Signed in as [tel], with a watermarked photo in the album (a shot needs camera2), on that photo's preview. */
    private fun preview(tel: String): String {
        UserRun.start()
        UserRun.login(tel)
        val app = UserRun.app
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the album's folder on this run's storage (getPhotoSavePath keeps the folder of the first run in the class)
        val dir = File(android.os.Environment.getExternalStorageDirectory().absolutePath +
            com.daltato.workandaccount.watermark.model.WatermarkAlbum2.albumPath).apply { mkdirs() }
        val path = File(dir, "${System.currentTimeMillis()}_daltato.jpg").absolutePath
        WatermarkPhotoWriter.saveWatermarkedPhoto(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888),
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), path, app,
            WatermarkConfig.createBean(MarkType.MARK_TIME_AND_LOCATION), 0)
        tapText("记工记账")
        tapText("拍照记工（水印相机）")
        if (UserRun.find("我知道了") != null) tapId("tvOk") // the permission tip shows once
        await { UserRun.follow(); UserRun.top as? com.daltato.workandaccount.business.watermark.ui.activity.WatermarkCameraActivity }
        tapId("llSelectImg") // the last photo (or, with none known yet, the album)
        UserRun.pass(500)
        if (UserRun.top is WatermarkPreviewActivity) tapId("tvPreviewAll")
        await { UserRun.top as? WatermarkAlbumActivity }
        tap(await { UserRun.view<ImageView>("ivMarkImage") }.parent as android.view.View); UserRun.idle(); UserRun.follow()
        await { UserRun.top as? WatermarkPreviewActivity }
        return path
    }

    @Test
    fun aSavedPhotoIsPreviewedAndDeleted() {
        val path = preview("13900009353")
        val preview = UserRun.top
        tapId("llPreviewDel")
        tapId("tvBtnDel")
        assertFalse(File(path).exists())
        await { preview.takeIf { it.isFinishing } }
    }

    // Four photos of the day, the third opened: after its delete the pager shows the oldest in its place, and 删除 again deletes that one, not the second.
    @Test
    fun theSecondDeleteRemovesThePhotoShownAfterTheFirst() {
        UserRun.start()
        UserRun.login("13900009354")
        val app = UserRun.app
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dir = File(android.os.Environment.getExternalStorageDirectory().absolutePath +
            com.daltato.workandaccount.watermark.model.WatermarkAlbum2.albumPath).apply { mkdirs() }
        val now = System.currentTimeMillis()
        val (newest, second, third, oldest) = (1..4).map { n ->
            File(dir, "${now - n * 1000}_daltato.jpg").absolutePath.also {
                WatermarkPhotoWriter.saveWatermarkedPhoto(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888),
                    Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), it, app,
                    WatermarkConfig.createBean(MarkType.MARK_TIME_AND_LOCATION), 0)
            }
        }
        tapText("记工记账")
        tapText("拍照记工（水印相机）")
        if (UserRun.find("我知道了") != null) tapId("tvOk")
        await { UserRun.follow(); UserRun.top as? com.daltato.workandaccount.business.watermark.ui.activity.WatermarkCameraActivity }
        UserRun.pass(1000) // the photos' EXIF is written 500 ms after each save
        listOf(newest, second, third, oldest).forEachIndexed { i, p -> File(p).setLastModified(now - (i + 1) * 1000L) }
        tapId("llSelectImg")
        UserRun.pass(500)
        if (UserRun.top is WatermarkPreviewActivity) tapId("tvPreviewAll")
        await { UserRun.top as? WatermarkAlbumActivity }
        val thumbs = await { UserRun.roots().flatMap { UserRun.all(it, ImageView::class.java) }
            .filter { it.id == UserRun.id("ivMarkImage") }.takeIf { it.size == 4 } }
        tap(thumbs[2].parent as android.view.View); UserRun.idle(); UserRun.follow()
        val preview = await { UserRun.top as? WatermarkPreviewActivity }
        assertEquals(third, preview.dataList[preview.index].path)

        tapId("llPreviewDel")
        tapId("tvBtnDel")
        assertFalse(File(third).exists())
        tapId("llPreviewDel")
        tapId("tvBtnDel")
        assertFalse(File(oldest).exists())
        assertTrue(File(second).exists())
    }

    // 去记工 without a notebook (after the delete dialog was opened and cancelled): 个人记工 creates one and opens it on its record page.
    @Test
    fun goingToRecordWithoutANotebookCreatesOne() {
        preview("13900009351")
        tapId("llPreviewDel")
        tapId("tvBtnCancel")
        tapId("llPreviewGoJG")
        await { UserRun.follow(); UserRun.top as? GoTimeKeepingActivity }
        tapText("个人记工") // the label, inside its clickable card

        await { UserRun.follow(); UserRun.top as? WorkAndAccountActivity } // the new book's page goes on to its record page
        val note = Waa.store.find("work_note", "uid", Waa.uid("13900009351")).single()
        assertEquals("未命名个人账本" to 2, note["name"] to note["identity"])
    }
}
