/*
 * Runs a keyword search screen for logged-in users. It suggests matching keywords as the user
 * types, and when a search is made it posts a ListSearchEvent through EventBus and closes. start
 * checks login and passes the extras. onCreate stores KEY_DATA_TWO and KEY_TYPE in fields before
 * calling super.onCreate, then wires the pager, the search button and the text field. The key
 * listener, the text watcher and onBackPressed share deleteKeyPressed and delStrBuilder, which
 * record how much of the prefilled keyword has been deleted.
 */
package com.daltato.work.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.base.base.BaseTabActivity
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.hide
import com.base.util.show
import com.base.util.system.ScreenTool
import com.base.widget.magicindicator.ViewPagerHelper
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.login.LoginNavigator
import com.daltato.widget.utils.ToastUtils
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.work.R
import com.daltato.work.event.ListSearchEvent
import com.daltato.work.search.adapter.SearchMatchKeyAdapter
import kotlinx.android.synthetic.main.work_actvity_search_key_info.*
import org.greenrobot.eventbus.EventBus

class SearchKeyInfoActivity : BaseTabActivity() {
    companion object {
        /**
         * Without a login this only shows a confirm dialog: confirming opens phone login and
         * cancelling does nothing. Otherwise keyName becomes the prefilled text (KEY_DATA) and
         * keyTwo becomes searchKey (KEY_DATA_TWO), which decides whether the screen has one page
         * or two.
         */
        fun start(context: AppCompatActivity, type: Int, keyTwo: String?, keyName: String?, searchKey: Boolean) {
            if (!UserDataModel.getInstance().isLoggedIn()) {
                showCommonDialog(context) {
                    this.message = "\u767b\u5f55\u540e\u624d\u53ef\u4f7f\u7528\u641c\u7d22\u7b49\u66f4\u591a\u529f\u80fd\uff0c\u662f\u5426\u524d\u5f80\u767b\u5f55\uff1f"
                    this.negativeText = "\u5426"
                    this.positiveText = "\u662f"
                    onCancel = {}
                    onConfirm = {
                        LoginNavigator.openPhoneLogin(context, null)
                    }
                }
            } else {
                IntentBuilder.create(context, SearchKeyInfoActivity::class.java).putString("KEY_DATA", keyName)
                        .putInt("KEY_TYPE", type)
                        .putString("KEY_DATA_TWO", keyTwo)
                        .putBoolean("KEY_SEARCH_KEY_TYPE", searchKey)
                        .start()
            }
        }
    }

    private val eventViewModel by lazy { ViewModelProvider(this)[EventViewModel::class.java] }

    override fun getLayoutId() = R.layout.work_actvity_search_key_info

    /**
     * A non-empty searchKey gives a single page of searchType 0. Otherwise there are two pages, of
     * types 0 and 1, in the same order as titles, so the pager index matches the search type.
     */
    override fun initViews2() {
        fragments = if (!searchKey.isNullOrEmpty()) {
            val popularStyle1Fragment = SearchKeyInfoFragment().apply {
                searchType = 0
                keyword = searchKey
            }
            listOf(popularStyle1Fragment)
        } else {
            val popularStyle1Fragment1 = SearchKeyInfoFragment().apply {
                searchType = 0
                keyword = searchKey
            }
            val popularStyle1Fragment2 = SearchKeyInfoFragment().apply {
                searchType = 1
                keyword = searchKey
            }
            listOf(popularStyle1Fragment1,popularStyle1Fragment2)
        }
    }

    override fun initData() {
        // titles always has two entries, even with a single page; the tab strip that reads them is
        // only built when there are two pages.
        titles = listOf("\u627e\u5de5\u4f5c", "\u627e\u5de5\u4eba")
    }

    private lateinit var mAdapter: SearchMatchKeyAdapter
    var viewModel: SearchKeyInfoViewModel? = null
    /**
     * Becomes "" when the extra is absent, so after onCreate it is never null.
     */
    private var searchKey: String? = null
    /**
     * Follows the selected page: 0 for the first page, 1 for any other.
     */
    var searchType: Int? = null
    /**
     * The keyword prefilled from KEY_DATA. While it is empty, deletions are not recorded and
     * onBackPressed behaves normally.
     */
    private var dataKeyword = ""

    // 删除键点击状态
    private var deleteKeyPressed = false

    // 记录删除的内容
    private val delStrBuilder = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both fields are set before super.onCreate runs, so they are ready for any setup the base
        // class does there.
        searchKey = intent?.getStringExtra("KEY_DATA_TWO") ?: ""
        searchType = intent?.getIntExtra("KEY_TYPE", 0)
        super.onCreate(savedInstanceState)
        viewModel = SearchKeyInfoViewModel().apply {
            keyword = searchKey
            addViewModel(this)
            loadHotKeys()
            loadMatchKeyWords()
        }
        mAdapter = SearchMatchKeyAdapter()
        rcMatch.adapter = mAdapter

        applyLightStyle()
        setTitleText("\u4fe1\u606f\u641c\u7d22")

        // The tab strip and indicator are shown only in the two-page case.
        if (searchKey.isNullOrEmpty()) {
            val commonNavigator = CommonNavigator(this)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    simplePagerTitleView.setText(titles[index])
                    simplePagerTitleView.textSize = 14f
                    simplePagerTitleView.setOnClickListener { viewPager.currentItem = index }
                    simplePagerTitleView.normalColor = ResUtils.getColor(R.color.colorTextBlack)
                    simplePagerTitleView.selectedColor = ResUtils.getColor(R.color.colorPrimary)
                    simplePagerTitleView.setNormalTestSize(14)
                    simplePagerTitleView.setSelectTextSize(16)
                    simplePagerTitleView.setNeedBold(true)
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // The indicator is 4dp tall with a corner radius of half that, so both ends
                    // are fully round; MODE_EXACTLY keeps its width fixed at 19dp.
                    val lineHeight = ScreenTool.dip2px(4f).toFloat()
                    indicator.lineHeight = lineHeight
                    indicator.roundRadius = lineHeight / 2
                    indicator.setColors(ResUtils.getColor(R.color.colorPrimary))
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                    indicator.lineWidth = ScreenTool.dip2px(19f).toFloat()
                    return indicator
                }
            }
            indicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(indicator, viewPager)
        }else{
            indicator.visibility = View.GONE
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            // Keeps searchType and the field hint in step with the page, whether the page changed
            // by swiping, by tapping a tab or by the KEY_TYPE preselection.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        searchType = 0
                        edKeyword.hint = "\u641c\u4e00\u641c \u627e\u597d\u5de5\u4f5c"
                    }
                    else -> {
                        searchType = 1
                        edKeyword.hint = "\u641c\u4e00\u641c \u627e\u597d\u5de5\u4eba"
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // The text is trimmed first, so "  plumber " is searched as "plumber". Text that is empty
        // or only spaces clears the field and shows a toast instead.
        tvSearch.setOnClickListener {
            val trim = getEditKeyword().trim()
            if (trim.isEmpty()) {
                edKeyword.setText("")
                ToastUtils(this).showLong("\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a")
                return@setOnClickListener
            }
            mAdapter.setNewInstance(mutableListOf())
            llMatch.hide()
            finishWithKeyword(trim)
        }

        // These steps run before the text watcher is attached, so the prefill triggers no
        // suggestions and no delete tracking; for the same reason imgDel's visibility is set here
        // by hand.
        intent?.let {
            dataKeyword = it.getStringExtra("KEY_DATA") ?: ""
            edKeyword.setText(dataKeyword)
            imgDel.visibility = if (edKeyword.getText().isNullOrEmpty()) View.GONE else View.VISIBLE
            val type = it.getIntExtra("KEY_TYPE", 0)
            viewPager.currentItem = type
        }

        // The flag is raised before clearing, so the watcher records the whole removed text as
        // deleted.
        imgDel.setOnClickListener {
            // 清除搜索内容
            deleteKeyPressed = true
            edKeyword.setText("")
        }
        // Choosing a suggestion fills the field and then goes through the same checks as tapping
        // the search button.
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            // 联想结果内容
            edKeyword.setText(mAdapter.getItem(position))
            this.tvSearch.performClick()
        }
        // Every editor action starts a search, whatever its actionId, and returning true consumes
        // it.
        edKeyword.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                this@SearchKeyInfoActivity.tvSearch.performClick()
                return true
            }
        })
        // 监听点击状态点击了回退按钮
        edKeyword.setOnKeyListener(object : View.OnKeyListener {
            // The key event arrives before the text changes, so the watcher sees this flag. Any
            // key other than delete resets it, and returning false lets the field still handle the
            // key.
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                deleteKeyPressed = keyCode == KeyEvent.KEYCODE_DEL
                return false
            }
        })

        edKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Deletions are tracked only when a prefilled keyword exists.
                if (dataKeyword.isNotEmpty()) {
                    // 如果点击了回退就进行拼接记录
                    if (deleteKeyPressed) {
                        // The removed characters are s[start, start + count). Clearing "abc" with
                        // imgDel records "abc" in one step, matching dataKeyword. Any edit made
                        // without the delete flag resets the record.
                        val subSequence = s.toString().subSequence(start, start + count).toString()
                        // Characters are inserted at the front because backspace removes text from
                        // the end. Deleting "abc" one character at a time records "c", then "bc",
                        // then "abc".
                        delStrBuilder.insert(0, subSequence)
                    } else {
                        delStrBuilder.clear()
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Suggestions are filtered on the trimmed text, so typing only spaces hides the
                // list just as an empty field does.
                val keyWord = s.toString().trim()
                if (keyWord.isEmpty()) {
                    imgDel.visibility = View.GONE
                    mAdapter.setNewInstance(mutableListOf())
                    llMatch.hide()
                } else {
                    imgDel.visibility = View.VISIBLE
                    val matchKeywords = viewModel?.filterMatchKeywords(keyWord)
                    // The list shows the filtered suggestions, and llMatch is shown only when at
                    // least one matches.
                    mAdapter.setNewInstance(matchKeywords?.toMutableList())
                    if (matchKeywords.isNullOrEmpty()) {
                        llMatch.hide()
                    } else {
                        llMatch.show()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 原关键字被整体删除后返回时，以空关键字结束搜索
     */
    override fun onBackPressed() {
        // Example: with dataKeyword "abc", backspacing three times records "abc" and empties the
        // field, so the search ends with an empty keyword. Typing anything after that clears the
        // record, and back then behaves normally.
        if (dataKeyword.isNotEmpty()) {
            val deletedText = delStrBuilder.toString()
            // The second comparison still accepts a record that has extra trailing whitespace
            // after the keyword.
            if (deletedText != dataKeyword && deletedText.trimEnd() != dataKeyword) {
                super.onBackPressed()
                return
            }
            if (edKeyword.getText().isNullOrEmpty()) {
                finishWithKeyword("")
                finish()
                return
            }
        }
        super.onBackPressed()

    }

    private fun getEditKeyword(): String {
        // Returns the raw field text; callers trim it themselves.
        return if (edKeyword.getText().toString().isEmpty()) "" else edKeyword.getText().toString()
    }

    /**
     * The cast relies on initViews2 filling fragments only with SearchKeyInfoFragment. The
     * keyword, including an empty one from onBackPressed, is added to the current page's history
     * before the event is posted.
     */
    fun finishWithKeyword(keyword: String) {
        (fragments[viewPager.currentItem] as SearchKeyInfoFragment).addHistory(keyword)
        viewPager.currentItem.let {
            if (viewPager.currentItem == 0) {
                // The event carries the page type (0 for the first page, 1 otherwise) along with
                // searchKey.
                EventBus.getDefault().post(ListSearchEvent(keyword, 0, searchKey))
            } else {
                EventBus.getDefault().post(ListSearchEvent(keyword, 1, searchKey))
            }
        }
        finish()
    }
}
