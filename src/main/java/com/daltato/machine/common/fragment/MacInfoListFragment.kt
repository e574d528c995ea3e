/*
 * Shows a paged, filterable list of machinery posts, with a separate adapter for each of the four
 * known post kinds; the kind comes from KEY_TYPE and can be switched in a picker. The area,
 * machine-type and info-type pickers and the search box change fields on MacInfoListViewModel,
 * reset pageIndex to 1, clear the adapter and call loadData. loadData copies pageIndex into the
 * view model and asks it for the list, and releaseInfoLiveData then fills the current adapter.
 * Before that, loadData requests any missing address info and machine types, and it holds back
 * while MacRepository's selected title or type is unset; firstLoadWaiting lets the title observer
 * resume it. One header view carrying a contact notice is moved onto whichever adapter is current.
 */
package com.daltato.machine.common.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseMacListFragment
import com.base.base.adpter.BaseMacQuickAdapter
import com.base.dialogfragment.singleselect.SingleSelectPickerMacDialogFragment
import com.base.model.entity.SelectTypeEntity
import com.base.util.RecyclerViewUtil
import com.base.util.hide
import com.base.util.show
import com.base.view.ContactUsMacNoticeView
import com.base.widget.SearchTextView
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.machine.R
import com.daltato.machine.common.viewmodel.MacInfoListViewModel
import com.daltato.machine.common.viewmodel.MacTypeViewModel
import com.daltato.machine.dialogFragment.GoMacHintDialogFragment
import com.daltato.machine.findMacInfo.WantedBuyMacAdapter
import com.daltato.machine.findMacInfo.WantedRentMacAdapter
import com.daltato.machine.home.HomeViewModel
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.macInfo.MacRentOutAdapter
import com.daltato.machine.macInfo.MacTransferInfoAdapter
import com.daltato.machine.model.WxNumberViewModel
import com.daltato.machine.model.MacUserRepository
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacInfoTypeEntity
import com.daltato.machine.model.entity.MacTypeEntity
import com.daltato.machine.model.entity.ReleaseInfoEntity

@Route(path = "/machine/MacInfoListFragment")
class MacInfoListFragment : BaseMacListFragment() {

    /**
     * The view models are created here rather than fetched from a provider; all four are
     * registered with observeViewModelList in onAttach, before any view exists.
     */
    private val wxNumberViewModel = WxNumberViewModel()
    private val macTypeViewModel = MacTypeViewModel()
    val macInfoListViewModel = MacInfoListViewModel()
    private val homeViewModel = HomeViewModel()

    private lateinit var contactUsNoticeView: ContactUsMacNoticeView
    /**
     * Set when the machine-type row is tapped before the type list has loaded; the getAllTypes
     * observer clears it and opens the picker once the types arrive.
     */
    private var pendingTypeSelect: Boolean = false
    /**
     * Set by loadData when it returns early for a missing title or type; only the selectedTitle
     * observer clears it and loads again.
     */
    private var firstLoadWaiting: Boolean = false
    /**
     * Inflated once in initHeadView and added as a header to each adapter that initAdapter
     * creates, so it must be detached from its old parent before each re-add.
     */
    lateinit var headView: View
    /**
     * Replaced by initAdapter whenever the info type changes, so listeners and fillList always go
     * through this field rather than a captured adapter.
     */
    private lateinit var thisAdapter: BaseMacQuickAdapter<*, *>

    /**
     * Returns false, although initAdapter still registers a load-more listener on each adapter
     * that increments pageIndex.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /** A page of the machinery tabs loads when it is first shown (onVisibleLazyLoad); alone on its screen, at once. */
    override fun isAutoLoad(): Boolean = userVisibleHint

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.machine_fragment_find_mac_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment arguments win over the activity intent. If both are null or empty, the view
        // model keeps its own default type and keyword.
        val type = arguments?.getString("KEY_TYPE") ?: activityIntent.getStringExtra("KEY_TYPE")
        if (!type.isNullOrEmpty()) {
            macInfoListViewModel.type = type
            // keyword holds the display name of the type, which the info-type picker later uses to
            // find its selected row.
            macInfoListViewModel.keyword = MacInfoTypeEntity.getTypeName(macInfoListViewModel.type)
        }
        requireView().findViewById<SearchTextView>(R.id.searchTv).setBack(true)
        requireView().findViewById<SearchTextView>(R.id.searchTv)
            .setOnSearchTextClickListener(object :
                SearchTextView.SearchTextListener {
                override fun search(key: String) {
                    this@MacInfoListFragment.pageIndex = 1
                    thisAdapter.clearData()
                    setLoading(true)
                    macInfoListViewModel.sortKey = key
                    loadData()
                }

                // Only clears the key and does not reload; the next refresh or filter change loads
                // without it.
                override fun delete() {
                    macInfoListViewModel.sortKey = null
                }

                override fun back() {
                    goBack()
                }
            })
        // Every known type gets its own hint from initAdapter (called below), so this hint only
        // remains for an unrecognised type.
        requireView().findViewById<SearchTextView>(R.id.searchTv).setHint("找机械")
        requireView().findViewById<SearchTextView>(R.id.searchTv)
            .setSearchViewBackgroundColor(Color.parseColor("#ffa926"))
        requireView().findViewById<TextView>(R.id.tvInfoType)
            .setText(MacInfoTypeEntity.getTypeName(macInfoListViewModel.type))
        setLoading(true)
        requireView().findViewById<LinearLayout>(R.id.llSelectArea).setOnClickListener {
            val dialog = SingleSelectPickerMacDialogFragment()
            dialog.expandCount = 2
            // The area list includes an "all" entry, which is why the selected position comes from
            // getPositionHaveAll.
            dialog.setData(MacRepository.getInstance().getAreaListWithAll() as ArrayList<SelectTypeEntity>?)
            dialog.selectedPos = AreaMacEntity.getPositionHaveAll(macInfoListViewModel.area)
            dialog.setOnSelectContentListener(object : SingleSelectPickerMacDialogFragment.OnSelectContentListener<SelectTypeEntity>{
                override fun onSelect(
                    f: SingleSelectPickerMacDialogFragment,
                    t: SelectTypeEntity?
                ) {
                    // A null pick leaves area null, so the following loadData also asks
                    // homeViewModel for address info again.
                    macInfoListViewModel.area = t as AreaMacEntity?
                    requireView().findViewById<TextView>(R.id.tvArea)
                        .setText(macInfoListViewModel.area?.getShowString())
                    setLoading(true)
                    pageIndex = 1
                    thisAdapter.clearData()
                    loadData()
                    f.dismissSafely()
                }
            })
            dialog.showDialog(fragmentManager)
        }

        requireView().findViewById<LinearLayout>(R.id.llSelectTypeOfWork).setOnClickListener {
            // The types are not loaded yet, so the picker cannot be filled. The tap is remembered
            // and the getAllTypes observer in onViewBound opens the picker when the list arrives.
            if (MacRepository.getAllTypes().value == null) {
                pendingTypeSelect = true
                setLoading(true)
                macTypeViewModel.loadMacTypes()
            } else {
                val dialog = SingleSelectPickerMacDialogFragment()
                dialog.expandCount = 2
                dialog.setData(MacRepository.getAllTypeList() as ArrayList<SelectTypeEntity>?)
                dialog.selectedPos = MacTypeEntity.getPositionHaveAll(macInfoListViewModel.macType)
                dialog.setOnSelectContentListener(object : SingleSelectPickerMacDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                    override fun onSelect(f: SingleSelectPickerMacDialogFragment, t: SelectTypeEntity?) {
                        macInfoListViewModel.macType = t as MacTypeEntity?
                        requireView().findViewById<TextView>(R.id.tvWorkerType)
                            .setText(macInfoListViewModel.macType?.getShowString())
                        setLoading(true)
                        thisAdapter.clearData()
                        pageIndex = 1
                        loadData()
                        f.dismissSafely()
                    }
                })
                dialog.showDialog(fragmentManager)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llInfoType).setOnClickListener {
            val dialog = SingleSelectPickerMacDialogFragment()
            dialog.expandCount = 1
            dialog.setData(MacInfoTypeEntity.get() as ArrayList<SelectTypeEntity>?)
            // The selected row is looked up by keyword, the type's display name, not by the type
            // key.
            dialog.setSelectedIndex(MacInfoTypeEntity.getPosition(macInfoListViewModel.keyword)) // 获取选中位置
            dialog.setOnSelectContentListener(object : SingleSelectPickerMacDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                override fun onSelect(f: SingleSelectPickerMacDialogFragment, t: SelectTypeEntity?) {
                    f.dismissSafely()
                    macInfoListViewModel.keyword = t!!.name  // 更新ViewModel中的keyword
                    requireView().findViewById<TextView>(R.id.tvInfoType).setText(t.name)  // 更新界面显示
                    thisAdapter.clearData()  // 清除现有数据
                    macInfoListViewModel.type = MacInfoTypeEntity.getFragmentType(t.name)  // 更新类型
                    // A new adapter is built before the header is re-added. Android allows a view
                    // only one parent, so the header is first removed from wherever the old
                    // adapter placed it.
                    initAdapter()  // 不同类型对应不同的适配器，需要重新创建
                    (headView.parent as? ViewGroup)?.removeView(headView)
                    thisAdapter.addHeaderView(headView)
                    setLoading(true)  // 进入加载状态
                    pageIndex = 1  // 重置页码为第一页
                    loadData()  // 重新加载数据
                }
            })
            dialog.showDialog(fragmentManager)
        }
        // headView must exist before createAdapter so it can be attached as a header.
        // createAdapter needs the view, through requireView in initAdapter, so this runs here and
        // not earlier.
        initHeadView()
        val adapter = createAdapter()
        adapter.addHeaderView(headView)
        // The notice stays hidden until the first list answer shows it in the releaseInfoLiveData
        // observer.
        contactUsNoticeView.hide()
    }

    override fun createAdapter(): BaseMacQuickAdapter<*, *> {
        initAdapter()
        return thisAdapter
    }

    /**
     * Chooses the adapter and search hint from macInfoListViewModel.type. Any other value gets
     * WantedRentMacAdapter and leaves the hint as it was. It then rebinds the recycler and both
     * listeners to the new adapter.
     */
    private fun initAdapter(){
        when (macInfoListViewModel.type) {
            "TYPE_WANTED_RENT" -> {
                requireView().findViewById<SearchTextView>(R.id.searchTv).setHint("找活，找工程")
                thisAdapter = WantedRentMacAdapter()
            }

            "TYPE_WANTED_BUY_MAC" -> {
                requireView().findViewById<SearchTextView>(R.id.searchTv).setHint("二手机械")
                thisAdapter = WantedBuyMacAdapter()
            }

            "TYPE_MAC_RENT_OUT" -> {
                requireView().findViewById<SearchTextView>(R.id.searchTv).setHint("找机械，找车队")
                thisAdapter = MacRentOutAdapter()
            }

            "TYPE_MAC_TRANSFER_INFO" -> {
                requireView().findViewById<SearchTextView>(R.id.searchTv).setHint("二手机械")
                thisAdapter = MacTransferInfoAdapter()
            }

            else -> thisAdapter = WantedRentMacAdapter()
        }
        recyclerView.adapter = thisAdapter
        // Registered again for each new adapter so that a refresh clears the current thisAdapter.
        recyclerView.setRefreshListener(object : XRecyclerView.OnRefreshListener2 {
            override fun onRefresh() {
                this@MacInfoListFragment.pageIndex = 1
                thisAdapter.clearData()
                setLoading(true)
                loadData()
            }

        })
        thisAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // loadData copies pageIndex into the view model, so after page 1 this requests
                // page 2.
                this@MacInfoListFragment.pageIndex++
                setLoading(true)
                loadData()
            }
        }, recyclerView.recyclerView)

    }

    private fun initHeadView() {
        // Inflated with a null root, so the header has no parent until an adapter adds it.
        headView = LayoutInflater.from(baseActivity).inflate(R.layout.machine_include_mac_notice, null)
        contactUsNoticeView = headView.findViewById<View>(R.id.contactUsNoticeView) as ContactUsMacNoticeView
        contactUsNoticeView.setContentPadding(16, 10, 16, 10)
    }

    override fun onViewBound() {
        // The repository's area only updates the label and the filter. It triggers no reload; the
        // next load uses it.
        MacUserRepository.getInstance().areaLiveData.observe(this, object :
            Observer<AreaMacEntity?> {
            override fun onChanged(t: AreaMacEntity?) {
                // Shows the area's name, while a pick from the area dialog shows getShowString.
                requireView().findViewById<TextView>(R.id.tvArea).text = t?.name
                macInfoListViewModel.area = t
            }
        })
        MacRepository.getSelectedTitle().observe(this, object : Observer<String> {
            override fun onChanged(title: String) {
                contactUsNoticeView.setGroupNotice(title, MacRepository.getSelectedFilter())
                // Resumes the first load that waited for the title. Each address and wx-number
                // answer sets the title again, which does not reload the list.
                if (firstLoadWaiting) {
                    firstLoadWaiting = false
                    loadData()
                }
            }
        })
        MacRepository.getSelectedType().observe(this, object : Observer<String> {
            override fun onChanged(t: String) {
                // Each change of the selected type requests the wx number again.
                wxNumberViewModel.loadWxNumber()
            }
        })
        MacRepository.getAllTypes().observe(this, object : Observer<List<MacTypeEntity>> {
            override fun onChanged(types: List<MacTypeEntity>) {
                // 用户在类型数据加载前点过选择，加载完成后再弹出选择框
                if (pendingTypeSelect) {
                    pendingTypeSelect = false
                    setLoading(false)
                    val dialog = SingleSelectPickerMacDialogFragment()
                    dialog.expandCount = 2
                    // Fills the picker from getAllTypes().value, while the direct path in
                    // onViewCreated uses getAllTypeList.
                    dialog.setData(MacRepository.getAllTypes().value as ArrayList<SelectTypeEntity>?)
                    dialog.selectedPos = MacTypeEntity.getPositionHaveAll(macInfoListViewModel.macType)
                    dialog.setOnSelectContentListener(object : SingleSelectPickerMacDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                        override fun onSelect(f: SingleSelectPickerMacDialogFragment, t: SelectTypeEntity?) {
                            macInfoListViewModel.macType = t as MacTypeEntity?
                            requireView().findViewById<TextView>(R.id.tvWorkerType)
                                .setText(macInfoListViewModel.macType?.getShowString())
                            setLoading(true)
                            thisAdapter.clearData()
                            pageIndex = 1
                            loadData()
                            f.dismissSafely()
                        }
                    })
                    dialog.showDialog(fragmentManager)
                }
            }
        })
        homeViewModel.appUrl.observe(this, Observer { appUrl: String ->
            requireView().findViewById<TextView>(R.id.tv_release_mac).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val dialog = GoMacHintDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_DATA", appUrl)
                    bundle.putBoolean("close", false)
                    dialog.setArguments(bundle)
                    dialog.showDialog(baseActivity.supportFragmentManager)
                }
            })
        })
        macInfoListViewModel.releaseInfoLiveData.observe(this, object :
            Observer<List<ReleaseInfoEntity>?> {
            override fun onChanged(respond: List<ReleaseInfoEntity>?) {
                contactUsNoticeView.show()
                setLoading(false)
                // Fills whatever adapter is current when the answer arrives, which may be a newer
                // one than the adapter that requested the page.
                RecyclerViewUtil.fillList(recyclerView, thisAdapter, respond)
            }
        })
    }

    override fun loadData() {
        // Runs on every call, including the call that resumes a waiting first load, until both the
        // area and the app URL are known.
        if (macInfoListViewModel.area == null || homeViewModel.appUrl.value == null) {
            homeViewModel.area = macInfoListViewModel.area // an area in use (a pick) stays: the answer then gives the app URL, not the area
            homeViewModel.loadAddressInfo()
        }
        // Only requests the types when none are cached; the pending picker relies on this same
        // request.
        if (MacRepository.getAllTypes().value == null) {
            macTypeViewModel.loadMacTypes()
        }
        // Until both selectedTitle and selectedType have values, nothing is loaded. The
        // selectedTitle observer then calls loadData again, which resumes this first load.
        if (MacRepository.getSelectedTitle().value == null
            || MacRepository.getSelectedType().value == null
        ) {
            firstLoadWaiting = true
            return
        }
        // Worked case: on the first visit with nothing cached, the address and the types are
        // requested, the title is still null, firstLoadWaiting becomes true and the method
        // returns. A later title value calls this again and reaches here only if the type is also
        // set by then.
        setLoading(true)
        macInfoListViewModel.page = pageIndex
        macInfoListViewModel.loadList()
    }

    override fun onVisibleLazyLoad() {
        // isLoaded is set even if loadData returned early while waiting. Later visits do not
        // retry, and only firstLoadWaiting resumes that first load.
        if (!isLoaded) {
            loadData()
            isLoaded = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here rather than in onViewCreated, before any observer in onViewBound or any
        // load can use these view models.
        observeViewModelList(
            macInfoListViewModel, wxNumberViewModel, macTypeViewModel, homeViewModel
        )
    }

    /**
     * Returns null, so the fragment supplies no item click listener.
     */
    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

}
