package com.daltato.worknew.findworker

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.daltato.worknew.findworker.entity.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadStateObserver<T>(private val fragment: FindWorkerListFragment) : Observer<String> {

    /**
     * 有更新时执行回调
     *
     * @param id 已读数据的id
     */
    override fun onChanged(id: String) {
        // The list is scanned on the main thread, together with the adapter notify.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            flow {
                fragment.adapter.data.forEachIndexed { index, target ->
                    if (fragment.isDetached) {
                        // Stops scanning once the fragment is detached; indices emitted before
                        // that are still collected.
                        return@flow
                    }
                    if (id == target.id) {
                        if (target.history == null) {
                            // Items without history get one, so the read flag has somewhere to be
                            // stored.
                            target.history = History(1)
                        }
                        target.history?.setIsRead()
                        emit(index)
                    }
                }
            }.collect {
                withContext(Dispatchers.Main) {
                    // The notify runs only if the index is still within the data.
                    if (fragment.adapter.data.size > it) {
                        fragment.adapter.notifyItemChanged(it)
                    }
                }
            }
        }
    }
}
