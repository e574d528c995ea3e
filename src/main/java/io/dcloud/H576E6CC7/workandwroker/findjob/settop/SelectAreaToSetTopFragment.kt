/*
 * Lets the user pick the areas a listing is pinned to and either returns the picks to the caller
 * or saves them through the view model. The adapter first receives the repository provinces, each
 * with an added whole-province row. bindHotAreas then puts a hot-areas header on top and restores
 * earlier picks. Each tap goes through toggleArea, which checks the shared limits and keeps every
 * isChoose flag in step with selectedCities, selectedProvinces and countryEntity. With a worker
 * id, the existing top areas load before the area list, and onDestroy undoes the changes made to
 * repository objects.
 */
package io.dcloud.H576E6CC7.workandwroker.findjob.settop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.address.AddressRepository
import com.base.base.BaseKFragment
import com.base.http.entity.ApiResponse
import com.base.model.entity.AddressEntity
import com.base.model.entity.MultiSelectEntity
import com.base.model.entity.ScoreRules
import com.base.model.entity.SelectTypeEntity
import com.base.util.IntentBuilder
import com.base.util.ListUtils2
import com.base.util.RecyclerViewUtil
import com.base.util.ResUtils
import com.base.util.helpers.ToastUtils2
import com.daltato.utils.ext.logByClassName as logE
import com.base.widget.SearchTextView
import com.daltato.common.CommonData
import com.daltato.common.dialog.CommonDialogBuilder
import com.daltato.common.dialog.showCommonDialog
import com.daltato.utils.LogUtils
import com.daltato.work.R
import com.daltato.work.common.SelectCityAdapter
import com.daltato.work.dialogfragment.SetTopChangeAreaDialogFragment
import com.daltato.work.settop.searchhistory.SearchAreaToSetTopFragment
import com.daltato.work.settop.viewmodel.SelectAreaToSetTopFindWorkerViewModel

/**地区选择 置顶
 */
class SelectAreaToSetTopFragment : BaseKFragment() {

    /**区域滑到几的位置(热门城市头部为0)  */
    private var scrollPosition = 0

    /**是否定位到*/
    private var hasLocated = false
    /**
     * Set by scrollToIndex; the next onScrolled callback clears it and aligns the row at
     * scrollPosition with the top of the list.
     */
    private var pendingScroll = false
    /**
     * Chosen entries that are not under-province: cities, whole-province rows and provinces with
     * cities; setAreaChosen keeps this list in step with each entry's isChoose flag.
     */
    private var selectedCities: MutableList<SelectTypeEntity> = ArrayList()

    /**省级列表  */
    private val provinceList: MutableList<AddressEntity> = ArrayList()
    /**
     * Chosen entries for which AddressEntity.isUnderProvince holds; each one counts against
     * provinceLimit.
     */
    private val selectedProvinces: MutableList<SelectTypeEntity> = ArrayList()

    /**全国  */
    private var countryEntity: SelectTypeEntity? = null
    /**
     * Earlier pinned areas, from the intent or from topAreaList; bindHotAreas restores them and
     * scrolls to the first one.
     */
    private var initialSelection: MutableList<SelectTypeEntity>? = null

    private val cityAdapter: SelectCityAdapter = SelectCityAdapter()
    private val viewModel: SelectAreaToSetTopFindWorkerViewModel =
        SelectAreaToSetTopFindWorkerViewModel()
    /**
     * Used only as selectors for countSelected.
     */
    private val cityAreaType = 1
    private val provinceAreaType = 2
    private val layoutManager = LinearLayoutManager(getBaseActivity())

    /**
     * Drops every city, whole-province and province pick, clearing each flag before the lists are
     * emptied; used when the country is chosen.
     */
    private fun clearSelections() {
        for (city in selectedCities) city.isChoose = false
        for (province in selectedProvinces) province.isChoose = false
        selectedCities.clear()
        selectedProvinces.clear()
    }

    // 取消同省已选的城市
    private fun deselectProvinceCities(province: SelectTypeEntity) {
        // The index advances only when nothing was removed: setAreaChosen(false) takes the match
        // out of selectedCities, so the next entry slides into slot i.
        var i = 0
        while (i < selectedCities.size) {
            if (province.parentName == selectedCities[i].parentName) {
                setAreaChosen(selectedCities[i], false)
                continue
            }
            i++
        }
    }

    /**
     * Unpicks the country so that it never coexists with a narrower pick.
     */
    private fun clearCountry() {
        countryEntity?.isChoose = false
        countryEntity = null
    }

    /**
     * When a single city is picked, this removes the whole-province row (id "-1") of the same
     * province, because a city and its whole province exclude each other; at most one row is
     * removed.
     */
    private fun deselectAllOfProvince(city: SelectTypeEntity) {
        for (i in selectedCities.indices) {
            if (city.parentName == selectedCities[i].parentName) {
                if (selectedCities[i].id == "-1") {
                    setAreaChosen(selectedCities[i], false)
                    break
                }
            }
        }
    }

    /**
     * Appends the repository provinces, drops those without children and inserts a whole-province
     * row with id "-1" at index 0 of each remaining province's children, carrying the province id
     * as pid and its name as parentName; the children lists belong to the repository objects, so
     * onDestroy removes index 0 again.
     */
    private fun getProvinceList(list: ArrayList<AddressEntity>): MutableList<AddressEntity> {
        provinceList.addAll(list)
        var index = 0
        while (index < provinceList.size) {
            val province = provinceList[index]
            if (ListUtils2.isEmpty(province.children)) {
                // No increment after a removal, so the next province is checked at the same index.
                provinceList.removeAt(index)
                continue
            }
            //填充数据全省置顶
            val allType = AddressEntity()
            allType.name = "全省置顶"
            allType.pid = province.id
            allType.parentName = province.name
            allType.id = "-1"
            province.getChildren().add(0, allType)
            index++
        }
        return provinceList
    }

    /**
     * Counts picks against the two limits: for cityAreaType, selectedCities entries whose isAll()
     * is false; for provinceAreaType, those whose isAll() is true plus all of selectedProvinces.
     * Example: one entry of each kind in selectedCities and one in selectedProvinces gives 1 for
     * cities and 2 for provinces.
     */
    private fun countSelected(type: Int): Int {
        var count = 0
        for (pro in selectedCities) {
            if (if (type == cityAreaType) !pro.isAll() else pro.isAll()) count++
        }
        return if (type == provinceAreaType) count + selectedProvinces.size else count
    }

    /**
     * Wires the search button, the list, the adapter and the alignment scroll listener, then loads
     * the provinces; this must run before bindHotAreas, which reads cityAdapter.data.
     */
    private fun setupViews() {
        val hot = requireView().findViewById<TextView>(R.id.tvChooseHint)
        hot.setText("请选择置顶范围：")
        val searchTv = requireView().findViewById<RelativeLayout>(R.id.searchTv)
        searchTv.setVisibility(View.VISIBLE)
        requireView().findViewById<SearchTextView>(R.id.searchTv)
            .setOnClickListener(object : View.OnClickListener {
                /*点击搜索*/

                override fun onClick(v: View?) {
                    SearchAreaToSetTopFragment.launch(
                        getBaseActivity(),
                        viewModel.regionCode
                    )
                }
            })
        requireView().findViewById<RecyclerView>(R.id.rvArea).setLayoutManager(layoutManager)
        RecyclerViewUtil.configure(requireView().findViewById<RecyclerView>(R.id.rvArea))
        cityAdapter.setMultiSelect(true)
        // Every row tap goes to toggleArea; the Point is not used.
        cityAdapter.setOnItemSelectListener(object : SelectCityAdapter.OnItemSelectListener {
            override fun onSelect(point: Point?, entity: SelectTypeEntity?) {
                toggleArea(entity)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvArea).setAdapter(cityAdapter)

        // If the repository returns null, the adapter stays empty and later restores find no
        // province rows.
        val list = AddressRepository.getInstance().getAreas()
        if (list != null) {
            cityAdapter.setNewData(getProvinceList(list))
        }

        requireView().findViewById<RecyclerView>(R.id.rvArea)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Alignment step after scrollToIndex, where n is the target's offset among the
                    // attached children. Example: scrollPosition 5 with first visible row 3 gives
                    // n = 2; if that child's top is 400 px, scrollBy(0, 400) brings it to the top.
                    // A target outside the attached children is left where it is.
                    if (pendingScroll) {
                        pendingScroll = false
                        val n = scrollPosition - layoutManager.findFirstVisibleItemPosition()
                        if (n >= 0 && n < requireView().findViewById<RecyclerView>(R.id.rvArea)
                                .getChildCount()
                        ) {
                            val top =
                                requireView().findViewById<RecyclerView>(R.id.rvArea).getChildAt(n)
                                    .getTop()
                            requireView().findViewById<RecyclerView>(R.id.rvArea).scrollBy(0, top)
                        }
                    }
                }
            })
    }


    /**
     * Runs when the view model delivers the hot areas. It rebuilds the selection from
     * initialSelection, builds the hot header, places it at adapter index 0 (shifting every
     * province row down by one) and scrolls to the first restored area.
     */
    private fun bindHotAreas(hotArea: List<SelectTypeEntity>) {
        //回显
        //解析到具体城市、省级、全省、全国去定位
        if ((initialSelection?.size ?: 0) > 0) {
            initialSelection?.let {
                for (entity in it) {
                    // Cities resolve to the repository instance via getById. Under-province
                    // entries are kept as given. A province with cities is matched to its adapter
                    // row by name, and that row's whole-province child at index 0 is chosen. A
                    // country entry becomes countryEntity without its flag being set here.
                    if (AddressEntity.isCity(entity)) {
                        val address = AddressEntity.getById(entity.getPid(), entity.getId())
                        if (address != null) {
                            address.isChoose = true
                            selectedCities.add(address)
                        }
                    } else if (AddressEntity.isUnderProvince(entity)) {
                        entity.isChoose = true
                        selectedProvinces.add(entity)
                    } else if (AddressEntity.isProvinceHaveCity(entity)) {
                        for (`object` in cityAdapter.data) {
                            val addressEntity = `object` as AddressEntity
                            if (addressEntity.name == entity.name) {
                                addressEntity.children[0].isChoose = true
                                selectedCities.add(addressEntity.children[0])
                            }
                        }
                    } else if (AddressEntity.isCountry(entity)) {
                        countryEntity = entity
                    }
                }
            }

        }

        val selectList =
            ArrayList<SelectTypeEntity>() //filter
        // Hot cities are replaced by the getById instance, the same lookup the restore step uses,
        // so their flags reflect the restore; cities that resolve to null are left out.
        for (entity in hotArea) {
            if (AddressEntity.isCity(entity)) {
                val address: SelectTypeEntity? =
                    AddressEntity.getById(entity.getPid(), entity.getId())
                if (address != null) selectList.add(address)
            } else if (AddressEntity.isUnderProvince(entity)) {
                // A restored under-province entry is replaced in selectedProvinces by this hot
                // instance, so the displayed row and the stored pick are one object; contains and
                // indexOf rely on SelectTypeEntity equality.
                if (selectedProvinces.contains(entity)) {
                    val index = selectedProvinces.indexOf(entity)
                    selectedProvinces.set(index, entity)
                    entity.isChoose = true
                }
                selectList.add(entity)
            } else if (AddressEntity.isCountry(entity)) {
                // If a country was restored, the hot country row becomes countryEntity and shows
                // as chosen.
                if (countryEntity != null) {
                    entity.isChoose = true
                    countryEntity = entity
                }
                selectList.add(entity)
            }
        }
        //热门
        val hotAddressEntity = AddressEntity()
        hotAddressEntity.name = "热门城市"
        hotAddressEntity.children = selectList
        cityAdapter.getData().add(0, hotAddressEntity)
        cityAdapter.notifyDataSetChanged()

        //置顶滑到指定位置选中
        if (initialSelection != null && initialSelection?.isEmpty() == false) {
            val selectId = if (initialSelection?.get(0)
                    ?.id == "-1"
            ) initialSelection?.get(0)
                ?.pid else initialSelection?.get(0)?.id
            val adapterData = cityAdapter.getData()
            for (i in adapterData.indices) {
                val addressEntity = adapterData[i]
                val children = addressEntity.childList<SelectTypeEntity>() // the hot header holds plain SelectTypeEntity rows
                for (city in children) {
                    if (city.id == (selectId)) {
                        if (!hasLocated) {
                            scrollPosition = i
                            hasLocated = true
                        }
                    }
                }
                //省级选中
                if (addressEntity.id == selectId) {
                    if (!hasLocated) {
                        scrollPosition = i
                        hasLocated = true
                    }

                }
            }
            scrollToIndex(scrollPosition)
        }
    }

    /**
     * At or above the first visible row, scrollToPosition shows the target at the top directly. If
     * the target is already visible, a 1 px scroll fires onScrolled, whose pending step aligns it.
     * Below the visible range, scrollToPosition only brings it into view at the bottom, so
     * pendingScroll lets the next onScrolled align it to the top.
     */
    private fun scrollToIndex(targetPosition: Int) {
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        if (targetPosition <= firstItem) {
            requireView().findViewById<RecyclerView>(R.id.rvArea).scrollToPosition(targetPosition)
        } else if (targetPosition <= lastItem) {
            pendingScroll = true
            requireView().findViewById<RecyclerView>(R.id.rvArea).scrollBy(0, 1)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvArea).scrollToPosition(targetPosition)
            pendingScroll = true
        }
    }

    /**切换地区的选中状态
     * @param area
     */
    private fun toggleArea(area: SelectTypeEntity?) {
        if (area != null) {
            val isChooseRaw = !area.isChoose
            if (AddressEntity.isProvinceHaveCity(area) || area.isAll()) {
                if (isChooseRaw) {
                    if (countSelected(provinceAreaType) >= provinceLimit) {
                        ToastUtils2(getBaseActivity()).showMessage(limitMessage)
                        return
                    }
                    // A province-wide pick replaces every pick that shares its parentName and any
                    // country pick.
                    deselectProvinceCities(area)
                    clearCountry()
                    setAreaChosen(area, true)
                } else {
                    setAreaChosen(area, false)
                }
            } else if (AddressEntity.isUnderProvince(area)) {
                if (isChooseRaw) {
                    if (countSelected(provinceAreaType) >= provinceLimit) {
                        ToastUtils2(getBaseActivity()).showMessage(limitMessage)
                        return
                    }
                    clearCountry()
                    setAreaChosen(area, true)
                } else {
                    setAreaChosen(area, false)
                }
            } else if (AddressEntity.isCountry(area)) {
                // Choosing the country clears all other picks; tapping it again keeps it chosen,
                // because this branch does not read isChooseRaw.
                clearSelections()
                area.isChoose = true
                countryEntity = area
            } else {
                if (isChooseRaw) {
                    if (countSelected(cityAreaType) >= cityLimit) {
                        ToastUtils2(getBaseActivity()).showMessage(limitMessage)
                        return
                    }
                    // A single city replaces its province's whole-province row and any country
                    // pick.
                    deselectAllOfProvince(area)
                    clearCountry()
                    setAreaChosen(area, true)
                } else {
                    setAreaChosen(area, false)
                }
            }
        }
        LogUtils.logObject("cityType  " + countSelected(cityAreaType))
        LogUtils.logObject("provinceType  " + countSelected(provinceAreaType))
        // Redraws every row, because one tap can change flags in several rows, including the hot
        // header.
        cityAdapter.notifyDataSetChanged()
    }

    /**
     * Under-province entries go to selectedProvinces and everything else goes to selectedCities.
     * add does not check for duplicates, so toggleArea passes true only for unchosen entries.
     */
    private fun setAreaChosen(area: SelectTypeEntity, isChoose: Boolean) {
        area.isChoose = isChoose
        if (isChoose) {
            if (AddressEntity.isUnderProvince(area)) selectedProvinces.add(area)
            else selectedCities.add(area)
        } else {
            if (AddressEntity.isUnderProvince(area)) selectedProvinces.remove(area)
            else selectedCities.remove(area)
        }
    }


    /**
     * topAreaList loads only when a worker id exists (see onViewCreated), and its observer sets
     * initialSelection before starting loadAreas, so the restore data is ready when areaList
     * reaches bindHotAreas. firstNums feeds the shared limits. A scoreRules response with isPopup
     * shows the change-area dialog with no-op callbacks. Otherwise a dialog shows errmsg, and its
     * cancel action finishes the activity with RESULT_OK.
     */
    override fun onViewBound() {
        viewModel.areaList.observe(this, object : Observer<List<SelectTypeEntity>?> {
            override fun onChanged(value: List<SelectTypeEntity>?) {
                setLoading(false)
                if (value != null) {
                    bindHotAreas(value)
                }
            }
        })
        viewModel.topAreaList.observe(this, object : Observer<List<SelectTypeEntity>?> {
            override fun onChanged(value: List<SelectTypeEntity>?) {
                //置顶地区回显
                initialSelection = value as MutableList<SelectTypeEntity>?
                viewModel.loadAreas()
            }
        })
        viewModel.firstNums.observe(this, SetTopTypeObserver.instance)
        viewModel.scoreRules.observe(this, object : Observer<ApiResponse<ScoreRules>> {
            override fun onChanged(response: ApiResponse<ScoreRules>) {
                if (response.data.isPopup) {
                    SetTopChangeAreaDialogFragment.showChangeCityDialog(
                        getFragmentManager(),
                        response.data.recommend_area_str,
                        NoOpCancelCallback,
                        NoOpConfirmCallback
                    )
                } else {
                    val activity = getBaseActivity()
                    showCommonDialog(activity, object : Function1<CommonDialogBuilder, Unit> {
                        override fun invoke(builder: CommonDialogBuilder) {
                            builder.setMessage(response.errmsg)
                            builder.setAutoDismiss(false)
                            builder.setNegativeText("确定")
                            builder.setOnCancel {
                                IntentBuilder.create().finishWithResult(getBaseActivity(), android.app.Activity.RESULT_OK)
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Handles a SelectTypeEntity returned under KEY_DATA. A province is looked up with
     * getByProvinceId and searched only among row 0's children, the hot header. Other picks
     * resolve through getById. Either one is toggled only when not yet chosen, so a repeated pick
     * never unselects.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val selected: SelectTypeEntity? =
                data?.getParcelableExtra<SelectTypeEntity>("KEY_DATA")

            if (AddressEntity.isProvince(selected)) {
                val selectEntity: SelectTypeEntity? =
                    AddressEntity.getByProvinceId(selected?.id)
                if (cityAdapter.getData() != null && !cityAdapter.getData().isEmpty()) {
                    val addressEntity = cityAdapter.getData()[0]
                    val children = addressEntity.getChildren()
                    val indexOf: Int = children.indexOf(selectEntity)
                    val aDefault = if (indexOf >= 0) children.get(indexOf) else null
                    if (aDefault != null) {
                        if (!aDefault.isChoose) {
                            toggleArea(aDefault)
                        }
                    }
                }
            } else {
                val addressEntity: SelectTypeEntity? =
                    AddressEntity.getById(selected?.pid, selected?.id)
                if (addressEntity != null) {
                    if (!addressEntity.isChoose) {
                        toggleArea(addressEntity)
                    }
                }
            }

            //搜索选择置顶到的地区
            var selectId: String? = null
            // Unlike bindHotAreas, this loop has no first-match guard, so the last matching row
            // wins. Example: a city in the hot header (row 0) and in province row 7 gives
            // scrollPosition 7. With no match, scrollPosition keeps its previous value.
            if (selected?.id == "-1") selectId = selected.pid
            else selectId = selected?.id
            logE("selectId : $selectId")
            val adapterData = cityAdapter.getData()
            for (i in adapterData.indices) {
                val addressEntity = adapterData[i]
                val children = addressEntity.getChildren()
                for (city in children) {
                    if (city.id == (selectId)) {
                        scrollPosition = i
                    }
                }
                //省级选中
                if (addressEntity.id == selectId) {
                    scrollPosition = i
                }
            }
            logE(" rvArea.scrollToPosition(selectTopPosition)  : " + scrollPosition)
            scrollToIndex(scrollPosition)
            cityAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Reads the launch extras before the view exists: KEY_DATA is the earlier selection,
     * KEY_OTHER_DATA is the worker id that switches to load-and-save mode, and type is the region
     * code, which falls back to an empty string.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerViewModel(viewModel)
        val intent = getActivityIntent()
        if (intent != null) {
            initialSelection =
                intent.getParcelableArrayListExtra<SelectTypeEntity>("KEY_DATA")
            viewModel.workerId = (intent.getStringExtra("KEY_OTHER_DATA"))
            viewModel.regionCode = (intent.getStringExtra("type") ?: "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.work_fragment_select_area_to_set_top, container, false)
    }

    /**
     * Undoes changes to repository objects: the repository instance of each entry in
     * selectedCities gets its flag cleared, and each province loses index 0 of its children, the
     * row that getProvinceList inserted.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (address in selectedCities) {
            if (AddressEntity.isProvince(address)) {
                val byProvinceId: MultiSelectEntity? =
                    AddressEntity.getByProvinceId(address.getId())
                byProvinceId?.isChoose = (false)
            } else {
                val byId: MultiSelectEntity? =
                    AddressEntity.getById(address.getPid(), address.getId())
                byId?.isChoose = (false)
            }
        }
        for (addressEntity in provinceList) {
            addressEntity.children.removeAt(0)
        }
    }


    /**
     * The title depends on whether regionCode equals CommonData.typeResume. Without a worker id
     * the areas load at once; with one, loadTopAreas runs first and its observer then calls
     * loadAreas.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (CommonData.typeResume == viewModel.regionCode) {
            setTitleRes(R.string.work_find_job_set_top)
        } else {
            setTitleRes(R.string.work_find_worker_set_top)
        }

        setupViews()
        if (!viewModel.workerId.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.tvOk)
            .setText(ResUtils.getString3(R.string.work_sure_modify))
        requireView().findViewById<TextView>(R.id.tvOk)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Collects provinces, then cities, then the country. With a worker id the
                    // picks are saved through the view model; otherwise they go back to the caller
                    // under KEY_DATA.
                    val selectedEntities =
                        ArrayList<SelectTypeEntity>()
                    selectedEntities.addAll(selectedProvinces)
                    selectedEntities.addAll(selectedCities)
                    countryEntity?.let { selectedEntities.add(it) }
                    if (selectedEntities.isEmpty()) showMessage(ResUtils.getString3(R.string.work_pleas_choose_area_to_set_top))
                    else {
                        if (!viewModel.workerId.isNullOrEmpty()) {
                            viewModel.selectedAreas = (selectedEntities)
                            setLoading(true)
                            viewModel.saveTopAreas()
                        } else IntentBuilder.create()
                            .putParcelableList("KEY_DATA", selectedEntities)
                            .finishWithResult(getBaseActivity())
                    }
                }
            })
        setLoading(true)
        if (viewModel.workerId.isNullOrEmpty()) viewModel.loadAreas()
        else viewModel.loadTopAreas()
    }


    /**
     * Shared by all instances. The limits stay 1 until the set-top page's config or SetTopTypeObserver overwrites them.
     */
    companion object {
        /**
         * Written by SetTopTypeObserver; a limit of 0 refuses every pick of that kind, because
         * countSelected is always at least 0.
         */
        var cityLimit = 1
        var provinceLimit = 1
        var limitMessage = ""

        /**
         * Starts this fragment for a result with request code 291; addressTypes is cast to
         * ArrayList, so callers must pass an ArrayList or null.
         */
        fun launch(
            activity: Activity,
            addressTypes: List<SelectTypeEntity>? = null,
            type: String = "default"
        ) {
            IntentBuilder.create()
                .putParcelableList("KEY_DATA", addressTypes as ArrayList<SelectTypeEntity>?)
                .putString("type", type)
                .startFragmentForResult(activity, SelectAreaToSetTopFragment::class.java, 291)
        }
    }
}
