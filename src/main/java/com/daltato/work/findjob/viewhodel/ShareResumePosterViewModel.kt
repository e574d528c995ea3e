/*
 * Loads share-dialog content from FindJobApi and publishes it through LiveData. loadShareContent
 * subscribes with dialog error handling, parses the raw string with ShareContentResponseType, and
 * sets the data on an OK response. Otherwise it forwards the code and message, or the raw response
 * when parsing returns null.
 */
package com.daltato.work.findjob.viewhodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.entity.ResumePosterEntity
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.ShareDialogContentEntity
import io.reactivex.functions.Consumer

class ShareResumePosterViewModel : BaseViewModel() {
    private val resumePosterData = MutableLiveData<ResumePosterEntity>()
    /**
     * Returns the same mutable LiveData that loadShareContent writes to.
     */
    fun getShareDialogContent(): MutableLiveData<ShareDialogContentEntity> {
        return shareContentData
    }

    private val shareContentData = MutableLiveData<ShareDialogContentEntity>()


    fun loadShareContent(type: Int) {

        // type is passed to FindJobApi.getSentence unchanged.
        subscribeWithDialogError(
            FindJobApi.getSentence(
                type
            ), Consumer<String?> { res: String? ->
                val response = JsonParser2.parse(res, ShareContentResponseType().type) as NetRequestInfo<ShareDialogContentEntity>?
                if (response != null) {
                    // The data is set only when the response reports OK.
                    if (response.isOK()) {
                        getShareDialogContent().value = response.getData()
                    } else {
                        postErrorInfo(response.getCode(), response.getMsg())
                    }
                } else {
                    // If parsing gives null, the raw response string itself is reported as the
                    // error.
                    postErrorMessage(res)
                }
            }
        )
    }

}
