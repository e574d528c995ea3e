package com.daltato.workandaccount.business.exp

import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.exp.ui.activity.PresentExpFinishActivity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new member's first record, saved from the tab, earns the first points: the points screen shows them. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class PresentExpFinishActivityTest {
    companion object {
        /** The stand-in server runs before the app starts, as the app stores its base URL when it starts. */
        @JvmStatic @BeforeClass fun server() { TestServer.url }
    }

    @Test
    fun aFirstRecordOpensThePointsScreen() {
        UserRun.start()
        UserRun.login("13900009331")
        val uid = Waa.uid("13900009331")
        val (personal, _) = Waa.notebooks(uid)
        tapText("记工记账")
        Waa.tapIn(Waa.row("三号楼"), R.id.tvRecordWork) // the notebook opens on its record page
        UserRun.pass(1000); UserRun.follow()
        await { UserRun.top as? WorkAndAccountActivity }
        tapId("tvOne")
        tapId("tvSave")
        val points = await { UserRun.follow(); UserRun.top as? PresentExpFinishActivity }
        assertEquals("10", Regex("\\d+").find(UserRun.view<android.widget.TextView>("tvExpNumber").text)!!.value)
        val saved = Waa.store.find("business", "work_note", personal).single()
        assertEquals("1", saved["give_integral_type"])
        assertFalse(PresentExpUtil.isPresentExp())
        assertEquals(PresentExpFinishActivity::class.java, points.javaClass)
        // 查看积分: the points log's 获得 holds the 10 earned, listed as the first record's
        tapId("tvLookOver")
        await { UserRun.follow(); UserRun.top as? com.daltato.usercenter.score.ScoreLogActivity }
        val row = await { UserRun.find("首次记工赠送积分") }
        val page = generateSequence(row as android.view.View) { it.parent as? android.view.View }
            .first { it.findViewById<android.view.View>(R.id.tv_get_scores) != null } // the 积分来源 page of the pager
        assertEquals("10", page.findViewById<android.widget.TextView>(R.id.tv_get_scores).text.toString())
        assertEquals("10", Waa.store.find("score_source", "uid", uid).single()["integral"])
    }
}
