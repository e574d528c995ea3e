/*
 * Renders the user center as a list of plates, each with a title and a nested four-column grid of
 * function entries. The outer adapter holds the update-version flag and passes it to a plate's
 * inner adapter whenever that plate is bound, so setNeedUpdateVersion takes effect only on the
 * next rebind. Taps on a function are throttled to one per second, send logged-out users to login,
 * and otherwise run the entry's own onClickAction.
 */
package com.daltato.usercenter.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.system.ScreenTool
import com.bumptech.glide.Glide
import com.daltato.common.UserDataModel
import com.daltato.router.core.login.LoginNavigator
import com.daltato.usercenter.R
import com.daltato.usercenter.model.entity.UserCenterFunctionEntity
import com.daltato.usercenter.model.entity.UserCenterPlateEntity
import kotlin.math.abs

class UserCenterFunctionsAdapter
    : BaseQuickAdapter<UserCenterPlateEntity, BaseViewHolder>(R.layout.usercenter_item_plate, null)
{
    private var isNeedUpdateVersion: Boolean = false

    override fun convert(helper: BaseViewHolder, item: UserCenterPlateEntity) {
        // A titleColor of zero leaves the layout's title color untouched.
        if (item.titleColor != 0) {
            helper.setTextColor(R.id.tvTitle, item.titleColor)
        }
        // Holders are kept out of recycling, so the nested grid and its adapter stay with this
        // plate, and a rebind reuses them below instead of building new ones.
        helper.setIsRecyclable(false)
        helper.setText(R.id.tvTitle, item.title)
        val rvFunction = helper.getView<RecyclerView>(R.id.rvFunctions)
        if (rvFunction.adapter != null) {
            val adapter = rvFunction.adapter as FunctionsAdapter
            adapter.setNeedUpdateVersion(isNeedUpdateVersion)
            adapter.setDataDirect(item.functions)
        } else {
            rvFunction.layoutManager = GridLayoutManager(mContext, 4)
            val adapter = FunctionsAdapter(item.functions)
            adapter.setNeedUpdateVersion(isNeedUpdateVersion)
            // Each inner adapter keeps its own last accepted tap time: with a tap accepted at 5000
            // ms, a tap at 5800 is ignored and one at 6100 passes.
            var lastClickTime = 0L
            adapter.onItemClickListener = object : com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    if (abs(System.currentTimeMillis() - lastClickTime) > 1000) {
                        // The time is recorded before the login check, so a tap that only opens
                        // login also starts the one-second window.
                        lastClickTime = System.currentTimeMillis()
                        if (adapter is FunctionsAdapter) {
                            val function = adapter.getItem(position)
                            function?.let {
                                //判断是否登录
                                if (!UserDataModel.getInstance().isLoggedIn) {
                                    LoginNavigator.FACTORY.openByCode(this@UserCenterFunctionsAdapter.mContext)
                                    return
                                }
                                it.onClickAction.invoke(it)
                            }
                        }
                    }
                }
            }
            adapter.bindToRecyclerView(rvFunction)
        }
    }

    fun setNeedUpdateVersion(needUpdateVersion: Boolean) {
        isNeedUpdateVersion = needUpdateVersion
    }

    private inner class FunctionsAdapter(list: List<UserCenterFunctionEntity>) : BaseQuickAdapter<UserCenterFunctionEntity, BaseViewHolder>(R.layout.usercenter_item_function, list) {

        private var isNeedUpdateVersion: Boolean = false
        private fun formatBadgeCount(count: Int) : String{
            // Counts above 9 collapse to 9+ and negatives give an empty string; for example, 12
            // shows 9+ and 5 shows 5.
            return if (count > 9) {
                "9+"
            } else if (count < 0) {
                ""
            } else {
                count.toString()
            }
        }
        fun setNeedUpdateVersion(needUpdateVersion: Boolean) {
            isNeedUpdateVersion = needUpdateVersion
        }

        override fun convert(helper: BaseViewHolder, item: UserCenterFunctionEntity) {
            // A positive count shows as a badge, otherwise a new-flagged entry shows the 新 text;
            // the plain red dot appears only when neither text is shown.
            val isTextTagVisible = item.isNew || item.numCount > 0
            helper.setText(R.id.tvTitle, item.name)
                .setVisible(R.id.tvTextTag, isTextTagVisible)
                .setText(R.id.tvTextTag, if (item.numCount > 0) formatBadgeCount(item.numCount) else "新")
                .setVisible(R.id.vPointerTag, !isTextTagVisible && item.isShowRedPoint)
                .setVisible(R.id.imgTag, item.name == "积分充值")
            // The settings entry's dot follows the update flag instead, overriding isShowRedPoint
            // even when the text tag is visible.
            if (item.name == "系统设置") {
                Log.i("vPointerTag", "isNeedUpdateVersion = ${isNeedUpdateVersion}")
                helper.setVisible(R.id.vPointerTag, isNeedUpdateVersion)
            }
            // Only this entry with isGifIcon loads iconId as an animated GIF sized 30 dp square;
            // every other entry uses iconId as a drawable and falls back to the default head image
            // when iconId is not positive.
            if (item.name == "美女直播" && item.isGifIcon) {
                Glide.with(mContext).asGif().load(item.iconId)
                    .override(ScreenTool.dip2px(30f), ScreenTool.dip2px(30f))
                    .into(helper.getView(R.id.ivFunction) as ImageView)
            } else {
                helper.setImageResource(R.id.ivFunction, if (item.iconId > 0) item.iconId else R.mipmap.usercenter_ic_default_head)
            }
        }
    }
}
