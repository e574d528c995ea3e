package com.daltato.worknew.search

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.settle
import com.daltato.net.NetConfig
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.worknew.findjob.FindJobActivity
import com.daltato.worknew.findjob.vm.FindJobViewModel
import com.daltato.worknew.findworker.FindWorkerActivity
import com.daltato.worknew.search.vm.SearchKeyInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The keyword page's search opens the results screen, which lists what the server finds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class SearchResultsTest {

    /** Opens the keyword page by its route in [mode] (0: posts, else cards), searches [word]; the screen it starts. */
    private fun search(mode: Int, word: String): Intent {
        NetConfig.baseUrl = TestServer.url
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WorkRouterFacade.openSearchKeyInfo(from, mode, null, null)
        val page = Robolectric.buildActivity(SearchKeyInfoActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        ViewModelProvider(page)[SearchKeyInfoViewModel::class.java].inputText.value = word
        page.SearchActions().submitSearch()
        return shadowOf(page).nextStartedActivity.also { assertEquals(word, it.getStringExtra("KEY_DATA")) }
    }

    // 找活 → 搜索: the page shows the hot keys (index/hot-search, most searched first); a word typed and its 搜索 tapped
    // opens the results, which list the posts that hold it, page after page
    @Test
    fun postSearchListsMatchingPosts() {
        for (i in 1..17) TestServer.server.store().insert("job", server.Store.row("title", "木工活第${i}批", "detail", "支模",
            "area_str", "北京 朝阳", "province_id", "2", "city_id", "201", "classify_ids", "11", "user_name", "王$i", "time_str", "刚刚",
            "is_end", 1, "view_count", 1))
        UserRun.start()
        UserRun.login("13900003410")
        UserRun.tapText("找活"); UserRun.tapText("搜索")
        assertEquals("电工", UserRun.texts().first { it in listOf("电工", "木工", "钢筋工") })
        UserRun.type("searchEditText", "木工")
        UserRun.tapText("搜索")
        settle { "急招木工5名，长期有活" in UserRun.texts() }
        assertTrue(UserRun.top is FindWorkerActivity)
        assertTrue(UserRun.texts().toString(), "急招木工5名，长期有活" in UserRun.texts())
        // 18 matches, 15 a page: pushing the list up appends page 2
        val list = UserRun.all(UserRun.top.window.decorView, androidx.recyclerview.widget.RecyclerView::class.java).first()
        repeat(6) { UserRun.swipe(list, -350) }
        assertTrue(UserRun.texts().toString(), "木工活第17批" in UserRun.texts())
    }

    @Test
    fun cardSearchListsMatchingCards() {
        val screen = Robolectric.buildActivity(FindJobActivity::class.java, search(1, "木工")).setup().get()
        val vm = ViewModelProvider(screen)[FindJobViewModel::class.java]
        settle { vm.refreshList.value != null }
        assertEquals(listOf("王师傅"), vm.refreshList.value!!.map { it.username })
    }
}
