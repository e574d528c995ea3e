package com.daltato.building

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.back
import com.daltato.entry.UserRun.find
import com.daltato.entry.UserRun.idle
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.settle
import com.daltato.entry.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Building firms as a member reaches them: the 个人中心 tab's 建设通 banner opens their home. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class BuildingRunTest {

    @Before
    fun signedOut() {
        UserManager.getInstance().clear()
    }

    private fun waitFor(until: () -> Boolean) = settle(until)

    /** Taps the row of the shown list [list] that shows [text]. */
    private fun pick(list: String, text: String) {
        waitFor { UserRun.roots().any { it.findViewById<View>(UserRun.id(list))?.isShown == true } }
        val rows = UserRun.roots().reversed().firstNotNullOf { it.findViewById<ViewGroup>(UserRun.id(list))?.takeIf { v -> v.isShown } }
        var v: View? = UserRun.all(rows, TextView::class.java).firstOrNull { it.text.toString() == text } ?: throw AssertionError("$list shows no '$text'")
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v!!); idle(); UserRun.follow()
    }

    // The firm list is searched and filtered by city; a firm shows the projects it won, its people and qualifications,
    // and a project and a person open with their details.
    @Test
    fun firmsAreSearchedAndAFirmOpensWithItsProjectsPeopleAndQualifications() {
        UserRun.start(); UserRun.login("13900003701")
        tapText("个人中心")
        waitFor { UserRun.roots().any { it.findViewById<View>(UserRun.id("ivUserCenterBanner"))?.isShown == true } }
        waitFor { UserRun.view<ImageView>("ivUserCenterBanner").drawable != null } // its picture, served by the stand-in
        assertNotNull(UserRun.view<ImageView>("ivUserCenterBanner").drawable)
        UserRun.reveal("ivUserCenterBanner"); tapId("ivUserCenterBanner")
        waitFor { find("陈建国-中建三局第一建设工程有限责任公司") != null }
        assertNotNull(find("武汉光谷科技中心"))

        tapId("simpleTv1") // 建筑企业
        waitFor { find("北京建工集团有限责任公司") != null }
        UserRun.type("edSearch", "北京"); tapId("tvSearch")
        waitFor { find("中建三局第一建设工程有限责任公司") == null }
        assertEquals(listOf(false, true), listOf(find("中建三局第一建设工程有限责任公司") != null, find("北京城建集团有限责任公司") != null))
        tapId("imgDel"); tapId("tvSearch")
        tapId("llSelectArea"); pick("rvOne", "武汉")
        waitFor { find("北京城建集团有限责任公司") == null }
        assertEquals(listOf(true, false), listOf(find("中建三局第一建设工程有限责任公司") != null, find("北京城建集团有限责任公司") != null))

        tapText("中建三局第一建设工程有限责任公司")
        waitFor { find("汉口第三小学改造") != null }
        // 筛选 its bids: a preset amount, then an amount typed in and a year
        tapText("筛选"); tapText("中标金额"); tapText("1000万以下"); tapId("tvSure")
        waitFor { find("武汉光谷科技中心") == null }
        assertNotNull(find("汉口第三小学改造"))
        tapText("筛选"); tapText("中标金额")
        UserRun.type("edPriceLeft", "100"); UserRun.type("edPriceRight", "50000"); tapId("tvPriceSure")
        tapText("中标时间"); pick("rvTime", "2020"); tapId("tvSure")
        waitFor { find("汉口第三小学改造") == null }
        assertNotNull(find("武汉光谷科技中心"))
        tapText("武汉光谷科技中心")
        waitFor { find("项目编号：4201002020001") != null }
        assertNotNull(find("中标金额：48000万元"))
        back()
        tapText("建造师")
        waitFor { find("王志强") != null }
        tapText("陈建国")
        waitFor { find("陈建国(男)") != null }
        assertNotNull(find("专业：建筑工程"))
        back()
        tapText("资质等级")
        waitFor { find("市政公用工程施工总承包") != null }
        assertNotNull(find("过期时间：2028-12-31"))
    }

    // An amount past the integer range in 筛选's 中标金额 is refused with the range hint, not a crash.
    @Test
    fun aTooLargeAmountIsRefused() {
        UserRun.start(); UserRun.login("13900003703")
        tapText("个人中心")
        waitFor { UserRun.roots().any { it.findViewById<View>(UserRun.id("ivUserCenterBanner"))?.isShown == true } }
        UserRun.reveal("ivUserCenterBanner"); tapId("ivUserCenterBanner")
        tapId("simpleTv1") // 建筑企业
        waitFor { find("中建三局第一建设工程有限责任公司") != null }
        tapText("中建三局第一建设工程有限责任公司")
        waitFor { find("汉口第三小学改造") != null }
        tapText("筛选"); tapText("中标金额")
        UserRun.type("edPriceLeft", "100"); UserRun.type("edPriceRight", "30000000000"); tapId("tvPriceSure")
        assertNotNull(find("输入正确的金额区间，前者需小于后者"))
    }

    // The home's 工程项目 list is filtered by city and opens a project; 企业资质 is searched and opens the firm holding one.
    @Test
    fun projectsAndQualificationsAreListed() {
        UserRun.start(); UserRun.login("13900003702")
        tapText("个人中心")
        waitFor { UserRun.roots().any { it.findViewById<View>(UserRun.id("ivUserCenterBanner"))?.isShown == true } }
        UserRun.reveal("ivUserCenterBanner"); tapId("ivUserCenterBanner")
        waitFor { find("武汉光谷科技中心") != null }

        tapId("simpleTv2") // 工程项目
        waitFor { find("朝阳区文化馆装修工程") != null }
        tapId("llSelectArea"); pick("rvOne", "北京")
        waitFor { find("武汉光谷科技中心") == null }
        assertEquals(listOf(false, true), listOf(find("武汉光谷科技中心") != null, find("建设单位：北京市大兴区交通局") != null))
        tapText("北京大兴机场配套道路")
        waitFor { find("项目编号：1101002019023") != null }
        assertNotNull(find("许可证编号：XK1101002019023"))
        back(); back()

        tapId("simpleTv4") // 企业资质
        waitFor { find("建筑装修装饰工程专业承包") != null }
        UserRun.type("edSearch", "公路"); tapId("tvSearch")
        waitFor { find("建筑装修装饰工程专业承包") == null }
        tapText("公路工程施工总承包")
        waitFor { find("北京大兴机场配套道路") != null }
        assertNotNull(find("北京城建集团有限责任公司"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
