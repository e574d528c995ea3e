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
        // The list is scanned off the main thread, and only the adapter notify switches to Main.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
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
                    // The notify runs only if size exceeds index + 1, so the last item is never
                    // refreshed.
                    if (fragment.adapter.data.size > it + 1) {
                        fragment.adapter.notifyItemChanged(it)
                    }
                }
            }
        }
    }
}
