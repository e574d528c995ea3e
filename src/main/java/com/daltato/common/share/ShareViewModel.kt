/*
 * Holds share state for a screen and forwards it to ShareRepository. Callers set shareItem, the
 * page, the path and the optional ids before calling the commit or fetch methods. Without
 * shareItem, both commits do nothing. Fetched data reaches observers only through shareInfo.
 */
package com.daltato.common.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.scafold.BaseViewModel

class ShareViewModel : BaseViewModel() {
    var shareItem: ShareDataItem? = null
    private val repository: ShareRepository = ShareRepository()

    private val _shareInfo: MutableLiveData<ShareInfoEntity> = MutableLiveData()
    val shareInfo: LiveData<ShareInfoEntity> get() = _shareInfo

    var detailId: String? = null
    var type: String? = null
    var extraKey: String? = null
        private set
    var sharePage: String? = null
        /**
         * The setter is renamed on the JVM so it does not clash with the explicit setSharePage
         * function, which has the same signature.
         */
        @JvmName("assignSharePage") set

    fun setSharePage(page: String?) {
        sharePage = page
    }
    var sharePath: String? = null
        @JvmName("assignSharePath") set

    fun setSharePath(path: String?) {
        sharePath = path
    }
    fun commitShareChannel() {
        launchRequest({
            shareItem?.let {
                repository.commitShareChannel(it)
            }
        })
    }

    fun commitShareResult() {
        shareItem?.let {
            ShareRepository.commitShareResult(it)
        }
    }

    fun fetchShareData() {
        launchRequest({
            // No request is made without a page. A null path is sent as an empty string.
            if (sharePage.isNullOrEmpty()) {
                return@launchRequest
            }
            if (sharePage.isNullOrEmpty()) {
                return@launchRequest
            }
            val info = repository.fetchShareInfo(
                sharePage = sharePage ?: "",
                sharePath = sharePath ?: "",
                detailId = detailId,
                type = type,
                extraKey = extraKey
            )
            handleRequest(info) {
                // Only non-null data is posted, so a reply without data leaves the previous value
                // in shareInfo.
                it?.getData()?.let {
                    _shareInfo.value = it
                }
            }
        })
    }
}
