/*
 * Gson type token for UserInfoREntity, which loadUserInfo passes to JsonParser2.
 */
package com.daltato.usercenter.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltato.usercenter.model.entity.UserInfoREntity

internal class UserInfoTypeToken : TypeToken<UserInfoREntity?>()
