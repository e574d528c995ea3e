/*
 * Shows the noted contacts as a selectable list, split into a not-yet-noted section and an
 * already-noted section, with a search box and a strip of chosen contacts. Data arrives through
 * contactViewModel's live data in onReady. The list is copied into contacts, earlier selections
 * are reapplied by primaryId, and buildSections turns it into header and contact rows for
 * contactAdapter. Each rebuild, and each click that changes selection, ends in
 * updateChosenSummary, which refreshes the count, the confirm button, the check-all icon and the
 * first header's button. Edits and removals go through a dialog whose callbacks call the view
 * model, and the matching live data then patches the contact at currentPosition and rebuilds the
 * list.
 */
package com.daltato.workandaccount.business.contact.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.contact.ui.adapter.NoteContactAdapter
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.NoteContactSectionEntity
import com.daltato.workandaccount.widget.SearchEditTextView
import com.daltato.workandaccount.widget.contact.ContactInfoEditDialogFragment
import kotlinx.android.synthetic.main.activity_note_contact_list.*

/**
 * 已（未）记工友列表
 */
class NoteRecOrNotContactListActivity : BaseContactActivity() {

    companion object

    // Created on first use. Its rows are NoteContactSectionEntity items, each either a header or a
    // row wrapping one contact in t.
    private val contactAdapter: NoteContactAdapter by lazy {
        NoteContactAdapter()
    }

    //正在搜索关键词
    private var searchKeyword: String? = null

    //编辑后待保存的工友姓名和电话
    private var chosenName: String = ""
    // An empty chosenName makes the update observer keep the contact's old name, while chosenTel
    // is applied even when empty. Both are reset after each update.
    private var chosenTel: String = ""

    //满足条件的工友列表
    private val contacts: MutableList<ContactEntity> = mutableListOf()

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(
            R.layout.activity_note_contact_list,
            BR.viewModel, contactViewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerViews()
        bindListeners()
        // This only requests the list; the result is handled by the contactListLiveData observer
        // registered in onReady.
        contactViewModel.getContactListFromNote()
    }

    private fun initRecyclerViews() {
        setupRecyclerView(rvChosen)

        // Change animations are turned off so the notifyItemChanged calls on selection toggles
        // redraw a row without the default cross-fade. The cast expects the default
        // DefaultItemAnimator to still be set.
        with(rvContact) {
            layoutManager = LinearLayoutManager(this@NoteRecOrNotContactListActivity)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
            adapter = contactAdapter
        }
    }

    private fun bindListeners() {
        // Tapping a contact in the chosen strip unselects it and redraws the whole list, because
        // its row position in rvContact is not known here.
        chosenAdapter.setOnItemClickListener { _, _, position ->
            val contact = chosenAdapter.getItem(position) ?: return@setOnItemClickListener
            contact.isSelected = false
            contactAdapter.notifyDataSetChanged()
            updateChosenSummary(contact)
        }

        //for rvContact
        contactAdapter.setOnItemClickListener { adapter, _, position ->
            currentPosition = position
            val item =
                contactAdapter.getItem(position) ?: return@setOnItemClickListener
            // Header rows are ignored on a plain click; only their tvOpt button reacts, in the
            // child listener below.
            if (item.isHeader)
                return@setOnItemClickListener
            item.t?.let {
                it.isSelected = !it.isSelected
                adapter.notifyItemChanged(position)

                updateChosenSummary(it)
            }
        }

        //point for rvContact children click
        contactAdapter.setOnItemChildClickListener { _, view, position ->
            currentPosition = position
            val item =
                contactAdapter.getItem(position) ?: return@setOnItemChildClickListener
            if (item.isHeader) {
                //点击全选未记按钮
                if (view.id == R.id.tvOpt) {
                    // Works as a toggle. If every not-yet-noted contact is already selected it
                    // clears them, otherwise it selects them all; selectAll leaves already-noted
                    // contacts untouched.
                    val isSelectAll = !checkAllSelected()
                    selectAll(isSelectAll)
                    updateChosenSummary(null)
                }
                return@setOnItemChildClickListener
            }

            if (view.id == R.id.ivSetting) {
                if (item.t != null)
                    showEditDialog(item.t!!)
            }
        }

        //确认选择
        tvChooseConfirm.setOnClickListener {
            confirmAndFinish()
        }

        //全选
        llCheckAll.setOnClickListener {
            // Unlike the header button, this toggles every contact, noted or not. When the chosen
            // strip holds as many items as contacts, all are cleared; otherwise all are selected
            // and selectedContacts is rebuilt from scratch.
            val isSelectAll = chosenAdapter.itemCount == contacts.size
            selectedContacts.clear()
            contacts.forEach {
                it.isSelected = !isSelectAll
                if (it.isSelected) {
                    selectedContacts[it.primaryId] = it
                }
            }
            contactAdapter.notifyDataSetChanged()

            updateChosenSummary(null)
        }

        if (focusSearch) {
            edSearch.resetInput()
        }
        //搜索
        edSearch.setOnTextChangeListener(object :
            SearchEditTextView.OnTextChangedListener {
            override fun onTextChanged(charSequence: Editable?) {
                val isEmpty =
                    charSequence == null || charSequence.isEmpty()
                // Check-all is hidden and disabled while a keyword is entered, since the list then
                // shows only matches, without headers.
                llCheckAll.visibility =
                    if (isEmpty) View.VISIBLE else View.INVISIBLE
                llCheckAll.isEnabled =
                    isEmpty
                searchKeyword = charSequence.toString()
                filterContacts()
            }
        })
    }

    private fun checkAllSelected(): Boolean {
        // An already-noted contact counts as covered. On an empty contacts list, all returns true.
        return contacts.all { it.isAlreadyNoted || it.isSelected }
    }

    private fun selectAll(isSelectAll: Boolean) {
        contacts.forEach {
            if (!it.isAlreadyNoted) {
                it.isSelected = isSelectAll
                if (isSelectAll) {
                    // selectedContacts is keyed by primaryId, so selecting a contact again
                    // replaces its entry instead of adding a duplicate.
                    selectedContacts[it.primaryId] = it
                } else {
                    selectedContacts.remove(it.primaryId)
                }
            }
        }
        contactAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateChosenSummary(contact: ContactEntity?) {
        // The count comes from updateSelection, given the changed contact, or null after bulk
        // changes and rebuilds.
        val selectCount = updateSelection(contact)

        tvChosenCount.text = "已选择\n${selectCount}个工友"

        tvChooseConfirm.text =
            if (selectCount > 0) "确定（${selectCount}人）" else "确定"

        //更改全选View
        val isSelectAll =
            selectCount == contacts.size
        // The icon shows selected only when the count equals contacts.size. Example: with 5
        // contacts and 5 selected it is checked; with 4 of 5 it is not.
        ivCheckAll.setImageResource(
            if (isSelectAll) R.mipmap.workandaccount_ic_selected_true else
                R.mipmap.workandaccount_ic_selected_false
        )

        //更新header右侧按钮状态

        val currentHeader =
            contactAdapter.getItem(0) ?: return
        // Only row 0 can hold the button, and only when the not-yet-noted section exists and no
        // keyword is active, because buildSections adds that header first and only in grouped
        // mode.
        if (!currentHeader.isHeader || !currentHeader.isShowRightOpt)
            return
        currentHeader.rightOptText =
            if (checkAllSelected()) "取消全选" else "全选未记"
        contactAdapter.notifyItemChanged(0)

    }

    private fun filterContacts() {
        //处理搜索结果
        if (searchKeyword.isNullOrEmpty()) {
            // With no keyword the full list is grouped under headers; otherwise the matching
            // contacts are listed flat.
            buildSections(contacts, true)
            return
        }
        val filteredData = mutableListOf<ContactEntity>()
        contacts.forEach {
            val name = it.name ?: ""
            val tel = it.tel ?: ""
            // This is a case-sensitive substring match on name or tel, and a null field counts as
            // empty. Example: keyword 138 keeps a contact whose tel is 13812345678.
            if (name.contains(searchKeyword!!) || tel.contains(searchKeyword!!))
                filteredData.add(it)
        }
        buildSections(filteredData, false)
    }

    private fun buildSections(
        dataList: MutableList<ContactEntity>,
        isShowHeader: Boolean
    ) {
        val sections = mutableListOf<NoteContactSectionEntity>()
        if (!isShowHeader) {
            dataList.forEach {
                sections.add(NoteContactSectionEntity(it))
            }
        } else {
            val noteList = mutableListOf<ContactEntity>()
            val notNoteList = mutableListOf<ContactEntity>()
            dataList.forEach {
                if (it.isAlreadyNoted) {
                    noteList.add(it)
                } else {
                    notNoteList.add(it)
                }
            }

            // The not-yet-noted group is added first, so its header, the only one with the right
            // button, is row 0 whenever it exists. Each group keeps the order of dataList.
            if (notNoteList.isNotEmpty()) {
                val header = NoteContactSectionEntity(true, "未记工友")
                header.isShowRightOpt = true
                sections.add(header)
                notNoteList.forEach {
                    sections.add(NoteContactSectionEntity(it))
                }
            }

            if (noteList.isNotEmpty()) {
                sections.add(NoteContactSectionEntity(true, "已记工友"))
                noteList.forEach {
                    sections.add(NoteContactSectionEntity(it))
                }
            }
        }

        contactAdapter.setNewData(sections)

        updateChosenSummary(null)
    }

    // Passes three callbacks: save, cancel and leave. Save and leave only store the dialog and
    // call the view model; the dialog is dismissed later by the updateMessageLiveData or
    // deleteMessageLiveData observer.
    private fun showEditDialog(item: ContactEntity) {
        ContactInfoEditDialogFragment.show(
            supportFragmentManager, "编辑工友", item
            , "离场",
            isSelectable(item),
            { dialogFragment, _, contact ->
                this.dialogFragment = dialogFragment
                chosenName = (contact?.name ?: "").trim()
                chosenTel = (contact?.tel ?: "").trim()
                // The primaryId falls back to an empty string when the dialog hands back no
                // contact.
                contactViewModel.updateWorkerInfoInContact(
                    contact?.primaryId ?: "",
                    (contact?.name ?: "").trim(),
                    (contact?.tel ?: "").trim()
                )
            },
            {
                it.dismissAllowingStateLoss()
            },
            { dialogFragment, item ->
                showLeaveDialog(item) {
                    // The removal runs only if the leave dialog returns a contact.
                    this.dialogFragment = dialogFragment
                    if (it != null) {
                        contactViewModel.deleteWorkerFromNote(it.primaryId)
                    }
                }
            }
        )
    }

    override fun onReady() {
        super.onReady()
        //工友列表数据
        contactViewModel.contactListLiveData.observe(this) {
            //更新selected 状态
            contacts.clear()
            // Each new list replaces contacts. Entries in selectedContacts and preSelectedContacts
            // are then re-pointed at the new objects by primaryId, so later flag changes reach the
            // rows on screen.
            contacts.addAll(it)
            contacts.forEach { item ->
                if (selectedContacts.containsKey(item.primaryId)) {
                    item.isSelected = true
                    selectedContacts[item.primaryId] = item
                }
                if (preSelectedContacts.containsKey(item.primaryId)) {
                    preSelectedContacts[item.primaryId] = item
                }
            }
            buildSections(contacts, true)
        }

        contactViewModel.deleteMessageLiveData.observe(this) {
            dialogFragment?.dismissAllowingStateLoss()
            val item =
                contactAdapter.getItem(currentPosition) ?: return@observe
            val contact =
                item.t ?: return@observe
            contact.isSelected = false
            // Only the last entry with that primaryId is removed, and a missing one is skipped.
            val contactIndex = contacts.indexOfLast { it.primaryId == contact.primaryId }
            if (contactIndex >= 0) {
                contacts.removeAt(contactIndex)
            }
            filterContacts()
            //更新selected 状态
            if (preSelectedContacts.containsKey(contact.primaryId)) {
                preSelectedContacts.remove(contact.primaryId)
            }
            updateChosenSummary(contact)
        }
        contactViewModel.updateMessageLiveData.observe(this) {
            dialogFragment?.dismissAllowingStateLoss()
            val item =
                contactAdapter.getItem(currentPosition) ?: return@observe
            val contact =
                item.t ?: return@observe
            // An empty name from the dialog keeps the old name, while the tel is always
            // overwritten.
            if (chosenName.isNotEmpty()) {
                contact.name = chosenName
            }
            contact.tel = chosenTel
            chosenName = ""
            chosenTel = ""
            // The list is rebuilt because the new name or tel may change which rows match the
            // current keyword.
            filterContacts()
            if (preSelectedContacts.containsKey(contact.primaryId)) {
                preSelectedContacts[contact.primaryId] = contact
            }
            // The chosen strip is redrawn only when the edited contact is selected.
            if (contact.isSelected) {
                chosenAdapter.notifyDataSetChanged()
            }
        }
    }
}
