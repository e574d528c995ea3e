/*
 * Keeps the generic list type so JsonParser2 can build typed lists of collected entries.
 */
package com.daltato.work.collect.viewmodel

import com.base.model.entity.ListEntity
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.FindJobCollectInfo

class FindJobCollectListToken : TypeToken<ListEntity<FindJobCollectInfo>>()
