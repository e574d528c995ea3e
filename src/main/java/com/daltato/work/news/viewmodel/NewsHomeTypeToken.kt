/*
 * Carries the Gson generic type for a wrapped list of NewsTypeInfo responses.
 */
package com.daltato.work.news.viewmodel

import com.base.model.entity.DataErrCodeEntity
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.NewsTypeInfo

class NewsHomeTypeToken : TypeToken<DataErrCodeEntity<List<NewsTypeInfo>>>() {


}
