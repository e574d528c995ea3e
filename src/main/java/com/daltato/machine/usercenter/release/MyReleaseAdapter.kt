/*
 * Binds each MacDetailsEntity to a row of the my-release list: a title, a colored review status,
 * three action buttons and an optional rejection reason. Behavior depends on fragmentType, the tab
 * key given at construction. It picks the center button's two labels, and the center button
 * reports the row position and its current end state through clickListener to the owning fragment,
 * which sends the toggle request. The left button opens editing and the right one opens details,
 * both passing uu_id and the tab key. Most listeners are set or cleared on each bind so a recycled
 * row does not keep another item's handler.
 */
package com.daltato.machine.usercenter.release

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.showCommonDialog
import com.base.widget.ImageTextView
import com.daltato.machine.R
import com.daltato.machine.common.fragment.MacInfoDetailsFragment
import com.daltato.machine.common.fragment.ReleaseMacInfoFragment
import com.daltato.machine.model.entity.MacDetailsEntity

class MyReleaseAdapter(val fragmentType:String?) : BaseQuickAdapter<MacDetailsEntity, BaseViewHolder>(R.layout.machine_item_my_release_mac) {

    /**
     * Receives the row's adapter position and item.isEnd() at tap time; the fragment stores the
     * position and requests the opposite state.
     */
    var clickListener: ((position: Int, endState: Boolean) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: MacDetailsEntity) {
        helper.setText2(R.id.tvTitle, item.title)

        val tvStatue = helper.getView<TextView>(R.id.tvStatue)
        tvStatue.text = item.getStatusString()

        // The checks run in order, so if more than one status holds, green overrides black and
        // black overrides red.
        if(item.isNotPass()){
            tvStatue.setTextColor(ResUtils.getColor4(R.color.colorRed))
        }

        if(item.isChecking()){
            tvStatue.setTextColor(ResUtils.getColor4(R.color.colorTextBlack))
        }

        if(item.isCheckPass()){
            tvStatue.setTextColor(ResUtils.getColor4(R.color.colorGreen))
        }

        val tvLeft = helper.getView<ImageTextView>(R.id.imgTvLeft)
        val tvCenter = helper.getView<ImageTextView>(R.id.imgTvCenter)
        val tvRight = helper.getView<ImageTextView>(R.id.imgTvRight)

        // A null or unlisted type matches no branch, leaving the center labels and its listener as
        // they were.
        when (fragmentType) {
            "TYPE_MAC_RENT_OUT" -> {
                tvCenter.setOnClickListener {
                    clickListener?.invoke(
                        helper.adapterPosition,
                        item.isEnd()
                    )
                }
                tvCenter.setTexts("已出租", "出租中")
            }
            "TYPE_WANTED_RENT" -> {
                tvCenter.setTexts("已租到", "求租中")

                // A wanted-rent item that has ended cannot be toggled back: the handler is
                // attached only while isEnd() is false and is removed otherwise, because the view
                // may be recycled.
                if(!item.isEnd()){
                    tvCenter.setOnClickListener {
                        clickListener?.invoke(
                            helper.adapterPosition,
                            item.isEnd()
                        )
                    }
                }else{
                    tvCenter.setOnClickListener(null)
                }
            }
            "TYPE_WANTED_BUY_MAC" -> {
                tvCenter.setOnClickListener {
                    clickListener?.invoke(
                        helper.adapterPosition,
                        item.isEnd()
                    )
                }
                tvCenter.setTexts("已交易", "待交易")
            }
            "TYPE_MAC_TRANSFER_INFO" -> {
                tvCenter.setOnClickListener {
                    clickListener?.invoke(
                        helper.adapterPosition,
                        item.isEnd()
                    )
                }
                tvCenter.setTexts("已出售", "待出售")
            }
        }
        // The center button is shown selected while the item is still open.
        tvCenter.setSelect(!item.isEnd())

        // Editing is enabled only when the item is neither ended nor under review; isSelect() then
        // decides whether a click handler is attached.
        tvLeft.setSelect(!item.isEnd() && !item.isChecking())

        if(tvLeft.isSelect()){
            tvLeft.setOnClickListener {
                // Passes the item's uu_id as KEY_DATA and the tab key as KEY_TYPE to
                // ReleaseMacInfoFragment.
                IntentBuilder.create()
                    .putExtra("KEY_DATA", item.getUu_id())
                    .putExtra("KEY_TYPE", fragmentType)
                    .start(baseActivity, ReleaseMacInfoFragment::class.java)
            }
        }else{
            tvLeft.setOnClickListener(null)
        }

        tvRight.setOnClickListener {
            // fragmentType!! requires the adapter to have been built with a non-null tab key;
            // otherwise this tap throws.
            MacInfoDetailsFragment.launch(baseActivity, item.uu_id, fragmentType!!)
        }

        val tvReason = helper.getView<TextView>(R.id.tvReason)
        val tvMoreReason = helper.getView<TextView>(R.id.tvMoreReason)
        val llReason = helper.getView<LinearLayout>(R.id.llReason)

        // A null or empty fail_reason hides the divider and reason block and drops the more-reason
        // handler. Otherwise the reason is shown inline and the more-reason link opens a dialog
        // with the full text.
        if(item.fail_reason.isNullOrEmpty()){
            helper.setVisible(R.id.viewLine,View.GONE)

            llReason.visibility = View.GONE
            tvMoreReason.setOnClickListener(null)

        }else{
            helper.setVisible(R.id.viewLine,View.VISIBLE)

            llReason.visibility = View.VISIBLE

            tvReason.text = item.fail_reason

            tvMoreReason.setOnClickListener {
                // Both callbacks are empty, so the dialog only displays the reason.
                baseActivity!!.showCommonDialog {
                    message = item.fail_reason
                    confirmCallback = {
                    }
                    cancelCallback = {

                    }
                }
            }
        }
    }
}
