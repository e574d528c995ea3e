/*
 * Shows the find-job card's base info as LineTextView rows and hands the edits to
 * EditBaseInfoViewModel for submitting. The card comes from the intent's KEY_DATA or, when that is
 * absent, from MyFindJobHomeViewModel.loadJobCard; fill then sets the view model's mode flags and
 * hides rows for the chosen mode. Picks for nation, staff composition, current area and wanted
 * areas are written into the view model as soon as they are made, while save copies the typed row
 * texts into it just before submit. Results come back through the baseInfoResult, setTopResult and
 * professionMatchResult observers, and a professionMatchResult calls submit again.
 */
package com.daltato.work.findjob.editinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseAppFragment
import com.base.locarea.AreaHaveZone
import com.base.model.entity.SelectAreaEntity
import com.base.util.IntentBuilder
import com.base.util.dialog.OneItemPickDialog
import com.base.widget.LineTextView
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.work.R
import com.daltato.work.findjob.editinfo.viewmodel.EditBaseInfoViewModel
import com.daltato.work.findjob.editinfo.viewmodel.MyFindJobHomeViewModel
import com.daltato.work.findworker.fragment.selectarea.SelectAreaFragment
import com.daltato.work.helper2.AreaDataManager
import com.daltato.work.model.entity.FindJobCardEntity
import org.greenrobot.eventbus.EventBus

/**
 * 编辑找活名片基础信息。No card yet: a new card (add_find_job_info, with phone and code); a quick card
 * (no name yet): its expected areas, phone and introduction (edit-fast-resume); otherwise, or when opened
 * flagged (去完善): the full base info (find_job_self_introduce).
 */
@Route(path = "/work/EditBaseInfoFragment")
class EditBaseInfoFragment : BaseAppFragment() {

    /**
     * A plain instance created with the fragment, so each new fragment instance starts from fresh
     * view-model state.
     */
    val editViewModel = EditBaseInfoViewModel()

    /** The card being edited; the set-top page gets it with the edited details. */
    var findJobCard: FindJobCardEntity? = null

    /** KEY_BOOLEAN_ONE: opened from the 找工人 list, which takes the saved card's area and work type. */
    var booleanOneFlag = false

    /** The card's expected areas, handed to the 期望工作地 dialog so that a pick adds to them. */
    var wantAreas: List<AreaHaveZone> = ArrayList()

    companion object {
        // Matched in onActivityResult to recognise the current-area picker's reply.
        private const val REQUEST_CODE_AREA = 101

        // Without KEY_BOOLEAN, fill treats a card whose username is empty as the quick card.
        fun launchWithOption(activity: Activity, card: FindJobCardEntity?) {
            IntentBuilder.getInstance().put("KEY_DATA", card).start(activity, EditBaseInfoFragment::class.java)
        }

        /** 去完善: the full base info even for a quick card. */
        fun launchFlagged(activity: Activity, card: FindJobCardEntity?) {
            IntentBuilder.getInstance().put("KEY_DATA", card).put("KEY_BOOLEAN", true)
                .start(activity, EditBaseInfoFragment::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.work_fragment_edit_base_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.base_info)
        observeViewModel(editViewModel)
        booleanOneFlag = activityIntent?.getBooleanExtra("KEY_BOOLEAN_ONE", false) == true
        editViewModel.baseInfoResult.observe(viewLifecycleOwner, BaseInfoObserver(this))
        editViewModel.setTopResult.observe(viewLifecycleOwner, SetTopObserver(this))
        // The work-type match is only looked at: the second submit saves.
        editViewModel.professionMatchResult.observe(viewLifecycleOwner, Observer { editViewModel.submit() })
        row(R.id.lvSex).setEdRightOnclickListener {
            // Only the label text is kept in the row; save later turns it into a gender through
            // setGenderFromLabel.
            val labels = arrayListOf(getString(R.string.man), getString(R.string.woman))
            OneItemPickDialog.show(parentFragmentManager, "", labels) { dialog, p ->
                dialog.dismissSafely()
                row(R.id.lvSex).setRightString(labels[p])
            }
        }
        row(R.id.lvNation).setEdRightOnclickListener {
            // names is built from typeOptions in the same order, so the picked position p indexes
            // both lists alike.
            val names = ArrayList(editViewModel.typeOptions.map { it.name })
            OneItemPickDialog.show(parentFragmentManager, "", names) { dialog, p ->
                dialog.dismissSafely()
                editViewModel.nation = editViewModel.typeOptions[p]
                row(R.id.lvNation).setRightString(names[p])
            }
        }
        row(R.id.lvStaffComposition).setEdRightOnclickListener {
            // The picked label of find_job_team_type also sets the person type, replacing the
            // info.type value that fill stored.
            val types = ArrayList(resources.getStringArray(R.array.find_job_team_type).toList())
            OneItemPickDialog.show(parentFragmentManager, "", types) { dialog, p ->
                dialog.dismissSafely()
                row(R.id.lvStaffComposition).setRightString(types[p])
                editViewModel.setPersonTypeFromLabel(types[p])
            }
        }
        // 当前所在地: the map's place picker returns the picked place (KEY_DATA)
        row(R.id.lvCurrentArea).setEdRightOnclickListener {
            // The current selection goes along as KEY_DATA, and the reply arrives in
            // onActivityResult under REQUEST_CODE_AREA.
            IntentBuilder.create().putBoolean("KEY_HAVE_TOOL_BAR", false).putParcelable("KEY_DATA", editViewModel.currentArea)
                .startForResult(baseActivity, SelectAreaFragment::class.java, REQUEST_CODE_AREA)
        }
        row(R.id.lvWantArea).setEdRightOnclickListener {
            SelectWantWorkAreaDialog.show(parentFragmentManager, wantAreas) { list ->
                wantAreas = list
                // An entry whose isAll() is true sends its pid and any other entry sends its id,
                // with a null becoming an empty piece; for example, an isAll entry with pid "11"
                // followed by one with id "1201" gives "11,1201".
                editViewModel.provinceId = list.joinToString(",") { (if (it.isAll()) it.pid else it.id) ?: "" }
                // Display names are joined with "|" through AreaNameExtractor, while the ids above
                // are joined with ",".
                row(R.id.lvWantArea).setRightString(list.joinToString("|", transform = AreaNameExtractor()))
            }
        }
        editViewModel.showTeamCountLiveData.observe(viewLifecycleOwner, Observer {
            // Only a true value shows the team-size row; both null and false hide it.
            row(R.id.lvNumberOfTeam).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        view.findViewById<View>(R.id.tvOk).setOnClickListener { save() }
        findJobCard = activityIntent?.getParcelableExtra("KEY_DATA")
        // Without a card in the intent, a fresh MyFindJobHomeViewModel loads it, and fill runs
        // again on each jobCardData emission.
        if (findJobCard != null) fill() else MyFindJobHomeViewModel().let { cards ->
            // Opened by route (a message): the own card from the server.
            observeViewModel(cards)
            cards.jobCardData.observe(viewLifecycleOwner, Observer { findJobCard = it; fill() })
            cards.loadJobCard()
        }
    }

    /**
     * resultCode is not consulted: any REQUEST_CODE_AREA reply that carries a non-null area is
     * applied, and a reply without data changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val area: SelectAreaEntity? = data?.getParcelableExtra("KEY_DATA")
        if (requestCode == REQUEST_CODE_AREA && area != null) {
            editViewModel.currentArea = area
            row(R.id.lvCurrentArea).setRightString(area.title)
        }
    }

    /**
     * The row is looked up again on every call; requireView throws when the fragment has no view
     * yet or any longer.
     */
    private fun row(id: Int) = requireView().findViewById<LineTextView>(id)

    /**
     * The mode flags come from the card and its KEY_BOOLEAN extra: no info means registering, info
     * with an empty username and no flag means simple mode, and any other card means set-top mode.
     * For example, a card whose username is "" is simple mode when opened by launchWithOption and
     * set-top mode when opened by launchFlagged.
     */
    private fun fill() {
        val info = findJobCard?.info
        val flagged = activityIntent?.getBooleanExtra("KEY_BOOLEAN", false) == true
        editViewModel.isRegistering = info == null
        editViewModel.isSimpleMode = info != null && !flagged && info.username.isNullOrEmpty()
        editViewModel.isSetTopMode = info != null && !editViewModel.isSimpleMode
        editViewModel.isExistingUser = info != null
        // Without info only the flags are set, so every row stays visible and empty for a new
        // card.
        info ?: return
        // each mode shows what it sends: the quick card its areas, phone and introduction; the full base info no phone
        for (id in listOf(R.id.lvName, R.id.lvSex, R.id.lvNation, R.id.lvBirthday, R.id.lvWorkYears, R.id.lvCurrentArea,
                R.id.lvStaffComposition, R.id.lvNumberOfTeam)) if (editViewModel.isSimpleMode) row(id).visibility = View.GONE
        if (editViewModel.isSetTopMode) for (id in listOf(R.id.lvPhone, R.id.lvCode)) row(id).visibility = View.GONE
        editViewModel.jobDetails = info
        // originalTel keeps the phone as loaded, separately from tel, which save reads from the
        // phone row.
        editViewModel.originalTel = info.tel
        // A null occupations_id gives an empty list, and the empty pieces from doubled or trailing
        // commas are dropped; for example, "3,,7," gives ["3", "7"].
        editViewModel.occupationIds = info.occupations_id?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
        editViewModel.provinceId = info.provinces_id
        // nation stays null when no option's id equals nation_id.
        editViewModel.nation = editViewModel.typeOptions.firstOrNull { it.id == info.nation_id }
        // The current area is rebuilt from the card's fields so that the place picker receives it
        // as KEY_DATA.
        editViewModel.currentArea = SelectAreaEntity().apply {
            adCode = info.current_area_adcode
            addressSort = info.current_address
            provinceId = info.province
            cityId = info.city
        }
        row(R.id.lvName).setRightString(info.username)
        row(R.id.lvSex).setRightString(info.getSexString())
        row(R.id.lvNation).setRightString(info.nation)
        row(R.id.lvBirthday).setRightString(info.birthday)
        row(R.id.lvWorkYears).setRightString(info.experience)
        row(R.id.lvCurrentArea).setRightString(info.current_area_str)
        row(R.id.lvWantArea).setRightString(info.provinces_txt)
        // resolveZones turns the stored id and name strings back into AreaHaveZone entries for the
        // wanted-area dialog.
        wantAreas = AreaDataManager.getInstance().resolveZones(info.provinces_id, info.provinces_txt)
        row(R.id.lvStaffComposition).setRightString(info.type_str)
        // The type code is kept next to the displayed type_str, so saving without a new pick sends
        // the card's own type.
        editViewModel.personType = info.type
        row(R.id.lvNumberOfTeam).setRightString(info.number_people)
        row(R.id.lvPhone).setRightString(info.tel)
        requireView().findViewById<EditText>(R.id.etIntroduce).setText(info.introduce)
    }

    /**
     * Every row's text is copied whether the row is visible or hidden, and hidden rows still hold
     * what fill put there; the picked nation, area and person type were already stored when they
     * were chosen.
     */
    private fun save() {
        editViewModel.contactName = row(R.id.lvName).rightString
        editViewModel.setGenderFromLabel(row(R.id.lvSex).rightString)
        editViewModel.birthday = row(R.id.lvBirthday).rightString
        editViewModel.experience = row(R.id.lvWorkYears).rightString
        editViewModel.teamSize = row(R.id.lvNumberOfTeam).rightString
        editViewModel.tel = row(R.id.lvPhone).rightString
        editViewModel.authCode = row(R.id.lvCode).rightString
        editViewModel.introduce = requireView().findViewById<EditText>(R.id.etIntroduce).text.toString()
        setLoading(true)
        editViewModel.submit()
    }

    /** The 找工人 list shows the saved card's area and work type. */
    fun notifyFindWorkerSelection(areaId: String?, occupationId: String?) {
        EventBus.getDefault().post(RefreshLocationAndWorkTypeEvent(areaId, occupationId, "find_worker"))
    }

    /** Closes the save dialogs still showing and the loading. */
    fun dismissProgress() {
        setLoading(false)
        // Dismisses every DialogFragment held by the activity's supportFragmentManager; dialogs in
        // child fragment managers are not searched.
        baseActivity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }
}
