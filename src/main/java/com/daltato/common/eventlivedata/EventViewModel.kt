package com.daltato.common.eventlivedata

import androidx.lifecycle.ViewModel
import com.daltato.scafold.live.UnPeekLiveData

class EventViewModel : ViewModel() {
     val integerEvent: UnPeekLiveData<Int> = UnPeekLiveData()
     val booleanEvent: UnPeekLiveData<Boolean> = UnPeekLiveData()
     var toggleEvent: UnPeekLiveData<Int> = UnPeekLiveData()
     private val wildcardEvent: UnPeekLiveData<*> = UnPeekLiveData<Any>()
     val textEvent: UnPeekLiveData<String> = UnPeekLiveData()
     val secondTextEvent: UnPeekLiveData<String> = UnPeekLiveData()
     val thirdTextEvent: UnPeekLiveData<String> = UnPeekLiveData()
     val fourthTextEvent: UnPeekLiveData<String> = UnPeekLiveData()
     val objectEvent: UnPeekLiveData<Any> = UnPeekLiveData()
     val secondObjectEvent: UnPeekLiveData<Any> = UnPeekLiveData()
     val fifthTextEvent: UnPeekLiveData<String> = UnPeekLiveData()

     /** 登录状态变化（toggleEvent）时个人中心回到顶部 */
     fun getScrollTopEvent(): UnPeekLiveData<Int> = toggleEvent
}
