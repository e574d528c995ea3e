/*
 * Carries the Gson generic type for a wrapped single NewsInfo response.
 */
package com.daltato.work.news.viewmodel

import com.base.model.entity.DataErrCodeEntity
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.NewsInfo

class NewsDetailsTypeToken : TypeToken<DataErrCodeEntity<NewsInfo>>() {


}
