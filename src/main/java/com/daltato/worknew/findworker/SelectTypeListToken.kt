/*
 * Gson TypeToken keeping the ArrayList<SelectTypeEntity?>? type at runtime.
 */
package com.daltato.worknew.findworker

import com.base.model.entity.SelectTypeEntity
import com.google.gson.reflect.TypeToken

internal class SelectTypeListToken : TypeToken<ArrayList<SelectTypeEntity?>?>()
