/*
 * Carries helper settings from BaseData, with two checks that turn the nullable chosen-type list
 * and the integer push flag into booleans.
 */
package com.daltato.worknew.helper.add_work_type.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData
import com.daltato.common.locarea.AreaHaveZone

/**
 * 当前为小助手信息
 */
@Keep
data class HelperConfigInfo(val choose_type: List<WorkTypeInfo>?, val city: List<AreaHaveZone>,val max_label:String,val recommend_label:List<WorkTypeInfo>,val setting_id:Int,val is_push:Int): BaseData(){
    /**
     * 是否含有小助手注册
     */
    fun isHaveHelper(): Boolean = !choose_type.isNullOrEmpty()

    /**
     * Only the value 1 counts as on; 0 or any other number reads as off.
     */
    fun isPushOpen():Boolean= is_push == 1
}
