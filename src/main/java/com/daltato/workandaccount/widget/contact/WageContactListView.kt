/*
 * Shows a list of contacts from one backing list, with a letter index bar and sticky section
 * headers, and filters it by keywords. The adapter and the header decoration are both built on the
 * same contacts list, so every mutator changes that list and then calls refresh, which reapplies
 * the last keywords through filterContacts and updateList. The index and headers get only the
 * unfiltered list. During a search they get an empty list, and only the adapter shows the matches.
 */
package com.daltato.workandaccount.widget.contact

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.contact.wage.WageContactAdapter
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.isNo
import com.daltato.workandaccount.widget.indexlib.IndexBar.widget.CustomLinearLayoutManager
import com.daltato.workandaccount.widget.indexlib.IndexBar.widget.IndexBar
import com.daltato.workandaccount.widget.indexlib.suspension.SuspensionDecoration

class WageContactListView : LinearLayout {

    /**
     * Resolved lazily, so it is only valid after initViews has inflated the layout into this view.
     */
    private val rvContactList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rvContactList) }
    private val indexBar: IndexBar by lazy { findViewById(R.id.contactIndexBar) }
    private val tvIndexBarHint: TextView by lazy { findViewById(R.id.tvContactIndexBarHint) }
    private val customLinearLayoutManager: CustomLinearLayoutManager by lazy {
        CustomLinearLayoutManager(
            context
        )
    }

    private lateinit var contactAdapter: WageContactAdapter
    private lateinit var decoration: SuspensionDecoration
    /**
     * Shared by reference with the adapter and the decoration; it holds the full, unfiltered data.
     */
    private val contacts: MutableList<ContactEntity> = mutableListOf()

    /**
     * The last keywords passed to filterContacts, kept so refresh can rebuild the same filtered
     * view after a change.
     */
    private var searchKeywords:String?=null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defaultStyle: Int
    ) : super(context, attributeSet, defaultStyle) {
        initViews()
    }

    private fun initViews() {
        // Must run before any lazy view field is touched, since those look up children of this
        // inflated layout.
        inflate(context, R.layout.contact_list_layout_wage, this)
        contactAdapter = WageContactAdapter(contacts)
        decoration = SuspensionDecoration(context, contacts)
        rvContactList.apply {
            layoutManager = customLinearLayoutManager
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = contactAdapter
            addItemDecoration(decoration)
        }

        // Gives the index bar the same layout manager that the list uses.
        indexBar.setPressedShowTextView(tvIndexBarHint).setNeedRealIndex(false).setLayoutManager(customLinearLayoutManager)

    }

    /**
     * With isSearch false, the index and decoration get dataList and headers show. With true, both
     * are cleared and only the adapter gets the matches.
     */
    private fun updateList(isSearch: Boolean, dataList: List<ContactEntity>) {
        contactAdapter.setShowSuspension(!isSearch)

        // 搜索时不显示索引与悬停标题
        indexBar.setSourceDatas(if (isSearch) mutableListOf() else dataList)

        decoration.setData(if (isSearch) mutableListOf() else dataList)

        contactAdapter.setNewData(dataList)

    }

    fun setOnItemChildClickListener(listener: BaseQuickAdapter.OnItemChildClickListener) {
        contactAdapter.setOnItemChildClickListener(listener)
    }

    fun setOnItemClickListener(listener: BaseQuickAdapter.OnItemClickListener) {
        contactAdapter.setOnItemClickListener(listener)
    }

    fun setDataSource(contactList: List<ContactEntity>) {
        // Copies into the shared list instead of replacing it, so the adapter and decoration keep
        // seeing the same instance.
        contacts.clear()
        contacts.addAll(contactList)
        updateList(false, contacts)
    }


    fun getSourceDataCount(): Int {
        return contacts.size
    }

    /**
     * Returns the live list; changes made through it show only after refresh or setDataSource.
     */
    fun getSourceData(): MutableList<ContactEntity> {
        return contacts
    }

    fun filterContacts(keywords: String?) {
        searchKeywords=keywords
        // Null or empty keywords restore the full list without search mode.
        if (keywords == null || keywords.isEmpty()) {
            updateList(false, contacts)
            return
        }
        // Case-sensitive substring match on name or tel, with null fields treated as empty; for
        // example "138" matches tel "13800001111".
        val list = contacts.filter { it.name.orEmpty().contains(keywords) || it.tel.orEmpty().contains(keywords) }
        updateList(true, list)
    }

    fun countInWork():Int{
        // Counts over the full list, not the filtered rows.
        return contacts.count { it.is_in_work_note.isNo() }
    }

    /**
     * Marks every contact, including those hidden by a filter, then redraws all rows.
     */
    fun setAllSelected(select: Boolean) {
        contacts.forEach {
            it.isSelected = select
        }
        contactAdapter.notifyDataSetChanged()
    }
    fun addContact(contacter: ContactEntity){
        contacts.add(contacter)
        refresh()
    }
    /**
     * Keeps the index of the last match, so with duplicate ids only the last entry is removed;
     * nothing happens when no id matches.
     */
    fun removeContact(contactId: String){
        var index = -1
        var count = 0
        contacts.forEach {
            if (it.primaryId == contactId) {
                index = count
            }
            count++
        }
        if (index > -1) {
            contacts.removeAt(index)
            refresh()
        }
    }
    fun refresh() {
        filterContacts(searchKeywords)
    }
    /**
     * The index is into the adapter's current rows, which are the filtered matches while a search
     * is active.
     */
    fun getContact(index: Int): ContactEntity? {
        return contactAdapter.getItem(index)
    }

}
