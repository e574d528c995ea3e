/*
 * Shows recharge price options as selectable cards and keeps the chosen entry in the backing data.
 * selectItem flips the isChoose flags and redraws the list, convert restyles each card from its
 * flag, and getSelectedItem reads the flag back.
 */
package com.daltato.usercenter.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.usercenter.R
import com.daltato.usercenter.model.entity.PriceEntity

class RechargeScoreDialogItemAdapter
    :BaseQuickAdapter<PriceEntity,BaseViewHolder>(R.layout.usercenter_item_recharge_score_dialog, null)
{
    override fun convert(helper: BaseViewHolder, item: PriceEntity) {
        // A chosen card gets the selected background, a visible checkbox and primary-colored bold
        // text, while the others get gray text at normal weight.
        val layoutResId = if (item.isChoose) {
            R.drawable.usercenter_bg_recharge_pay_way_selected
        }else{
            R.drawable.usercenter_bg_recharge_pay_way_un_selected
        }
        helper.itemView.setBackgroundResource(layoutResId)
        helper.setVisible(R.id.checkbox,item.isChoose)
         .setText(R.id.tvPrice, item.price + "元")
         .setText(R.id.tvScore, item.integral + "积分")
         .setTextColor(R.id.tvPrice, ContextCompat.getColor(mContext, if (item.isChoose) R.color.colorPrimary else R.color.color_333333))
         .setTextColor(R.id.tvScore, ContextCompat.getColor(mContext, if (item.isChoose) R.color.colorPrimary else R.color.color_999999))

        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val tvScore = helper.getView<TextView>(R.id.tvScore)
        tvPrice.typeface = Typeface.defaultFromStyle(if (item.isChoose) Typeface.BOLD else Typeface.NORMAL)
        tvScore.typeface = Typeface.defaultFromStyle(if (item.isChoose) Typeface.BOLD else Typeface.NORMAL)
    }

    fun getSelectedItem(): PriceEntity? {
        // Returns null when nothing is chosen; if several entries are flagged, the first one wins.
        return data.firstOrNull { it.isChoose }
    }

    fun selectItem(selectedItem: PriceEntity?) {
        if (selectedItem == null) {
            return
        }
        // An entry already flagged as chosen needs no change, so the full redraw is skipped.
        if (selectedItem.isChoose) {
            return
        }
        // Matching is by id, so every entry whose id equals the selected one becomes chosen and
        // all others are cleared.
        data.forEachIndexed { index, entity ->
            entity.isChoose = (selectedItem.id == entity.id)
        }
        notifyDataSetChanged()
    }

}
