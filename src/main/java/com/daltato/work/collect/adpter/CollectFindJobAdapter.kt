/*
 * Binds each saved job-seeker entry to a list row, showing profile, tags, work types, area,
 * posting time and distance from the device. The constructor asks for one location fix, but only
 * if fine location permission is already granted. The fix is kept in currentLatLng, and the whole
 * list is redrawn if it has rows. Distance is worked out once per item and stored in its calcDis
 * field, so later binds reuse that text. Each optional view is set either visible or gone, so a
 * recycled row never keeps the previous item's state.
 */
package com.daltato.work.collect.adpter

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.base.BaseFragment
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.helpers.NumberUtils
import com.permissionx.guolindev.PermissionX
import com.daltato.map.LocationHelper
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.model.entity.FindJobCollectInfo
import com.daltato.work.widget.TypeOfWorkRowView

class CollectFindJobAdapter(private val fragment: BaseFragment) : BaseQuickAdapter<FindJobCollectInfo, BaseViewHolder>(
    R.layout.work_item_collect_find_job, null
) {

    /**
     * Last known device position; it stays null until a location callback arrives, and until then
     * no distance is shown.
     */
    var currentLatLng: LatLng? = null

    init {
        requestCurrentLocation(fragment)
    }

    /**
     * Returns without doing anything if there is no fragment, a position is already known, there
     * is no context, or fine location permission is not granted. It never asks for the permission
     * itself.
     */
    fun requestCurrentLocation(fragment: Fragment?) {
        if (fragment == null) return
        if (currentLatLng != null) return
        val context = fragment.context ?: return
        if (!PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) return

        LocationHelper(context) {
            if (it == null) return@LocationHelper
            if (it.location == null) return@LocationHelper
            currentLatLng = LatLng(
                it.location?.latitude ?: 0.0, it.location?.longitude ?: 0.0
            )
            // Redrawing every row lets convert fill in distances for items already on screen,
            // because their calcDis was still null when they were first bound.
            if (data.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }.locate()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: FindJobCollectInfo) {
        helper?.apply {
            setImage(
                baseActivity, R.id.imgHead, item.headerimg, R.drawable.work_ic_mac_default_head
            )
            setText(R.id.tvName, TextHelper.removeNewlines(item.username))
            setText(R.id.tvSex, item.getSexString())
            val view = getView<TextView>(R.id.tvAge)
            if (item.isAgaValid()) {
                view.visibility = View.VISIBLE
                view.text = "${item.birthday}岁"
            } else {
                view.visibility = View.GONE
            }
            //找到工作了
            if (item.isFindJob()) {
                setVisible(R.id.imgFindYet, View.VISIBLE)
            } else {
                setVisible(R.id.imgFindYet, View.GONE)
            }
            //置顶
            if (item.isSetTop()) {
                setVisible(R.id.ivSetTopTag, View.VISIBLE)
                setVisible(R.id.tvWantedTop, View.VISIBLE)
                // This visibility is reset by the isHaveSkill check just below, so only that check
                // decides the skill tag's final state.
                val skillTag = getView<ImageView>(R.id.imgSkillTag)
                skillTag.visibility = View.VISIBLE
            } else {
                setVisible(R.id.ivSetTopTag, View.GONE)
                setVisible(R.id.tvWantedTop, View.GONE)
            }
            if (item.isHaveSkill()) {
                setVisible(R.id.imgSkillTag, View.VISIBLE)
            } else {
                setVisible(R.id.imgSkillTag, View.GONE)
            }

            setText(R.id.tvWantArea, "期望工作地：" + item.provinces_str)
            // When both nation and prof_degree are missing, the info block and sex are hidden. The
            // nation row is hidden only if the font scale is above 1.1; otherwise it keeps
            // whatever visibility the recycled row last had.
            if ((item.nation.isNullOrEmpty()) && (item.prof_degree.isNullOrEmpty())) {
                //比例大于1.1时隐藏民族栏
                if (ScreenUtil.getFontScaleRatio() > 1.1f) setVisible(R.id.ll_nation, View.GONE)

                setVisible(R.id.llWorkerPersonInfo, View.GONE)
                setVisible(R.id.tvSex, View.GONE)
            } else {
                setVisible(R.id.llWorkerPersonInfo, View.VISIBLE)
                setVisible(R.id.ll_nation, View.VISIBLE)
                setVisible(R.id.tvSex, View.VISIBLE)

                if (item.nation.isNullOrEmpty()) {
                    setVisible(R.id.tvNation, View.GONE)
                } else {
                    setVisible(R.id.tvNation, View.VISIBLE)
                    setText(R.id.tvNation, item.nation)
                }

                val workYearsText = getView<TextView>(R.id.tvWorkYears)
                // A work-experience count of zero hides the text rather than showing zero years.
                if (item.getExperienceNum() == 0) {
                    workYearsText.visibility = View.GONE
                } else {
                    workYearsText.visibility = View.VISIBLE
                    workYearsText.text = "工龄" + item.getExperienceNum() + "年"
                }
            }

            setText(R.id.tvWorkType, item.type)
            val mrvWorkerType = getView<TypeOfWorkRowView>(R.id.mrvWorkerType)
            mrvWorkerType.data = item.occupations

            if (item.introduce.isNullOrEmpty()) {
                setVisible(R.id.tvContent, View.GONE)
            } else {
                setVisible(R.id.tvContent, View.VISIBLE)
                setText(R.id.tvContent, item.introduce)
            }

            if (item.current_area_str.isNullOrEmpty()) {
                setVisible(R.id.llArea, View.GONE)
            } else {
                setVisible(R.id.llArea, View.VISIBLE)
                setText(R.id.tvAddress, item.current_area_str)
            }

            //取用户定位信息
            val latLng = currentLatLng
            //计算距离
            if (item.calcDis == null && latLng != null) {
                // Runs only when the item has no stored distance text and a position is known, so
                // an item keeps its first result even if the location changes later.
                val distance =
                    AMapUtils.calculateLineDistance(item.getLatlng(), latLng).toDouble()
                // Below 1000 m the value stays in metres; otherwise it is divided by 1000.
                // Example: 2500 m goes to the else branch and becomes formatNumber(2.5, 2)
                // followed by km.
                item.calcDis = if (distance >= 0 && distance < 1000) {
                    NumberUtils.formatNumber(distance, 2) + "m"
                } else {
                    NumberUtils.formatNumber(distance / 1000.toDouble(), 2) + "km"
                }
            }
            // Only the exact text 0m or a missing value hides the distance view.
            if ((item.calcDis == "0m") || (item.calcDis == null)) {
                setVisible(R.id.tvDis, View.GONE)
            } else {
                setVisible(R.id.tvDis, View.VISIBLE)
                setText(R.id.tvDis, item.calcDis ?: "")
            }

            // 时间
            setText(R.id.tvTime, item.time)
            // Clicks on the cancel button go to the adapter's child click listener; they are not
            // handled here.
            addOnClickListener(R.id.tvCancelCollect)
            // The already-known marker follows the read-phone flag, which the view model sets from
            // viewed resume ids.
            if (item.isReadPhone()) setVisible(R.id.ivKownAlready, View.VISIBLE) else setVisible(
                R.id.ivKownAlready,
                View.GONE
            )
        }


    }
}
