/*
 * Renders each person as one left-aligned line: the name, then their first enterprise in gray.
 * Tapping the row opens PersonDetailsFragment for that person.
 */
package com.daltato.building.dapter

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.SpanUtils
import com.daltato.building.R
import com.daltato.building.model.entity.PersonsEntity
import com.daltato.building.person.PersonDetailsFragment

class PersonAdapter : BaseQuickAdapter<PersonsEntity, BaseViewHolder>(
    R.layout.building_item_one_text,null) {
    override fun convert(helper: BaseViewHolder, item: PersonsEntity) {
        val spannableString = SpannableStringBuilder(item.name)
        // Reads enterprise[0], so every person bound here needs at least one enterprise; a person
        // A at enterprise B shows as A-B, with -B gray.
        spannableString.append(SpanUtils.colored("-"+ item.enterprise[0].name,R.color.colorLayoutGray,null))
        val tvContent = helper?.getView<TextView>(R.id.tvContent)
        tvContent!!.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        // The SPANNABLE buffer type keeps the gray span built by SpanUtils.colored.
        tvContent.setText(spannableString, TextView.BufferType.SPANNABLE)
        helper!!.itemView.setOnClickListener {
            // Launches the details screen with the person's uuid.
            PersonDetailsFragment.launch(baseActivity,item.uuid)
        }
    }
}
