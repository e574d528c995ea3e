/*
 * Shows the home tab of MachineMainActivity: a banner, a four-column navigation grid, and
 * wanted-rent, rent-out and transfer lists filled from HomeViewModel. When the view is created it
 * shows loading and requests the address. The view model pushes the resulting area into
 * MacUserRepository's area LiveData; the observer here copies it into the view model and loads the
 * home data, and the homeData observer binds the lists and clears both loading indicators.
 * Pull-to-refresh and the area picker re-enter this chain. The invite entry loads share info, and
 * the share observer opens the share dialog.
 */
package com.daltato.machine.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.base.BaseKFragment
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.SelectTypeEntity
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.machine.MachineMainActivity
import com.daltato.machine.R
import com.daltato.machine.common.fragment.MacInfoListFragment
import com.daltato.machine.common.fragment.ReleaseMacInfoFragment
import com.daltato.machine.event.SwitchListInfoTypeEvent
import com.daltato.machine.findMacInfo.WantedRentMacAdapter
import com.daltato.machine.macInfo.MacRentOutAdapter
import com.daltato.machine.macInfo.MacTransferInfoAdapter
import com.daltato.machine.model.MacUserRepository
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.HomeDataEntity
import com.daltato.machine.provider.ProviderListFragment
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.share.ShareMacDialogFragment
import kotlinx.android.synthetic.main.machine_fragment_machine_home.*
import org.greenrobot.eventbus.EventBus

class MachineHomeFragment: BaseKFragment() {

    /**
     * Set in onAttach by casting the host; the grid and the More links switch tabs through it.
     */
    lateinit var activity: MachineMainActivity

    private val wantedRentAdapter: WantedRentMacAdapter = WantedRentMacAdapter()
    private val rentOutAdapter: MacRentOutAdapter = MacRentOutAdapter()
    private val transferAdapter: MacTransferInfoAdapter = MacTransferInfoAdapter()

    private val viewModel: HomeViewModel = HomeViewModel()

    /**
     * Runs on every homeData emission, so a successful load ends the loading dialog and the
     * refresh spinner here. A null entity passes null to all three adapters.
     */
    private fun bindHomeData(data: HomeDataEntity?) {
        setLoading(false)
        swipeView.isRefreshing = false
        wantedRentAdapter.setNewData(data?.tenant)
        rentOutAdapter.setNewData(data?.machine)
        transferAdapter.setNewData(data?.ershou)
    }

    private fun initGuideList() {
        // Four columns match the quarter-screen cell width that MacGuideAdapter sets.
        rvGuide.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        rvGuide.isNestedScrollingEnabled = false
        val adapter: MacGuideAdapter = MacGuideAdapter()
        // A click is dispatched by comparing the item's label with string resources, so the guide
        // array's labels must equal these strings. The first matching branch runs, and an
        // unmatched label does nothing.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val item= adapter.getItem(position)
            when(item){
                ResUtils.getString3(R.string.rent_info)->{
                    activity.selectTab(1)
                }
                ResUtils.getString3(R.string.release_rent)->{
                    // KEY_TYPE tells ReleaseMacInfoFragment which kind of post to create.
                    IntentBuilder.newInstance()
                            .putString("KEY_TYPE", "TYPE_WANTED_RENT")
                            .start(baseActivity, ReleaseMacInfoFragment::class.java)
                }
                ResUtils.getString3(R.string.mac_rent_out)->{
                    activity.selectTab(2)
                }
                ResUtils.getString3(R.string.release_mac)->{
                    IntentBuilder.newInstance()
                            .putString("KEY_TYPE", "TYPE_MAC_RENT_OUT")
                            .start(baseActivity, ReleaseMacInfoFragment::class.java)
                }
                ResUtils.getString3(R.string.rent_info)->{
                    IntentBuilder.newInstance()
                            .putString("KEY_TYPE", "TYPE_WANTED_RENT")
                            .putBoolean("KEY_HAVE_TOOL_BAR", false)
                            .startWithFlag(baseActivity, false,  MacInfoListFragment::class.java)
                }
                ResUtils.getString3(R.string.mac_rent_out)->{
                    IntentBuilder.newInstance()
                            .putString("KEY_TYPE", "TYPE_MAC_RENT_OUT")
                            .putBoolean("KEY_HAVE_TOOL_BAR", false)
                            .startWithFlag(baseActivity, false, MacInfoListFragment::class.java)
                }
                ResUtils.getString3(R.string.provider_business)->{
                    IntentBuilder.newInstance()
                            .start(baseActivity, ProviderListFragment::class.java)
                }
                ResUtils.getString3(R.string.mac_transfer)->{
                    IntentBuilder.newInstance()
                            .putString("KEY_TYPE", "TYPE_MAC_TRANSFER_INFO")
                            .putBoolean("KEY_HAVE_TOOL_BAR", false)
                            .putBoolean("KEY_BOOLEAN", true)
                            .start(baseActivity, MacInfoListFragment::class.java)
                }
                ResUtils.getString3(R.string.mac_wanted_buy)->{
                    IntentBuilder.newInstance()
                            .putString("KEY_TYPE", "TYPE_WANTED_BUY_MAC")
                            .putBoolean("KEY_HAVE_TOOL_BAR", false)
                            .putBoolean("KEY_BOOLEAN", true)
                            .start(baseActivity, MacInfoListFragment::class.java)
                }
                ResUtils.getString3(R.string.text_invite_friend)->{
                    // loadShareInfo sets shareData only on success, and it is the shareData
                    // observer that hides this loading dialog.
                    setLoading(true)
                    viewModel.loadShareInfo()
                }
            }
        }
        rvGuide.adapter = adapter
    }

    private fun initWantedRentList() {
        rvWantedRent.layoutManager = LinearLayoutManager(baseActivity)
        rvWantedRent.isNestedScrollingEnabled = false
        rvWantedRent.adapter = wantedRentAdapter
        tvWantedRentMore.setOnClickListener {
            // Posts the list type on the EventBus, then shows tab 1. The transfer list below opens
            // a separate screen instead of switching tabs.
            EventBus.getDefault().post(SwitchListInfoTypeEvent("TYPE_WANTED_RENT"))
            activity.selectTab(1)
        }
    }

    private fun initRentOutList() {
        rvMacFindWork.layoutManager = LinearLayoutManager(baseActivity)
        rvMacFindWork.isNestedScrollingEnabled = false
        rvMacFindWork.adapter = rentOutAdapter
        tvMacRentOutMore.setOnClickListener {
            EventBus.getDefault().post(SwitchListInfoTypeEvent("TYPE_MAC_RENT_OUT"))
            activity.selectTab(2)
        }
    }

    private fun initTransferList() {
        rvSecondHand.layoutManager = LinearLayoutManager(baseActivity)
        rvSecondHand.isNestedScrollingEnabled = false
        rvSecondHand.adapter = transferAdapter
        tvMacTransferMore.setOnClickListener {
            // These are the same extras the grid's transfer entry sends, so both open the same
            // list screen.
            IntentBuilder.newInstance()
                    .putString("KEY_TYPE", "TYPE_MAC_TRANSFER_INFO")
                    .putBoolean("KEY_HAVE_TOOL_BAR", false)
                    .putBoolean("KEY_BOOLEAN", true)
                    .start(baseActivity, MacInfoListFragment::class.java)
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.machine_fragment_machine_home, container, false)

    /**
     * Also stops the refresh spinner when a message is shown, because bindHomeData, the other
     * place that stops it, runs only when homeData changes.
     */
    override fun showTitledMessage(code: String?, message: String?) {
        swipeView.isRefreshing = false
        super.showTitledMessage(code, message)
    }

    override fun onViewBound() {
        // Every area emission, including the one loadAddressInfo pushes on first load, updates the
        // label, stores the area in the view model and reloads the home data.
        MacUserRepository.getInstance().areaLiveData.observe(this, Observer {
            tvArea.text = it?.name
            viewModel.area = it
            viewModel.loadHomeData()
        })
        viewModel.homeData.observe(this, Observer {
            bindHomeData(it)
        })
        // Opens a share dialog for each share result and ends the loading started by the invite
        // entry.
        viewModel.shareData.observe(this, Observer {
            setLoading(false)
            ShareMacDialogFragment().run {
                share(this@MachineHomeFragment.baseActivity,it)
                showDialog(this@MachineHomeFragment.baseActivity.supportFragmentManager)
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a MachineMainActivity.
        activity = baseActivity as MachineMainActivity
        observeViewModelList(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgBack.setOnClickListener {
            goBack()
        }
        // Without an area, refresh repeats the address request; that request supplies the area and
        // triggers the home load through the area observer. Otherwise the home data is reloaded
        // for the current area.
        swipeView.setOnRefreshListener {
            setLoading(true)
            if (viewModel.area == null) {
                viewModel.loadAddressInfo()
            } else {
                viewModel.loadHomeData()
            }
        }
        llLocation.setOnClickListener {
            val dialogFragment = SingleSelectPickerDialogFragment()
            dialogFragment.setExpandCount(2)
            dialogFragment.setData(MacRepository.getInstance().getAreaListWithAll() as ArrayList<SelectTypeEntity>?)
            // Preselects the current area's position in the list that includes the all entry.
            dialogFragment.setSelectedPos(AreaMacEntity.getPositionHaveAll(viewModel.area))
            dialogFragment.setOnSelectContentListener { fragment, entity ->
                viewModel.area = entity as AreaMacEntity?
                tvArea.text = viewModel.area?.getShowString()
                // The picked area is stored in the view model, not in the repository's area
                // LiveData, so the area observer does not fire and the home data is loaded here
                // instead.
                setLoading(true)
                viewModel.loadHomeData()
                fragment.dismissSafely()
            }
            dialogFragment.showDialog(fragmentManager)
        }
        imgBanner.setOnClickListener {
            BaseWebViewActivity.start(requireActivity(), ResUtils.getString3(R.string.url_about_us))
        }
        val screenWidth = ScreenTool.getScreenWidth()
        // Keeps the banner at a 2.66:1 ratio; e.g. a 1080 px wide screen gives 1080 / 2.66 ≈ 406
        // px of height.
        val bannerHeight = (screenWidth / 2.66f).toInt()
        imgBanner.layoutParams = RelativeLayout.LayoutParams(screenWidth, bannerHeight)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        val layoutParams = RelativeLayout.LayoutParams(-1, -2)
        // Starts the grid 13 dp above the banner's bottom edge, so the grid overlaps the banner by
        // that much.
        layoutParams.topMargin = bannerHeight - ScreenTool.dip2px(13f)
        rvGuide.setLayoutParams(layoutParams)
        initGuideList()
        initWantedRentList()
        initRentOutList()
        initTransferList()

        setLoading(true)
        // The first load starts from the address, which then leads to the home data through the
        // area observer.
        viewModel.loadAddressInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
