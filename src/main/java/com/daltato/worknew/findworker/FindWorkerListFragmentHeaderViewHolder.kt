/*
 * Builds and drives the header shown above the find-worker list: a banner carousel, a grid of
 * function shortcuts and a slim seek bar under the grid. The host fragment supplies the context,
 * the activity and the lifecycle owner. The shared view model feeds functions and banners through
 * LiveData and receives scroll values and flags back. Any lazy view lookup inflates rootView
 * first, and initialize must then be called to size the views and start the observers. Banner and
 * function clicks are dispatched on string keys to navigators, web pages or view-model actions,
 * and login-gated entries open the login screen with a request code instead.
 */
package com.daltato.worknew.findworker

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.common.UserManager
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.common.adapter.BannerViewHolder
import com.daltato.common.adapter.FunctionsAdapter
import com.daltato.common.api.AppConfigRepository
import com.daltato.common.entity.FunctionEntity
import com.daltato.common.entity.HomeListDataEntity
import com.daltato.common.env.MainAppConfigFragment
import com.daltato.common.RegionUtils
import com.daltato.common.router2.UriRouter
import com.daltato.router.core.common.NovelNavigator
import com.daltato.router.core.game.GameNavigator
import com.daltato.router.home.HomeFragmentRouter
import com.daltato.router.core.login.LoginNavigator
import com.daltato.router.core.main.MainNavigator
import com.daltato.router.router.mac.MacFragmentRouter
import com.daltato.router.router.usercenter.JGGameStartService
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.system.ScreenUtil2
import com.daltato.utils.text.TextHelper
import com.daltato.widget.mzbanner.MZBannerView
import com.daltato.widget.xrecyclerview.adpter.listener.OnItemClickListener
import com.daltato.work.R
import com.daltato.work.databinding.WorknewHeaderFindWorkerListBinding
import com.daltato.worknew.base.vm.ClassTypeViewModel
import com.daltato.worknew.findworker.vm.FindWorkerListViewModel

/**
 * Header区域ViewHolder，负责Header的初始化、数据绑定、Adapter管理和事件回调
 */
class FindWorkerListFragmentHeaderViewHolder(
        private val fragment: FindWorkerListFragment,
        private val viewModel: FindWorkerListViewModel
) {

    /**
     * Created once and handed to the binding, so the banner view reports the clicked page index
     * back to handleBannerClick.
     */
    private val bannerClickListener = MZBannerView.BannerPageClickListener { _, i -> handleBannerClick(i) }

    /**
     * 对外暴露的 View
     */
    val rootView: View by lazy {
        // Inflated without a parent, so whoever attaches rootView decides its final layout params.
        // The first access needs the fragment attached, because requireContext throws otherwise.
        LayoutInflater.from(fragment.requireContext()).inflate(R.layout.worknew_header_find_worker_list, null).also { view ->
            val binding = DataBindingUtil.bind<WorknewHeaderFindWorkerListBinding>(view)
            // The binding is null if the layout is not a data-binding layout, in which case the
            // view is returned unbound.
            binding?.apply {
                // Setting the fragment as lifecycle owner lets the layout's LiveData expressions
                // update while the fragment is active.
                lifecycleOwner = fragment
                setViewModel(viewModel)
                setBannerClickListener(this@FindWorkerListFragmentHeaderViewHolder.bannerClickListener)
            }
        }
    }

    private val functionsAdapter: FunctionsAdapter by lazy { FunctionsAdapter() }
    /**
     * These lookups are lazy and nullable: any access inflates rootView, and a missing id yields
     * null, so the later calls on that view are skipped.
     */
    private val recyclerView: RecyclerView? by lazy { rootView.findViewById<RecyclerView?>(R.id.rvFunctions) }
    private val seekBar: SeekBar? by lazy { rootView.findViewById<SeekBar?>(R.id.sbFunctions) }
    /**
     * Holds the last banner list, so a clicked page index can be mapped back to its entity.
     */
    private val banners: MutableList<HomeListDataEntity.BannerEntity> = mutableListOf()
    private val bannerView: MZBannerView? by lazy { rootView.findViewById<MZBannerView?>(R.id.banner) }

    /**
     * The request code goes to the login screen. The action itself is not rerun here after a
     * successful login.
     */
    private fun runIfLoggedIn(requestCode: Int, action: () -> Unit) {
        if (UserManager.getInstance().isLoggedIn) {
            action()
        } else {
            LoginNavigator.FACTORY.open(requireHostActivity(), requestCode)
        }
    }

    /** 绑定功能列表 */
    private fun bindFunctions(functions: List<FunctionEntity>) {
        val count = functions.size
        // Exactly five functions gives a vertical grid with five columns. Any other count gives a
        // two-row horizontal grid that scrolls sideways.
        val isTwoRows = count == 5
        val orientation = if (isTwoRows) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
        recyclerView?.layoutManager = GridLayoutManager(requireHostContext(), if (isTwoRows) 5 else 2, orientation, false)
        val itemWidth = ScreenUtil2.screenWidth(requireHostContext()) - if (RegionUtils.isRegionValid()) ScreenUtil.dpToPx(requireHostContext(), 24f) else 0
        val itemHorizontalMargin = ScreenUtil.dpToPx(requireHostContext(), 8f)
        // Fits five items plus their side margins into the usable width. For example, a 1080 px
        // screen with a valid region at density 3 gives 1080 - 72 = 1008. The margin is 24 px, so
        // the width is (1008 - 240) / 5 = 153 after integer division.
        val newWidth = (itemWidth - itemHorizontalMargin * 10) / 5
        functionsAdapter.setItemWidth(newWidth)
        functionsAdapter.setHorizontalMargin(itemHorizontalMargin)
        functionsAdapter.setTopMargin(ScreenUtil.dpToPx(requireHostContext(), 18f))
        // A list size is never negative, so this flag is true only when there are more than ten
        // functions.
        viewModel.getRefreshFlagLive().value = count < 0 || 10 < count
        // The adapter gets its own mutable copy rather than the list emitted by LiveData.
        functionsAdapter.setNewInstance(functions.toMutableList())
    }

    /** 绑定ViewModel数据观察 */
    private fun observeData() {
        // A null emission is treated as an empty list, which clears the grid.
        viewModel.getFunctionsList().observe(fragment, Observer { functions ->
            bindFunctions(functions ?: emptyList())
        })

        viewModel.getBannerListLive().observe(fragment, Observer { data ->
            banners.clear()
            banners.addAll(data)
            bannerView?.setPages(data) { BannerViewHolder() }
            // True whenever at least one banner is present.
            viewModel.getDialogShownLive().value = data.isNotEmpty()
        })
    }

    /** 设置RecyclerView和SeekBar */
    private fun setupViews() {
        // functions recyclerview
        recyclerView?.let {
            // This is the initial layout before the first functions emission; bindFunctions
            // replaces it with a layout sized to the actual count.
            it.layoutManager = GridLayoutManager(requireHostContext(), 2, RecyclerView.HORIZONTAL, false)
            it.adapter = functionsAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val extent = recyclerView.computeHorizontalScrollExtent()
                    val range = recyclerView.computeHorizontalScrollRange()
                    val offset = recyclerView.computeHorizontalScrollOffset()

                    // Publishes the total scrollable distance. For example, a range of 2000 px and
                    // an extent of 1000 px gives 1000.
                    viewModel.getPageIndexLive().value = range - extent
                    // Publishes the current offset, but 0 for callbacks with no horizontal
                    // movement, such as the one RecyclerView sends after a layout pass.
                    viewModel.getTotalCountLive().value = if (dx == 0) 0 else offset
                }
            })
        }
        functionsAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val function = functionsAdapter.getItemOrNull(position) ?: return@OnItemClickListener
            handleFunctionClick(function)
        })
        // seekbar
        val itemWidth = ScreenUtil2.screenWidth(requireHostContext()) - if (RegionUtils.isRegionValid()) ScreenUtil.dpToPx(requireHostContext(), 24f) else 0
        val itemHeight = ScreenUtil.dpToPx(requireHostContext(), 4f)
        seekBar?.let {
            // The track is a tenth of the usable width and the thumb is half the track. For 1008
            // px this gives a 100 px track and a 50 px thumb, each 4 dp high.
            val params = LinearLayout.LayoutParams(itemWidth / 10, itemHeight)
            params.gravity = Gravity.CENTER_HORIZONTAL
            params.setMargins(0, 0, 0, ScreenUtil.dpToPx(requireHostContext(), 8f))
            it.layoutParams = params
        }
        (seekBar?.thumb as? GradientDrawable)?.let {
            it.setSize(itemWidth / 20, itemHeight)
        }
        // Padding and thumb offset are zeroed, so the thumb runs from edge to edge of the track.
        seekBar?.setPadding(0, 0, 0, 0)
        seekBar?.thumbOffset = 0
        // banner
        val marginHorizontal = ScreenUtil.dpToPx(requireHostContext(), 13f)
        val bannerWidth = ScreenUtil2.screenWidth(requireHostContext()) - marginHorizontal * 2
        // Keeps a 4.6:1 aspect ratio. For example, 1080 - 2 × 39 = 1002 px wide gives 217 px high.
        val bannerHeight = (bannerWidth / 4.6).toInt()
        bannerView?.let {
            val params = LinearLayout.LayoutParams(bannerWidth, bannerHeight)
            params.setMargins(marginHorizontal, 0, marginHorizontal, 0)
            it.layoutParams = params
        }
        bannerView?.setIndicatorVisible(false)
    }

    private fun handleBannerClick(position: Int) {
        val count = banners.size
        // Ignores positions outside the current banner list.
        if (position < 0 || count <= position) {
            return
        }
        val bannerEntity = banners[position]

        // 区分广告跳转类型，根据实际需求跳转
        if (bannerEntity.isWeb) {
            // 为web端配置
            var title = bannerEntity.title
            // The title falls back to the description, and if both are null the page opens without
            // a title.
            if (title == null) {
                title = bannerEntity.desc
            }
            if (title == null) {
                BaseWebViewActivity.start(requireHostActivity(), bannerEntity.web_url)
            } else {
                BaseWebViewActivity.startWithTitle(requireHostActivity(), bannerEntity.web_url, title)
            }
        } else if (bannerEntity.isShare) {
            // 为分享配置
            viewModel.onBannerClick()
        } else {
            // 为二级跳转配置
            when (bannerEntity.self_url) {
                "go_mac" -> {
                    // Each key matched in this when returns early. Unmatched keys fall through to
                    // the path checks below.
                    runIfLoggedIn(6) {
                        MacFragmentRouter.FACTORY.openMac()
                    }
                    return
                }

                "go_jgjz_v2" -> {
                    runIfLoggedIn(6) {
                        MainNavigator.FACTORY.open(requireHostActivity(), "")
                    }
                    return
                }

                "go_beauty_live" -> {
                    GameNavigator.openBeautyLive(requireHostActivity(), bannerEntity.web_url ?: "")
                    return
                }   // 跳转直播页面

                "go_game" -> {
                    // Unlike runIfLoggedIn, this entry is gated only when the banner itself is
                    // marked as needing login.
                    if (bannerEntity.isNeedLogin && !UserManager.getInstance().isLoggedIn) {
                        LoginNavigator.FACTORY.open(requireHostActivity(), -1)
                        return
                    }
                    // The service lookup may return null, in which case nothing is started.
                    com.daltato.router.core.UriRouter.FACTORY.getService(
                            JGGameStartService::class.java
                    )?.startGame(requireHostContext())
                    return
                }

                "go_bidding" -> {
                    HomeFragmentRouter.FACTORY.openBidding()
                    return
                }

                "go_ypxssc" -> {
                    NovelNavigator.FACTORY.open()
                    return
                }

                else -> {

                }
            }

            // Matched with TextHelper.isOneContainedInOther against the banner's self_url rather
            // than by exact key.
            if (TextHelper.isOneContainedInOther("/game/turntable", bannerEntity.self_url)) {
                runIfLoggedIn(-1) {
                    if (fragment.javaClass.canonicalName != null) {
                        viewModel.fetchHomeConfig(true)
                    }
                }
            } else if (TextHelper.isOneContainedInOther("/game/share", bannerEntity.self_url)) {
                runIfLoggedIn(9) {
                    GameNavigator.openShare(requireHostActivity())
                }
            } else {
                // Anything left is handed to the URI router together with the current login state.
                UriRouter.openUri(requireHostActivity(), bannerEntity.self_url ?: "", UserManager.getInstance().isLoggedIn)
            }
        }
    }

    private fun handleFunctionClick(function: FunctionEntity?) {
        // Null entries are ignored.
        if (function == null) {
            return
        }
        if (function.isWeb) {
            function.url?.let {
                // URLs containing the prevention-guide path open with an empty title, and all
                // other URLs open without a title.
                val title = if (it.contains("/index/prevention-guide/")) "" else null
                if (title == null) {
                    BaseWebViewActivity.start(requireHostActivity(), function.url)
                } else {
                    BaseWebViewActivity.startWithTitle(requireHostActivity(), function.url, title)
                }
            }
        } else {
            when (function.url) {
                "go_jgjz" -> MainNavigator.FACTORY.open(requireHostActivity(), "")

                "go_gczg" -> {
                    // Selects only the work type with this id and reloads the list. When the type
                    // is not found, the header is only collapsed.
                    val entity = ClassTypeViewModel.findWorkTypeById("73")
                    if (entity != null) {
                        viewModel.selectList(listOf(entity))
                        viewModel.refreshData()
                    }
                    viewModel.setExpanded(false)
                }

                "go_zxzg" -> SpecialFindWorkerListActivity.start(requireHostActivity(), "zhuangxiu")

                "go_hgzp" -> SpecialFindWorkerListActivity.start(
                        requireHostActivity(), "hangong"
                )

                "go_sjzp" -> {
                    // Same flow as the go_gczg key, with a different work type id.
                    val entity = ClassTypeViewModel.findWorkTypeById("55")
                    if (entity != null) {
                        viewModel.selectList(listOf(entity))
                        viewModel.refreshData()
                    }
                    viewModel.setExpanded(false)
                }

                "go_jzzg" -> viewModel.setExpanded(false)

                "go_zjxm" -> HomeFragmentRouter.FACTORY.openBuildingHome()

                "go_jxzl" -> runIfLoggedIn(6) {
                    MacFragmentRouter.FACTORY.openMac()
                }

                "go_esjx" -> runIfLoggedIn(6) {
                    MacFragmentRouter.FACTORY.openMacByType("TYPE_MAC_RENT_OUT")
                }

                "go_esjy" -> HomeFragmentRouter.FACTORY.openSecondExchangeHome()

                "go_smcx" -> runIfLoggedIn(3) {
                    UserCenterRouter.FACTORY.openWorkerQuery()
                }

                "go_zbcg" -> HomeFragmentRouter.FACTORY.openBidding()

                "go_yptt" -> WorkRouterFacade.impl.openNewsHomeWithData(
                        requireHostActivity(), 1
                )

                "go_yqhy" -> runIfLoggedIn(-1) {
                    viewModel.inviteFriends()
                }

                "go_gjsc" -> requireHostActivity().startActivity(
                        Intent(
                                Intent.ACTION_VIEW, Uri.parse("")
                        )
                )

                "go_ypxssc" -> NovelNavigator.FACTORY.open()

                "go_fpzn" -> BaseWebViewActivity.startWithTitle(
                        requireHostActivity(),
                        AppConfigRepository().webUrlOrDefault + "/index/prevention-guide/?type=android",
                        ""
                )

                "go-find-job-helper" -> viewModel.fetchHelperConfig()

                "go_ypenv" -> MainAppConfigFragment.open()
            }
        }
    }

    /**
     * fragment.requireActivity throws IllegalStateException when the fragment is detached, so
     * every click handler must run while it is attached.
     */
    private fun requireHostActivity(): FragmentActivity {
        return fragment.requireActivity()
    }

    private fun requireHostContext(): Context {
        return fragment.requireContext()
    }

    /**
     * 初始化 ViewHolder
     */
    fun initialize() {
        // The adapter and the initial layout must be in place before observeData, because LiveData
        // that already holds a value delivers it once the fragment is started.
        setupViews()
        observeData()
    }
}
