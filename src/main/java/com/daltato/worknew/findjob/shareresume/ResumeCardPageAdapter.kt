/*
 * Binds share-resume card entities to one of two card layouts, chosen by item type 1 or 2, filling
 * the text fields, avatar and QR image. The tips text set through setScanTips is shared by every
 * card and appears on the next bind. clearQrBitmaps recycles and drops each card's QR bitmap, then
 * forces a rebind so the QR frame and scan tips are hidden.
 */
package com.daltato.worknew.findjob.shareresume

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltato.utils.ListUtils2
import com.daltato.utils.image.ImageLoader
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.text.TextHelper
import com.daltato.widget.xrecyclerview.adpter.BaseMultiItemQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.work.R
import com.daltato.worknew.findjob.entity.ShareResumeCardEntity

class ResumeCardPageAdapter :
    BaseMultiItemQuickAdapter<ShareResumeCardEntity, BaseViewHolder>(ArrayList()) {

    private var scanTips: String? = ""

    init {
        addItemType(1, R.layout.worknew_item_share_resume_card1)
        addItemType(2, R.layout.worknew_item_share_resume_card2)
    }

    /**
     * Skips bitmaps that are already recycled and nulls every reference, so convert later treats
     * each card as having no QR code.
     */
    fun clearQrBitmaps() {
        try {
            data.forEach { item ->
                if (item.qrBitmap != null && !item.qrBitmap!!.isRecycled) {
                    item.qrBitmap?.recycle()
                }
                item.qrBitmap = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Without this rebind, visible cards would keep drawing the recycled bitmaps.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ShareResumeCardEntity) {
        helper.setText(R.id.tvTips, item.tipsStr)
            .setText(
                R.id.tvKeywords,
                (if (item.occupationKeywords.isNullOrEmpty())
                    "" else {
                    // Puts a newline between keywords but not after the last one, e.g. ["a", "b",
                    // "c"] becomes "a\nb\nc".
                    item.occupationKeywords?.foldIndexed("") { index, acc, s ->
                        val text = if (index == item.occupationKeywords!!.size - 1) "" else "\n"
                        acc + s + text
                    }
                }).toString()
            )
            .setText(
                R.id.tvWantArea,
                if (item.expectCities.isNullOrEmpty())
                    "" else {
                    ListUtils2.join(item.expectCities ?: listOf(), "")
                }
            )
            .setText(R.id.tvUserName, item.userName)
            .setText(R.id.tvPhone, item.phone)
            .setVisible(R.id.ivAuth, item.isRealNamed)
            .setVisible(R.id.flQrCode, item.qrBitmap != null)
            .setVisible(R.id.tvScanTips, item.qrBitmap != null)

        ImageLoader.load(context, item.avatar, 0, helper.getView<ImageView>(R.id.avatar))

        val keywordsTv = helper.getView<TextView>(R.id.tvKeywords)
        // Stroking the fill with width 2 makes the keyword glyphs look bolder.
        keywordsTv.paint.style = Paint.Style.FILL_AND_STROKE
        keywordsTv.paint.strokeWidth = 2F

        // The view type is read from the holder's absolute position, not from the item.
        val propertyType = getDefItemViewType(helper.absoluteAdapterPosition)

        val ivTipsTv: View = helper.getView(R.id.tvTips)
        // For a type 1 card, the tips are lifted 10dp when the keyword text has no newline (zero
        // or one keyword), and left in place when it has several lines.
        if (propertyType == 1) {
            // Single-line keywords: lift the tips up by 10dp
            ivTipsTv.translationY = if (helper.getView<TextView>(R.id.tvKeywords).text.toString()
                    .contains("\n")
            ) 0f else -ScreenUtil.dpToPx(ivTipsTv.context, 10f).toFloat()
        } else {
            // Holders are reused, so this reset stops a lift from an earlier type 1 bind from
            // carrying over.
            ivTipsTv.translationY = 0f
        }

        if (TextHelper.isNonEmpty(scanTips)) {
            helper.setText(R.id.tvScanTips, scanTips)
        } else helper.setText(
            R.id.tvScanTips,
            ""
        )
        // A recycled bitmap is never drawn; the transparent resource clears any image left in a
        // reused holder.
        if (null != item.qrBitmap && !item.qrBitmap!!.isRecycled) helper.getView<ImageView>(R.id.ivQrCode)
            .setImageBitmap(item.qrBitmap)
        else helper.getView<ImageView>(R.id.ivQrCode)
            .setImageResource(android.R.color.transparent)
    }

    fun setScanTips(tips: String?) {
        this.scanTips = tips
    }
}
