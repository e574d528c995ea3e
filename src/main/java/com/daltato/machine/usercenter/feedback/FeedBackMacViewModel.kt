/*
 * Checks the feedback text and sends it with the collected image values joined into one argument.
 * A successful response's message is posted to resultLiveData, and a failed response's message is
 * shown as a dialog.
 */
package com.daltato.machine.usercenter.feedback

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.util.ListUtils2
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.utils.isPunctuationOnly
import com.daltato.machine.model.MacUserRepository
import com.daltato.machine.model.entity.UserEntity
import io.reactivex.functions.Consumer

class FeedBackMacViewModel : BaseViewModel() {

    val resultLiveData = MutableLiveData<String>()
    val images = mutableListOf<String?>()
    /**
     * Must be assigned before submit() is called, otherwise reading it throws.
     */
    lateinit var content: String

    fun submit() {
        // Text shorter than 15 characters is rejected, so 14 characters fails and 15 passes. Text
        // is also rejected when isPunctuationOnly returns true for it, and in both cases no
        // request is sent.
        if (content.length < 15 || isPunctuationOnly(content)) {
            postErrorMessage("至少要输入不少于15个字才能进行提交")
            return
        }
        subscribeWithError(MacUserRepository.submitFeedback(content, ListUtils2.joinList(images)),
            Consumer<ApiResponse2<UserEntity>> { response ->
                if (response.isSuccess) {
                    this.resultLiveData.value = response.msg
                } else {
                    postDialogMessage(response.msg)
                }
            })
    }
}
