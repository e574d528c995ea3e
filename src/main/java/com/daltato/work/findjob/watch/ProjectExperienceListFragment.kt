/*
 * A fragment that lists a resume's project-experience entries. Other screens start it for result
 * through the companion launchers, which pass the entry list, a display mode and an editable flag
 * as intent extras. onAttach reads those extras and creates the adapter. It either shows the
 * passed list or fetches the job card, whose observer fills the list and sets
 * ProjectExperienceInfo.MAX_COUNT. In mode 0 only, an add button and a limit hint are built and
 * switched by refreshMenuState. ProjectExperienceEvent posts over EventBus edit, insert or remove
 * rows between onAttach and onDestroy.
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
import com.base.base.BaseAppFragment
import com.base.util.IntentBuilder
import com.base.util.ResUtils
import com.base.util.system.ScreenTool
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.work.R
import com.daltato.work.event.ProjectExperienceEvent
import com.daltato.work.findjob.editinfo.EditProjectExperienceFragment
import com.daltato.work.findjob.editinfo.viewmodel.MyFindJobHomeViewModel
import com.daltato.work.findjob.watch.adapter.ProjectExperienceAdapter
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.model.entity.ProjectExperienceInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ClassName: ProjectExperienceListFragment   项目经验列表fragment
 */
@Route(path = "/work/ProjectExperienceListFragment")
class ProjectExperienceListFragment : BaseAppFragment() {

    /**
     * The launchers differ only in KEY_TYPE (2, 1 or 0) and, for startWithData, the
     * KEY_BOOLEAN_ONE flag. All of them use request code 121.
     */
    companion object Launcher {

        fun startWithTypeTwo(activity: Activity, data: ArrayList<ProjectExperienceInfo>?) {
            IntentBuilder.create()
                .putParcelableArrayList("KEY_DATA", data)
                .putInt("KEY_TYPE", 2)
                .startForResult(activity, ProjectExperienceListFragment::class.java, 121)
        }

        fun startWithTypeOne(activity: Activity, data: ArrayList<ProjectExperienceInfo>?) {
            IntentBuilder.create()
                .putParcelableArrayList("KEY_DATA", data)
                .putInt("KEY_TYPE", 1)
                .startForResult(activity, ProjectExperienceListFragment::class.java, 121)
        }

        fun startWithData(
            activity: Activity,
            data: ArrayList<ProjectExperienceInfo>?,
            flag: Boolean = false
        ) {
            IntentBuilder.create()
                .putParcelableArrayList("KEY_DATA", data)
                .putInt("KEY_TYPE", 0)
                .putBoolean("KEY_BOOLEAN_ONE", flag)
                .startForResult(activity, ProjectExperienceListFragment::class.java, 121)
        }

        /**
         * No KEY_DATA is put here, so onAttach finds the list null and loads the job card instead.
         */
        fun startCreate(activity: Activity) {
            IntentBuilder.create()
                .putInt("KEY_TYPE", 0)
                .startForResult(activity, ProjectExperienceListFragment::class.java, 121)
        }


    }

    /**
     * Created in onAttach. onViewBound and onViewCreated can use it because the fragment lifecycle
     * calls onAttach before the view is created.
     */
    lateinit var adapter: ProjectExperienceAdapter

    private val viewModel = MyFindJobHomeViewModel()

    private var addButton: Button? = null
    private var maxCountHint: TextView? = null

    private var recyclerView: XRecyclerView? = null

    /**
     * Comes from the first passed entry, the loaded job card, or the cardId extra when goTwice is
     * set. It is passed to EditProjectExperienceFragment.
     */
    var resumeUuid: String? = null

    private var projectList: List<ProjectExperienceInfo>? = null

    /**
     * The launchers above never put "goTwice", so through them it stays false.
     */
    private var goTwice = false
    /**
     * Mode 0 is the only mode that gets the add button, the limit hint and the toolbar menu.
     */
    var type = 0

    /**
     * Size of the passed or loaded list. It is not updated by OnEvent, and refreshMenuState hides
     * the hint while it is 0.
     */
    var projectCount: Int?=0;

    /**
     * Read once, on first access, from the start intent, defaulting to false. onViewCreated passes
     * it to adapter.setEditable.
     */
    private val hasOneFlag: Boolean by lazy {
        activityIntent.getBooleanExtra(
            "KEY_BOOLEAN_ONE",
            false
        )
    }


    override fun onViewBound() {
        // Sets the shared ProjectExperienceInfo.MAX_COUNT from the card's project_count. The cap
        // used by refreshMenuState and the hint text therefore follow the loaded card.
        viewModel.jobCardData.observe(this, Observer<FindJobCardEntity> {
            setLoading(false)
            it?.let { item ->
                ProjectExperienceInfo.MAX_COUNT = item.project_count
                resumeUuid = item.info?.uuid
                adapter.setNewData(it.project)
                projectCount = it.project?.size
                if (type == 0) {
                    // This is the footer path for a loaded list. onViewCreated covers a passed,
                    // non-empty list.
                    createFooterViews()
                    refreshMenuState()
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerViewModel(viewModel)
        (context as BaseActivity).setOnActivityFinishListener(object : BaseActivity.ActivityFinishListener {
            override fun consumeBack(): Boolean {
                IntentBuilder.create().finish(baseActivity)
                return true
            }
        })
        // Paired with the unregister in onDestroy, so events keep arriving while the view is torn
        // down and rebuilt.
        EventBus.getDefault().register(this)
        activityIntent?.apply {
            projectList = getParcelableArrayListExtra<ProjectExperienceInfo>("KEY_DATA")
            projectCount=projectList?.size
            goTwice = getBooleanExtra("goTwice", false)
            // The label is needed because inside apply on an Intent, a bare type would refer to
            // Intent.type, not the fragment's field.
            this@ProjectExperienceListFragment.type = getIntExtra("KEY_TYPE", 0)
            adapter = ProjectExperienceAdapter()
            adapter.setMode(this@ProjectExperienceListFragment.type)
            // A missing or empty list shows loading and fetches the card. Otherwise the list is
            // shown at once, and the resume uuid comes from its first entry.
            if (projectList.isNullOrEmpty()) {
                setLoading(true)
                viewModel.loadJobCard()
            } else {
                adapter.setNewData(projectList)
                resumeUuid = projectList!![0].resume_uuid
            }
            // Replaces resumeUuid with the cardId extra and opens the editor straight away,
            // passing the current entry count.
            if (goTwice) {
                resumeUuid = getStringExtra("cardId")
                EditProjectExperienceFragment.startWithCountAndFlag(
                    baseActivity,
                    resumeUuid,
                    projectList?.size,
                    goTwice
                )
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_project_experience_list, container, false)
    }

    /**
     * 底部按钮
     */
    private fun createFooterViews() {
        // The button goes into ll_root outside the list, while the hint becomes an adapter footer.
        // Both are 44dp tall with 44dp side and 16dp vertical margins.
        addButton = Button(baseActivity)
        addButton?.gravity = Gravity.CENTER
        addButton?.setBackgroundResource(R.drawable.shape_btn_blue)
        addButton?.setTextColor(ResUtils.getColor(R.color.white))
        addButton?.textSize = 15f
        val maxParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            ScreenTool.dip2px(44f)
        )
        maxParams.setMargins(
            ScreenTool.dip2px(44f),
            ScreenTool.dip2px(16f),
            ScreenTool.dip2px(44f),
            ScreenTool.dip2px(16f)
        )
        // LinearLayout params suit a child of ll_root. The RecyclerView params above suit the
        // footer.
        val addBtnParams = LinearLayout.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            ScreenTool.dip2px(44f)
        )
        addBtnParams.setMargins(
            ScreenTool.dip2px(44f),
            ScreenTool.dip2px(16f),
            ScreenTool.dip2px(44f),
            ScreenTool.dip2px(16f)
        )
        addButton?.layoutParams = addBtnParams
        addButton?.text = "添加项目经验"
        addButton?.setOnClickListener {
            EditProjectExperienceFragment.startWithCount(
                baseActivity,
                resumeUuid,
                adapter.data.size
            )
        }
        maxCountHint = TextView(baseActivity)
        maxCountHint?.layoutParams = maxParams
        maxCountHint?.gravity = Gravity.CENTER
        //底部提示
        val hint = "最多可添加${ProjectExperienceInfo.MAX_COUNT}条项目经验"
        maxCountHint?.text = hint
        maxCountHint?.setTextColor(ResUtils.getColor(R.color.colorTextGray))
        requireView().findViewById<LinearLayout>(R.id.ll_root).addView(addButton)
        adapter.addFooterView(maxCountHint)
    }

    /**
     * 刷新按钮布局
     */
    private fun refreshMenuState() {
        // With MAX_COUNT at 5, three entries add the menu item and show the button. Five entries
        // clear the toolbar menu, hide the button and show the hint.
        when {
            adapter.data.size < ProjectExperienceInfo.MAX_COUNT -> {
                addMenuItemRes(R.string.new_add) {
                    EditProjectExperienceFragment.startWithCount(
                        baseActivity,
                        resumeUuid,
                        adapter.data.size
                    )
                    false
                }
                addButton?.visibility = View.VISIBLE
                maxCountHint?.visibility = View.GONE
            }
            else -> {
                toolbar.menu.clear()
                addButton?.visibility = View.GONE
                maxCountHint?.visibility = View.VISIBLE
            }
        }
        // A count of zero hides the hint whichever branch ran.
        if (projectCount==0){
            maxCountHint?.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: ProjectExperienceEvent) {
        // An info with a position replaces that row, and an info with -1 is inserted at the top. A
        // null info with a position removes that row, and a null info with -1 changes nothing.
        event.info?.let {
            if (event.position != -1) {
                adapter.setData(event.position, event.info)
            } else {
                adapter.addData(0, event.info)
                // Relies on onViewCreated having assigned recyclerView. Without it the !! throws.
                recyclerView!!.recyclerView.scrollToPosition(0)
            }
        } ?: run {
            if (event.position != -1) {
                adapter.remove(event.position)
            }
        }
        // In mode 0 this recomputes button, hint and menu visibility after each change.
        if (type == 0) refreshMenuState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.project_experience)
        // Assigned here, after onAttach has created the adapter.
        recyclerView = findViewByIdOrThrow<XRecyclerView>(R.id.list)
        recyclerView!!.adapter = adapter
        // A passed, non-empty list builds its footers here because the view now exists. An empty
        // list waits for the jobCardData observer.
        if (type == 0) {
            if (!projectList.isNullOrEmpty()) {
                createFooterViews()
                refreshMenuState()
            }
        }
        adapter.setEditable(hasOneFlag)
    }


}
