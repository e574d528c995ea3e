/*
 * Carries the Gson generic type for a wrapped list of NewsInfo responses.
 */
package com.daltato.work.news.viewmodel

import com.base.model.entity.DataErrCodeEntity
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.NewsInfo

class NewsListTypeToken : TypeToken<DataErrCodeEntity<List<NewsInfo>>>() {


}
