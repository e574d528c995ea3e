/*
 * Shows each person as a name line plus a second line summing up their ID and certificates.
 */
package com.daltato.building.dapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.PersonsEntity

class PersonListAdapter : BaseQuickAdapter<PersonsEntity, BaseViewHolder>(
    R.layout.building_item_project_list) {
    override fun convert(helper: BaseViewHolder, item: PersonsEntity) {
        helper.setText(R.id.tvName,item.name)
        // Both values share tvEnterpriseName, e.g. 身份证号码：X 资质证书：3.
        helper.setText(R.id.tvEnterpriseName,"身份证号码："+item.id_number+" 资质证书："+item.extended_data.count.qualification)
    }

}
