/*
 * Binds the user's own editable job-seeking profile card from a FindJobDetailsInfo, including the
 * review state that decides what may be done with it. bindData first fills each profile row,
 * hiding rows without data. It then runs two separate chains over the review state. One chooses
 * between a status label and the job-status switch, and the other sets the edit label and whether
 * the whole card is clickable. The same click listener is attached to the switch and to the card,
 * so it is called with either view.
 */
package com.daltato.work.findjob.viewhodel

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.BaseFragment
import com.base.base.BaseViewHolder
import com.base.util.ResUtils
import com.base.widget.ImageTextView
import com.daltato.utils.image.ImageLoader
import com.daltato.work.R
import com.daltato.work.model.entity.FindJobDetailsInfo
import com.daltato.work.widget.TypeOfWorkRowView

/**
 * Child views are looked up once in init, and bindData may be called again on the same holder with
 * another record.
 */
class FindJobBaseInfoViewHolder(private val fragment: BaseFragment, itemView: View) : BaseViewHolder(itemView) {
    private lateinit var jobStatusView: ImageTextView//找活状态开关
    private lateinit var headImage: ImageView//头像
    private lateinit var userName: TextView   //用户昵称
    private lateinit var sex: TextView    //用户性别
    private lateinit var age: TextView    //岁数
    private lateinit var nation: TextView //民族
    private lateinit var editBaseInfo:TextView//编辑按钮
    private lateinit var workerType: TypeOfWorkRowView //工种
    private lateinit var phone: TextView//电话
    private lateinit var area: TextView//居住地区域
    private lateinit var disLayout: LinearLayout//距离
    private lateinit var dis: TextView//距离
    private lateinit var areaLayout: RelativeLayout //居住地
    private lateinit var selfIntroduce: TextView  //自我介绍
    /**
     * Captured from the layout before any bind, so a real introduction can restore the original
     * colours after an earlier bind turned the text gray for the hint.
     */
    private lateinit var introduceTextColors: ColorStateList
    private lateinit var jobStatus: TextView  //找活状态
    private lateinit var baseInfoLayout: View //整体布局
    private lateinit var person: TextView  //找活
    private lateinit var personCount: TextView  //单/团  人数
    private lateinit var wantArea: TextView  //期望工作地区
    private lateinit var workerTime: TextView //工龄
    private lateinit var checkingTag: ImageView
    private lateinit var personLayout: View
    private lateinit var personCountLayout: View
    private lateinit var workTimeLayout: View
    /**
     * Holds the isNeedCheckTag value from the latest bindData call.
     */
    private var needCheckTag : Boolean = false

    init {
        jobStatusView = findView<ImageTextView>(R.id.itvJobStatus)
        headImage = findView<ImageView>(R.id.imgHead)
        userName = findView<TextView>(R.id.tvUserName)
        sex = findView<TextView>(R.id.tvSex)
        age = findView<TextView>(R.id.tvAge)
        nation = findView<TextView>(R.id.tvNation)
        editBaseInfo = findView<TextView>(R.id.tvEditBaseInfo)
        workerType = findView<TypeOfWorkRowView>(R.id.mrvWorkerType)
        phone = itemView.findViewById<TextView>(R.id.tvPhone)
        area = findView<TextView>(R.id.tvArea)
        disLayout = findView<LinearLayout>(R.id.llDis)
        dis = findView<TextView>(R.id.tvDis)
        areaLayout = findView<RelativeLayout>(R.id.rlArea)
        selfIntroduce = findView<TextView>(R.id.tvSelfIntroduce)
        introduceTextColors = selfIntroduce.textColors
        jobStatus = findView<TextView>(R.id.tvJobStatus)
        baseInfoLayout = findView(R.id.rlBaseInfo)
        person = findView<TextView>(R.id.tvPerson)
        personCount = findView<TextView>(R.id.tvPersonCount)
        wantArea = findView<TextView>(R.id.tvWantArea)
        personLayout = findView(R.id.rlPerson)
        personCountLayout = findView(R.id.rlPersonCount)
        workerTime = findView<TextView>(R.id.tvWorkerTime)
        workTimeLayout = findView(R.id.rlWorkTime)
        checkingTag = findView(R.id.imgBaseInfoCheckingTag)
    }

    /**
     * A null record returns without changing any view. isNeedCheckTag affects only the checking
     * tag. clickListener goes to the switch for a passed record and to the card for a passed or
     * failed record.
     */
    fun bindData(findJobInfo:FindJobDetailsInfo?,isNeedCheckTag : Boolean,clickListener:View.OnClickListener){
        if(findJobInfo==null){
            return
        }
        needCheckTag = isNeedCheckTag
        // The switch shows whether the record is in job-seeking state; its visibility is decided
        // later by the review-state chain.
        jobStatusView.setSelect(findJobInfo.isFindJob())
        ImageLoader.load(ResUtils.getContext(), findJobInfo.headerimg, R.mipmap.work_ic_default_head, headImage)
        userName.text = findJobInfo.username
        if(findJobInfo.isSexValid()){
            sex.text = findJobInfo.getSexString()
            sex.visibility = View.VISIBLE
        }else{
            sex.visibility = View.GONE
        }
        // Age is hidden only for exactly "0"; any other result, null included, is formatted
        // through age_content.
        if(findJobInfo.getAge()!=null&&findJobInfo.getAge()=="0"){
            age.visibility = View.GONE

        }else{
            age.visibility = View.VISIBLE
            age.text = ResUtils.getFormattedString(R.string.age_content,findJobInfo.getAge())
        }
        nation.text = findJobInfo.nation
        workerType.data = findJobInfo.occupations

        /**
         * 工龄
         *
         */
        if(findJobInfo.experience_str.isNullOrEmpty()){
            // Visibility depends on experience_str while the shown text uses experience, so
            // experience "5" gives 工龄5年.
            workTimeLayout.visibility = View.GONE
        }else{
            workTimeLayout.visibility = View.VISIBLE
            workerTime.text = "工龄"+findJobInfo.experience+"年"
        }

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

        if(findJobInfo.current_area_str.isNullOrEmpty()){
            areaLayout.visibility = View.GONE
        }else{
            areaLayout.visibility = View.VISIBLE
            area.text = findJobInfo.current_area_str
        }

        if(findJobInfo.introduce.isNullOrEmpty()){
            // An empty introduction shows the hint text in low gray in place of the user's own
            // text.
            selfIntroduce.text = getString(R.string.hint_self_introduce)
            selfIntroduce.setTextColor(ResUtils.getColor4(R.color.colorTextLowGray))
        }else{
            selfIntroduce.text = findJobInfo.introduce
            // Resets to the captured colours, because a reused view may still be gray from an
            // earlier bind with no introduction.
            selfIntroduce.setTextColor(introduceTextColors)
        }

        findJobInfo.getLocationPoint()

        /**
         * 单人或团队
         */
        var personResult = ""
        var typeValue = findJobInfo.type
        // Type codes "1" to "4" map to the text_person, text_team_and_group,
        // text_construction_team and assault_team strings. Any other code leaves the result empty
        // and hides the row.
        when(typeValue){
            "1" -> personResult = ResUtils.getString3(R.string.text_person)
            "2" -> personResult = ResUtils.getString3(R.string.text_team_and_group)
            "3" -> personResult = ResUtils.getString3(R.string.text_construction_team)
            "4" -> personResult = ResUtils.getString3(R.string.assault_team)
        }
        if(personResult.isNullOrEmpty()){
            personLayout.visibility = View.GONE
        }else{
            person.text = personResult
            personLayout.visibility = View.VISIBLE
        }

        //人数
        try {
            // A null number_people makes the !! below throw, and non-numeric text throws from
            // toInt; both land in the catch and hide the row. Counts below 2 also hide it, so "1"
            // is hidden and "4" is shown as written.
            var count = findJobInfo.number_people?.toInt()
            if(count!! <2){
                personCountLayout.visibility = View.GONE
            }else{
                personCount.text = findJobInfo.number_people
                personCountLayout.visibility = View.VISIBLE
            }
        }catch (e:Exception){
            personCountLayout.visibility = View.GONE
        }


        //期望工作地区
        wantArea.text = findJobInfo.provinces_txt

        // The checking tag needs both the caller's flag and a record that is under review.
        if(isNeedCheckTag&&findJobInfo.isChecking()){
            checkingTag.visibility = View.VISIBLE
        }else{
            checkingTag.visibility = View.GONE
        }

        // At most one branch runs. A record that is neither checking, passed nor not passed leaves
        // the label and the switch as an earlier bind set them.
        if(findJobInfo.isChecking()){
            jobStatus.visibility = View.VISIBLE
            jobStatus.setTextColor(ResUtils.getColor4(R.color.colorTextOrange))
            jobStatus.text= "人工审核中"
            jobStatusView.visibility = View.GONE
        }else if(findJobInfo.isPass()){
            jobStatus.visibility = View.GONE
            jobStatusView.visibility = View.VISIBLE
            // The switch is shown and clickable only for a record that passed review.
            jobStatusView.setOnClickListener(clickListener)
        }else if(findJobInfo.isNotPass()){
            jobStatus.visibility = View.VISIBLE
            jobStatusView.visibility = View.GONE
            jobStatus.setTextColor(ResUtils.getColor4(R.color.colorTextRed))
            jobStatus.text= "审核未通过"
        }

        // A second chain over the same states. While the record is under review the edit label is
        // hidden and the card's click listener is removed.
        if(findJobInfo.isChecking()){
            editBaseInfo.visibility = View.GONE
            baseInfoLayout.setOnClickListener(null)
        }else if(findJobInfo.isPass()){
            editBaseInfo.text = "编辑"
            editBaseInfo.visibility = View.VISIBLE
            // Passed records show 编辑 and failed ones the wait_modify text, and both send clicks on
            // the whole card to the same clickListener.
            baseInfoLayout.setOnClickListener(clickListener)
        }else if(findJobInfo.isNotPass()){
            editBaseInfo.visibility = View.VISIBLE
            editBaseInfo.text = getString(R.string.wait_modify)
            baseInfoLayout.setOnClickListener(clickListener)
        }
    }

}
