package com.daltato.work.myrelease

import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.model.entity.FleaMarketIssuesEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.Store.row

/** Issue 9: my second-hand posts (我的二手交易) load from the server into the 全部 tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class MyReleaseSecondHandActivityTest {

    @Test
    fun myPostsLoad() {
        val store = TestServer.server.store()
        store.insert("member", row("uid", "18", "token", "t18", "integral", "0"))
        store.insert("flea", row("uid", "18", "title", "二手电钻", "detail", "九成新", "is_end", "1", "is_check", "2"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "18", token = "t18"))

        val activity = Robolectric.buildActivity(MyReleaseSecondHandActivity::class.java).setup().get()
        val all = activity.supportFragmentManager.fragments.filterIsInstance<MyReleaseExchangeInfoFragment>()
            .single { it.arguments?.getString("KEY_TYPE") == "all" }
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (all.getAdapter()?.data?.isNotEmpty() == true) break
            Thread.sleep(50)
        }
        assertEquals("二手电钻", (all.getAdapter()!!.data.single() as FleaMarketIssuesEntity.Item).title)
    }
}
