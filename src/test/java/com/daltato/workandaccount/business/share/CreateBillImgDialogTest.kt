/*
 * Exercises a notebook's bill flow statistics and the bill image dialog built from them. All but
 * the last test go through statistics(), which signs in and seeds the two notebooks. It inserts
 * one 点工 day into 三号楼 straight into the store: one 个工, two hours of overtime and 300, dated today.
 * It then opens that book's statistics from its row on the tab. The checks read the statistics'
 * labels, the dialog's book name and its save toast, and the WeChat share card's file on disk. The
 * last test needs no server: it shows the dialog on a bare FragmentActivity and recreates that
 * activity.
 */
package com.daltato.workandaccount.business.share

import android.Manifest
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4
import com.daltato.workandaccount.business.share.ui.CreateBillImgDialog
import com.daltato.workandaccount.entity.BillFlowCountEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.Store.row
import java.time.LocalDate

/** A notebook's 统计 (账本 row → 记工统计): the work and overtime of the book; 生成图片 makes the bill image. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class CreateBillImgDialogTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.url }
    }

    @Before
    fun signedOut() { com.daltato.common.UserManager.getInstance().clear() }

    /** Signed in as [tel] with a day of 点工 (1 个工, 2 hours overtime) in 三号楼, on that book's statistics. */
    private fun statistics(tel: String): String {
        UserRun.start()
        UserRun.login(tel)
        val uid = Waa.uid(tel)
        val (personal, _) = Waa.notebooks(uid)
        // The record is stored before the tab opens, so the statistics load it on their first
        // request.
        Waa.store.insert("business", row("uid", uid, "work_note", personal, "business_type", "1", "work_time", "1",
            "work_time_hour", "0", "overtime", "2", "money", "300", "business_time", LocalDate.now().toString(),
            "bookkeeping_source", "31"))
        tapText("记工记账")
        // Tapping llBill inside the 三号楼 row, not the row itself, is what opens the statistics.
        Waa.tapIn(Waa.row("三号楼"), R.id.llBill)
        await { UserRun.top as? PersonalBillFlowStatisticsActivityV4 }
        return personal
    }

    @Test
    fun theStatisticsShowTheBooksWork() {
        statistics("13900009381")
        // The overtime line shows only after the statistics have loaded, so waiting for it makes
        // the reads below see the loaded values.
        await { UserRun.find("加班：2小时") }
        assertEquals("上班：1个工", UserRun.view<TextView>("tvContentTopWd").text.toString())
        assertEquals("点工", UserRun.view<TextView>("tvTitleWd").text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the album decodes the saved file
    fun theBillImageShowsTheBookAndIsSaved() {
        statistics("13900009382")
        await { UserRun.find("加班：2小时") }
        // Permissions are granted before createImg, since saving the picture writes to external
        // storage.
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapId("createImg")
        // The dialog counts as shown only once it has a view, so the name check reads a bound
        // layout.
        val dialog = await { (UserRun.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<CreateBillImgDialog>().firstOrNull()?.takeIf { it.view != null } }
        assertEquals("三号楼", UserRun.view<TextView>("shareNoteName").text.toString())
        await { UserRun.find("加班：2小时") }
        tapText("保存图片")
        // Saving closes the dialog, which shows as a missing view or a fragment no longer added.
        await { dialog.takeIf { it.view == null || !it.isAdded } }
        assertEquals("图片已保存到相册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    // 微信对账: the share card is made from its picture, then the share stops at the WeChat check (not installed here).
    @Test
    fun weChatCheckingMakesTheCardAndChecksForWeChat() {
        statistics("13900009384")
        await { UserRun.find("加班：2小时") }
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapId("wechatChecking")
        // The card may be written under /sdcard or under the app's files directory, so the wait
        // accepts whichever file is non-empty first.
        await { listOf(java.io.File("/sdcard/daltato/pic/jgjz_share.png"), java.io.File(UserRun.app.filesDir, "daltato/pic/jgjz_share.png"))
            .firstOrNull { it.length() > 0 } }
        // Without WeChat installed, the share stops at the check, and the statistics stay on top.
        assertTrue(UserRun.top is PersonalBillFlowStatisticsActivityV4)
    }

    // A rotation while the bill image is shown: the copy the screen re-creates has no bill to draw, so it closes.
    @Test
    fun theBillImageClosesWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The dialog gets a bill entity built from two nulls; the test only needs the dialog to
        // show, not to draw real data.
        CreateBillImgDialog.show(controller.get().supportFragmentManager, BillFlowCountEntity(null, null),
            "2024-05-01", "2024-05-31", "三号楼", "https://example.com/bill", "1")
        // Runs the pending show so the dialog is attached before the activity is recreated.
        controller.get().supportFragmentManager.executePendingTransactions()

        controller.recreate()
        // Idling the looper lets the re-created dialog close itself before the check below.
        ShadowLooper.idleMainLooper()

        assertTrue(controller.get().supportFragmentManager.fragments.none { it is CreateBillImgDialog })
    }
}
