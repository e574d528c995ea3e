/*
 * Lets the user edit a job seeker's introduce info: work years, hometown, skill degree, staff
 * composition, team size and up to three tags. Launcher.launch puts the info and a note into the
 * intent, and onAttach copies both into the view model. onViewCreated links each field's text
 * changes to view model properties and wires the pickers. It also starts the tag load and fills
 * the fields from any saved info. onViewBound observes the view model's LiveData to preselect
 * saved tags, react to the submit result and show or hide the team size row. showTitledMessage
 * catches the view model's errorTag and shows a dialog for it.
 */
package com.daltato.work.findjob.editinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.address.AddressRepository
import com.base.base.BaseAppFragment
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseMultiSelectAdapter
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.AddressEntity
import com.base.model.entity.SelectTypeEntity
import com.base.util.IntentBuilder
import com.base.util.DelayedTask
import com.base.util.dialog.OneItemPickDialog
import com.base.widget.LineTextView
import com.base.widget.recyclerview.StaggeredItemDecoration
import com.daltato.common.dialog.showCommonDialog
import com.daltato.work.R
import com.daltato.work.findjob.editinfo.viewmodel.EditPersonInfoViewModel
import com.daltato.work.model.entity.FindJobIntroduceInfo
import com.daltato.work.model.entity.FindJobTagEntity
import io.reactivex.functions.Consumer

class EditPersonInfoFragment : BaseAppFragment() {
    private val viewModel: EditPersonInfoViewModel = EditPersonInfoViewModel()
    private val tagAdapter = TagAdapter()
    /**
     * Stays null when the intent carries no "KEY_DATA" extra; in that case the prefill and the tag
     * preselection below are skipped.
     */
    private var introduceInfo: FindJobIntroduceInfo? = null

    companion object Launcher {
        /**
         * The keys "KEY_DATA" and "note" must match the ones read back in onAttach; the note
         * defaults to a single space.
         */
        fun launch(activity: AppCompatActivity, info: FindJobIntroduceInfo?, s: String? = " ") {
            IntentBuilder.getInstance().put("KEY_DATA", info).put("note", s)
                .start(activity, EditPersonInfoFragment::class.java, 84)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When there is no activity intent, the view model's introduceInfo and defaultMessage are
        // left unset.
        activityIntent?.let {
            introduceInfo = it.getParcelableExtra("KEY_DATA")
            viewModel.introduceInfo = introduceInfo
            viewModel.defaultMessage = it.getStringExtra("note")
        }

        // Runs after the view model fields are filled, so they are set before any observation
        // starts.
        observeViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_edit_job_introduce, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.person_info)
        // Each text change in the work years field is written to viewModel.workYears; the other
        // text fields below follow the same pattern.
        subscribeOnMain(DelayedTask.textChanges(requireView().findViewById<LineTextView>(R.id.lvWorkYears).edRight), Consumer<String> {
            viewModel.workYears = it
        })

        requireView().findViewById<LineTextView>(R.id.lvHomeTown).setEdRightOnclickListener {
            SingleSelectPickerDialogFragment().apply {
                // The picker gets the full area list, with its initial point taken from the
                // current viewModel.hometown.
                this.setExpandCount(2)
                this.show(
                    this@EditPersonInfoFragment.fragmentManager,
                    AddressRepository.lazyInstance.getAreas(),
                    AddressEntity.getPoint(viewModel.hometown),
                    object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                        override fun onSelect(fragment: SingleSelectPickerDialogFragment, entity: SelectTypeEntity) {
                            fragment.dismissSafely()
                            // Keeps the picked entity for submission; the field shows its
                            // fullName.
                            viewModel.hometown = entity
                            this@EditPersonInfoFragment.requireView().findViewById<LineTextView>(R.id.lvHomeTown).setRightString(entity.fullName)
                        }

                    })
            }
        }
        subscribeOnMain(DelayedTask.textChanges(requireView().findViewById<LineTextView>(R.id.lvKilledDegree).edRight), Consumer<String> {
            viewModel.proficiency = it
        })
        val skillDegree = resources.getStringArray(R.array.array_skilled_degree).toMutableList()

        requireView().findViewById<LineTextView>(R.id.lvKilledDegree).setEdRightOnclickListener {
            OneItemPickDialog.show(fragmentManager, "", skillDegree as ArrayList<String>) { dialog, p ->
                dialog.dismissSafely()
                // Only the text is set here; viewModel.proficiency is assigned by the text-change
                // subscription above, not by this callback.
                requireView().findViewById<LineTextView>(R.id.lvKilledDegree).setRightString(skillDegree[p])
            }
        }
        subscribeOnMain(DelayedTask.textChanges(requireView().findViewById<LineTextView>(R.id.lvStaffComposition).edRight), Consumer<String> {

            // The same text goes to both staffComposition and workType.
            viewModel.staffComposition = it
            viewModel.workType = it

        })
        val workTypes = resources.getStringArray(R.array.find_job_team_type).toMutableList()
        requireView().findViewById<LineTextView>(R.id.lvStaffComposition).setEdRightOnclickListener {
            OneItemPickDialog.show(fragmentManager, "", workTypes as ArrayList<String>) { dialog, p ->
                dialog.dismissSafely()
                requireView().findViewById<LineTextView>(R.id.lvStaffComposition).setRightString(workTypes[p])
            }
        }

        subscribeOnMain(DelayedTask.textChanges(requireView().findViewById<LineTextView>(R.id.lvNumberOfTeam).edRight), Consumer<String> {
            viewModel.teamSize = it
        })

        requireView().findViewById<RecyclerView>(R.id.rvTag).apply {
            // Tags are laid out in a three-column vertical staggered grid.
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(StaggeredItemDecoration(3, 5))
            adapter = tagAdapter
        }
        // Loading stays on until tagsLiveData delivers a non-null list.
        setLoading(true)
        viewModel.loadTags()

        requireView().findViewById<TextView>(R.id.tvOk).setOnClickListener {
            setLoading(true)
            // Replaces the view model's selection with the adapter's current one, which overrides
            // the preselected tags added in onViewBound. Loading is cleared by messageLiveData or
            // by an errorTag message.
            viewModel.selectedTags = tagAdapter.selectedItems
            viewModel.validateAndSubmit()
        }
        introduceInfo?.let {
            // Work years starting with "0" (for example "0") are left blank instead of shown.
            if (!it.experience!!.startsWith("0")) {
                requireView().findViewById<LineTextView>(R.id.lvWorkYears).setRightString(it.experience)
            }

            requireView().findViewById<LineTextView>(R.id.lvHomeTown).setRightString(it.hometown)
            // The degree text is shown only when both prof_degree_str and prof_degree are
            // non-empty.
            if (it.prof_degree_str?.isNotEmpty() == true && it.prof_degree?.isNotEmpty() == true)
                requireView().findViewById<LineTextView>(R.id.lvKilledDegree).setRightString(it.prof_degree_str)
            requireView().findViewById<LineTextView>(R.id.lvStaffComposition).setRightString(it.type_str)
            // Set directly as well, so the saved type is present even before a text change
            // arrives.
            viewModel.workType = it.type_str
            // A team size of "0" or "1" is not shown, which leaves the field empty.
            if (it.number_people != "0" && it.number_people != "1") {
                requireView().findViewById<LineTextView>(R.id.lvNumberOfTeam).setRightString(it.number_people)
            }
            it.tags?.forEach {
                viewModel.originalTags.add(it)
            }
            // Resolves the saved hometown by id, so submitting without opening the picker keeps
            // the saved area.
            viewModel.hometown = AddressEntity.getFindJobAddressById(it.hometown_id)
        }
    }

    override fun onViewBound() {
        super.onViewBound()

        // Tag items are matched to the saved tags by label_name. Example: if the data is [A, B, C]
        // and the saved tags are [C, A], indexList becomes [0, 2] and A and C are added to
        // viewModel.selectedTags.
        viewModel.tagsLiveData.observe(this, Observer<List<FindJobTagEntity>?> {
            it?.apply {
                setLoading(false)
                tagAdapter.setNewData(this)
                var indexList = mutableListOf<Int>()
                // A copy of the saved tags is consumed below, so introduceInfo.tags keeps every
                // tag for a later tag emission.
                var selectedTags = introduceInfo?.tags?.toMutableList()
                // Pre-select the tags already saved in the introduce info
                for ((i, item) in tagAdapter.data.withIndex()) {
                    selectedTags?.let {
                        for (j in 0 until it.size) {
                            if (item.label_name == it[j].label_name) {
                                indexList.add(i)
                                viewModel.selectedTags.add(item)
                                // Removing the matched saved tag means each saved entry can
                                // preselect only one item; the loop breaks right away, so the
                                // shifted indices are never read.
                                it.removeAt(j)
                                break
                            }
                        }

                    }

                }
                // All matches are toggled in one call after the scan.
                tagAdapter.toggleItems(indexList)
            }
        })

        // Any emission, null included, clears loading and starts IntentBuilder with baseActivity;
        // the message value itself is not used.
        viewModel.messageLiveData.observe(this, Observer<String?> {
            viewModel.apply {
                setLoading(false)
                IntentBuilder.getInstance().start(baseActivity)
            }
        })

        // true shows the team size row and the staff composition divider; false or null hides
        // both.
        viewModel.isTeamLiveData.observe(this, Observer<Boolean> {
            if (it == true) {
                requireView().findViewById<LineTextView>(R.id.lvNumberOfTeam).visibility = View.VISIBLE
                requireView().findViewById<LineTextView>(R.id.lvStaffComposition).setShowLine(true)
            } else {
                requireView().findViewById<LineTextView>(R.id.lvStaffComposition).setShowLine(false)
                requireView().findViewById<LineTextView>(R.id.lvNumberOfTeam).visibility = View.GONE
            }
        })



    }


    /**
     * Starts with null data; setNewData in the tags observer fills it, and the base class tracks
     * selectedItems.
     */
    inner class TagAdapter : BaseMultiSelectAdapter<FindJobTagEntity, BaseViewHolder>(R.layout.item_single_text_layout, null) {
        override fun convert(helper: BaseViewHolder, item: FindJobTagEntity) {
            helper.setVisible(R.id.image, View.GONE)
            val root = helper.getView<View>(R.id.llRoot)
            val tvTag = helper.getView<TextView>(R.id.text_view).apply {
                this.text = item.label_name
                setPadding(20, 0, 20, 0)
            }
            // The item's isChoose flag decides between the blue selected style and the gray
            // unselected style.
            if (item.isChoose) {
                root.setBackgroundResource(R.drawable.work_shape_btn_blue_radius)
                tvTag.setTextColor(com.base.util.ResUtils.getColor4(R.color.white))
            } else {
                root.setBackgroundResource(R.drawable.work_bg_common_gray_stroke_radius)
                tvTag.setTextColor(com.base.util.ResUtils.getColor4(R.color.colorTextGray))
            }
            // At most three tags may be selected; selected ones can always be toggled off
            helper.itemView.setOnClickListener(View.OnClickListener {
                // With three tags selected, tapping a selected tag still deselects it, while
                // tapping an unselected one only shows a toast.
                if (selectedItems.size < 3) {
                    toggleItem(helper.adapterPosition)
                } else {
                    if (item.isChoose) {
                        toggleItem(helper.adapterPosition)
                    } else {
                        showToastRes(R.string.only_select_three_item)
                    }
                }
            })
        }

    }

    override fun showTitledMessage(code: String?, b: String?) {
        // Only the view model's errorTag gets this dialog; every other code goes to the base
        // handling. Cancelling the dialog clears the team size field.
        if (code == viewModel.errorTag) {
            setLoading(false)
            baseActivity.showCommonDialog {
                this.setMessage(b ?: "")
                this.setAutoDismiss(false)
                this.setNegativeText("确定")
                this.setOnCancel {
                    requireView().findViewById<LineTextView>(R.id.lvNumberOfTeam).setRightString("")


                }

            }
        } else {

            super.showTitledMessage(code, b)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
