/*
 * Handles push callbacks by posting a new-message-tips event through EventHub. Custom messages
 * also publish their text, parsed as an integer, on an EventViewModel held by the application.
 */
package com.daltato.entry.push

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.push.listener.PushListener
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.scafold.MvvmBaseApplication
import com.daltato.utils.event.EventHub

class PushMessageHandler(private val listener: (String) -> Unit) : PushListener {


    private fun getViewModelFactory(application: Application): ViewModelProvider.Factory {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    /**
     * The application serves as the ViewModel store owner, so every call returns the same
     * EventViewModel for the whole process; the context must be an MvvmBaseApplication.
     */
    private fun <T : ViewModel?> obtainViewModel(context: Context?, viewModelClass: Class<T>): T {
        return ViewModelProvider(context as MvvmBaseApplication, getViewModelFactory(context as Application)).get(viewModelClass)
    }

    override fun onCustomMessage(context: Context?, message: String) {
        //发送全局事件
        val tipsEvent = TaggedValue<Any>("KEY_HAVE_NEW_MSG_TIPS")
        EventHub.forOwner(null).with(TaggedValue::class.java).post(tipsEvent)
        println(context?.applicationContext.toString())
        // A null context throws here, and a message that is not a whole number sets the value to
        // null.
        obtainViewModel(context?.applicationContext!!, EventViewModel::class.java)?.integerEvent?.value = message.toIntOrNull()
    }

    /**
     * Only the tips event is posted; type and message are not used.
     */
    override fun onNotificationEvent(type: Int, context: Context?, message: String) {
        //发送全局事件
        val tipsEvent = TaggedValue<Any>("KEY_HAVE_NEW_MSG_TIPS")
        EventHub.forOwner(null).with(TaggedValue::class.java).post(tipsEvent)
    }

}
