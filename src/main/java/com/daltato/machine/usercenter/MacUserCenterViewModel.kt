/*
 * Loads the current machine user's info from MacUserRepository through the base subscribe helper.
 * Success content is published to userLiveData for the user center fragment, and failure messages
 * go to postError.
 */
package com.daltato.machine.usercenter

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

import com.base.base.BaseViewModel
import com.daltato.machine.model.MacUserRepository
import com.daltato.machine.model.entity.UserEntity

class MacUserCenterViewModel : BaseViewModel() {


    val userLiveData = MutableLiveData<UserEntity>()


    fun loadUserInfo(){
        subscribeWithDialogError(MacUserRepository.fetchMacUserInfo(), Consumer {
            if (it.isSuccess){
                userLiveData.value = it.content
            }else{
                postError(it.msg)
            }
        })
    }

}
