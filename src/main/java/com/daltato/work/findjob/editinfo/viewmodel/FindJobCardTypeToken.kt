/*
 * Gson type token for a DataErrCodeEntity of FindJobCardEntity, used when loadJobCard parses
 * responses.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import com.base.model.entity.DataErrCodeEntity
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.FindJobCardEntity

class FindJobCardTypeToken : TypeToken<DataErrCodeEntity<FindJobCardEntity>>()
