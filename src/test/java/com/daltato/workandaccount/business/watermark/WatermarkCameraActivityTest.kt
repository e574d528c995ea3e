package com.daltato.workandaccount.business.watermark

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.daltato.widget.xrecyclerview.XRecyclerView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.launch.WorkNoteBookListFragment
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkAlbumActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkCameraActivity
import com.daltato.workandaccount.business.watermark.ui.activity.WatermarkEditActivity
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.watermark.model.MarkType
import com.daltato.workandaccount.business.watermark.ui.dialog.PermissionTipDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tab's 水印相机 tile: after the permission tip the camera opens; its watermark opens the editor, its 相册 button the album. */
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner::class)
class WatermarkCameraActivityTest {

    @Test
    fun theCameraOpensFromTheTabAndLeadsToTheAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Waa.signInWithNotebooks("9352")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WorkNoteBookListFragment(host)).commitNow()
        val list = await { Waa.views(host.window.decorView, R.id.rvNotList).map { it as XRecyclerView }.first { it.adapter != null }.rv }
        await { Waa.rowWith(list.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }, "三号楼") }
        Waa.views(list, R.id.llWaterMarkCamera).forEach { it.performClick() } // the list's header
        await { host.supportFragmentManager.fragments.filterIsInstance<PermissionTipDialog>().firstOrNull()?.view }
            .findViewById<View>(R.id.tvOk).performClick()

        val open = await { shadowOf(host).nextStartedActivity }
        assertEquals(WatermarkCameraActivity::class.java.name, open.component!!.className)
        val camera = Robolectric.buildActivity(WatermarkCameraActivity::class.java, open).setup().visible().get()
        camera.findViewById<ViewGroup>(R.id.llMarkSuperView).getChildAt(0).performClick() // the watermark shown
        val edit = await { shadowOf(camera).nextStartedActivity }
        assertEquals(WatermarkEditActivity::class.java.name, edit.component!!.className)
        assertEquals(MarkType.MARK_PROJECT, edit.getParcelableExtra<WatermarkBean>("watermark")!!.type)
        camera.findViewById<View>(R.id.llSelectImg).performClick()
        assertEquals(WatermarkAlbumActivity::class.java.name,
            await { shadowOf(camera).nextStartedActivity }.component!!.className)
    }
}
