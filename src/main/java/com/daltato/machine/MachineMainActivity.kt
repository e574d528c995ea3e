/*
 * Hosts the machine module's main screen: a four-page ViewPager driven by a bottom tab bar with a
 * central publish button. onCreate sets the content view first, then builds the pages, wires the
 * icons, texts and listeners, and selects the first tab. Tab clicks keep the pager page and the
 * highlighted tab in step by index. The status-bar dark-mode flag is set to true for tab 0 and
 * false for the others. The same list fragment class serves pages 1 and 2, told apart only by its
 * KEY_TYPE argument.
 */
package com.daltato.machine

import android.os.Bundle
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.base.BaseAppActivity
import androidx.fragment.app.Fragment
import com.base.base.adpter.FragmentAdapter
import com.base.util.DelayedTask
import com.base.util.PermissionUtils
import com.base.util.StatusBarUtils
import com.base.widget.BottomAddTabView
import com.daltato.common.UserDataModel
import com.daltato.machine.common.fragment.MacInfoListFragment
import com.daltato.machine.home.MachineHomeFragment
import com.daltato.machine.usercenter.MacUserCenterFragment
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.machine_activity_main.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/machine/MachineMainActivity")
class MachineMainActivity : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // The permission callback is empty, so nothing in the setup below depends on the result.
        PermissionUtils.requestBasicPermissions(this, object : PermissionUtils.FinishCallback {
            override fun onFinish() {

            }
        })

        // This must come before any use of viewPager or bottomAddView, which are synthetic
        // properties looked up in this layout.
        setContentView(R.layout.machine_activity_main)

        val bundleFindMac = Bundle()
        bundleFindMac.putString("KEY_TYPE", "TYPE_WANTED_RENT")

        val bundleFindWorker = Bundle()
        bundleFindWorker.putString("KEY_TYPE", "TYPE_MAC_RENT_OUT")

        // The position in this list is the tab index used by selectTab, by the icon lists and by
        // the tab texts, so all of them must keep the same order.
        val fragments: MutableList<Fragment> = mutableListOf<Fragment>(
                MachineHomeFragment(),
                MacInfoListFragment().apply { arguments =  bundleFindMac},
                MacInfoListFragment().apply { arguments =  bundleFindWorker },
                MacUserCenterFragment())

        val pagerAdapter = FragmentAdapter(supportFragmentManager, fragments, null)
        viewPager.adapter = pagerAdapter
        // A limit of 4 covers the three pages other than the current one, so all four pages stay
        // alive once they are created.
        viewPager.offscreenPageLimit = 4
        viewPager.setScanScroll(false)
        bottomAddView.setViewPager(viewPager)
        // Both icon lists are indexed like the fragment list and need four entries each, in the
        // same order.
        val unSelectResId = listOf(R.mipmap.machine_ic_main_home_select_not,
                R.mipmap.machine_ic_mac_main_find_mac_select_not,
                R.mipmap.machine_ic_mac_main_mac_find_worker_select_not,
                R.mipmap.machine_ic_main_user_center_select_not
        )
        val selectedResId = listOf(R.mipmap.machine_ic_main_home_select,
                R.mipmap.machine_ic_mac_main_find_mac_select,
                R.mipmap.machine_ic_mac_main_mac_find_worker_select,
                R.mipmap.machine_ic_main_user_center_select
        )

        val imgAdd = bottomAddView.findViewById<ImageView>(R.id.imgAdd)
        bottomAddView.setTabColors(unSelectResId, selectedResId)

        bottomAddView.showPublishState()
        bottomAddView.setTabTexts(listOf("首页", "求租信息", "机械出租", "个人中心"))
        bottomAddView.setOnItemClickListener(object :BottomAddTabView.TabClickListener{
            override fun click(index: Int) {
                if (index == 3) {
                    if (!UserDataModel.getInstance().isLoggedIn) {
                        selectTab(index)
                    } else {
                        selectTab(index)
                    }
                } else {
                    // For the other tabs, the bar and the pager are updated directly. These are
                    // the same two steps selectTab performs, in reverse order.
                    bottomAddView.selectTab(index)
                    viewPager.currentItem = index
                }
                // For example, clicking index 0 passes true and clicking index 2 passes false.
                if(index == 0){
                    StatusBarUtils.setStatusBarDarkMode(this@MachineMainActivity,true)
                }else{
                    StatusBarUtils.setStatusBarDarkMode(this@MachineMainActivity,false)
                }

            }
        })

        bottomAddView.setAddClickListener(object :BottomAddTabView.AddClickListener{
            override fun click() {
                // The central button opens a publish dialog instead of switching pages.
                MacReleaseDialogFragment().showDialog(supportFragmentManager)
            }
        })

        // This call is not a click, so the status-bar rule in the click listener does not run
        // here.
        selectTab(0)

        // Two seconds after creation the flag is set to true, whichever tab is showing at that
        // moment.
        subscribeOnMain(DelayedTask.delay(2000), Consumer {
            StatusBarUtils.setStatusBarDarkMode(this,true)
        })
    }

    /**
     * Moves the pager and the highlighted tab together. The index should stay within 0..3 to match
     * the four pages.
     */
    fun selectTab(index: Int) {
        viewPager.currentItem = index
        bottomAddView.selectTab(index)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
