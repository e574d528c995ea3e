/*
 * Gives Gson the generic type of a stored string list.
 */
package com.daltato.work.search

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String?>?>()
