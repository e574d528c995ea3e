/*
 * Turns a stored push id into one-time request parameters. The first read removes the id from
 * KeyedStore, so later calls return an empty map.
 */
package com.daltato.loginnew.api

import com.daltato.common.storage.keyedstore.KeyedStore

object PushParams {

  fun getPushParams(): Map<String, String> {
    val id = KeyedStore.store.get("1", "")

    if (id.isNullOrEmpty()){
      return  LinkedHashMap<String,String>()
    }else{
      //只用一次
      KeyedStore.store.remove("1")
      return mutableMapOf("push_token_id" to id, "is_tourists_push" to "1")
    }
  }

}
