/*
 * Registers a user through the register view model and reports the result over EventBus rather
 * than by a return value, so a caller must listen for tagged values under the login-service key.
 * Init does nothing.
 */
package com.daltato.machine.routerservice

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.machine.common.viewmodel.UserRegisterViewModel
import com.daltato.machine.model.MacUserRepository
import com.daltato.router.router.mac.MacLoginService

import com.daltato.router.core.tagged.TaggedValue

import org.greenrobot.eventbus.EventBus

@Route(path = "/machine/service/register")
class MacLoginServiceImpl : MacLoginService {
    override fun init(context: Context?) {
    }

    override fun login(phone: String, headImgUrl: String, username: String, uid: String) {
        val model = UserRegisterViewModel().apply {
            this.account = phone
            this.password = headImgUrl
            this.nickname = username
            this.phone = uid
        }
        // The first callback handles a server response: on success it saves the content as the
        // current user and posts "true", otherwise it posts the response message. The second
        // callback posts the failure's message.
        model.register({
            if (it.isSuccess) {
                MacUserRepository.getInstance().saveUser(it.content)
                EventBus.getDefault().post(TaggedValue("KEY_MAC_LOGIN_SERVICE", "true"))
            } else {
                EventBus.getDefault().post(TaggedValue("KEY_MAC_LOGIN_SERVICE", it.msg))
            }
        }, {
            EventBus.getDefault().post(TaggedValue("KEY_MAC_LOGIN_SERVICE", it.message))
        })
    }
}
