package com.daltato.workandaccount.business.watermark

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.widget.xrecyclerview.XRecyclerView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.business.watermark.entity.WatermarkImage
import com.daltato.workandaccount.business.watermark.ui.activity.GoTimeKeepingActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkAlbumActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkPreviewActivity
import com.daltato.workandaccount.business.watermark.ui.dialog.DeleteImageDialog
import com.daltato.workandaccount.json.WatermarkPhotoWriter
import com.daltato.workandaccount.watermark.model.MarkType
import com.daltato.workandaccount.json.WatermarkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Store.row
import java.io.File

/** After a shot: the album lists the saved photo, the preview deletes it, or 去记工 clocks it in to a notebook. */
@RunWith(RobolectricTestRunner::class)
class WatermarkAlbumActivityTest {

    private fun laidOut(v: View) = v.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    // The camera's 相册 button: the photo saved to the album opens in the preview, and 删除 removes the file.
    @Test
    fun aSavedPhotoIsListedPreviewedAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val path = WatermarkPhotoWriter.getPhotoSavePath(app)
        WatermarkPhotoWriter.saveWatermarkedPhoto(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888),
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), path, app,
            WatermarkConfig.createBean(MarkType.MARK_TIME_AND_LOCATION), 0)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WatermarkAlbumActivity.start(host, 0)
        val album = Robolectric.buildActivity(WatermarkAlbumActivity::class.java, await { shadowOf(host).nextStartedActivity })
            .setup().visible().get()
        val albums = album.findViewById<XRecyclerView>(R.id.llAlbumList).rv
        val photos = await {
            (laidOut(albums) as RecyclerView).getChildAt(0)?.findViewById<RecyclerView>(R.id.rlAlbumList)
                ?.let { laidOut(it) as RecyclerView }?.takeIf { it.childCount > 0 }
        }
        photos.getChildAt(0).performClick()

        val open = shadowOf(album).nextStartedActivity
        assertEquals(path, open.getParcelableArrayListExtra<WatermarkImage>("dataList")!!.single().path)
        val preview = Robolectric.buildActivity(WatermarkPreviewActivity::class.java, open).setup().visible().get()
        preview.findViewById<View>(R.id.llPreviewDel).performClick()
        val dialog = await { preview.supportFragmentManager.fragments.filterIsInstance<DeleteImageDialog>().firstOrNull()?.view?.findViewById<View>(R.id.tvBtnDel) }
        dialog.performClick()
        assertFalse(File(path).exists())
        await { preview.takeIf { it.isFinishing } }
    }

    // 去记工 from the preview, without a notebook: 个人记工 creates one and opens it.
    @Test
    fun goingToRecordWithoutANotebookCreatesOne() {
        Waa.store.insert("member", row("uid", "9351", "tel", "1390009351", "token", "tk9351"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "9351", token = "tk9351"))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WatermarkPreviewActivity.start(host, arrayListOf(WatermarkImage(0, "/sdcard/a.jpg")), 0, 0)
        val preview = Robolectric.buildActivity(WatermarkPreviewActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        preview.findViewById<View>(R.id.llPreviewGoJG).performClick()
        val go = Robolectric.buildActivity(GoTimeKeepingActivity::class.java,
            await { shadowOf(preview).nextStartedActivity }).setup().visible().get()
        go.findViewById<View>(R.id.ivGoPerson).performClick()

        val book = await { shadowOf(go).nextStartedActivity }
        assertEquals(WorkAndAccountHomeEntryActivity::class.java.name, book.component!!.className)
        val note = Waa.store.find("work_note", "uid", "9351").single()
        assertEquals("未命名个人账本" to 2, note["name"] to note["identity"])
    }
}
