/*
 * Observer of UserEntity changes whose onChanged does nothing; the companion exposes one shared
 * instance.
 */
package com.daltato.usercenter

import androidx.lifecycle.Observer
import com.daltato.common.entity.UserEntity

internal class UserEntityObserver<T> : Observer<UserEntity> {
    override fun onChanged(userEntity: UserEntity) {

    }

    companion object {
        val instance = UserEntityObserver<Any>()
    }
}
