/*
 * Fetches contact info from ContactApi through the base subscribe helper. A successful response's
 * content is set on contactLiveData for the contact fragment, and a failed one's message goes to
 * postError.
 */
package com.daltato.machine.usercenter

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

import com.base.base.BaseViewModel
import com.daltato.machine.model.ContactApi
import com.daltato.machine.model.entity.ContactUsInfo

class MacContactUsViewModel : BaseViewModel() {

    val contactLiveData = MutableLiveData<ContactUsInfo>()

    fun loadContactUs() {
        subscribeWithDialogError(ContactApi
            .requestContactUsInfo(), Consumer {
                if (it.isSuccess) {
                    contactLiveData.value = it.content
                } else {
                    postError(it.msg)
                }
            })
    }
}
