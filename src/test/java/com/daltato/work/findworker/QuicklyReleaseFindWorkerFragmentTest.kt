package com.daltato.work.findworker

import android.view.View
import android.widget.EditText
import com.base.FragmentParentActivity
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.settle
import com.daltato.work.R
import com.daltato.work.findworker.fragment.QuicklyReleaseFindWorkerFragment
import com.daltato.work.myrelease.MyReleaseFindWorkerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row

/** Issue 9, job 3: 发布招工 in 我的招工 opens the quick release; a post with another phone lands after that phone's SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class QuicklyReleaseFindWorkerFragmentTest {

    private val store = TestServer.server.store()

    @Test
    fun aQuickPostLandsAfterItsPhonesCode() {
        val uid = store.nextId()
        store.insert("member", row("uid", uid, "token", "t$uid", "tel", "13800000000", "integral", "0"))
        store.insert("job", row("uid", uid, "title", "急招木工5名", "is_end", "1", "is_check", "2"))
        UserDataModel.getInstance().setUser(UserEntity(uid = uid, token = "t$uid"))
        val myPosts = Robolectric.buildActivity(MyReleaseFindWorkerActivity::class.java).setup().get()
        settle { myPosts.findViewById<View>(R.id.tvRelease) != null }
        myPosts.findViewById<View>(R.id.tvRelease).performClick()
        val host = Robolectric.buildActivity(FragmentParentActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val page = host.supportFragmentManager.fragments.filterIsInstance<QuicklyReleaseFindWorkerFragment>().single()
        val v = page.requireView()

        v.findViewById<EditText>(R.id.etDetails).setText("招钢筋工三名，工期一个月")
        v.findViewById<EditText>(R.id.etPhone).setText("13900000000")
        v.findViewById<View>(R.id.tvOk).performClick()
        settle { v.findViewById<View>(R.id.llSendCode).visibility == View.VISIBLE }
        assertTrue(store.find("job", "tel", "13900000000").isEmpty())
        v.findViewById<View>(R.id.tvGetCode).performClick()
        settle { store.lastCode("13900000000") != null }
        v.findViewById<EditText>(R.id.edAuthCode).setText(store.lastCode("13900000000"))
        v.findViewById<View>(R.id.tvOk).performClick()
        settle { v.findViewById<View>(R.id.llAreaStep).visibility == View.VISIBLE }

        val post = store.find("job", "tel", "13900000000").single()
        assertEquals(uid, post["uid"])
        assertEquals("招钢筋工三名，工期一个月", post["detail"])
    }
}
