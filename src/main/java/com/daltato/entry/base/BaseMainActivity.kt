/*
 * Hosts a home screen made of a ViewPager2 above a fixed-height bottom bar of tabs. Subclasses
 * supply the tab views, the fragments and the mapping between tab positions and index codes.
 * onCreate builds the layout, fills the bar and the pager from createTabs and createFragments,
 * then routes the launch intent; onNewIntent routes later intents. Tab changes go through
 * selectTab into the pager, and the page-change callback then updates each tab's pressed state,
 * the status bar mode and the onTabSelected hook. Swiping is turned off, so pages change only
 * through setCurrentItem.
 */
package com.daltato.entry.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.router.PushRouter
import com.daltato.common.router2.UriRouter
import com.daltato.entry.R
import com.daltato.router.core.intentext.getRouterRawUri
import com.daltato.scafold.BaseError
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.utils.StatusBarUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.system.ScreenUtil
import com.base.widget.SimpleTitleView

/**
 * 底部Bar + ViewPager
 */
abstract class BaseMainActivity : BaseActivity() {

    /**
     * Created on first access, which happens in onCreate; weight 1 lets the pager take the height
     * left above the 49dp bar.
     */
    private val pagerLazy = lazy {
        ViewPager2(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
            )
        }
    }

    private val pager: ViewPager2 by pagerLazy


    private val bottomBarLazy = lazy {
        LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtil.dpToPx(this@BaseMainActivity, 49.0f)
            )
            setBackgroundResource(R.drawable.widget_layer_bg_home_bottom)
        }
    }

    private val bottomBar: LinearLayout by bottomBarLazy

    /**
     * Filled once in onCreate, in the order createTabs returns; positions here match pager
     * positions, which the page callback and findTabByIndexCode rely on.
     */
    private val tabs = mutableListOf<SimpleTitleView>()

    /**
     * 构建所有的tab
     */
    abstract fun createTabs(): List<SimpleTitleView>

    /**
     * 构建所有对应的Fragment
     */
    abstract fun createFragments(): List<Fragment>

    /**
     * TAB的索引
     */
    abstract fun getTabIndex(indexCode: String): Int

    /**
     * 返回当前索引对应的TAB
     */
    abstract fun getIndexCode(index: Int): String

    protected open fun onTabSelected(indexCode: String){}

    /**
     * Reads the target URI from the RAW_URI extra, falling back to the router's raw URI, and saves
     * it on the activity's own intent under a fixed extra key. A /main/MainActivity URI only picks
     * a tab. Any other URI is opened through the routers, but only on first creation (isNewIntent
     * false) and only for a logged-in user.
     */
    private fun handleIntentData(data: Intent, isNewIntent: Boolean) {
        // 使用自定义的rawUri
        var rawUri = data.getStringExtra("RAW_URI")
        if (rawUri.isNullOrEmpty()) {
            rawUri = data.getRouterRawUri()
        } else {
            rawUri = data.getStringExtra("RAW_URI")
        }
        intent.putExtra("NTeRQWvye18AkPd6G", rawUri)
        // A null or empty URI leaves nothing to route, though the extra above has already been
        // written.
        if (rawUri.isNullOrEmpty()) {
            return
        }
        val uri = Uri.parse(rawUri)
        // Example: a URI with path /main/MainActivity and an index_code query parameter selects
        // that tab when the user is logged in; when logged out, selectTab(null) falls back to the
        // find_worker tab.
        if (TextUtils.equals(uri.path, "/main/MainActivity")) {
            val queryParameters = PushRouter.getQueryParameters(uri)
            val indexCode = queryParameters.get("index_code")
            if (UserDataModel.getInstance().isLoggedIn) {
                selectTab(indexCode)
            } else {
                //未登录则到找工人
                selectTab(null)
            }
            return
        }
        if (!isNewIntent) {
            if (UserDataModel.getInstance().isLoggedIn) {
                if (data.getBooleanExtra("KEY_HANDLE_PUSH_OPEN", false)) {
                    PushRouter.routeFromPush(this, rawUri)
                } else {
                    UriRouter.openUri(this, rawUri, true)
                }
            }
        }
    }

    /**
     * Runs on every page change: only the tab at the new position is shown pressed, the status bar
     * dark mode follows shouldTrackTab for that tab's code, and subclasses are told last through
     * onTabSelected.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            tabs.forEachIndexed { index, simpleTitleView ->
                simpleTitleView.setPress(index == position)
            }
            val indexCode = getIndexCode(position)
            StatusBarUtils.Helper.setStatusBarDarkMode(this@BaseMainActivity, shouldTrackTab(indexCode))
            onTabSelected(indexCode)
        }
    }

    abstract fun shouldTrackTab(indexCode: String): Boolean

    protected fun selectTab(indexCode: String?) {
        // A null code falls back to find_worker; the index from getTabIndex goes to the pager
        // without a range check, and the switch is not animated.
        val index = getTabIndex(indexCode ?: "find_worker")
        pager.setCurrentItem(index, false)
    }

    /**
     * Returns null for any index outside the tab list, including a negative one from getTabIndex.
     */
    protected fun findTabByIndexCode(indexCode: String): SimpleTitleView? {
        val index = getTabIndex(indexCode)
        if (index >= 0 && index < tabs.size) {
            return tabs[index]
        }
        return null
    }

    override fun isTitleBarEnabled() = false

    override fun isStatusBarTransparent() = false

    override fun allowsSwipeBack() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val container = LinearLayout(this)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The pager is added first, so the bottom bar sits below it in the vertical container.
        container.addView(pager)
        container.addView(bottomBar)
        setContentView(container)

        tabs.addAll(createTabs())
        tabs.forEach {
            bottomBar.addView(it)
        }

        val fragments = createFragments()
        pager.adapter = FragmentPagerAdapter(this, fragments)
        // Keeps every page except the current one alive off screen; with four fragments the limit
        // is 3, so switching tabs does not rebuild any of them.
        pager.offscreenPageLimit = fragments.size - 1
        pager.isUserInputEnabled = false
        // Registered before the launch intent is handled, so any tab switch that intent triggers
        // reaches the callback.
        pager.registerOnPageChangeCallback(pageChangeCallback)
        handleIntentData(intent, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback added in onCreate, so the pager no longer calls back into this
        // activity.
        pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored. Other intents are handled with isNewIntent true, so only
        // /main/MainActivity tab selection applies, and any other URI is only stored.
        intent?.let {
            handleIntentData(it, true)
        }
    }

    override fun handleUiEvent(error: BaseError?) {
        // The CODE_BACK_DIALOG_ERR code shows its message in a dialog. Any other error, or a null
        // one, becomes a short toast, with empty text when the error or its msg is null.
        if (error?.code == "CODE_BACK_DIALOG_ERR") {
            showCommonDialog {
                setMessage(error.msg)
            }
        } else {
            ToastUtils2(this).showShort(error?.msg ?: "")
        }
    }

}
