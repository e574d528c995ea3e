/*
 * A ViewModel that holds private LiveData for a MyMessage and a MessageList, both created with no
 * value.
 */
package com.daltato.usercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.usercenter.model.entity.MessageList
import com.daltato.usercenter.model.entity.MyMessage

class MyMessageViewModel : BaseViewModel() {

    private var myMessageData = MutableLiveData<MyMessage>()
    private var messageListData = MutableLiveData<MessageList>()


}
