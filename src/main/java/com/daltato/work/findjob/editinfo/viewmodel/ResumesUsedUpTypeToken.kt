/*
 * Gson type token for a NetRequestInfo of ResumesHasUsedUpEntity, used by loadHasUsedUpResumes.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.model.entity.ResumesHasUsedUpEntity

class ResumesUsedUpTypeToken : TypeToken<NetRequestInfo<ResumesHasUsedUpEntity>>()
