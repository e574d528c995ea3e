package com.daltato.common.eventlivedata

import androidx.lifecycle.ViewModel
import com.daltato.scafold.live.UnPeekLiveData

class EventViewModel : ViewModel() {
     val integerEvent: UnPeekLiveData<Int> = UnPeekLiveData()
     val booleanEvent: UnPeekLiveData<Boolean> = UnPeekLiveData()
     var toggleEvent: UnPeekLiveData<Int> = UnPeekLiveData()
     private val wildcardEvent: UnPeekLiveData<Boolean> = UnPeekLiveData()
     val textEvent: UnPeekLiveData<String> = UnPeekLiveData()
     val secondTextEvent: UnPeekLiveData<String> = UnPeekLiveData()
     val thirdTextEvent: UnPeekLiveData<String> = UnPeekLiveData()
     val fourthTextEvent: UnPeekLiveData<String> = UnPeekLiveData()
     val objectEvent: UnPeekLiveData<Any> = UnPeekLiveData()
     val secondObjectEvent: UnPeekLiveData<Any> = UnPeekLiveData()
     val fifthTextEvent: UnPeekLiveData<String> = UnPeekLiveData()
     /** 名片已更新（ShareMyResumePosterActivity） */
     val resumeRefresh: UnPeekLiveData<String> = UnPeekLiveData()

     /** 登录状态变化（toggleEvent）时个人中心回到顶部 */
     fun getScrollTopEvent(): UnPeekLiveData<Int> = toggleEvent

     /** 登录状态变化: 1 退出登录, 2 登录, 3 新用户登录, as the login pages post it */
     fun getUserStateEvent(): UnPeekLiveData<Int> = toggleEvent

     /** 我的工种已保存（ManageMyWorkTypeActivity） */
     fun getWorkTypeEvent(): UnPeekLiveData<Any> = objectEvent

     /** 登录状态变化 (toggleEvent), as the 招工 list reads it */
     fun getLoginStateChanged(): UnPeekLiveData<Int> = toggleEvent

     /** 找活名片已查看电话: 名片 id (secondTextEvent, posted by the details page) */
     fun getReadPhoneLiveData(): UnPeekLiveData<String> = secondTextEvent

     /** 我的工种已保存 (objectEvent) */
     fun getWorkTypeChanged(): UnPeekLiveData<Any> = objectEvent

     /** 工种选择已确认 */
     fun getPickWorkTypeConfirmed(): UnPeekLiveData<String> = thirdTextEvent

     /** 任意事件: FindJobActivity 收到后强制刷新工种分类 */
     fun getWildcardEvent(): UnPeekLiveData<Boolean> = wildcardEvent

     /** 工种分类需重新加载 */
     fun getClassTypeEvent(): UnPeekLiveData<Any> = secondObjectEvent
}
