/*
 * Shows the worker contact list for picking workers, either one at a time (chooseType 1) or
 * several at once (chooseType 2), and lets the user add, edit, delete or remove workers through an
 * edit dialog. onCreate sets which widgets each mode shows, wires the listeners and asks
 * contactViewModel to load data. The observers registered in onReady push the loaded, added,
 * deleted and updated contacts back into the ContactListView and the inherited selection maps. A
 * tap on a row stores currentPosition so that the later delete and update results can find that
 * row again, and every change to the selection ends in refreshChosenCount.
 */
package com.daltato.workandaccount.business.contact.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.isNo
import com.daltato.workandaccount.ktx.isYes
import com.daltato.workandaccount.widget.SearchEditTextView
import com.daltato.workandaccount.widget.contact.ContactInfoEditDialogFragment
import com.daltato.workandaccount.widget.contact.ContactListView

class ContactListActivity : BaseContactActivity() {

    /**
     * Input from the edit dialog, saved when an update is sent and applied to the row only when
     * updateMessageLiveData fires. It is stored untrimmed, while the values sent to the view model
     * are trimmed.
     */
    private var editName = ""
    private var editTel = ""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindClickListeners()
        // 数据加载
        if (hasFilterCondition()) {
            // With a filter condition the full contact list is fetched; otherwise the list tied to
            // the note is fetched.
            contactViewModel.getContactList()
        } else {
            contactViewModel.getContactListFromNote()
        }
    }

    override fun onReady() {
        super.onReady()
        contactViewModel.run {
            // On each load, entities whose ids are already in selectedContacts are marked selected
            // again, and the fresh objects replace the map entries so that the list and the chosen
            // strip share instances. Pre-selected entries are replaced too but are not marked.
            contactListLiveData.observe(this@ContactListActivity) {
                it.forEach { entity ->
                    // 已经选择的
                    if (selectedContacts.containsKey(entity.primaryId)) {
                        entity.isSelected = true
                        selectedContacts[entity.primaryId] = entity
                    }
                    // 预选
                    if (preSelectedContacts.containsKey(entity.primaryId)) {
                        preSelectedContacts[entity.primaryId] = entity
                    }
                }
                // toList hands the view a new list that holds the same entity objects.
                findViewById<ContactListView>(R.id.contactListView).setDataSource(it.toList())
                refreshChosenCount()
                refreshTotalCount()
            }
            // A successful add in single-pick mode makes the new contact the only selection and
            // confirms at once; in multi-pick mode it is appended to the list already selected.
            addedContactLiveData.observe(this@ContactListActivity) {
                // 添加工友成功
                // dialogFragment 关闭
                dialogFragment?.dismissAllowingStateLoss()
                if (chooseType == 1) {
                    selectedContacts.clear()
                    selectedContacts[it.primaryId] = it
                    confirmAndFinish()
                } else {
                    it.isSelected = true
                    findViewById<ContactListView>(R.id.contactListView).addItem(it)
                    refreshChosenCount(it)
                    refreshTotalCount()
                }
            }

            // The removed row is looked up through currentPosition, set by the last row or
            // settings-icon tap. If that position no longer maps to an item, nothing changes.
            deleteMessageLiveData.observe(this@ContactListActivity) {
                dialogFragment?.dismissAllowingStateLoss()
                val contactEntity =
                    findViewById<ContactListView>(R.id.contactListView).getItemAt(currentPosition)
                if (contactEntity == null) {
                    return@observe
                } else {
                    contactEntity.isSelected = false
                    refreshChosenCount(contactEntity)
                    if (preSelectedContacts.containsKey(contactEntity.primaryId)) {
                        preSelectedContacts.remove(contactEntity.primaryId)
                    }
                    findViewById<ContactListView>(R.id.contactListView).removeById(contactEntity.primaryId)
                    refreshTotalCount()
                }
            }
            updateMessageLiveData.observe(this@ContactListActivity) {
                dialogFragment?.dismissAllowingStateLoss()
                val contactEntity =
                    findViewById<ContactListView>(R.id.contactListView).getItemAt(currentPosition)
                if (contactEntity == null) {
                    return@observe
                } else {
                    // An empty name keeps the old name, but tel is overwritten even when the new
                    // value is empty.
                    if (editName.isNotEmpty()) {
                        contactEntity.name = editName
                    }
                    contactEntity.tel = editTel
                    findViewById<ContactListView>(R.id.contactListView).refresh()
                    if (contactEntity.isSelected) {
                        // The chosen strip is redrawn only when the edited contact is currently in
                        // it.
                        chosenAdapter.notifyDataSetChanged()
                    }
                    if (preSelectedContacts.containsKey(contactEntity.primaryId)) {
                        preSelectedContacts[contactEntity.primaryId] = contactEntity
                    }
                }
            }
        }
    }

    private fun initViews() {
        // The label starts at zero before any data arrives.
        findViewById<TextView>(R.id.tvChosenCount).text = "已选择" + "\n" + "0" + "个工友"
        // The chosen strip, its divider and the bottom bar appear only in multi-pick mode; tvAdd2
        // also needs isShowAddContact(), and rlAddContainer appears only in single-pick mode with
        // add allowed.
        findViewById<LinearLayout>(R.id.llTopChosen).visibility =
            if (chooseType == 2) View.VISIBLE else View.GONE
        findViewById<View>(R.id.vTopChosen).visibility =
            if (chooseType == 2) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvAdd2).visibility =
            if (chooseType == 2 && isShowAddContact()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        findViewById<LinearLayout>(R.id.llContactBottom).visibility =
            if (chooseType == 2) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.rlAddContainer).visibility =
            if (chooseType == 1 && isShowAddContact()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        val rvChosen = findViewById<RecyclerView>(R.id.rvChosen)
        setupRecyclerView(rvChosen)

        findViewById<ContactListView>(R.id.contactListView).run {
            setListType(chooseType)
            setEnableOpt(isShowOptButton())
            // hasFilterCondition() picks the same mode here as it does for the load in onCreate.
            setIsNormalContactList(hasFilterCondition())
        }
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            showContactEditDialog(null)
        }
        findViewById<TextView>(R.id.tvAdd2).setOnClickListener {
            showContactEditDialog(null)
        }
        findViewById<LinearLayout>(R.id.llCheckAll).setOnClickListener {
            // Everything counts as checked when the chosen adapter holds as many items as
            // countInWorkNote() reports; for example 3 against 5 passes true to selectAll, and 5
            // against 5 passes false.
            val isAllItemChecked =
                chosenAdapter.itemCount == findViewById<ContactListView>(R.id.contactListView).countInWorkNote()
            findViewById<ContactListView>(R.id.contactListView).selectAll(!isAllItemChecked)
            // selectedContacts is rebuilt from scratch using only entries that are selected and
            // whose is_in_work_note is no.
            selectedContacts.clear()
            findViewById<ContactListView>(R.id.contactListView).sourceData.forEach {
                if (it.is_in_work_note.isNo() && it.isSelected) {
                    selectedContacts[it.primaryId] = it
                }
            }
            // Null means no single contact was toggled, so the count is taken again for the whole
            // selection.
            refreshChosenCount(null)
        }
        findViewById<TextView>(R.id.tvChooseConfirm).setOnClickListener {
            confirmAndFinish()
        }
        chosenAdapter.setOnItemClickListener { adapter, view, position ->
            val item = chosenAdapter.getItem(position) ?: return@setOnItemClickListener
            item.isSelected = false
            refreshChosenCount(item)
            findViewById<ContactListView>(R.id.contactListView).refresh()
        }
        findViewById<SearchEditTextView>(R.id.edSearch).setOnTextChangeListener(object :
            SearchEditTextView.OnTextChangedListener {
            override fun onTextChanged(editable: Editable?) {
                // While search text is present, check-all is hidden (INVISIBLE keeps its space)
                // and disabled, and tvAdd2 is hidden in multi-pick mode; both come back when the
                // text is cleared.
                val isEmpty = editable == null || editable.isEmpty()
                if (chooseType == 2 && isShowAddContact()) {
                    findViewById<TextView>(R.id.tvAdd2).visibility =
                        if (isEmpty) View.VISIBLE else View.GONE
                }
                findViewById<LinearLayout>(R.id.llCheckAll).visibility =
                    if (isEmpty) View.VISIBLE else View.INVISIBLE
                findViewById<LinearLayout>(R.id.llCheckAll).isEnabled = isEmpty
                findViewById<ContactListView>(R.id.contactListView).filter(editable.toString())
            }
        })
        findViewById<ContactListView>(R.id.contactListView).setOnItemClickListener { adapter, view, position ->
            currentPosition = position
            val contactEntity = findViewById<ContactListView>(R.id.contactListView).getItemAt(position)
                ?: return@setOnItemClickListener
            // When the list is filtered by note, rows already in the work note ignore taps.
            if (contactViewModel.isFilterByNote && contactEntity.is_in_work_note.isYes()) return@setOnItemClickListener
            when (chooseType) {
                1 -> {
                    selectedContacts.clear()
                    selectedContacts[contactEntity.primaryId] = contactEntity
                    confirmAndFinish()
                }

                2 -> {
                    // Multi-pick flips the flag, redraws only this row and passes the contact on
                    // so the count reflects the toggle.
                    contactEntity.isSelected = !contactEntity.isSelected
                    adapter.notifyItemChanged(position)
                    refreshChosenCount(contactEntity)
                }

                else -> {}
            }
        }
        findViewById<ContactListView>(R.id.contactListView).setOnItemChildClickListener { adapter, view, position ->
            currentPosition = position
            val contactEntity = findViewById<ContactListView>(R.id.contactListView).getItemAt(position)
                ?: return@setOnItemChildClickListener
            when (view.id) {
                // Only the settings icon opens the dialog; it is filled with the tapped contact
                // for editing.
                R.id.ivSetting -> {
                    showContactEditDialog(contactEntity)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshChosenCount(contactEntity: ContactEntity? = null) {
        // The number of chosen contacts comes from updateSelection. For example, 3 gives "确定（3人）"
        // and 0 gives plain "确定".
        val chosenList = updateSelection(contactEntity)
        findViewById<TextView>(R.id.tvChosenCount).text = "已选择" + "\n" + "${chosenList}" + "个工友"
        // 确认按钮
        findViewById<TextView>(R.id.tvChooseConfirm).text = if (chosenList > 0) {
            "确定（${chosenList}人）"
        } else {
            "确定"
        }
        // CheckAll  id  ivCheckAll
        val isAllItemChecked = chosenList == findViewById<ContactListView>(R.id.contactListView).countInWorkNote()
        findViewById<ImageView>(R.id.ivCheckAll).setImageResource(
            if (isAllItemChecked) {
                R.mipmap.workandaccount_ic_selected_true
            } else {
                R.mipmap.workandaccount_ic_selected_false
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun refreshTotalCount() {
        // 总人数
        if (chooseType == 1) {
            findViewById<TextView>(R.id.tvCount).text =
                "工友共" + findViewById<ContactListView>(R.id.contactListView).sourceDataCount + "人"
        }
    }

    /**
     * 展示添加用户或者编辑用户界面
     */
    private fun showContactEditDialog(contactEntity: ContactEntity?) {
        // The dialog reference is kept in dialogFragment so the observers can close it once the
        // view model replies. The delete label is "删除" with a filter condition and "离场" without
        // one.
        ContactInfoEditDialogFragment.show(
            supportFragmentManager,
            title = if (contactEntity == null) "添加工友" else "编辑工友",
            contact = contactEntity,
            deleteText = if (hasFilterCondition()) "删除" else "离场",
            showDelete = isSelectable(contactEntity),
            positiveListener = { contactInfoEditDialogFragment, oldValue, newValue ->
                dialogFragment = contactInfoEditDialogFragment
                if (oldValue != null && oldValue.primaryId.isNotEmpty() && newValue != null) {
                    // 更新工友信息
                    editName = newValue.name ?: ""
                    editTel = newValue.tel ?: ""
                    contactViewModel.updateWorkerInfoInContact(
                        id = newValue.primaryId,
                        name = newValue.name?.trim() ?: "",
                        phone = newValue.tel?.trim() ?: ""
                    )
                } else if ((oldValue == null || oldValue.primaryId.isEmpty()) && newValue != null) {
                    // 添加新的工友
                    contactViewModel.addWorkerToContact(
                        name = newValue.name?.trim() ?: "",
                        phone = newValue.tel?.trim() ?: ""
                    )
                }
            },
            negativeListener = { contactInfoEditDialogFragment ->
                contactInfoEditDialogFragment.dismissAllowingStateLoss()
            },
            deleteListener = { contactInfoEditDialogFragment, oldValue ->
                dialogFragment = contactInfoEditDialogFragment
                val isFilterByNote = contactViewModel.isFilterByNote
                val noteId = contactViewModel.noteId
                if (isFilterByNote || noteId.isNullOrEmpty()) {
                    // 删除操作
                    showDeleteDialog(oldValue) { deleteEntity ->
                        if (deleteEntity != null) {
                            contactViewModel.deleteFromContactList(deleteEntity.primaryId)
                        }
                    }
                } else {
                    // 离场操作
                    showLeaveDialog(oldValue) { deleteEntity ->
                        if (deleteEntity != null) {
                            contactViewModel.deleteWorkerFromNote(deleteEntity.primaryId)
                        }
                    }
                }
            }
        )
    }

    /**
     * Binds the contact list layout and exposes contactViewModel to it as BR.viewModel.
     */
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(
            R.layout.activity_contact_list, BR.viewModel,
            contactViewModel
        )
    }
}
