/*
 * Builds a list page frame with a search bar, four filter tabs (area, work type, list type, second
 * list type), a hint bubble and a back-to-top button, and moves the list declared inside it in XML
 * underneath them. Each tab click goes through onClick, which opens that tab's picker and closes
 * the others. Each picker reports back through a callback that restyles its tab's label and arrow
 * and forwards to the public on* callbacks. Callers push picker data through the submit methods,
 * which cache it so every reopen restores the last submitted state. The bubble is shown only when
 * it is enabled for the current work type, not hidden by scrolling and not dismissed for the
 * current user in remote storage.
 */
package com.daltato.worknew.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storage.remote.RemoteStorage
import com.base.util.system.ScreenTool
import com.daltato.common.UserDataModel
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.utils.ColorUtils
import com.daltato.widget.extend.gone
import com.daltato.widget.extend.viewClicks
import com.daltato.widget.extend.visible
import com.daltato.widget.work.FindWorkerOrFindJobPickWorkView
import com.daltato.widget.work.ListPickData
import com.daltato.widget.work.SingleColumnPickView
import com.daltato.widget.xrecyclerview.XRecyclerView
import com.daltato.work.R
import com.daltato.worknew.widget.areaselect.AreaHaveZoneSingleSelectView
import com.daltato.worknew.widget.areaselect.AreaZoneCache

/**
 * 页面外框：搜索栏、area、type、msg
 */
class WorkSkeletonView : LinearLayout, View.OnClickListener {
    /**
     * Receives the list declared inside this view in XML, added at index 0 in onFinishInflate.
     */
    private lateinit var rootLayout: RelativeLayout//最外层的容器
    private lateinit var backTopImage: ImageView//置顶按钮
    private lateinit var searchLayout: LinearLayout//搜索
    private lateinit var backImage: ImageView//返回按钮
    private lateinit var searchInList: SearchInListView//搜索布局
    private lateinit var areaLayout: LinearLayout//选择地区布局
    private lateinit var areaText: TextView//选择地区文字
    private lateinit var areaArrow: ImageView//选择地区箭头
    private lateinit var workTypeLayout: LinearLayout//选择工种布局
    private lateinit var workTypeText: TextView//选择工种文字
    private lateinit var workTypeArrow: ImageView//选择工种箭头
    private lateinit var listTypeLayout: LinearLayout//选择类型布局

    private lateinit var listTypeText: TextView//选择类型文字
    private lateinit var listTypeArrow: ImageView//选择类型箭头
    private lateinit var listType2Layout: LinearLayout//选择类型2布局
    private lateinit var listType2Text: TextView//选择类型文字2
    private lateinit var listType2Arrow: ImageView//选择类型箭头2

    private lateinit var helperText: TextView//帮助按钮
    private lateinit var bubblesLayout: LinearLayout//泡泡
    private lateinit var msgText: TextView//泡泡文字
    /**
     * Only setWorkType changes its visibility: JOB shows it, WORK_JOB_CATEGORY hides it, WORK
     * leaves it as it was.
     */
    private lateinit var placeholderView: View//占位图

    private lateinit var areaZoneSelectView: AreaHaveZoneSingleSelectView//地区选择器
    private lateinit var workerPickView: FindWorkerOrFindJobPickWorkView//工种选择器
    private lateinit var singlePickView: SingleColumnPickView//类型选择器
    private lateinit var singlePickView2: SingleColumnPickView//类型2选择器

    /**
     * initListeners, called from the constructor, resets this to WORK, so 3 holds only until
     * construction finishes; it picks both the bubble storage key and which bubble status flag is
     * read.
     */
    private var workType: Int = 3 // 展示的类型
    /**
     * Read when workType is WORK_JOB_CATEGORY; bubblesStatusJob below is read for every other
     * type.
     */
    private var bubblesStatusWork: Boolean = false//工种泡泡的状态 默认为false：不展示
    private var bubblesStatusJob: Boolean = false//找活泡泡的状态 默认为false：不展示
    /**
     * 当前展开的类型
     *
     * -1: 无展开 0:area 2:listType 3:listType2
     */
    private var selectedTab = -1
    var llSearchOnClick: (() -> Unit)? = null//搜索按钮回调
    /**
     * Set from outside through setIsScroll; while true, the area and both list-type tabs ignore
     * clicks, but the work-type tab still opens.
     */
    private var isScroll: Boolean = false//是否正在滑动

    /**
     * 记录ListView的滑动状态，由外部传入
     */
    private var isScrollHideBubbles: Boolean = false//页面是否滑动 true 滑动 false 没滑动

    //回到顶部按钮所需
    private var recyclerView: RecyclerView? = null//list
    /**
     * 75 dp converted to pixels, used as the back-top button's downward translation when hidden.
     */
    private val bubbleOffset = ScreenTool.dip2px(75f).toFloat()//回到顶部按钮隐藏位置

    /**
     * 数据还原缓存
     */
    private var sourceWorkerTypes: List<ListPickData>? = null
    /**
     * Null until submitWorkerData runs; onClick then passes an empty list to the picker instead.
     */
    private var pickedWorkerTypes: List<ListPickData>? = null
    private var sourceListTypes: List<ListPickData>? = null
    /**
     * Changed only by submitFirstPickData, not when the user picks an item, so reopening the
     * picker restores the last submitted pick unless the caller resubmits.
     */
    private var pickedListType: ListPickData? = null
    private var sourceSecondTypes: List<ListPickData>? = null
    private var pickedSecondType: ListPickData? = null

    /**
     * 地区默认选中项
     */
    var defaultSelectItem: AreaHaveZone? = null
    /**
     * Invoked after areaText has already been updated for the chosen zone.
     */
    var onSelect: ((zone: AreaHaveZone) -> Unit)? = null//地区选择回调
    var onClassTypeConfirm: ((list: List<ListPickData>) -> Unit)? = null//工种选择器点击确认的回调
    var onPicked: ((data: ListPickData?, select: ListPickData) -> Unit)? = null//类型选择器选项的点击回调
    var onPicked2: ((data: ListPickData?, select: ListPickData) -> Unit)? = null//类型2选择器选项的点击回调
    var onModifyClick: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflates the skeleton layout attached to this view and resolves every lateinit view before
     * initListeners runs, since initListeners touches them all.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        val view: View = LayoutInflater.from(context).inflate(R.layout.worknew_work_skeleton, this)
        rootLayout = view.findViewById(R.id.rlRoot)
        backTopImage = view.findViewById(R.id.imgBackTop)
        searchLayout = view.findViewById(R.id.llSearch)
        backImage = view.findViewById(R.id.ivBack)
        searchInList = view.findViewById(R.id.svList)
        areaLayout = view.findViewById(R.id.llSelectArea)
        areaText = view.findViewById(R.id.tvArea)
        areaArrow = view.findViewById(R.id.imgAreaArrow)
        workTypeLayout = view.findViewById(R.id.llSelectTypeOfWork)
        workTypeText = view.findViewById(R.id.tvWorkerType)
        workTypeArrow = view.findViewById(R.id.imgWorkerTypeArrow)
        listTypeLayout = view.findViewById(R.id.llListType)
        listTypeText = view.findViewById(R.id.tvListType)
        listTypeArrow = view.findViewById(R.id.imgListTypeArrow)
        listType2Layout = view.findViewById(R.id.llListType2)
        listType2Text = view.findViewById(R.id.tvListType2)
        listType2Arrow = view.findViewById(R.id.imgListTypeArrow2)
        helperText = view.findViewById(R.id.tvHelper)
        bubblesLayout = view.findViewById(R.id.llBubbles)
        msgText = view.findViewById(R.id.tvMsg)
        placeholderView = view.findViewById(R.id.vPlaceholder)
        areaZoneSelectView = view.findViewById(R.id.areaZoneSelectView)
        workerPickView = view.findViewById(R.id.findWorkerPickWorkView)
        singlePickView = view.findViewById(R.id.singlePickView)
        singlePickView2 = view.findViewById(R.id.singlePickView2)
        initListeners()
    }

    /**
     * 显示返回置顶的按钮
     */
    private fun showBackTop() {
        // Zero translation is the button's laid-out position, so this slides it back into view.
        backTopImage.animate().translationY(0f).start()
    }

    /**
     * 隐藏返回置顶按钮
     */
    private fun hideBackTop() {
        backTopImage.animate().translationY(bubbleOffset).start()
    }

    /**
     * 泡泡的展示与隐藏
     * @param isShow 泡泡的状态
     */
    private fun updateBubbleVisibility(isShow: Boolean) {
        // 1. 先准备缓存 key
        val key = if (workType == WORK_JOB_CATEGORY) BUBBLE_CACHE_TYPE_WORK else BUBBLE_CACHE_TYPE_JOB
        // 2. 取缓存
        val isCacheCancel = RemoteStorage.service.get(
            UserDataModel.getInstance().userId, key, false
        )
        // 3. 取当前工种是否允许展示
        val isBubblesStatus = if (workType == WORK_JOB_CATEGORY) bubblesStatusWork else bubblesStatusJob
        // 4. 满足条件才控制可见性
        if (isCacheCancel == false && !isScrollHideBubbles && isBubblesStatus) {
            // Reached only when the stored dismissal flag is exactly false, bubbles are not
            // scroll-hidden and the current type's status flag is on; otherwise visibility is left
            // as is. Callers pass a picker's visibility from before it toggles, so an open picker
            // (true) shows the bubble as it closes, and a closed one (false) hides it as it opens.
            bubblesLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置工种类型文本
     */
    private fun applyWorkTypeText(types: List<ListPickData>) {
        workTypeText.text = when {
            types.size == 1 -> types[0].entityName()
            // For example, three picked types give the work-type prefix followed by ·3; one type
            // shows its own name, and an empty list falls back to the prompt text.
            types.size > 1 -> "工种·${types.size}"
            else -> "选择工种"
        }
    }

    /**
     * 监听列表滑动，控制回到顶部按钮的显示与隐藏
     */
    private fun attachScrollListener() {
        // Added once, from onFinishInflate; without a recyclerView this does nothing.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A layout manager that is not a LinearLayoutManager yields 0, which always
                    // hides the button.
                    val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                    // Checked only when scrolling settles: first visible item 9 shows the button,
                    // item 8 hides it.
                    if (position > 8) {
                        showBackTop()
                    } else {
                        hideBackTop()
                    }
                }
            }
        })
    }

    /**
     * 类型2选择器数据提交
     */
    fun submitSecondPickData(sourceData: List<ListPickData>?, pickedWorkId: ListPickData?) {
        // Cached so that the listType2 branch in onClick can resubmit this data each time the
        // picker opens.
        sourceSecondTypes = sourceData
        pickedSecondType = pickedWorkId
        singlePickView2.submitData(sourceData, pickedWorkId)
    }

    /**
     * 类型选择器数据提交
     */
    fun submitFirstPickData(sourceData: List<ListPickData>?, pickedWorkId: ListPickData?) {
        // Cached for the listTypeLayout branch in onClick; unlike submitWorkerData, the tab label
        // is not changed here.
        sourceListTypes = sourceData
        pickedListType = pickedWorkId
        singlePickView.submitData(sourceData, pickedWorkId)
    }

    //设置搜索框里的X按钮是否隐藏
    fun setSearchClearVisible(show: Boolean) {
        // The flag is handed to alwaysGoneDel unchanged.
        searchInList.alwaysGoneDel = show
    }

    //在搜索关键字搜索后，设置搜索框里的关键字
    fun setSearchContent(searchKeywords: String?) {
        searchInList.setContent(searchKeywords)
    }

    /**
     * Dispatches by view identity; every view registered through viewClicks in initListeners has a
     * branch here.
     */
    override fun onClick(v: View?) {
        when (v) {
            searchLayout -> {//搜索按钮
                llSearchOnClick?.invoke()
            }

            areaLayout -> {//选择地区按钮
                // Returning leaves onClick entirely, so neither the tab state nor any picker
                // changes.
                if (isScroll) return//滑动过程中禁止使用展开
                selectedTab = 0
                // Uses the visibility from before the toggle below, as described for
                // updateBubbleVisibility.
                updateBubbleVisibility(areaZoneSelectView.visibility == View.VISIBLE)
                // Set before toggle so the picker already has the default item when it opens.
                areaZoneSelectView.defaultSelectItem = defaultSelectItem
                areaZoneSelectView.toggle()
                workerPickView.hideOnly()
                singlePickView.hideOnly()
                singlePickView2.hideOnly()
            }

            // This branch has no isScroll guard and does not change selectedTab, so the bubble
            // re-show logic in the other pickers' status callbacks still keys off the last area or
            // list tab.
            workTypeLayout, msgText -> {//选择工种按钮
                areaZoneSelectView.collapse()
                if (workerPickView.visibility == View.VISIBLE) workerPickView.hideAnim() else {
                    // Reopening resubmits the cached data, so choices not confirmed earlier are
                    // discarded.
                    workerPickView.submitData(sourceWorkerTypes, pickedWorkerTypes ?: emptyList())
                    workerPickView.showAnim()
                }
                singlePickView.hideOnly()
                singlePickView2.hideOnly()
                // Stores true for this user under the current type's key; from then on both
                // updateBubbleVisibility and setBubbleMsgShow skip, so the bubble stays gone for
                // that key.
                RemoteStorage.service.save(UserDataModel.getInstance().userId,
                    if (workType == WORK_JOB_CATEGORY) BUBBLE_CACHE_TYPE_WORK else BUBBLE_CACHE_TYPE_JOB,
                    true)

                bubblesLayout.visibility = View.GONE
            }

            listTypeLayout -> {
                if (isScroll) return//滑动过程中禁止使用展开
                selectedTab = 2
                // Visibility from before this click decides whether the bubble is shown or hidden,
                // as in the area branch.
                updateBubbleVisibility(singlePickView.visibility == View.VISIBLE)
                areaZoneSelectView.collapse()
                workerPickView.hideOnly()
                if (singlePickView.visibility == View.VISIBLE) singlePickView.hideAnim() else {
                    // Restores the cached source list and the last submitted pick each time the
                    // picker opens.
                    singlePickView.submitData(sourceListTypes, pickedListType)
                    singlePickView.showAnim()
                }
                singlePickView2.hideOnly()
            }

            listType2Layout -> {
                if (isScroll) return//滑动过程中禁止使用展开
                selectedTab = 3
                updateBubbleVisibility(singlePickView2.visibility == View.VISIBLE)
                areaZoneSelectView.collapse()
                workerPickView.hideOnly()
                singlePickView.hideOnly()
                if (singlePickView2.visibility == View.VISIBLE) singlePickView2.hideAnim() else {
                    singlePickView2.submitData(sourceSecondTypes, pickedSecondType)
                    singlePickView2.showAnim()
                }
            }

            helperText -> {//帮助按钮
            }
            backTopImage -> {//置顶按钮
                // The button is hidden here directly rather than left to the scroll listener.
                recyclerView?.scrollToPosition(0)
                hideBackTop()
            }
        }
    }



    override fun onFinishInflate() {
        super.onFinishInflate()
        //将list的属性拷贝到SkeletonView的子View上
        val view = getChildAt(childCount - 1)
        if (null != view) {
            removeView(view)
            // Index 0 places the list beneath the rest of rootLayout's children in drawing order.
            rootLayout.addView(view, 0)
            // Only an XRecyclerView yields a list; any other child leaves recyclerView null, so
            // back-top tracking and scrolling do nothing.
            recyclerView = (view as? XRecyclerView)?.rv
            attachScrollListener()
        }
    }

    /**
     * 工种选择器数据提交
     */
    fun submitWorkerData(sourceData: List<ListPickData>?, pickedWorkIds: List<ListPickData>) {
        // Cached for the work-type branch in onClick, which resubmits it on each open.
        sourceWorkerTypes = sourceData
        pickedWorkerTypes = pickedWorkIds
        workerPickView.submitData(sourceData, pickedWorkIds)
        // The tab label follows the submitted picks at once, using the same rule as a confirm in
        // the picker.
        applyWorkTypeText(pickedWorkIds)
    }

    /**
     * 设置area文字
     *
     * @param text
     */
    fun setAreaText(text: String) {
        areaText.text = text
    }

    /**
     * 设置area选择器展示数据等级
     * 等级从1开始
     *
     * @param showLevel 等级
     */
    fun setAreaZoneSelectViewShowLevel(showLevel: Int) {
        areaZoneSelectView.maxLv = showLevel
    }

    /**
     * 设置修改按钮类型
     */
    fun setBtnModifyType(type: Int?) {
        // A null type falls back to the fixed default 1002.
        workerPickView.setBtnModifyType(type ?: 1002)
    }

    /**
     * 设置泡泡的展示与隐藏
     *
     * @param show
     */
    fun setBubbleMsgShow(show: Boolean) {
        val key = if (workType == WORK_JOB_CATEGORY) BUBBLE_CACHE_TYPE_WORK else BUBBLE_CACHE_TYPE_JOB
        // Unlike updateBubbleVisibility, a null from storage counts as not dismissed here, and
        // isScrollHideBubbles is not consulted.
        val cachedHidden = RemoteStorage.service.get(
            UserDataModel.getInstance().userId, key, false
        ) == true
        val bubbleEnabled = if (workType == WORK_JOB_CATEGORY) bubblesStatusWork else bubblesStatusJob
        if (!cachedHidden && bubbleEnabled) {
            bubblesLayout.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置找活泡泡状态
     */
    fun setBubblesStatusJob(sc: Boolean?) {
        // Null is treated as disabled.
        bubblesStatusJob = sc ?: false
    }

    /**
     * 设置工种泡泡状态
     */
    fun setBubblesStatusWork(sc: Boolean?) {
        bubblesStatusWork = sc ?: false
    }

    fun setIsScroll(sc: Boolean) {
        isScroll = sc
    }

    fun setIsScrollHideBubbles(sc: Boolean) {
        isScrollHideBubbles = sc
    }

    /**
     * 设置泡泡文字
     *
     * @param str 文字
     */
    fun setHelperText(str: String) {
        // Despite the name, this sets the bubble text (msgText), not helperText.
        msgText.text = str
    }

    /**
     * 设置WorkType
     */
    fun setWorkType(type: Int = WORK) {
        // Stored first so later bubble calls use this type's key and status flag.
        workType = type
        when (type) {
            // WORK leaves helperText and placeholderView as they were.
            WORK -> {
                //区域
                areaText.text = "选择城市"
                //工种
                workTypeText.text = "选择工种"
                //类型
                listTypeText.text = "最新"
                //类型2
                listType2Layout.gone()
            }

            JOB -> {
                //区域
                areaText.text = "选择城市"
                //工种
                workTypeText.text = "选择工种"
                //类型
                listTypeText.text = "智能推荐"
                listType2Text.text = "人员构成"
                // JOB is the only type that shows the second list-type tab.
                listType2Layout.visible()
                helperText.gone()
                placeholderView.visible()
            }

            WORK_JOB_CATEGORY -> {
                //区域
                areaText.text = "选择城市"
                //工种
                workTypeText.text = "选择工种"
                //类型
                listTypeText.text = "最新"
                //类型2
                listType2Layout.gone()
                helperText.gone()
                placeholderView.gone()
            }
        }
    }


    /**
     * 初始化监听
     */
    fun initListeners() {
        // Sets the WORK labels during construction, before any listener is attached.
        setWorkType(WORK)
        areaZoneSelectView.onSelect = { zone ->
            if (AreaZoneCache.isNationwide(zone)) {
                //全国
                if (AreaZoneCache.isCitySelectPlaceholder(zone)) {
                    // A placeholder zone shows its own name; any other nationwide zone shows the
                    // fixed nationwide label.
                    areaText.text = zone.name
                } else {
                    areaText.text = "全国"
                }
            } else {
                //某地区
                areaText.text = zone.typeName
            }
            onSelect?.invoke(zone)
            updateBubbleVisibility(true)
        }

        //地区选择器展示状态改变
        areaZoneSelectView.onShowStatusChange = { show ->
            if (show) {
                // Open state: primary color and the arrow rotated 180 degrees to point the other
                // way.
                areaText.setTextColor(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                areaArrow.setColorFilter(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                areaArrow.setRotation(180f)
            } else {
                areaText.setTextColor(ColorUtils.getColor(getContext(), R.color.colorTextBlack))
                // Closed state uses a fixed opaque dark grey for the arrow rather than a color
                // resource.
                areaArrow.setColorFilter(Color.argb(255, 39, 39, 39))
                areaArrow.setRotation(0f)
            }
            if (!show && selectedTab == 0 && bubblesLayout.visibility == View.GONE) {
                // Brings the bubble back only when the area picker closes while the area tab was
                // the last one selected and the bubble is gone; going through setBubbleMsgShow
                // means scroll-hiding is ignored here.
                setBubbleMsgShow(true)
            }
        }

        //工种选择器展示状态改变
        workerPickView.onShowStatusChange = { show ->
            if (show) {
                workTypeText.setTextColor(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                workTypeArrow.setColorFilter(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                workTypeArrow.setRotation(180f)
            } else {
                workTypeText.setTextColor(ColorUtils.getColor(getContext(), R.color.colorTextBlack))
                workTypeArrow.setColorFilter(Color.argb(255, 39, 39, 39))
                workTypeArrow.setRotation(0f)
            }
        }

        // On confirm, the label is updated, the picker is hidden and the list is forwarded, in
        // that order.
        workerPickView.setConfirmClickListener { list ->
            applyWorkTypeText(list)
            //回调
            workerPickView.hideAnim()
            onClassTypeConfirm?.invoke(list)
        }

        workerPickView.setModifyWorkClickListener {
            // Only forwarded; no state in this view changes.
            onModifyClick?.invoke()
        }

        //类型选择器
        singlePickView.onPicked = { data, select ->
            listTypeText.text = select.entityName()
            singlePickView.hideAnim()
            onPicked?.invoke(data, select)
            updateBubbleVisibility(true)
        }

        //列表选择器展示状态改变
        singlePickView.onShowStatusChange = { show ->
            if (show) {
                listTypeText.setTextColor(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                listTypeArrow.setColorFilter(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                listTypeArrow.setRotation(180f)
            } else {
                listTypeText.setTextColor(ColorUtils.getColor(getContext(), R.color.colorTextBlack))
                listTypeArrow.setColorFilter(Color.argb(255, 39, 39, 39))
                listTypeArrow.setRotation(0f)
            }
            if (!show && selectedTab == 2 && bubblesLayout.visibility == View.GONE) {
                // Same re-show rule as for the area picker, for tab 2.
                setBubbleMsgShow(true)
            }
        }

        //类型2选择器
        singlePickView2.onPicked = { data, select ->
            listType2Text.text = select.entityName()
            singlePickView2.hideAnim()
            onPicked2?.invoke(data, select)
            updateBubbleVisibility(true)
        }

        //类型2选择器展示状态改变
        singlePickView2.onShowStatusChange = { show ->
            if (show) {
                listType2Text.setTextColor(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                listType2Arrow.setColorFilter(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                listType2Arrow.setRotation(180f)
            } else {
                listType2Text.setTextColor(ColorUtils.getColor(getContext(), R.color.colorTextBlack))
                listType2Arrow.setColorFilter(Color.argb(255, 39, 39, 39))
                listType2Arrow.setRotation(0f)
            }
            if (!show && selectedTab == 3 && bubblesLayout.visibility == View.GONE) {
                // Same re-show rule for tab 3.
                setBubbleMsgShow(true)
            }
        }

        //按钮点击事件
        viewClicks(
            this::onClick,
            searchLayout,
            areaLayout,
            workTypeLayout,
            msgText,
            listTypeLayout,
            listType2Layout,
            helperText,
            backTopImage)

        // Starts the back-top button pushed down by bubbleOffset, without animation.
        backTopImage.translationY = bubbleOffset
    }

    fun setBackImageVisible(show: Boolean) {
        // Uses the visible and gone extensions to toggle the back button.
        if (show) backImage.visible() else backImage.gone()
    }

    /**
     * The type constants are compared with workType and accepted by setWorkType.
     */
    companion object {
        /**
         * 展示的类型
         * 1：找活
         * 2：找人
         * 3：工种类型看板
         */
        private const val WORK: Int = 1
        private const val JOB: Int = 2
        private const val WORK_JOB_CATEGORY: Int = 3

        /**
         * Storage key used when workType is WORK_JOB_CATEGORY.
         */
        private const val BUBBLE_CACHE_TYPE_WORK = "work"
        /**
         * Storage key used for WORK and JOB alike.
         */
        private const val BUBBLE_CACHE_TYPE_JOB = "job"
}
}
