/*
 * Shows the details of one machinery listing, opened through launch with a type extra and an id
 * extra. onAttach copies those extras into the view models and registers them, and onViewCreated
 * binds views, sets the title, wires the report button and image grid, then starts both loads. The
 * observers set up in onViewBound render the results. detailsViewModel.phoneRevealed is state
 * shared between the phone button, the share result and the report button. findCachedView caches
 * views by id until onDestroyView clears the cache.
 */
package com.daltato.machine.common.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.base.BaseActivity
import com.base.base.BaseKFragment
import com.base.base.adpter.ImagesAdapter
import com.base.util.IntentBuilder
import com.base.util.ListUtils2
import com.base.util.helpers.AppVersion
import com.base.util.showCommonDialog
import com.base.util.system.ScreenTool
import com.base.view.ContactUsMacNoticeView
import com.base.widget.LineTextView
import com.base.widget.recyclerview.StaggeredItemDecoration
import com.daltato.machine.R
import com.daltato.machine.common.viewmodel.CollectViewModel
import com.daltato.machine.common.viewmodel.MacInfoDetailsViewModel
import com.daltato.machine.dialogFragment.GoMacHintDialogFragment
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.utils.replaceRange
import com.daltato.machine.model.WxNumberViewModel
import com.daltato.machine.share.ShareMacDialogFragment

/**
 * 机械信息详情
 */
class MacInfoDetailsFragment : BaseKFragment() {

    companion object {
        /**
         * fragmentType goes under KEY_TYPE and infoId under KEY_DATA, which are the two extras
         * onAttach reads back from the activity intent.
         */
        fun launch(activity: BaseActivity?, infoId: String, fragmentType: String) {
            IntentBuilder.create().putExtra("KEY_TYPE", fragmentType).putExtra("KEY_DATA", infoId).startFragment(activity,
                MacInfoDetailsFragment::class.java)
        }
    }

    val detailsViewModel = MacInfoDetailsViewModel()
    private val collectViewModel = CollectViewModel()
    private val wxNumberViewModel = WxNumberViewModel()

    /**
     * Code "303" is handled here instead of in the base class: loading stops and a dialog opens,
     * and only its cancelCallback path starts the share flow.
     */
    override fun showTitledMessage(code: String?, error: String?) {
        if (code == "303") {
            setLoading(false)
            baseActivity.showCommonDialog {
                message = "分享后即可查看当前电话号码"
                negativeText = "取消"
                confirmCallback = {

                }
                // This path turns loading back on and requests share info, whose result arrives
                // through shareLiveData below.
                cancelCallback = {
                    setLoading(true)
                    detailsViewModel.loadShareInfo()
                }
            }
        } else {
            super.showTitledMessage(code, error)
        }
    }

    private lateinit var lookPhoneNumberView: TextView
    private lateinit var phoneNumberView: TextView
    private lateinit var imageAdapter: ImagesAdapter
    /**
     * Kept as a field so that onActivityResult can forward results to the dialog after it has been
     * shown.
     */
    var hintDialog: GoMacHintDialogFragment? = null

    override fun onViewBound() {


        // Each change to the selected title updates the notice view with that title and the
        // current filter from MacRepository.
        MacRepository.getSelectedTitle().observe(this, Observer {
            findCachedView<ContactUsMacNoticeView>(R.id.contactUsNoticeView)!!.setGroupNotice(it, MacRepository.getSelectedFilter())
        })
        detailsViewModel.detailsLiveData.observe(this, Observer {
            setLoading(false)
            // When isGet_full is true, only the hint dialog is shown, receiving app_urls under
            // KEY_DATA, and none of the detail rows are filled.
            if (it?.isGet_full == true) {
                hintDialog = GoMacHintDialogFragment()
                val bundle = Bundle()
                bundle.putString("KEY_DATA", it.app_urls)
                hintDialog?.arguments = bundle
                hintDialog?.showDialog(baseActivity.supportFragmentManager)
            } else {

                findCachedView<LineTextView>(R.id.lvTitle)!!.setRightString(it!!.title)
                phoneNumberView.text = it.phone
                findCachedView<LineTextView>(R.id.lvTime)!!.setRightString(it.time)
                findCachedView<LineTextView>(R.id.lvJobArea)!!.setRightString(it.area)
                findCachedView<LineTextView>(R.id.lvMacType)!!.setRightString(it.classX)


                // pay_of codes "1", "2" and "3" map to labels, and any other value, null included,
                // shows an empty string.
                findCachedView<LineTextView>(R.id.lvPayWay)!!.setRightString(
                    when (it.pay_of) {
                        "1" -> {
                            "现款"
                        }
                        "2" -> {
                            "结束付款"
                        }
                        "3" -> {
                            "协商付款"
                        }
                        else -> {
                            ""
                        }

                    }
                )



                findCachedView<LineTextView>(R.id.lvContacts)!!.setRightString(it.user)
                findCachedView<LineTextView>(R.id.lvDetails)!!.setRightString(it.desc)
                // The image block is only made visible when images is non-empty, so with no images
                // it keeps its layout visibility.
                if (!ListUtils2.isEmpty(it.images)) {
                    findCachedView<LinearLayout>(R.id.llImage)!!.visibility = View.VISIBLE
                    imageAdapter.setNewData(it.images)
                }
                lookPhoneNumberView.text = "获取联系方式"
                // With isGetPhone, the number is shown masked until the button is clicked, and
                // clicks need no further network call.
                if (it.isGetPhone) {
                    lookPhoneNumberView.visibility = View.VISIBLE
                    // replaceRange is called with 8, 11 and "*", and its result replaces the full
                    // number that was set a few lines above.
                    val phone = replaceRange(it.phone, 8, 11, "*")
                    phoneNumberView.text = phone
                    lookPhoneNumberView.setOnClickListener { _ ->
                        detailsViewModel.phoneRevealed = true
                        lookPhoneNumberView.text = "拨打电话"
                        phoneNumberView.text = it.phone
                        // The first click reveals the full number and sets phoneRevealed, which unlocks
                        // reporting. It then swaps this listener, so every later click dials.
                        lookPhoneNumberView.setOnClickListener { _ ->
                            AppVersion.callPhone(baseActivity, it.phone)
                        }
                    }
                } else {
                    // Without isGetPhone, a click sets loading and calls toggleFavorite on
                    // detailsViewModel, and the number stays as received.
                    lookPhoneNumberView.visibility = View.VISIBLE
                    lookPhoneNumberView.setOnClickListener {
                        setLoading(true)
                        detailsViewModel.toggleFavorite()
                    }
                }
                // This runs after both phone branches, so an unapproved listing always ends with
                // the button hidden and the number text replaced, whatever those branches set.
                if (!it.isCheckPass) {
                    lookPhoneNumberView.visibility = View.GONE
                    phoneNumberView.text = "信息审核中"
                }
                setCollectState(it.isCollection)
            }
        })
        // The share flow's result is the phone number. Setting phoneRevealed here unlocks
        // reporting just as the reveal click does, and the listener is replaced so that clicks
        // dial directly.
        detailsViewModel.shareContentLiveData.observe(this, Observer {
            setLoading(false)
            detailsViewModel.phoneRevealed = true
            lookPhoneNumberView.text = "拨打电话"
            lookPhoneNumberView.visibility = View.VISIBLE
            phoneNumberView.text = it
            lookPhoneNumberView.setOnClickListener { _ ->
                AppVersion.callPhone(baseActivity, it)
            }

        })
        // The share dialog gets a callback, and after sharing it reloads the details so
        // detailsLiveData renders again with the new data.
        detailsViewModel.shareLiveData.observe(this, Observer {
            setLoading(false)

            ShareMacDialogFragment().share(baseActivity, it).setListener(object :
                ShareMacDialogFragment.ShareCallback {
                override fun onShared(fragment: ShareMacDialogFragment) {
                    fragment.dismiss()
                    detailsViewModel.loadDetails()
                }

            }).showDialog(fragmentManager)
        })
        // A null result only stops loading and leaves the collect state unchanged.
        collectViewModel.resultLiveData.observe(this, Observer {
            setLoading(false)
            if (it != null) {
                setCollectState(it)
            }

        })


    }

    private fun setCollectState(isCollect: Boolean) {
    }

    /**
     * Set in onAttach, which runs before onViewCreated, so the title switch there sees the intent
     * value.
     */
    private var infoType: String? = null

    /**
     * The result is forwarded to hintDialog when one has been created, and is ignored otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hintDialog?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The intent extras are read here so the view models have their ids before onViewCreated
     * triggers the loads.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        infoType = activityIntent.getStringExtra("KEY_TYPE")
        // macId takes the KEY_TYPE extra and type takes KEY_DATA, and the report intent later puts
        // them back under those same keys.
        detailsViewModel.macId = infoType
        detailsViewModel.type = activityIntent?.getStringExtra("KEY_DATA")
        collectViewModel.collectId = detailsViewModel.type
        collectViewModel.collectDesc = detailsViewModel.macId
        observeViewModelList(
            detailsViewModel,
            collectViewModel,
            wxNumberViewModel
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.machine_fragment_mac_info_details, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // imageAdapter is only assigned in onViewCreated, so this line relies on the view having
        // been created.
        imageAdapter.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarColor(R.color.colorMacPrimary)
        lookPhoneNumberView = findViewByIdOrThrow(R.id.tvLookPhoneNumber) as TextView
        phoneNumberView = findViewByIdOrThrow(R.id.tvPhoneNumber) as TextView

        // An unmatched type leaves the title unset. Only TYPE_WANTED_RENT also shows the pay-way
        // row.
        when(infoType) {
            "TYPE_MAC_RENT_OUT" -> {
                setTitle("机械出租信息详情")
            }
            "TYPE_WANTED_RENT" -> {
                setTitle("机械求租信息详情")
                findCachedView<LineTextView>(R.id.lvPayWay)!!.visibility = View.VISIBLE
            }
            "TYPE_WANTED_BUY_MAC" -> {
                setTitle("机械求购信息详情")
            }
            "TYPE_MAC_TRANSFER_INFO" -> {
                setTitle("机械转让机械详情")
            }
        }

        findCachedView<LinearLayout>(R.id.llReport)!!.setOnClickListener {
            // Reporting stays blocked until phoneRevealed is true, which needs either the reveal
            // click or a share result. The dialog's confirm callback leaves the page.
            if (!detailsViewModel.phoneRevealed) {
                baseActivity.showCommonDialog {
                    message = "请先查看电话号码！"
                    showPositive = false
                    negativeText = "确定"
                    confirmCallback = {
                        goBack()
                    }
                }
                return@setOnClickListener
            }
            IntentBuilder.create().putExtra("KEY_DATA", detailsViewModel.type)
                .putExtra("KEY_TYPE", detailsViewModel.macId)
                .startFragment(
                    baseActivity,
                    MacReportFragment::class.java
                )
        }

        //绑定图片
        imageAdapter = ImagesAdapter((ScreenTool.getScreenWidth() - ScreenTool.dip2px(50f)) / 3f)


        // Column width is (screen width − 50dp) / 3. For example, a 1080px screen at density 3
        // gives (1080 − 150) / 3 = 310px, which matches the three columns of the layout manager
        // set below.
        findCachedView<RecyclerView>(R.id.rvImages)!!.addItemDecoration(StaggeredItemDecoration(3, 5))
        imageAdapter.bindToRecyclerView(findCachedView<RecyclerView>(R.id.rvImages))
        findCachedView<RecyclerView>(R.id.rvImages)!!.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // Loading is switched on before both requests, and the details observer switches it off.
        setLoading(true)
        wxNumberViewModel.loadWxNumber()
        detailsViewModel.loadDetails()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so the cache is cleared and the next
        // lookup searches the new view.
        clearViewCache()
    }

    // 按 id 缓存已查找的 View

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Views are looked up lazily: on a cache miss the fragment view is searched and the hit is
     * stored. When getView() is null the call returns null and caches nothing.
     */
    fun <T : View> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache!![id] = view
        }
        // The cast is unchecked, so asking for the wrong type fails only where the caller uses the
        // result.
        return view as T?
    }
}
