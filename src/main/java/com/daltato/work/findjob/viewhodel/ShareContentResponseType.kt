/*
 * Gson TypeToken that holds the full generic type NetRequestInfo<ShareDialogContentEntity>, so
 * parsing keeps its type argument.
 */
package com.daltato.work.findjob.viewhodel

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.model.entity.ShareDialogContentEntity

class ShareContentResponseType : TypeToken<NetRequestInfo<ShareDialogContentEntity>?>()
