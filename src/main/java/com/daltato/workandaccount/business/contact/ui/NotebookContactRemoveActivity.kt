/*
 * Shows a contact list for multi-selection, filters it by a search keyword, and sends the chosen
 * contacts' primary ids to the view model to be removed from the note. onCreate sets up views and
 * listeners and then asks the view model for a list. The list observer rebuilds contactList,
 * re-marks each item's isSelected from selectedContacts, pushes the whole or filtered list into
 * contactAdapter, and refreshes the summary. Row clicks toggle isSelected and go through
 * updateChosenSummary. An edit stores pendingName/pendingTel before requesting the update, and the
 * update observer later applies them to the row at currentPosition. A delete message closes the
 * screen.
 */
package com.daltato.workandaccount.business.contact.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.contact.ui.adapter.ContactAdapter
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.widget.SearchEditTextView
import com.daltato.widget.utils.ListUtils
import com.daltato.workandaccount.widget.contact.ContactInfoEditDialogFragment
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity

class NotebookContactRemoveActivity : BaseContactActivity() {
    /**
     * A null or empty value means no filtering. It is replaced on every search text change.
     */
    private var searchKeyword: String? = null

    /**
     * The full, unfiltered list. With no keyword, filterContacts hands this same list reference to
     * the adapter; otherwise it hands over a filtered copy.
     */
    private val contactList: MutableList<ContactEntity> = mutableListOf()

    private val contactAdapter  by lazy { ContactAdapter(contactList, 2) }

    /**
     * Values from the last edit, held until the update message arrives. An empty pendingName keeps
     * the old name, but pendingTel is always written, so an empty tel clears it.
     */
    private var pendingName: String = ""
    private var pendingTel: String = ""

    override fun onReady() {
        super.onReady()
        // Each emission replaces contactList. Selection is restored by primaryId from
        // selectedContacts, so reloading keeps existing checks. A null emission leaves the list
        // empty.
        contactViewModel.contactListLiveData.observe(this) {
            contactList.clear()
            it?.forEach { contact ->
                contact.isSelected = selectedContacts.containsKey(contact.primaryId)
                contactList.add(contact)
            }

            // Filtering runs again so that a keyword typed before the reload still applies.
            filterContacts()

            updateChosenSummary()
        }

        contactViewModel.deleteMessageLiveData.observe(this) {
            finish()
        }

        contactViewModel.updateMessageLiveData.observe(this) {
            dialogFragment?.dismissAllowingStateLoss()
            dialogFragment?.dismissAllowingStateLoss()
            // currentPosition indexes the adapter's current data, which may be the filtered list
            // rather than contactList.
            contactAdapter.getItem(currentPosition)?.let { contact ->
                if (pendingName.isNotEmpty()) {
                    contact.name = pendingName
                }
                contact.tel = pendingTel
                // The edited name and tel are checked against the keyword again. For example, with
                // keyword "138", a contact whose new tel lacks "138" drops out of the shown list.
                filterContacts()
                if (contact.isSelected) {
                    chosenAdapter.notifyDataSetChanged()
                }
                // Keeps the preSelectedContacts entry pointing at the edited object.
                if (preSelectedContacts.containsKey(contact.primaryId)) {
                    preSelectedContacts[contact.primaryId] = contact
                }
            }
        }
    }

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.waa_activity_notebook_remove, BR.vm, contactViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        bindListeners()
        // The notebook's own workmates (as ContactListActivity loads them); no note id, the whole contact list.
        if (hasFilterCondition()) contactViewModel.getContactList() else contactViewModel.getContactListFromNote()
    }

    /**
     * Case-sensitive substring match on name or tel. A null field counts as no match because
     * "?.contains(...) == true" is false for null. For example, "138" matches tel "13812345678".
     */
    private fun filterContacts() {
        if (searchKeyword.isNullOrEmpty()) {
            contactAdapter.setNewData(contactList)
            return
        }

        val filteredContacts = contactList.filter {
            (it.name?.contains(searchKeyword!!) == true) || (it.tel?.contains(searchKeyword!!) == true)
        }
        contactAdapter.setNewData(filteredContacts)
    }

    /**
     * Joins the chosen ids into a single string with ListUtils.appendStringByList.
     * deleteWorkerFromNote receives that string.
     */
    private fun formatPrimaryIds(chosenWorkers: List<ContactEntity>): String {
        val primaryIds = chosenWorkers.map { it.primaryId }
        return ListUtils.appendStringByList(primaryIds)
    }

    private fun bindListeners() {
        findViewById<SearchEditTextView>(R.id.edSearch)?.setOnTextChangeListener(object :
            SearchEditTextView.OnTextChangedListener {
            override fun onTextChanged(editable: Editable?) {
                // While a keyword is present, the check-all row is hidden and disabled, so
                // check-all only acts when no filter is applied.
                val empty = editable.isNullOrEmpty()
                findViewById<LinearLayout>(R.id.llCheckAll)?.visibility =
                    if (empty) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.llCheckAll)?.isEnabled = empty

                searchKeyword = editable?.toString()
                filterContacts()
            }
        })

        // Clicking a chosen item unselects it. The contact is passed on to updateSelection, and
        // contactAdapter is refreshed in full because the row's position in that list is not known
        // here.
        chosenAdapter.setOnItemClickListener { adapter, view, position ->
            val contact = chosenAdapter.getItem(position)
            contact?.apply {
                isSelected = false
                adapter.notifyDataSetChanged()
                updateChosenSummary(this)
                contactAdapter.notifyDataSetChanged()
            }
        }

        // Toggles the row in place and refreshes only that position.
        contactAdapter.setOnItemClickListener { adapter, view, position ->
            contactAdapter.getItem(position)?.apply {
                isSelected = !isSelected
                adapter.notifyItemChanged(position)
                updateChosenSummary(this)
            }
        }

        contactAdapter.setOnItemChildClickListener { adapter, view, position ->
            currentPosition = position
            contactAdapter.getItem(position)?.apply {
                when (view.id) {
                    R.id.ivSetting -> {
                        showContactEditDialog(this)
                    }
                }
            }
        }

        // Clears selectedContacts, then selects everything unless every contact is already chosen.
        // For example, with 5 contacts and 3 chosen, 3 != 5, so all 5 become selected. With 5 of 5
        // chosen, all are left unselected.
        findViewById<LinearLayout>(R.id.llCheckAll)?.setOnClickListener {
            selectedContacts.clear()
            val needCheckAll = chosenAdapter.itemCount != contactList.size
            for (contact in contactList) {
                contact.isSelected = needCheckAll
                if (needCheckAll) {
                    selectedContacts[contact.primaryId] = contact
                }
            }
            contactAdapter.notifyDataSetChanged()
            updateChosenSummary()
        }

        // An empty selection shows a toast and stops. Otherwise a confirmation dialog is shown;
        // its first callback does nothing and its second sends the ids.
        findViewById<TextView>(R.id.tvChooseConfirm)?.setOnClickListener {
            val chosenWorkers = chosenAdapter.data
            if (chosenWorkers == null || chosenWorkers.isEmpty()) {
                showToast("请选择需要离场的工友")
                return@setOnClickListener
            }

            showCommonDialogFromActivity(this) {
                this.setTitle("")
                this.setMessage("确定要将这些工友离场吗？")
                this.setFirstClickCallback {
                }
                this.setSecondClickCallback {
                    val primaryIds = formatPrimaryIds(chosenWorkers)

                    contactViewModel.deleteWorkerFromNote(primaryIds)
                }
            }
        }
    }

    private fun initViews() {
        setTitle("请选择需要离场的工友")

        // The !! makes a missing rvChosen throw here.
        setupRecyclerView(findViewById<RecyclerView>(R.id.rvChosen)!!)

        findViewById<RecyclerView>(R.id.rvContact)?.layoutManager =
            LinearLayoutManager(this)

        (findViewById<RecyclerView>(R.id.rvContact)?.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(
            false
        )

        // Binds to rvContact. The cast above also assumes its item animator is a
        // DefaultItemAnimator.
        contactAdapter.bindToRecyclerView(findViewById(R.id.rvContact))
        contactAdapter.chooseType = 2

        contactAdapter.setEmptyView(R.layout.waa_no_data_empty_view)
        contactAdapter.showSetting = false
    }

    @SuppressLint("SetTextI18n")
    private fun updateChosenSummary(contact: ContactEntity? = null) {
        // The count comes from updateSelection in the base class. Passing null updates the summary
        // without naming one contact.
        val chosenCount = updateSelection(contact)

        findViewById<TextView>(R.id.tvChosenCount)?.text = "已选择\n${chosenCount}个工友"
        findViewById<TextView>(R.id.tvChooseConfirm)?.text = if (chosenCount > 0) {
            "离场（${chosenCount}人）"
        } else {
            "离场"
        }

        // The icon shows "checked" when the count equals the full list size. An empty list with 0
        // chosen therefore also shows it as checked.
        val checkAll = chosenCount == contactList.size
        findViewById<ImageView>(R.id.ivCheckAll)?.setImageResource(if (checkAll) R.mipmap.workandaccount_ic_selected_true else R.mipmap.workandaccount_ic_selected_false)
    }
    /**
     * The title depends on whether a contact is given, and the action label depends on
     * hasFilterCondition. Saving an existing contact (non-empty primaryId) stores the pending
     * values untrimmed and requests a trimmed update. A contact without an id, or no old contact
     * at all, is added as new instead.
     */
    private fun showContactEditDialog(contact: ContactEntity?) {
        ContactInfoEditDialogFragment.show(
            supportFragmentManager,
            if (contact == null) "添加工友" else "编辑工友",
            contact,
            if (hasFilterCondition()) "删除" else "离场",
            isSelectable(contact),
            { dialogFragment, oldContact, newContact ->
                this@NotebookContactRemoveActivity.dialogFragment = dialogFragment
                if (null != oldContact && oldContact.primaryId.isNotEmpty() && null != newContact) {
                    pendingName = newContact.name ?: ""
                    pendingTel = newContact.tel ?: ""
                    contactViewModel.updateWorkerInfoInContact(newContact.primaryId, (newContact.name ?: "").trim(), (newContact.tel ?: "").trim())
                } else if ((null == oldContact || oldContact.primaryId.isEmpty()) && null != newContact) {
                    contactViewModel.addWorkerToContact((newContact?.name ?: "").trim(), (newContact?.tel ?: "").trim())
                }
            },
            {
                it.dismissAllowingStateLoss()
            },
            { dialogFragment, contact ->
                this@NotebookContactRemoveActivity.dialogFragment = dialogFragment
                // When isFilterByNote is set or there is no noteId, the contact is deleted from
                // the contact list. Otherwise it is removed from the note.
                if (contactViewModel.isFilterByNote || contactViewModel.noteId.isNullOrEmpty() ) {
                    showDeleteDialog(contact) {
                        if (null != it) {
                            contactViewModel.deleteFromContactList(it.primaryId)
                        }
                    }
                } else {
                    showLeaveDialog(contact) {
                        if (null != it) {
                            contactViewModel.deleteWorkerFromNote(it.primaryId)
                        }
                    }
                }
            }
        )
    }

    companion object LAUNCHER {
        /**
         * Passes noteId under the "note_id" extra; null is allowed.
         */
        fun start(context: Context, noteId: String?) {
            context.startActivity(Intent(context, NotebookContactRemoveActivity::class.java).putExtra("note_id", noteId))
        }
    }

}
