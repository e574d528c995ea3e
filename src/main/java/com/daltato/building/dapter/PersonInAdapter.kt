/*
 * Binds a person's name, ID number and certificate count to the person row; no click handler is
 * set.
 */
package com.daltato.building.dapter

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.building.R
import com.daltato.building.model.entity.PersonsEntity

class PersonInAdapter() : BaseQuickAdapter<PersonsEntity, BaseViewHolder>(
    R.layout.building_item_person,null) {
    override fun convert(helper: BaseViewHolder, item: PersonsEntity) {
        helper.setText(R.id.tvName,item.name)
        helper.setText(R.id.tvNumber,item.id_number)
        // The count goes through toString, so 3 qualifications show as 证书：3.
        helper.setText(R.id.tvBookCount,"证书："+ item.extended_data.count.qualification.toString())
    }
}
