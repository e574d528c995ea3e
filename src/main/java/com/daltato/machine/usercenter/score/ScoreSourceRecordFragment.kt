/*
 * Shows the second page of the score screen as a list. The base list fragment gets its adapter
 * from createAdapter, and loadData fills that adapter with ListUtils2.createList(10). The adapter
 * is built once together with the fragment, so the same instance is reused if the view is
 * destroyed and created again.
 */
package com.daltato.machine.usercenter.score

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.ListUtils2
import com.base.util.RecyclerViewUtil
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.machine.R
import com.daltato.machine.usercenter.score.adapter.MacScoreSourceRecordAdapter

class ScoreSourceRecordFragment : BaseListFragment() {
    private val recordAdapter = MacScoreSourceRecordAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // recyclerView is read only after super.onViewCreated has run.
        RecyclerViewUtil.setupRecyclerView(recyclerView.recyclerView)
    }


    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // Returns the field instead of a new adapter, so the rows loadData writes are the rows the
        // base class shows.
        return recordAdapter
    }

    override fun loadData() {
        recordAdapter.setNewData(
                ListUtils2.createList(10)

        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
