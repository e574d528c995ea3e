/*
 * Lets the user pick the location stamped on a watermark and hands it back to the caller as a
 * `MarkLocation` extra named "MARK_LOCATION". The companion starters ask for fine-location
 * permission and open the screen with request code 1003 only once it is granted. On start,
 * `onCreate` reads the incoming location, wires the list and input listeners, and asks the view
 * model for a position fix. `onReady` then observes three view-model streams: the full POI list,
 * appended pages and the device location. `markLocation`, `district` and `pendingTip` are shared
 * across these callbacks, and `finish()` returns whatever `markLocation` holds at that moment.
 */
package com.daltato.workandaccount.business.watermark.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.scafold.utils.KeyboardUtils
import com.daltato.utils.ToastUtils2
import com.daltato.widget.extend.onClick
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.listener.OnItemClickListener
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import com.daltato.workandaccount.business.watermark.ui.adapter.SelectAddressAdapter
import com.daltato.workandaccount.business.watermark.ui.dialog.DistrictSelectDialog
import com.daltato.workandaccount.business.watermark.vm.WatermarkSelectAddressViewModel
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import kotlinx.android.synthetic.main.activity_watermark_select_address.*
import org.greenrobot.eventbus.EventBus

/**
 * 选择水印位置
 */
class WatermarkSelectAddressActivity : WaaAppActivity() {

    /**
     * Tapping a row builds a `MarkLocation` from that POI and closes the screen, so the overridden
     * `finish()` delivers it as the result.
     */
    val adapter: SelectAddressAdapter by lazy {
        SelectAddressAdapter().apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, clickedView: View, i: Int) {
                    val item = adapter.data[i]
                    // Prefer the district picked by the user, fall back to the POI's own city and area
                    val itemDistrict = if (district.isNullOrEmpty()) item.cityName + item.adName else district
                    viewModel.adCode = item.adCode
                    markLocation = MarkLocation(
                        itemDistrict!!, item.title, item.latLonPoint.longitude, item.latLonPoint.latitude, true, item.poiId
                    )
                    finish()
                }
            })
        }
    }

    private val viewModel by lazy {
        WatermarkSelectAddressViewModel(this)
    }

    /**
     * The location that `finish()` returns. It starts from the intent and is replaced by a list
     * tap, by a sufficiently distant location fix, or by a district choice.
     */
    var markLocation: MarkLocation? = null
    /**
     * Text shown in the city label. It comes from the district dialog or from `markLocation`.
     */
    var district: String? = null
    /**
     * Set by the refresh button so that only the next full-list emission shows the update toast.
     */
    var pendingTip = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the decor padding and stretches the window to fill the screen.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        // May stay null when the caller passed no location.
        markLocation = intent.getParcelableExtra("MARK_LOCATION")
        setupRecyclerView()
        bindListeners()
        initData()
    }

    private fun setupRecyclerView() {
        setToolbarColor(android.R.color.white)
        rlAddressList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rlAddressList.adapter = adapter
    }

    private fun bindListeners() {
        llAddressReturn.onClick { finish() }
        llAddressRefresh.onClick {
            // Clearing the field fires `afterTextChanged`, so the keyword is reset to "" before
            // `refresh()` runs.
            etContentText.setText("")
            pendingTip = true
            viewModel.refresh()
        }
        // Only the keyboard's search action starts a POI search; returning true consumes that
        // action.
        etContentText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this)
                viewModel.searchPoi()
                true
            } else {
                false
            }
        }
        etContentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each edit only passes the keyword to the view model; the search itself is
                // started from the editor action above.
                viewModel.updateKeyword(etContentText.text.toString())
            }
        })
        llSelectCityView.onClick { this.showDistrictDialog() }
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMore()
            }
        })
    }

    /**
     * Seeds the adapter's selection and the city label from the incoming location, then starts
     * locating, which later feeds the `aMapLocation` observer.
     */
    private fun initData() {
        markLocation?.let {
            adapter.selectedLocation = it
            district = it.district
            tvSelectAddressCity.text = district
        }
        viewModel.locateCity()
    }

    private fun updateDistrictLabel() {
        // With no location there is nothing to copy, so the label keeps its current text.
        if (markLocation == null) {
            return
        }
        district = markLocation?.district
        tvSelectAddressCity.text = district
    }

    override fun onReady() {
        super.onReady()
        viewModel.poiItems.observe(this, Observer { poiItems ->
            if (pendingTip) {
                pendingTip = false
                ToastUtils2(this@WatermarkSelectAddressActivity).showLongResource(R.string.mark_remark_update_tip)
            }
            // A new search or refresh replaces the whole list instead of appending to it.
            adapter.data = poiItems.toMutableList()
            adapter.notifyDataSetChanged()
            // An empty result shows the no-data view; any items hide it.
            if (poiItems.size <= 0) {
                tvNoData.show()
            } else {
                tvNoData.hide()
            }
        })
        viewModel.nextPoiItems.observe(this, Observer { poiItems ->
            adapter.addData(poiItems)
            adapter.notifyDataSetChanged()
            if (poiItems.size >= viewModel.pageSize) {
                // This branch is taken when the page held at least pageSize items, so a shorter
                // page is treated as the last one.
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })
        // For example, a fix 150 m from the caller's location keeps that location, while one 250 m
        // away replaces it with a new `MarkLocation` named "city + district" and relabels the
        // city.
        viewModel.aMapLocation.observe(this, Observer { aMapLocation ->
            val curDistrict = aMapLocation.city + aMapLocation.district
            // Only replace the current location when it is missing or at least 200 m away
            val needUpdateBase = markLocation?.let {
                // `calculateLineDistance` returns metres, so 200 is the threshold distance in
                // metres.
                AMapUtils.calculateLineDistance(LatLng(it.latitude, it.longitude), LatLng(aMapLocation.latitude, aMapLocation.longitude)) >= 200
            } ?: true
            if (needUpdateBase) {
                // Built with the shorter constructor, so the selected flag and POI id take that
                // constructor's defaults.
                markLocation = MarkLocation(curDistrict, aMapLocation.poiName, aMapLocation.longitude, aMapLocation.latitude)
                updateDistrictLabel()
            }
        })
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_watermark_select_address, BR.viewModel, viewModel)
            .addBindingParam(BR.adapter, adapter)
    }

    /**
     * Every exit, including the return button, reports RESULT_OK when a location exists; with
     * none, no result is set and Android's default RESULT_CANCELED applies.
     */
    override fun finish() {
        markLocation?.let {
            setResult(Activity.RESULT_OK, Intent().putExtra("MARK_LOCATION", it))
        }
        super.finish()
    }

    fun showDistrictDialog() {
        // Does nothing until a location fix has arrived, because the options are built from its
        // names.
        val location = viewModel.aMapLocation.value ?: return
        // With province P, city C, district D and keyword K, the options are C, D, PC, CD, DK, CDK
        // and PCDK. With a null keyword only the first four appear, but an empty keyword still
        // adds the last three.
        val list = arrayListOf<String>()
        list.add(location.city)
        list.add(location.district)
        list.add(location.province + location.city)
        list.add(location.city + location.district)
        val keyword = viewModel.keyword.value
        if (keyword != null) {
            list.add(location.district + keyword)
            list.add(location.city + location.district + keyword)
            list.add(location.province + location.city + location.district + keyword)
        }
        // The label's current text is passed along with the options; the chosen entry becomes both
        // the label and `district`.
        DistrictSelectDialog.show(supportFragmentManager, tvSelectAddressCity.text.toString(), list) { item ->
            district = item
            tvSelectAddressCity.text = district
            // Only the district of an existing location is swapped; the address, coordinates and
            // POI id are kept. Without a location, only the label changes.
            markLocation?.let {
                markLocation = MarkLocation(
                    item, it.address, it.longitude, it.latitude, true, if (markLocation != null) markLocation!!.poiId else ""
                )
            }
        }
    }

    companion object {

        /**
         * If permission is denied, nothing opens; the tagged event is posted only after a grant.
         */
        fun startForResult(activity: FragmentActivity, location: MarkLocation?) {
            PermissionX.init(activity).permissions("android.permission.ACCESS_FINE_LOCATION")
                .request(ActivityLocationPermissionCallback(activity, location))
        }

        fun startForResultFromFragment(fragment: Fragment, activity: FragmentActivity, location: MarkLocation?) {
            // This path posts the tagged event before asking for permission, whatever the outcome.
            val taggedValue = TaggedValue<String>("KEY_GET_LOC_PERMISSION", "")
            EventBus.getDefault().post(taggedValue)
            PermissionX.init(activity).permissions("android.permission.ACCESS_FINE_LOCATION")
                .request(FragmentLocationPermissionCallback(activity, location, fragment))
        }

        private class ActivityLocationPermissionCallback(
            private val activity: FragmentActivity,
            private val location: MarkLocation?
        ) : RequestCallback {
            override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                if (allGranted) {
                    EventBus.getDefault().post(TaggedValue<String>("KEY_GET_LOC_PERMISSION", ""))
                    val intent = Intent(activity, WatermarkSelectAddressActivity::class.java)
                    intent.putExtra("MARK_LOCATION", location)
                    // The caller receives the chosen location in `onActivityResult` under request
                    // code 1003.
                    activity.startActivityForResult(intent, 1003)
                }
            }

        }

        private class FragmentLocationPermissionCallback(
            private val activity: FragmentActivity, private val location: MarkLocation?, private val fragment: Fragment
        ) : RequestCallback {
            override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                if (allGranted) {
                    val intent = Intent(activity, WatermarkSelectAddressActivity::class.java)
                    intent.putExtra("MARK_LOCATION", location)
                    // `startActivityFromFragment` routes the result to the given fragment instead
                    // of the host activity.
                    activity.startActivityFromFragment(fragment, intent, 1003)
                }
            }

        }

    }
}
