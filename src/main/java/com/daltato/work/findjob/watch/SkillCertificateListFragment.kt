/*
 * Shows a resume's skill certificates in a list and, when KEY_TYPE is 0, offers add controls
 * capped at SkillCertificatesInfo.MAX_COUNT. The list comes either from a parcelable list in the
 * launching intent or, when that list is missing or empty, from MyFindJobHomeViewModel.loadJobCard
 * through a LiveData observer. Certificates saved or deleted on the edit screen come back as
 * SkillCertificatesEvent over EventBus, which changes the rows and then re-checks the add
 * controls. resumeUuid and the current row count are what the add controls hand to
 * EditSkillCertificateFragment.
 */
package com.daltato.work.findjob.watch

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.base.BaseActivity
import com.base.base.BaseListFragment
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.work.R
import com.daltato.work.event.SkillCertificatesEvent
import com.daltato.work.findjob.editinfo.EditSkillCertificateFragment
import com.daltato.work.findjob.editinfo.viewmodel.MyFindJobHomeViewModel
import com.daltato.work.findjob.watch.adapter.SkillCertificateAdapter
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.model.entity.SkillCertificatesInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/work/SkillCertificateListFragment")
class SkillCertificateListFragment : BaseListFragment() {
    /**
     * Identifies the resume that new certificates belong to. It is set from the first passed
     * certificate, the job card, or the cardId extra.
     */
    var resumeUuid: String? = null
    private var certificates: List<SkillCertificatesInfo>? = null
    /**
     * Read from KEY_TYPE: startNew and startWithData pass 0, startForEdit passes 1 and
     * startReadOnly passes 2. The adapter's mode follows this value, and only 0 builds the add
     * button and hint when data loads.
     */
    var type = 0
    lateinit var adapter: SkillCertificateAdapter
    /**
     * When true, loadData opens the edit screen at once.
     */
    private var goTwice = false
    private val viewModel = MyFindJobHomeViewModel()
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        adapter = SkillCertificateAdapter().apply { setMode(type) }
        return adapter
    }

    override fun loadData() {
        val intent = activityIntent ?: return
        certificates = intent.getParcelableArrayListExtra("KEY_DATA")
        certificateCount = certificates?.size
        goTwice = intent.getBooleanExtra("goTwice", false)
        if (!certificates.isNullOrEmpty()) {
            adapter.setNewData(certificates)
            // getParcelableArrayListExtra returns an ArrayList, so this cast holds. The first
            // entry's resume_uuid stands for the whole list.
            resumeUuid = (certificates as ArrayList<SkillCertificatesInfo>)[0].resume_uuid
        } else {
            // No list was passed, as with startNew, so the job card is fetched. The observer in
            // onViewBound turns the spinner off again.
            setLoading(true)
            viewModel.loadJobCard()
        }

        // This runs after either branch, so cardId overrides any resumeUuid found above. The edit
        // screen gets the passed count, or null when no list came in.
        if (goTwice) {
            resumeUuid = intent.getStringExtra("cardId")
            EditSkillCertificateFragment.launchWithFlag(baseActivity, this.resumeUuid, certificates?.size, goTwice)
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    private var addButton: Button? = null
    private var limitText: TextView? = null
    override fun onViewBound() {
        // A null card only stops the spinner and leaves the list as it was.
        viewModel.jobCardData.observe(this, Observer<FindJobCardEntity?> { data ->
            setLoading(false)
            if (data == null) return@Observer
            // MAX_COUNT is shared through SkillCertificatesInfo, so the cap taken from this card
            // applies to every later check.
            SkillCertificatesInfo.MAX_COUNT = data.certificate_count
            resumeUuid = data.info?.uuid
            certificateCount = data.certificates?.size
            adapter.setNewData(data.certificates)
            if (type == 0) {
                addFooterButton()
                updateAddEntry()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as BaseActivity).setOnActivityFinishListener {
            IntentBuilder.create().finish(baseActivity)
            true
        }
        // This is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Reading these extras at attach time means type and goTwice are known before the view is
        // created.
        activityIntent?.let {
            goTwice = it.getBooleanExtra("goTwice", false)
            type = it.getIntExtra("KEY_TYPE", 0)
        }
        registerViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.work_fragment_project_experience_list, container, false)
    }

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.skill_certificate)
        // This covers the intent-list path; on the fetch path the observer builds the footer
        // instead.
        if (type == 0 && certificates != null) {
            addFooterButton()
            updateAddEntry()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: SkillCertificatesEvent) {
        if (event.info != null) {
            if (event.position != -1) {
                adapter.setData(event.position, event.info!!)
            } else {
                adapter.addData(0, event.info!!)
                recyclerView.recyclerView.scrollToPosition(0)
            }
        } else {
            if (event.position != -1) {
                adapter.remove(event.position)
            }
        }
        // The row count may have crossed MAX_COUNT, so the add controls are re-checked.
        updateAddEntry()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The add button sits below the list; the limit hint is the list footer.
    private fun addFooterButton() {
        // This guard builds the button and hint only once, even though both the observer and
        // onViewCreated call it.
        if (adapter.footerLayoutCount == 0) {
            addButton = Button(baseActivity)
            addButton?.gravity = Gravity.CENTER
            addButton?.setBackgroundResource(R.drawable.shape_btn_blue)
            addButton?.setTextColor(ResUtils.getColor(R.color.white))
            addButton?.textSize = 15f
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ScreenTool.dip2px(44f))
            layoutParams.setMargins(ScreenTool.dip2px(44f), ScreenTool.dip2px(16f), ScreenTool.dip2px(44f), ScreenTool.dip2px(16f))
            val addButtonLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTool.dip2px(44f))
            addButtonLayoutParams.setMargins(ScreenTool.dip2px(44f), ScreenTool.dip2px(16f), ScreenTool.dip2px(44f), ScreenTool.dip2px(16f))
            addButton?.layoutParams = addButtonLayoutParams
            addButton?.text = "添加技能证书"
            addButton?.setOnClickListener {
                // The current row count is passed along so the edit screen knows how many
                // certificates already exist.
                EditSkillCertificateFragment.launchWithCount(baseActivity, resumeUuid, adapter.data.size)
            }
            limitText = TextView(baseActivity)
            limitText?.layoutParams = layoutParams
            limitText?.gravity = Gravity.CENTER
            // The number in this text is fixed when it is built and does not follow later changes
            // to MAX_COUNT.
            limitText?.text = "最多可添加${SkillCertificatesInfo.MAX_COUNT}条技能证书"
            limitText?.setTextColor(ResUtils.getColor(R.color.colorTextGray))

            // The button goes into ll_root, outside the RecyclerView, so it stays below the list.
            // The limit hint is a list footer, which is why it uses RecyclerView.LayoutParams.
            requireView().findViewById<LinearLayout>(R.id.ll_root).addView(addButton)
            adapter.addFooterView(limitText)
        }
    }

    var certificateCount: Int? = 0
    /**
     * Below the cap, it shows a toolbar add item and the button and hides the hint. At or above
     * the cap, it clears the toolbar menu, hides the button and shows the hint. For example, with
     * MAX_COUNT 5, 3 rows shows the button and 5 rows shows the hint.
     */
    private fun updateAddEntry() {
        if (adapter.data.size < SkillCertificatesInfo.MAX_COUNT) {
            addMenuItemRes(R.string.new_add) {
                EditSkillCertificateFragment.launchWithCount(baseActivity, resumeUuid, adapter.data.size)
                false
            }
            addButton?.visibility = View.VISIBLE
            limitText?.visibility = View.GONE
        } else {
            toolbar.menu.clear()
            addButton?.visibility = View.GONE
            limitText?.visibility = View.VISIBLE
        }
        // certificateCount is set only when data loads, never by events, so a list that started
        // empty keeps the hint hidden. A null count does not match 0.
        if (certificateCount == 0) {
            limitText?.visibility = View.GONE
        }
    }

    /**
     * Each launcher sets KEY_TYPE and starts this fragment for a result. startNew passes no data,
     * so the list is fetched.
     */
    companion object Launcher {

        fun startNew(activity: Activity) {
            IntentBuilder.create()
                .putInt("KEY_TYPE", 0)
                .startFragmentForResult(activity, SkillCertificateListFragment::class.java, 121)
        }

        fun startWithData(activity: Activity, data: ArrayList<SkillCertificatesInfo>) {
            IntentBuilder.create()
                .putParcelableArrayList("KEY_DATA", data)
                .putInt("KEY_TYPE", 0)
                .startFragmentForResult(activity, SkillCertificateListFragment::class.java, 52)
        }

        fun startReadOnly(activity: Activity, data: ArrayList<SkillCertificatesInfo>) {
            IntentBuilder.create()
                .putParcelableArrayList("KEY_DATA", data)
                .putInt("KEY_TYPE", 2)
                .startFragmentForResult(activity, SkillCertificateListFragment::class.java, 52)
        }

        fun startForEdit(activity: Activity, data: ArrayList<SkillCertificatesInfo>) {
            IntentBuilder.create()
                .putParcelableArrayList("KEY_DATA", data)
                .putInt("KEY_TYPE", 1)
                .startFragmentForResult(activity, SkillCertificateListFragment::class.java, 52)
        }

    }
}
