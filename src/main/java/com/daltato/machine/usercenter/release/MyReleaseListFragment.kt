/*
 * Shows one tab's list of the user's releases, keyed by the tab type from its arguments. onAttach
 * copies KEY_TYPE into the view model and KEY_BOOLEAN into argFlag, and onBecomeVisible does this
 * again. The adapter is built for that type, and two LiveData streams are observed: loaded pages
 * and the result of an end-state toggle. A center-button tap records the row and asks the view
 * model to flip its state; on success the entity is flipped locally and only that row is redrawn.
 * From onViewCreated to onDestroy the fragment listens on EventBus and reloads when a
 * SwitchListInfo names its type.
 */
package com.daltato.machine.usercenter.release

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.machine.R
import com.daltato.machine.event.SwitchListInfo
import com.daltato.machine.model.entity.MacDetailsEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyReleaseListFragment : BaseListFragment() {

    lateinit var adapter: MyReleaseAdapter

    val viewModel = MyReleaseListViewModel()

    /**
     * Set from KEY_BOOLEAN, which MyReleaseActivity sets true only for the first tab; it chooses
     * between auto-load and lazy load.
     */
    private var argFlag:Boolean? = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: SwitchListInfo) {
        // Only the fragment whose type equals the event's typeName reloads, restarting at page 1
        // with a cleared list.
        if (event.typeName == viewModel.type) {
            pageIndex = 1
            adapter.clearAndHideEmpty()
            loadData()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // The adapter's type is taken from viewModel.type, so it must already be set from the
        // arguments.
        val adapter = MyReleaseAdapter(viewModel.type)
        this.adapter = adapter

        // The stored endState is the target state, the opposite of the row's current one: an open
        // row (isEnd false) sends true.
        adapter.clickListener = { position, endState ->
            adapter.selectedPosition = position

            viewModel.uuId = adapter.getItem(position)?.uu_id

            viewModel.endState = !endState

            //改变状态
            setLoading(true)

            viewModel.changeEndState()
        }

        return adapter
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false)
    }

    override fun onViewBound() {
        // Each result ends the loading state and hands the items to RecyclerViewUtil.bind with
        // this adapter.
        viewModel.listLiveData.observe(this, Observer {
            setLoading(false)
            RecyclerViewUtil.bind(recyclerView, adapter, it)
        })

        viewModel.actionDoneLiveData.observe(this, Observer {
            setLoading(false)

            // A selectedPosition of -1 means no row was tapped. Otherwise the entity's end flag is
            // flipped locally to match the accepted change, instead of reloading the list.
            if (adapter.selectedPosition != -1) {
                (adapter.getItem(adapter.selectedPosition) as MacDetailsEntity?)?.let {
                    it.setEnd(!it.isEnd())
                }
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        })
    }


    override fun loadData() {
        // Requests are sent only while the fragment is visible to the user, and the view model's
        // page is copied from pageIndex before each one.
        if (isUserVisible) {
            viewModel.page = pageIndex
            setLoading(true)
            viewModel.loadList()
        }
    }

    override fun isAutoLoad(): Boolean {
        // argFlag!! throws if the fragment was created without arguments, since the safe call then
        // leaves argFlag null.
        return argFlag!!
    }

    override fun onVisibleLazyLoad() {
        // Auto-loading tabs skip this path; the others load once, and isLoaded stops repeat loads
        // on later visits.
        if(argFlag!!) return
        if (!isLoaded) {
            loadData()
            isLoaded = true
        }
    }

    override fun onBecomeVisible() {

        // Re-reading the arguments here ensures type and argFlag are set before
        // super.onBecomeVisible may start loading.
        viewModel.type = arguments?.getString("KEY_TYPE")
        argFlag = arguments?.getBoolean("KEY_BOOLEAN",false)

        super.onBecomeVisible()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        viewModel.type = arguments?.getString("KEY_TYPE")

        argFlag = arguments?.getBoolean("KEY_BOOLEAN",false)

        bindViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
