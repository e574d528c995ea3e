/*
 * Gson TypeToken that holds List<AreaHaveZone?> so AreaZoneCache can parse the JSON list.
 */
package com.daltato.work.work_type_manger

import com.base.locarea.AreaHaveZone
import com.google.gson.reflect.TypeToken

class ZoneListType : TypeToken<List<AreaHaveZone?>>()
