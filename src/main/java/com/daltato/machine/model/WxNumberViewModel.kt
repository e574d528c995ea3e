/*
 * Loads a number from ContactApi and stores it in MacRepository's selected-title holder, unless
 * the repository already has both a selected title and a type.
 */
package com.daltato.machine.model

import com.base.base.BaseViewModel
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.repository.MacRepository
import io.reactivex.functions.Consumer

class WxNumberViewModel : BaseViewModel() {

    fun loadWxNumber() {
        // Nothing to load when both values are already cached
        MacRepository.apply {
            // Both values must be present to skip; if either is null, the request goes out again.
            if (getSelectedTitle().value != null && getSelectedType().value != null) {
                return
            }
        }
        subscribeWithDialogError(ContactApi.requestWxNumber(), WxNumberConsumer)
    }

    /**
     * One shared singleton consumer with no state of its own; every instance writes to the same
     * MacRepository holder.
     */
    private object WxNumberConsumer : Consumer<ApiResponse2<String>> {
        override fun accept(response: ApiResponse2<String>) {
            // Only a successful response writes anything; otherwise the stored value stays as it
            // was.
            if (response.isSuccess) {
                MacRepository.getSelectedTitle().value = response.content
            }
        }

    }
}
