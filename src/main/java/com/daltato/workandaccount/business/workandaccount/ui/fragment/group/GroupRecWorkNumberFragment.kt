/*
 * Gives a team work-load entry screen as a two-page ViewPager: an options page with the work-load
 * input, items view and images, and a bill page with the contact list. After setup, a save from
 * the button or from the host's page index matching role 2 goes to saveRecord, which may ask for
 * confirmation before calling viewModel.recordWorkLoad. onRecordFinished then clears the inputs
 * and selections, moves to the bill page and reloads contacts for the next entry.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.daltato.common.text.isNotEmpty
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.adpter.RecGroupTabPageAdapter
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.BaseGroupRecFragment
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.show
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.DecimalInputFilter
import kotlinx.android.synthetic.main.include_waa_group_rec_bill.view.*
import kotlinx.android.synthetic.main.include_waa_group_rec_work_load_options.*
import kotlinx.android.synthetic.main.include_waa_group_rec_work_load_options.view.*

/**班组记工-记工量*/
class GroupRecWorkNumberFragment : BaseGroupRecFragment() {

    companion object {
        /**
         * Only noteId is put in the arguments; loadDefaultImage reads a separate "defaultImg" key.
         */
        fun newInstance(noteId: String?) = GroupRecWorkNumberFragment().apply {
            arguments = bundleOf("noteId" to noteId)
        }
    }


    // 选项视图
    private val optionView: View by lazy {
        // Inflated with no parent so the view can be given to the pager adapter as a page.
        LayoutInflater.from(requireContext())
            .inflate(R.layout.include_waa_group_rec_work_load_options, null)
    }

    // 对账单据
    private val billView: View by lazy {
        LayoutInflater.from(requireContext())
            .inflate(R.layout.include_waa_group_rec_bill, null)
    }

    // Checked against the host activity's page index to decide whether this fragment should save.
    override val role: Int
        get() = 2

    fun isGroupRecord(): Boolean = true

    override fun onViewInit() {
        super.onViewInit()
        // When the host publishes an index equal to this role, the save button is clicked in code
        // so the same listener runs as for a tap.
        workAndAccountActivity?.pageIndexLiveData?.observe(this, Observer<Int> {
            if (role == it) view?.findViewById<TextView>(R.id.tvSave)?.performClick()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both pages get their adapter and child views here before listeners, the option and
        // contact loads, and the default image are set.
        initViews()
        bindListeners()
        viewModel.getSubOptionList()
        viewModel.getNoteContactList()
        loadDefaultImage()
    }

    override fun onRecordFinished() {
        viewModel.showIfNotEmpty("记工成功")
        // Index 1 is billView, the second page given to the adapter.
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.setCurrentItem(1, true)
        selectedContacts.clear()
        optionView.edInputWorkLoad.setText("")
        viewModel.getNoteContactList()
        selectedSubOption = null
        super.onRecordFinished()
        // Runs after super so the upload placeholder ends up visible and its close icon hidden for
        // the next entry.
        optionView.rlUploadImage.show()
        optionView.ivUploadImageClose.hide()
    }

    private fun initViews() {
        view?.findViewById<ViewPager>(R.id.vpGroupRec)?.adapter = RecGroupTabPageAdapter(listOf(optionView, billView))
        optionView.itemsViewWork.initItems(true, false)

        optionView.flexWork.addView(subOptionLabel)

        optionView.rlUploadImage.show()
        optionView.ivUploadImageClose.hide()
        // init grid view
        setupGridView(optionView.gvImage)
        // init contact list
        setupContactList(billView.rvGroupRecBil)
    }

    private fun loadDefaultImage() {
        val image = arguments?.get("defaultImg")
        // A missing key, a non-string value or an empty string adds no image.
        if (image is String && image.isNotEmpty()) {
            viewModel.addImage(image)
        }
    }

    private fun bindListeners() {
        view?.findViewById<TextView>(R.id.tvSave)?.setOnClickListener(this)

        // Limits what can be typed into the work-load field, with 3 passed to the filter.
        optionView.edInputWorkLoad.addFilter(DecimalInputFilter(3))
        optionView.edInputWorkLoad.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                optionView.vInputLineWorkLoad.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (hasFocus) R.color.colorPrimary else R.color.colorGrayE5
                    )
                )
                val layoutParams = optionView.vInputLineWorkLoad.layoutParams
                // The underline becomes 1.5dp thick while focused and 1dp otherwise, converted to
                // pixels for the current density.
                layoutParams.height = DensityUtil.dp2px(requireContext(), if (hasFocus) 1.5f else 1f)
                optionView.vInputLineWorkLoad.layoutParams = layoutParams
            }
        optionView.itemsViewWork.setOnItemsClickListener(this)
        optionView.itemsViewWork.setOnItemsVisibleChangeListener(this)
        optionView.itemsViewWork.setOnMarkTextChangeListener {
            viewModel.setRemark(it.toString())
        }
        subOptionLabel.setOnClickListener {
            // The sub-option row's id is marked true in the visibility flags before the item is
            // shown.
            viewVisibilityFlags[requireView().findViewById<RelativeLayout>(R.id.rlSuOption).id] = true
            optionView.itemsViewWork.showSubOptionItem(true)
        }
        uploadImageLabel.setOnClickListener { optionView.itemsViewWork.showMoreItem(true) }
    }

    override fun saveRecord() {
        val num = edInputWorkLoad.text.toString()
        // Empty, non-numeric or non-positive input asks for confirmation, and the message names
        // the selected work unit if there is one.
        if (edInputWorkLoad.text.isEmpty() || edInputWorkLoad.text.toString()
                .toDoubleOrNull() ?: 0.0 <= 0
        ) {
            // 工量为0时需二次确认
            attachedActivity?.showCommonDialogFromActivity {
                setMessage("当前输入的工量为0${selectedWorkUnit?.name ?: ""}，确定要保存吗？")
                setFirstClickCallback { }
                setSecondClickCallback {
                    // Empty input is sent as "0", so confirming "" records "0" while "0.000" is
                    // sent as typed.
                    viewModel.recordWorkLoad(
                        selectedWorkUnit?.id,
                        if (num.isEmpty()) "0" else num,
                        selectedSubOption?.id
                    )
                }
            }
        } else {
            // Unit and sub-option ids may be null when nothing is selected.
            viewModel.recordWorkLoad(selectedWorkUnit?.id, num, selectedSubOption?.id)
        }
    }

    // Found in optionView on each access, so the base class gets the items view on the options
    // page.
    override val itemsView: WorkAndAccountItemsView get() =
        optionView.findViewById(R.id.itemsViewWork)
}
