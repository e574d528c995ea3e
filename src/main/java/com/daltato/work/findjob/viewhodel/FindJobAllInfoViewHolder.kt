/*
 * Fills one item view with a job seeker's full profile from a FindJobDetailsInfo, and hides each
 * row whose value is empty or a zero placeholder. bindData updates every row at once except the
 * distance row, which waits for a device location. For that row it creates a LocationLiveData and
 * observes it with the fragment as lifecycle owner. A private LocationObserver then computes and
 * shows the distance and removes the fragment's observers from that live data. setExperienceType
 * must be called before bindData for its choice of work-years field to apply.
 */
package com.daltato.work.findjob.viewhodel

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.base.BaseFragment
import com.base.base.BaseViewHolder
import com.base.http.ApiResponse2
import com.base.util.ResUtils
import com.base.util.helpers.NumberUtils
import com.permissionx.guolindev.PermissionX
import com.daltato.common.UserManager
import com.daltato.utils.image.ImageLoader
import com.daltato.work.R
import com.daltato.work.findworker.activity.ShowWorkAddressActivity
import com.daltato.work.findworker.viewmodel.LocationLiveData
import com.daltato.work.model.entity.FindJobDetailsInfo
import com.daltato.work.widget.PointLineTextView
import com.daltato.work.widget.TypeOfWorkRowView

/**
 * The fragment is both the lifecycle owner for location updates and the source of the context used
 * for the permission check.
 */
class FindJobAllInfoViewHolder(private val fragment: BaseFragment,view: View): BaseViewHolder(view) {

    private lateinit var headImage:ImageView//头像
    private lateinit var userName:TextView//用户昵称
    private lateinit var sex:TextView//用户性别
    private lateinit var age:TextView//岁数
    private lateinit var nation:TextView//民族
    private lateinit var workerType:TypeOfWorkRowView//工种
    private lateinit var phone:TextView//电话
    private lateinit var areaLayout:RelativeLayout//居住地
    private lateinit var area:TextView//居住地区域
    private lateinit var disLayout:LinearLayout//距离
    private lateinit var dis:TextView//距离
    private lateinit var workYears:PointLineTextView//工龄
    private lateinit var findJobType:PointLineTextView//找活类型
    private lateinit var personCount: PointLineTextView//人数
    private lateinit var wantArea:PointLineTextView//期望工作地区

    //为2时工龄取experience，否则取experience_num
    private var experienceType = -1

    /**
     * Looks up every child view once, so bindData only writes to cached references.
     */
    init {
        headImage = findView<ImageView>(R.id.imgHead)
        userName = findView<TextView>(R.id.tvUserName)
        sex = findView<TextView>(R.id.tvSex)
        age = findView<TextView>(R.id.tvAge)
        nation = findView<TextView>(R.id.tvNation)
        workerType = findView<TypeOfWorkRowView>(R.id.mrvWorkerType)
        phone = itemView.findViewById<TextView>(R.id.tvPhone)
        areaLayout = itemView.findViewById<RelativeLayout>(R.id.rlArea)
        area = findView<TextView>(R.id.tvArea)
        disLayout = findView<LinearLayout>(R.id.llDis)
        dis = findView<TextView>(R.id.tvDis)
        workYears = findView<PointLineTextView>(R.id.ptvWorkYears)
        findJobType = findView<PointLineTextView>(R.id.ptvFindJobType)
        personCount = findView<PointLineTextView>(R.id.ptvFindJobPersonCount)
        wantArea = findView<PointLineTextView>(R.id.ptvWandArea)

    }

    /**
     * A null record returns at once and leaves whatever the views showed from an earlier bind.
     */
    fun bindData(findJobInfo:FindJobDetailsInfo?){
        if(findJobInfo==null){
            return
        }

        ImageLoader.load(ResUtils.getContext(), findJobInfo.headerimg, R.mipmap.work_ic_default_head, headImage)
        userName.text = findJobInfo.username
        if(findJobInfo.isSexValid()){
            sex.visibility = View.VISIBLE
            sex.text = findJobInfo.getSexString()
        }else{
            sex.visibility = View.GONE
        }

        // Age is hidden only when getAge() returns exactly "0"; any other result, null included,
        // goes through the age_content format string.
        if(findJobInfo.getAge()!=null&&findJobInfo.getAge()=="0"){
            age.visibility = View.GONE
        }else{
            age.visibility = View.VISIBLE
            age.text = ResUtils.getFormattedString(R.string.age_content,findJobInfo.getAge())
        }

        nation.text = findJobInfo.nation
        phone.text = findJobInfo.tel

        // 实名认证
        if (findJobInfo.isAuthRealName()) {
            setVisible(R.id.imgRealNameTag, View.VISIBLE)
        } else {
            setVisible(R.id.imgRealNameTag, View.GONE)
        }

        // 技能
        if (findJobInfo.isShowSkillTag()) {
            setVisible(R.id.imgSkillTag, View.VISIBLE)
        } else {
            setVisible(R.id.imgSkillTag, View.GONE)
        }

        //工龄
        if(2==experienceType){
            //工龄
            if (!(findJobInfo.experience=="0")) {
                // With experienceType 2 the experience field is shown, for example "3" gives 工龄3年;
                // the row is hidden only for the literal "0".
                workYears.visibility = View.VISIBLE
                workYears.setContent("工龄" + findJobInfo.experience + "年")
            } else {
                workYears.visibility = View.GONE
            }
        }else{
            //工龄
            if (!(findJobInfo.experience_num=="0")) {
                // Any experienceType other than 2, including the initial -1, reads experience_num
                // instead, with the same "0" rule.
                workYears.visibility = View.VISIBLE
                workYears.setContent("工龄" + findJobInfo.experience_num + "年")
            } else {
                workYears.visibility = View.GONE
            }
        }

        //找活状态
        if(findJobInfo.type_str.isNullOrEmpty()){
            findJobType.visibility = View.GONE
        }else{
            findJobType.visibility = View.VISIBLE
            findJobType.setContent(findJobInfo.type_str)
        }

        //人数
        if(findJobInfo.number_people == "1" || findJobInfo.number_people=="0"){
            // A count of "1" or "0" hides the row, so only values such as "3" are shown.
            personCount.visibility = View.GONE
        }else{
            personCount.visibility = View.VISIBLE
            personCount.setContent(findJobInfo.number_people)
        }

        //期望工作地区
        if(findJobInfo.provinces_txt.isNullOrEmpty()){
            wantArea.visibility = View.GONE
        }else{
            wantArea.visibility = View.VISIBLE
            wantArea.setContent(findJobInfo.provinces_txt)
        }

        //居住地区
        if(findJobInfo.current_area_str.isNullOrEmpty()){
            areaLayout.visibility = View.GONE
        }else{
            areaLayout.visibility = View.VISIBLE
            area.text = findJobInfo.current_area_str
        }

        workerType.data = findJobInfo.occupations

        //找活距离
        if(findJobInfo.getLocationPoint()==null||UserManager.getInstance().isCurrentUser(findJobInfo.user_id)){
            // The distance row stays hidden when the listing has no coordinates or its user_id
            // belongs to the logged-in user.
            disLayout.visibility = View.GONE
        }else{
            fragment.context?.let {
                // Location is read only when fine location permission is already granted; nothing
                // here requests it, and without it disLayout's visibility is left unchanged.
                if (PermissionX.isGranted(it,Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // A new live data and a new observer are created on every bind, each tied to
                    // this holder and this record.
                    val locationLiveData = LocationLiveData.create()
                    locationLiveData.observe(fragment, LocationObserver(locationLiveData,this,findJobInfo))
                }
            }
        }
    }

    /**
     * Handles one location result for one binding. It keeps the live data, the holder and the
     * record it was bound with, so a later bind gets its own observer.
     */
    private class LocationObserver(private val locationLiveData: LocationLiveData,private val holder:FindJobAllInfoViewHolder,private val info:FindJobDetailsInfo):Observer<ApiResponse2<AMapLocation>>{
        override fun onChanged(response: ApiResponse2<AMapLocation>) {
            if(response.isSuccess()) {

                holder.disLayout.visibility = View.VISIBLE
                // Tapping the distance row opens ShowWorkAddressActivity with the seeker's
                // address, area text, coordinates and city.
                holder.disLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        ShowWorkAddressActivity.start(
                            holder.activity,info.current_address,info.current_area_str,info.getLocationPoint(),info.city
                        )
                    }
                })

                // Straight-line distance in metres between the device and the seeker's location
                // point; data is dereferenced with !! once the response reports success.
                var result = AMapUtils.calculateLineDistance(LatLng(response.data!!.latitude,response.data!!.longitude),info.getLocationPoint())
                val distance = result.toDouble()
                var distanceText = ""
                // Below 1000 the value stays in metres, otherwise it is divided into kilometres:
                // 850 gives formatNumber(850.0, 2) + "m", and 2500 gives formatNumber(2.5, 2) +
                // "km".
                if (distance >= 0 && distance < 1000) {
                    distanceText = NumberUtils.formatNumber(distance, 2) +"m"
                } else {
                    distanceText = NumberUtils.formatNumber(distance / 1000, 2) + "km"
                }

                // A distance that formats as "0m" hides the row again instead of showing zero.
                if(distanceText.equals("0m")){
                    holder.disLayout.visibility = View.GONE
                }else{
                    holder.dis.setText(distanceText)
                }
            }
            // Runs on success and on failure alike, so each live data delivers at most one handled
            // result. removeObservers drops every observer this fragment has on it.
            locationLiveData.removeObservers(holder.getFragment())
        }

    }

    /**
     * Lets the nested observer reach the fragment in order to remove its observers.
     */
    fun getFragment():BaseFragment{
        return fragment
    }

    /**
     * Takes effect only on the next bindData call: 2 selects experience, and any other value
     * selects experience_num.
     */
    fun setExperienceType(p:Int){
        experienceType = p
    }
}
