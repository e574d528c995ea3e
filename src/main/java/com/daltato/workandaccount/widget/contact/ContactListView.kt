/*
 * Displays a searchable contact list with a side index bar and floating section headers, all built
 * over one master list, sourceData. The adapter and the suspension decoration are created on
 * sourceData, and updateList() pushes whichever list is current to the adapter, index bar and
 * decoration together. filter() remembers the last keyword, so adding, removing and type changes
 * call refresh() to reapply it. A non-empty keyword switches to search mode, where the index bar
 * is hidden and the headers get no data.
 */
package com.daltato.workandaccount.widget.contact

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.contact.ui.adapter.ContactAdapter
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.isNo
import com.daltato.workandaccount.widget.indexlib.IndexBar.widget.CustomLinearLayoutManager
import com.daltato.workandaccount.widget.indexlib.IndexBar.widget.IndexBar
import com.daltato.workandaccount.widget.indexlib.suspension.SuspensionDecoration

class ContactListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val rvContactList by lazy { findViewById<RecyclerView>(R.id.rvContactList) }
    private val indexBar by lazy { findViewById<IndexBar>(R.id.contactIndexBar) }
    private val tvIndexBarHint by lazy { findViewById<TextView>(R.id.tvContactIndexBarHint) }
    /**
     * The same layout manager instance is given to both the RecyclerView and the index bar.
     */
    private val customLinearLayoutManager by lazy { CustomLinearLayoutManager(this.context) }
    private lateinit var contactAdapter: ContactAdapter
    private lateinit var decoration: SuspensionDecoration

    /**
     * Master list of all contacts; a search never removes entries from it, it only hands a
     * separate filtered list to the adapter.
     */
    val sourceData: MutableList<ContactEntity> = mutableListOf()

    /**
     * 搜索关键词，供刷新列表的时候取用
     */
    private var keywords: String? = null

    init {
        initView()
    }

    val sourceDataCount: Int
        get() = sourceData.size

    private fun initView() {
        inflate(context, R.layout.contact_list_layout, this)
        contactAdapter = ContactAdapter(sourceData)
        decoration = SuspensionDecoration(context, sourceData)
        rvContactList.layoutManager = customLinearLayoutManager
        (rvContactList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // 给联系人RCV绑定adapter
        rvContactList.adapter = contactAdapter

        // 添加联系人侧边的快速定位分割线
        rvContactList.addItemDecoration(decoration)

        // 初始化侧边索引栏
        indexBar.setHintTextView(tvIndexBarHint)
            .setRealIndex(false)
            .setLayoutManager(customLinearLayoutManager)
    }

    /**
     * 刷新列表的状态
     *
     * @param data 要刷新的数据源
     */
    private fun updateList(isSearch: Boolean, data: List<ContactEntity>) {
        // Search mode turns off suspension headers and gives the index bar and decoration empty
        // lists, so no section letters appear for the filtered rows.
        contactAdapter.showSuspension = isSearch == false
        indexBar.setSourceData(
            if (isSearch == true) {
                mutableListOf()
            } else {
                data
            }
        )
        decoration.setData(
            if (isSearch == true) {
                mutableListOf()
            } else {
                data
            }
        )
        // The list passed here is sourceData itself outside search, and a new filtered list during
        // search.
        contactAdapter.setNewData(data)
        indexBar.visibility = if (isSearch == true) View.GONE else View.VISIBLE
    }

    /**
     * 新增一条联系人数据
     */
    fun addItem(item: ContactEntity) {
        sourceData.add(item)
        refresh()
    }

    /**
     * 获取不在日志里面的联系人的数量
     */
    fun countInWorkNote(): Int {
        // Counts entries whose is_in_work_note passes isNo(); with three contacts and one passing,
        // it returns 1.
        var count = 0
        for (contact in sourceData) {
            if (contact.is_in_work_note.isNo()) {
                count++
            }
        }
        return count
    }

    /**
     * 刷新联系人
     */
    fun refresh() {
        filter(keywords)
    }

    fun getItemAt(position: Int): ContactEntity {
        // Position refers to the adapter's current rows, which during a search are the filtered
        // list, not sourceData.
        return contactAdapter.getItem(position) as ContactEntity
    }

    fun removeById(id: String) {
        var index = -1
        // The loop keeps going after a match, so only the last entry with that id is removed; for
        // ids a, b, a, removing a drops index 2. No match leaves the list unchanged and skips the
        // refresh.
        sourceData.forEachIndexed { i, contactEntity ->
            if (contactEntity.primaryId == id) {
                index = i
            }
        }
        if (index > -1) {
            sourceData.removeAt(index)
            refresh()
        }
    }

    /**
     * 过滤联系人列表
     *
     * @param keywords 要寻找的关键词
     */
    fun filter(keywords: String?) {
        // Stored before filtering so a later refresh() reapplies the same search.
        this.keywords = keywords
        // 关键词为空的时候恢复初始数据源
        if (keywords.isNullOrEmpty()) {
            updateList(false, sourceData)
            return
        }

        // 有关键词，将符合条件的放入新的数据源
        val filterData = mutableListOf<ContactEntity>()
        sourceData.forEach {
            // Matching is a case-sensitive substring test on name or phone, with null fields
            // treated as empty; keyword li matches Bolin but not LI.
            if ((it.name ?: "").contains(keywords) || (it.tel ?: "").contains(keywords)) {
                filterData.add(it)
            }
        }

        updateList(true, filterData)
    }

    /**
     * 全选、全反选
     */
    fun selectAll(select: Boolean) {
        // Marks every contact in sourceData, including those hidden by the current search, then
        // redraws without re-filtering.
        sourceData.forEach {
            it.isSelected = select
        }
        // 更新列表
        contactAdapter.notifyDataSetChanged()
    }

    /**
     * 填充联系人
     */
    fun setDataSource(list: List<ContactEntity>) {
        // Clearing and refilling the same list keeps the adapter and decoration on the list they
        // were built with; this shows the full list even if a keyword is stored, and the next
        // refresh() reapplies that keyword.
        with(sourceData) {
            clear()
            addAll(list)
            updateList(false, this)
        }
    }

    /**
     * 设置联系人的操作按钮是否可用
     *
     * @param enable 是否启用操作
     */
    fun setEnableOpt(enable: Boolean) {
        contactAdapter.showSetting = enable
    }

    fun setIsNormalContactList(isNoteContact: Boolean) {
        contactAdapter.showDeletedLabel = isNoteContact
    }

    /**
     * 设置联系人列表的类型并刷新列表
     *
     * @param type 列表类型
     */
    fun setListType(type: Int) {
        // Refreshes afterwards so the list is rebuilt through filter() with the new type in place.
        contactAdapter.chooseType = type
        refresh()
    }

    fun setOnItemClickListener(
        l: BaseQuickAdapter.OnItemClickListener
    ) {
        contactAdapter.setOnItemClickListener(l)
    }

    fun setOnItemChildClickListener(l: BaseQuickAdapter.OnItemChildClickListener) {
        contactAdapter.setOnItemChildClickListener(l)
    }
}
