/*
 * Holds the feedback form's text, rating and contact, and checks them before sending through
 * FeedbackApi. A successful response sets submitSuccess to true.
 */
package com.daltato.workandaccount.business.feedback.vm

import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.business.oss.vm.OssViewModel
import com.daltato.workandaccount.feedback.api.FeedbackApi

class FeedbackViewModel : OssViewModel() {
    private val repository = FeedbackApi()
    var content: String? = null
    /**
     * -1 means no rating has been chosen yet, and commitFeedback rejects any value outside 1..5.
     */
    var rating = -1
    var contact: String? = null

    val submitSuccess = MutableLiveData<Boolean>()


    fun commitFeedback() {
        if (content.isNullOrEmpty()) {
            showIfNotEmpty("请填写反馈内容")
            return
        }

        if (rating !in 1..5) {
            showIfNotEmpty("请选择评价等级")
            return
        }

        launch {
            // A rating of 4, for example, is sent as "4".
            val rate = if (1 > rating || 5 < rating) null else rating.toString()
            val response = repository.addFeedback(rate, content, contact)
            response.postEntity {
                submitSuccess.value = true
            }
        }
    }
}
