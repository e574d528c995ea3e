/*
 * Fills the home navigation grid: each label from the string array is shown with the icon at the
 * same position in guideIcons, in a cell one quarter of the screen wide and 100 dp high.
 */
package com.daltato.machine.home

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.daltato.machine.R

/**
 * 功能: 首页导航
 */
class MacGuideAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.machine_item_home_guide, ResUtils.getStringArray(R.array.array_mac_home_guide)){

    /**
     * A single instance is shared by every item view. On a 1080 px wide screen each cell is 270 px
     * wide.
     */
    private val layoutParams: RecyclerView.LayoutParams

    /**
     * Indexed by adapter position, so the order must match the label array and the list must be at
     * least as long; eight icons are listed.
     */
    private var guideIcons = listOf(R.mipmap.machine_ic_mac_home_rent_info
                                    , R.mipmap.machine_ic_mac_home_release_rent
                                    , R.mipmap.machine_ic_mac_home_mac_info
                                    , R.mipmap.machine_ic_mac_home_release_mac
                                    , R.mipmap.machine_ic_mac_home_mac_mac_transfer
                                    , R.mipmap.machine_ic_mac_home_wanted_buy
                                    , R.mipmap.machine_ic_mac_home_invite_friend
                                    , R.mipmap.machine_ic_mac_home_provider_busniess)

    init {
        layoutParams = RecyclerView.LayoutParams(ScreenTool.getScreenWidth() / 4, ScreenTool.dip2px(100f))
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.layoutParams = layoutParams
        helper.setText2(R.id.titleText, item)
        helper.getView<ImageView>(R.id.titleImg).setImageResource(guideIcons[helper.adapterPosition])
    }

}
