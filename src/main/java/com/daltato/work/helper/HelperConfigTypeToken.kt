/*
 * Gson type token for a NetRequestInfo wrapping HelperConfigInfo, used by HelperViewModel.
 */
package com.daltato.work.helper

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.worknew.helper.add_work_type.entity.HelperConfigInfo

class HelperConfigTypeToken: TypeToken<NetRequestInfo<HelperConfigInfo>?>()
