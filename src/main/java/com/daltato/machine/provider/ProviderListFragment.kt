/*
 * Lists providers and lets the user filter them by area and by machine type through single-select
 * picker dialogs. Picking a filter stores it in the list view model, updates the label, clears the
 * adapter, resets pageIndex to 1 and calls loadData, which pushes the page into the view model and
 * requests providers. Results come back through the provider LiveData observed in onViewBound. The
 * type picker needs the type list first: if it isn't loaded yet, pickingWorkerType is set and the
 * type observer opens the picker once the list arrives. Tapping a row opens
 * ProviderDetailsActivity with the row's uu_id.
 */
package com.daltato.machine.provider

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.SelectTypeEntity
import com.base.util.IntentBuilder
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.machine.R
import com.daltato.machine.common.viewmodel.MacTypeViewModel
import com.daltato.machine.model.entity.ProviderListEntity
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacTypeEntity
import com.daltato.machine.provider.adpter.ProviderListAdapter
import com.daltato.machine.provider.viewmodel.ProviderListViewModel

class ProviderListFragment : BaseListFragment() {

    private val adapter = ProviderListAdapter()
    /**
     * Both view models are constructed directly rather than through a ViewModelProvider, so each
     * instance lives only as long as this fragment object.
     */
    private val listViewModel = ProviderListViewModel()
    private val macTypeViewModel = MacTypeViewModel()

    fun getProviderAdapter(): ProviderListAdapter {
        return adapter as ProviderListAdapter
    }

    fun getMacTypeViewModel(): MacTypeViewModel {
        return macTypeViewModel
    }

    fun getProviderListViewModel(): ProviderListViewModel {
        return listViewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are handed to the base class as soon as the fragment attaches, before
        // any view exists.
        observeViewModelList(listViewModel, macTypeViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.machine_fragment_provider_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle("供应商")

        requireView().findViewById<LinearLayout>(R.id.llSelectArea).setOnClickListener {

            val pd = SingleSelectPickerDialogFragment()

            pd.expandCount = 1
            // The picker gets the area list that includes the all entry, and the current area's
            // position is preselected.
            pd.setData(MacRepository.getInstance().getAreaListWithAll() as ArrayList<SelectTypeEntity>)
            pd.selectedPos = AreaMacEntity.getPositionHaveAll(listViewModel.getArea())
            pd.setOnSelectContentListener(object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                override fun onSelect(fragment: SingleSelectPickerDialogFragment, entity: SelectTypeEntity) {
                    listViewModel.setArea(entity as AreaMacEntity)
                    requireView().findViewById<TextView>(R.id.tvArea).text = listViewModel.getArea()?.getShowString()
                    // pageIndex must be reset before loadData, because loadData copies it into the
                    // view model. Clearing the adapter first keeps rows from the old filter from
                    // showing while the new page loads.
                    setLoading(true)
                    pageIndex = 1
                    adapter.clearAndHideEmpty()
                    loadData()
                    fragment.dismissSafely()
                }
            })

            pd.showDialog(fragmentManager)
        }

        requireView().findViewById<LinearLayout>(R.id.llSelectTypeOfWork).setOnClickListener {

            // A null type list means the types haven't been fetched yet. The flag makes the
            // observer in onViewBound open this picker after loadMacTypes delivers.
            if (MacRepository.getAllTypes().value == null) {
                pickingWorkerType = true
                setLoading(true)
                macTypeViewModel.loadMacTypes()
            } else {
                // With the types already present, the picker opens at once, preselecting the
                // current type's position.
                val pd = SingleSelectPickerDialogFragment()

                pd.expandCount = 1
                pd.setData(MacRepository.getAllTypeList() as ArrayList<SelectTypeEntity>)
                pd.selectedPos = MacTypeEntity.getPositionHaveAll(listViewModel.getMacType())
                pd.setOnSelectContentListener(object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                    override fun onSelect(fragment: SingleSelectPickerDialogFragment, entity: SelectTypeEntity) {
                        listViewModel.setMacType(entity as MacTypeEntity)
                        requireView().findViewById<TextView>(R.id.tvWorkerType).text = listViewModel.getMacType()?.getShowString()
                        setLoading(true)
                        adapter.clearAndHideEmpty()
                        pageIndex = 1
                        loadData()
                        fragment.dismissSafely()
                    }
                })

                pd.showDialog(fragmentManager)
            }

        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // `adapter` in this class reads BaseListFragment's field, which this return fills.
        return ProviderListAdapter()
    }

    /**
     * pageIndex comes from the base class. Each call sends the current page to the view model
     * before loading, so both first loads and later pages go through here.
     */
    override fun loadData() {
        setLoading(true)
        listViewModel.setPage(pageIndex)
        listViewModel.loadProviders()
    }

    override fun onViewBound() {
        // Every emission ends the loading state and hands the list to RecyclerViewUtil together
        // with this fragment's adapter and recycler view.
        listViewModel.getProviderListLiveData().observe(this, Observer {
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, adapter, it)
        })

        // The observer fires on every change to the type list, and each time it ends the loading
        // state. It opens a picker only when a tap is waiting for the types.
        MacRepository.getAllTypes().observe(this, Observer {
            setLoading(false)
            if (pickingWorkerType) {
                // The flag is cleared before the dialog is built, so a later emission of the type
                // list doesn't open a second picker.
                pickingWorkerType = false
                val pd = SingleSelectPickerDialogFragment()
                pd.expandCount = 1
                // Here the picker reads the LiveData's current value directly, which is the list
                // that just triggered this observer.
                pd.setData(MacRepository.getAllTypes().value as ArrayList<SelectTypeEntity>)
                pd.selectedPos = MacTypeEntity.getPositionHaveAll(listViewModel.getMacType())
                pd.setOnSelectContentListener(object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                    override fun onSelect(fragment: SingleSelectPickerDialogFragment, entity: SelectTypeEntity) {
                        listViewModel.setMacType(entity as MacTypeEntity)
                        requireView().findViewById<TextView>(R.id.tvWorkerType).text = listViewModel.getMacType()?.getShowString()
                        setLoading(true)
                        adapter.clearAndHideEmpty()
                        // Paging restarts at 1 and loadData syncs the page to the view model.
                        pageIndex = 1
                        loadData()
                        fragment.dismissSafely()
                    }
                })
                pd.showDialog(fragmentManager)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return object : XRecyclerView.OnItemClickListener2 {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The item is cast to a nullable type, so a missing item puts null extras for both
                // KEY_TITLE and KEY_DATA. ProviderDetailsActivity reads KEY_DATA as the provider
                // id.
                IntentBuilder.create(baseActivity, ProviderDetailsActivity::class.java)
                        .putString("KEY_TITLE", (this@ProviderListFragment.adapter.getItem(position) as ProviderListEntity?)?.name)
                        .putBoolean("IS_BAR_IMMERSIVE", false)
                        .putString("KEY_DATA", (this@ProviderListFragment.adapter.getItem(position) as ProviderListEntity?)?.uu_id)
                        .start()
            }
        }
    }

    /**
     * This flag is true only between a type-filter tap that found no type list and the next
     * emission of MacRepository.getAllTypes().
     */
    private var pickingWorkerType = false
}
