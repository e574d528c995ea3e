/*
 * Two side-by-side RecyclerViews form a two-level picker. The left column lists the entries given
 * to submitData. The right column lists the children of the current left entry, followed by an
 * optional footer button through a ConcatAdapter. The selection lives in four collections kept in
 * step: picked ids in pick order, their entities, the left id each pick is filed under, and the
 * left ids that show a marker. Taps arrive through the ItemClick methods, change that state and
 * call notifyDataSetChanged, which forces a full rebind. updatePickedWork rebuilds the state from
 * a list of entities, chooses the current left row and scrolls both columns.
 */
package com.daltato.widget.work

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.R
import com.daltato.widget.utils.ToastUtils

class MultiplesPickView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr), ItemClick {

    private val firstColumnRv: RecyclerView = RecyclerView(context)
    private val secondColumnRv: RecyclerView = RecyclerView(context)

    private val firstColumnAdapter: FirstColumnWorkAdapter = FirstColumnWorkAdapter()
    private val secondColumnAdapter: SecondColumnWorkAdapter = SecondColumnWorkAdapter()
    private val secondColumnFooterAdapter: SecondColumnFooterWorkAdapter = SecondColumnFooterWorkAdapter()
    /**
     * The children come first and the footer after them. The footer adapter shows at most one row.
     */
    private val secondConcatAdapter = ConcatAdapter(secondColumnAdapter, secondColumnFooterAdapter)

    companion object {

        //RecyclerView的ID
        const val FIRST_ROW_RV_ID = 1
        const val SECOND_ROW_RV_ID = 2

        //区域风格
        const val FIRST_COLUMN_AREA_STYLE = 2
        const val SECOND_COLUMN_AREA_STYLE = 3

        //工种风格
        const val FIRST_COLUMN_WORK_STYLE = 0
        const val SECOND_COLUMN_WORK_STYLE = 1


        //一般用户修改我的工种时使用
        const val MODIFY_MY_WORK_TYPE = 1000

        //班长修改我的工种重新发布招聘信息或者下架按钮
        const val MODIFY_MY_WORK_TYPE_AND_PUSH_TYPE = 1001

        //不能修改
        const val NO_MODIFY = 1002

        //第一列可以所以Id
        const val FIRST_COLUMN_ID_WORK = "0"
        const val FIRST_COLUMN_ID_AREA = "1"
    }

    //第一列默认可被单选的id
    var firstColumnCanSingleTapId: List<String>? = null

    /**
     * Read each time a left-column holder is created. FIRST_COLUMN_AREA_STYLE selects the area
     * layout; any other value selects the work layout. Set it before the adapter creates its
     * holders.
     */
    var firstColumnStyle = FIRST_COLUMN_WORK_STYLE

    /**
     * Works the same way for the right column: SECOND_COLUMN_AREA_STYLE selects the area layout,
     * and anything else selects the work layout.
     */
    var secondColumnStyle = SECOND_COLUMN_WORK_STYLE

    //注意选择时的泛型,不然有可能找不到
    var onSingleTapSelectListener: ((ListPickData) -> Unit)? = null

    //点击第三方布局的回调
    var onModifyFooterClick: (() -> Unit)? = null

    //是否为单选Model
    var isSingleTapModel = false

    //第一列是否包含"全部"项
    var isFirstColumnHaveAll = false

    //第二列是否包含"全部"项
    var isSecondColumnHaveAll = false

    //第一列的当前Position
    private var firstColumnCurrentPosition = -1

    //保持顺序
    private val pickedWorkIds = ArrayList<String>()
    /**
     * Holds the entity for each id in pickedWorkIds. getPickedWork reads entities from here in the
     * order of that list.
     */
    private val pickedWorkIdToEntity = HashMap<String, ListPickData>()

    //记录○ID-->最终的pid
    private val pickedWorkIdToPid = LinkedHashMap<String, String>()

    //一级工种列表list
    private val firstColumn = ArrayList<ListPickData>()
    /**
     * Maps each left-column id to its row index; the sourceData setter fills it. It turns ids from
     * picks or retained rows back into the current row.
     */
    private val firstColumnPidToPosition = HashMap<String, Int>()
    /**
     * Maps a row index back to its id. Only submitDataRetainFirstPosition reads it, to remember
     * the current row's id before the data is replaced.
     */
    private val firstColumnPositionToPid = SparseArray<String>()

    //已选择过的ID
    private val pidsOfPickedWorkId = HashSet<String>()

    /**
     * In multi mode, once this many children are picked, a tap on an unpicked child is refused
     * with a toast. Single-tap mode never checks this limit. Example: with 3 picked, a fourth tap
     * shows the toast built from maxPickToast and leaves the state unchanged.
     */
    var maxSelect = 3

    //是否为修改我的工种
    var modifyType = NO_MODIFY

    //第二列初始化位置,保证选择的项在第一个
    private var secondColumnInitPosition = 0

    /**
     * Appends without checking for duplicates; the multi-mode tap path checks contains before
     * calling this. Callers maintain pickedWorkIdToPid and pidsOfPickedWorkId themselves.
     */
    private fun addPickedWork(work: ListPickData) {
        pickedWorkIds.add(work.entityId())
        pickedWorkIdToEntity[work.entityId()] = work
    }

    /**
     * Removing by value takes out the first matching id. The caller also drops the id from
     * pickedWorkIdToPid.
     */
    private fun removePickedWork(work: ListPickData) {
        pickedWorkIds.remove(work.entityId())
        pickedWorkIdToEntity.remove(work.entityId())
    }

    //配置权重
    private var firstColumnWeight = 0.65F
    private var secondColumnWeight = 0.35F


    //table path
    var firstColumnId = "0"

    //toast内容
    var maxPickToast = "最多选择%s个工种"

    //source data
    private var sourceData: List<ListPickData> = listOf()
        set(value) {
            // Rebuilds firstColumn and both index maps from the new list. firstColumn keeps its
            // own list, but the entries themselves are shared. Example: ids "-1", "5" and "9" map
            // to positions 0, 1 and 2.
            field = value
            //刷新整个树结构
            firstColumn.clear()
            firstColumnPidToPosition.clear()
            if (sourceData.isNotEmpty()) {
                firstColumn.addAll(this.sourceData)
                sourceData.forEachIndexed { index, listPickData ->
                    firstColumnPidToPosition[listPickData.entityId()] = index
                    firstColumnPositionToPid.put(index, listPickData.entityId())
                }
            } else {
                firstColumn.clear()
                firstColumnPidToPosition.clear()
            }
        }

    init {
        //横着摆放,默认
        orientation = HORIZONTAL

        firstColumnRv.background = context.resources.getDrawable(R.color.color_f8f8f8)
        firstColumnRv.layoutManager = LinearLayoutManager(context)
        firstColumnRv.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).run {
                weight = firstColumnWeight
                this
            }
        firstColumnRv.adapter = firstColumnAdapter
        // Item animators are off, so the full rebind after every tap redraws rows in place without
        // change animations.
        firstColumnRv.itemAnimator = null

        secondColumnRv.layoutManager = LinearLayoutManager(context)
        secondColumnRv.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).run {
                weight = secondColumnWeight
                this
            }
        secondColumnRv.adapter = secondConcatAdapter
        secondColumnRv.itemAnimator = null

        addView(firstColumnRv)
        addView(secondColumnRv)

        // Assigning here runs the custom setter, which the property initializer skips, so the
        // column collections start in the state the setter leaves them.
        sourceData = listOf()

    }

    /**
     * Leaves firstColumnCurrentPosition and the adapters untouched. Callers must call
     * notifyDataSetChanged afterwards to redraw.
     */
    fun clearPickedWork() {
        //都清空
        pickedWorkIds.clear()
        pickedWorkIdToPid.clear()
        pidsOfPickedWorkId.clear()
        pickedWorkIdToEntity.clear()
    }

    /**
     * When no valid row is current, such as before any data is submitted, this returns a
     * placeholder whose id, name and parent id are empty strings instead of null.
     */
    fun getFirstColumnCurrentPositionEntity(): ListPickData {
        if (firstColumnCurrentPosition >= 0 && firstColumnCurrentPosition < firstColumn.size) {
            return firstColumn[firstColumnCurrentPosition]
        }
        return object : ListPickData {
            override fun entityId(): String {
                return ""
            }

            override fun entityName(): String {
                return ""
            }

            override fun entityPid(): String {
                return ""
            }
        }
    }

    /**
     * With nothing picked, returns the current left entry, or an empty list if no row is valid.
     * With picks, returns them in pick order. The returned copies hold only id, name and parent
     * id, so their childList is the interface's empty default.
     */
    fun getPickedWork(): List<ListPickData> {
        if (pickedWorkIds.isEmpty()) {
            // 如果没有二级item被选中，则返回一级item
            if (firstColumnCurrentPosition < firstColumn.size && firstColumnCurrentPosition >= 0) {
                firstColumn[firstColumnCurrentPosition].run {
                    val id = entityId()
                    val name = entityName()
                    val pId = entityPid()
                    return listOf(object : ListPickData {
                        override fun entityId(): String {
                            return id
                        }

                        override fun entityName(): String {
                            return name
                        }

                        override fun entityPid(): String {
                            return pId
                        }

                    })
                }
            }
            return listOf()
        } else {
            // When isFirstColumnHaveAll is set and row 0 is current, row 0 wins over any picks.
            // Only that entry is returned, and it is the source entity itself rather than a copy.
            if (isFirstColumnHaveAll && firstColumnCurrentPosition == 0 && firstColumn.size > 0) {
                return mutableListOf<ListPickData>().apply {
                    add(firstColumn[0])
                }
            } else {
                return mutableListOf<ListPickData>().apply {

                    pickedWorkIds.forEach {

                        // Ids that have no stored entity are skipped.
                        pickedWorkIdToEntity[it]?.run {
                            val id = entityId()
                            val name = entityName()
                            val pId = entityPid()
                            add(object : ListPickData {
                                override fun entityId(): String {
                                    return id
                                }

                                override fun entityName(): String {
                                    return name
                                }

                                override fun entityPid(): String {
                                    return pId
                                }

                            })
                        }
                    }

                }
            }
        }
    }









    /**
     * 获取选择到的数据
     */
    fun getSecondColumnPickedWork(): List<ListPickData> {
        // Produces the same copies as the last case of getPickedWork, but has no left-column
        // fallback: it returns an empty list when nothing is picked.
        if (pickedWorkIds.isNullOrEmpty()) {
            return listOf()
        } else {
            return pickedWorkIds.mapNotNull {

                pickedWorkIdToEntity[it]?.run {
                    //修饰器模式
                    val id = entityId()
                    val name = entityName()
                    val pId = entityPid()
                    return@mapNotNull object : ListPickData {
                                override fun entityId(): String {
                                    return id
                                }

                                override fun entityName(): String {
                                    return name
                                }

                                override fun entityPid(): String {
                                    return pId
                                }

                        }
                }
            }
        }
    }

    fun notifyDataSetChanged() {
        // A row of -1 becomes 0 here, so the first left entry is current by default.
        if (firstColumnCurrentPosition == -1) {
            //默认选中第一个
            firstColumnCurrentPosition = 0
        }
        if (!firstColumn.isNullOrEmpty()) {

            if (firstColumnCurrentPosition < firstColumn.size && firstColumnCurrentPosition >= 0) {
                // firstColumn is the same ArrayList on every call, and ListAdapter ignores a
                // submit of the list it already holds. The explicit notifyDataSetChanged calls
                // below are what actually rebind rows after a selection change.
                firstColumnAdapter.submitList(firstColumn)
                secondColumnAdapter.submitList(firstColumn[firstColumnCurrentPosition].childList())

                firstColumnAdapter.notifyDataSetChanged()
                // The footer is notified too, because its row count depends on the current left
                // row and on modifyType.
                secondColumnFooterAdapter.notifyDataSetChanged()
                secondConcatAdapter.notifyDataSetChanged()
            } else {
                // The row is out of range, for example after the data shrank. Both columns are
                // emptied, but the row index is kept.
                firstColumnAdapter.submitList(null)
                secondColumnAdapter.submitList(null)

                firstColumnAdapter.notifyDataSetChanged()
                secondColumnFooterAdapter.notifyDataSetChanged()
                secondConcatAdapter.notifyDataSetChanged()
            }
        } else {
            firstColumnAdapter.submitList(null)
            secondColumnAdapter.submitList(null)

            firstColumnAdapter.notifyDataSetChanged()
            secondColumnFooterAdapter.notifyDataSetChanged()
            secondConcatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * In single-tap mode, a tap on an entry listed in firstColumnCanSingleTapId, or on an entry
     * with no children, picks that left entry itself and notifies onSingleTapSelectListener. Other
     * entries just become current. In multi mode a tap on the current row does nothing, and picks
     * survive switching rows.
     */
    override fun onFirstColumnItemClick(id: String, position: Int) {
        if (isSingleTapModel) {
            if ((firstColumnCanSingleTapId?.contains(id) == true) || firstColumn[position].childList<ListPickData>()
                    .isEmpty()
            ) {
                clearPickedWork()
                pidsOfPickedWorkId.clear()
                firstColumn[position].let {
                    addPickedWork(it)
                    pidsOfPickedWorkId.add(it.entityId())
                    onSingleTapSelectListener?.invoke(it)
                }
            }
        } else {
            if (position == firstColumnCurrentPosition) {
                return
            }
        }
        firstColumnCurrentPosition = position
        notifyDataSetChanged()
        val currentWork = firstColumn[firstColumnCurrentPosition]
        //滚动到第二个可显示的位置
        //先发现有选中的项目
        //一级分类下,找出在第几个位置,如果有
        secondColumnInitPosition = -1
        // Finds the smallest index among the new row's children that is picked, checking each
        // picked id against every child. Example: picks at child indexes 7 and 5 give 5.
        pickedWorkIds.forEach { pickedWorkId ->
            currentWork.childList<ListPickData>().mapIndexed { index, listPickData -> Pair(index, listPickData) }
                .forEach { entity ->
                    if (entity.second.entityId() == pickedWorkId) {
                        if (secondColumnInitPosition == -1) {
                            secondColumnInitPosition = entity.first
                        } else {
                            if (entity.first < secondColumnInitPosition) {
                                secondColumnInitPosition = entity.first
                            }
                        }
                    }
                }
        }

        // If nothing under this row is picked, the column starts at the top. The scroll is posted
        // so it runs after the new list is laid out, and it lands three rows before the target.
        // Example: index 5 scrolls to 2, which puts the pick in the fourth visible row; indexes
        // below 3 scroll to 0.
        if (secondColumnInitPosition == -1) {
            secondColumnInitPosition = 0
        }
        //scroll To
        secondColumnRv.post {
            (secondColumnRv.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                if (secondColumnInitPosition < 3) 0 else (secondColumnInitPosition - 3),
                0
            )
        }
    }

    /**
     * Single-tap mode replaces the selection with this child and marks the child's own parent id,
     * which the right adapter also checks before highlighting. Multi mode toggles: a picked child
     * is removed, and an unpicked one is added under the current left row unless maxSelect is
     * reached.
     */
    override fun onSecondColumnItemClick(workData: ListPickData, position: Int) {

        if (isSingleTapModel) {
            clearPickedWork()
            //保存某个工种要保存全部数据
            addPickedWork(workData)
            pidsOfPickedWorkId.clear()
            pidsOfPickedWorkId.add(workData.entityPid())
            onSingleTapSelectListener?.invoke(workData)


        } else {

            if (pickedWorkIds.contains(workData.entityId())) {

                removePickedWork(workData)
                pickedWorkIdToPid.remove(workData.entityId())
                // Rebuilds the marker set from the remaining picks, so a left entry loses its
                // marker only when none of its picks remain. Example: picks 11 and 12 under row id
                // 5. Removing 11 keeps 5 marked; removing 12 as well clears the mark.
                pidsOfPickedWorkId.clear()
                pickedWorkIdToPid.entries.forEach {
                    pidsOfPickedWorkId.add(it.value)
                }
            } else {
                //判断是否已达到最大选择数
                if (pickedWorkIds.size >= maxSelect) {
                    ToastUtils(context).showLong(String.format(maxPickToast, maxSelect))
                    // Returns before notifyDataSetChanged, so nothing is redrawn when the limit
                    // refuses the tap.
                    return
                } else {

                    addPickedWork(workData)
                    // The pick is filed under the current left row's id, not under the child's own
                    // parent id.
                    firstColumn[firstColumnCurrentPosition].entityId().apply {
                        pickedWorkIdToPid[workData.entityId()] = this
                        pidsOfPickedWorkId.add(this)
                    }
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * 设置权重
     */
    fun setWeight(firstColumnWeight: Float, secondColumnWeight: Float) {
        (firstColumnRv.layoutParams as LayoutParams).run {
            // Reassigning the params makes the view lay out again with the new weight.
            weight = firstColumnWeight
            firstColumnRv.layoutParams = this
        }
        (secondColumnRv.layoutParams as LayoutParams).run {
            weight = secondColumnWeight
            secondColumnRv.layoutParams = this
        }
    }

    /**
     * 只更新数据
     */
    fun submitData(sourceData: List<ListPickData>?, pickedWorkList: List<ListPickData> = listOf()) {
        // A null list becomes empty, and the row is reset to -1 so updatePickedWork chooses it
        // afresh. updatePickedWork clears the picks again and rebuilds them from pickedWorkList.
        clearPickedWork()
        pidsOfPickedWorkId.clear()
        firstColumnCurrentPosition = -1
        firstColumn.clear()
        if (sourceData == null) {
            //不可以为空
            this.sourceData = listOf()
        } else {
            this.sourceData = sourceData
        }

        updatePickedWork(pickedWorkList)
    }

    /**
     * 保持第一级主列表的选择位置
     */
    fun submitDataRetainFirstPosition(sourceData: List<ListPickData>?, pickedWorkList: List<ListPickData> = listOf()) {
        // Captures the current row's id from the old data before it is replaced; if no row is
        // valid it uses an empty id, which updatePickedWork ignores. Example: row 2 had id 30 and
        // the new data lists 30 at index 4, so row 4 becomes current.
        val selectPId: String = if (firstColumnCurrentPosition >= 0 &&firstColumnCurrentPosition < firstColumn.size) firstColumnPositionToPid[firstColumnCurrentPosition] ?: "" else ""

        clearPickedWork()
        pidsOfPickedWorkId.clear()
        firstColumn.clear()
        if (sourceData == null) {
            //不可以为空
            this.sourceData = listOf()
        } else {
            this.sourceData = sourceData
        }

        updatePickedWork(pickedWorkList, true, selectPId)
    }

    /**
     * Rebuilds the selection from entities, chooses the current left row, refreshes and scrolls.
     * After the mode branches, both modes share the same steps: a row still at -1 becomes 0, and
     * then a retained id overrides that choice.
     */
    fun updatePickedWork(pickedWorks: List<ListPickData>, isRetainFirstPosition: Boolean = false, idRetain: String = "") {
        //更新用户之前的选择
        clearPickedWork()
        firstColumnCurrentPosition = -1
        if (isSingleTapModel) {
            if (pickedWorks.isNotEmpty()) {
                //只有一个
                pickedWorks[0].apply {
                    addPickedWork(this)
                    if (entityPid() == firstColumnId) {
                        if (firstColumnPidToPosition.containsKey(entityId())) {
                            //说明点击的是一级item 工种
                            firstColumnCurrentPosition = firstColumnPidToPosition[entityId()]!!
                            pidsOfPickedWorkId.add(entityId())
                        }
                    } else if (entityId() == "-1") {
                        if (firstColumnPidToPosition.containsKey(entityPid())) {
                            //说明点击的是一级item 工种
                            firstColumnCurrentPosition = firstColumnPidToPosition[entityPid()]!!
                            pidsOfPickedWorkId.add(entityPid())
                        }
                    } else {
                        //寻找第二级匹配的
                        var firstLevelIndexTmp = 0
                        firstColumn.forEach {
                            var secondLevelIndexTmp = 0
                            it.childList<ListPickData>().forEachIndexed { index, listPickData ->
                                if (entityId() == listPickData.entityId()) {
                                    firstColumnCurrentPosition = firstLevelIndexTmp
                                    secondColumnInitPosition = secondLevelIndexTmp
                                    pidsOfPickedWorkId.add(entityPid())
                                }
                                secondLevelIndexTmp++
                            }
                            firstLevelIndexTmp++
                        }
                    }
                }

            } else {
                //默认是第一个
                firstColumnCurrentPosition = 0
            }
        } else {

            if (pickedWorks.isNotEmpty()) {
                // Entities whose id is a left-column id are not picked, and the first of them sets
                // the current row. All other entities become picks in the given order.
                pickedWorks.forEach {

                    if (firstColumnPidToPosition.containsKey(it.entityId())) {
                        if (firstColumnCurrentPosition == -1) {
                            //说明点击的是一级item 工种
                            firstColumnCurrentPosition = firstColumnPidToPosition[it.entityId()]!!
                        }
                        //说明Entity是一级分类
                    } else {
                        addPickedWork(it)
                    }
                }

                //尝试将每一个二级分类的第一层
                pickedWorkIds.forEach {
                    // Finds the left entry each pick belongs to, in priority order: first the
                    // children of the "-1" entry, then those of "-2", then those of the other
                    // entries. Example: an id listed under both "-1" and entry 5 is filed under
                    // "-1".
                    var containBySpecialLevel = false
                    firstColumnPidToPosition["-1"]?.let { specialLevelOnePosition ->
                        firstColumn[specialLevelOnePosition].childList<ListPickData>()
                                .forEach { secondLevelEntry ->
                                    if (secondLevelEntry.entityId() == it) {
                                        pickedWorkIdToPid[it] = "-1"
                                        containBySpecialLevel = true
                                    }
                                }
                    }
                    if (!containBySpecialLevel) {
                        firstColumnPidToPosition["-2"]?.let { specialLevelOnePosition ->
                            firstColumn[specialLevelOnePosition].childList<ListPickData>()
                                .forEach { secondLevelEntry ->
                                    if (secondLevelEntry.entityId() == it) {
                                        pickedWorkIdToPid[it] = "-2"
                                        containBySpecialLevel = true
                                    }
                                }

                        }
                    }
                    if (!containBySpecialLevel) {
                        //更换成第二级分类的循环
                        firstColumnPidToPosition.entries.forEach { firstLevelEntry ->
                            //第一级分类
                            //从第一级分类的二级分类中一级Pid开始寻找并记录那些一级pid有选择的
                            if (firstLevelEntry.key != "-2" && firstLevelEntry.key != "-1") {
                                // Among the other entries, the last match in HashMap iteration
                                // order wins. An id found under no entry gets no mapping, and
                                // therefore no marker.
                                firstColumn[firstLevelEntry.value].childList<ListPickData>()
                                    .forEach { secondLevelEntry ->
                                        if (secondLevelEntry.entityId() == it) {
                                            pickedWorkIdToPid[it] = firstLevelEntry.key
                                        }
                                    }
                            }
                        }
                    }
                }

                //设置选择的item的一些信息
                if (firstColumnCurrentPosition == -1) {
                    //如果上面都没触发,则选择位置最靠前的一级Pid
                    pickedWorkIdToPid.values.forEach {
                        // Each owning entry gets a marker. If no row has been chosen yet, the
                        // smallest owning position becomes current. Example: picks filed under
                        // positions 4 and 2 make row 2 current.
                        if (firstColumnPidToPosition.containsKey(it)) {
                            pidsOfPickedWorkId.add(it)
                            if (firstColumnCurrentPosition == -1) {
                                firstColumnPidToPosition[it]?.let { position ->
                                    firstColumnCurrentPosition = position
                                }
                            } else {
                                firstColumnPidToPosition[it]?.let { position ->
                                    //取最小值
                                    if (firstColumnCurrentPosition > position) {
                                        firstColumnCurrentPosition = position
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // A left entity in the input already chose the row, so only the markers are
                    // filled here.
                    pickedWorkIdToPid.values.forEach {
                        if (firstColumnPidToPosition.containsKey(it)) {
                            pidsOfPickedWorkId.add(it)

                        }
                    }
                }
            } else {
                // With no picks, the "-1" entry is preferred, then "-2". If neither exists, the
                // row falls to 0 below.
                if (firstColumnPidToPosition.containsKey("-1")) {
                    firstColumnCurrentPosition = firstColumnPidToPosition["-1"]!!
                } else if (firstColumnPidToPosition.containsKey("-2")) {
                    firstColumnCurrentPosition = firstColumnPidToPosition["-2"]!!
                }
            }
        }
        // Both modes end here, so a row of -1 never reaches notifyDataSetChanged.
        if (firstColumnCurrentPosition == -1) {
            //默认是第一个
            firstColumnCurrentPosition = 0
        }

        // A retained id from submitDataRetainFirstPosition overrides the row chosen above, as long
        // as that id is still a left entry.
        if (isRetainFirstPosition && idRetain.isNotEmpty()) {
            firstColumnPidToPosition[idRetain]?.let {
                firstColumnCurrentPosition = it
            }
        }

        //刷新视图
        notifyDataSetChanged()
        // Single-tap mode scrolls the right column to secondColumnInitPosition as it was last set,
        // either by the child search above or by an earlier tap.
        if (isSingleTapModel) {
            if (firstColumnCurrentPosition >= 0 && firstColumnCurrentPosition < firstColumn.size) {
                firstColumnRv.post {
                    (firstColumnRv.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                        if (firstColumnCurrentPosition < 3) 0 else (firstColumnCurrentPosition - 3),
                        0
                    )
                }
                //修改一级item之后去修改二级item的滚动去向
                secondColumnRv.post {
                    (secondColumnRv.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                        if (secondColumnInitPosition < 3) 0 else (secondColumnInitPosition - 3),
                        0
                    )
                }
            }
        } else {
            // Multi mode recomputes the right column's target as the smallest picked child index
            // under the current row, the same way onFirstColumnItemClick does. It then scrolls
            // both columns to three rows before their targets.
            if (firstColumnCurrentPosition >= 0 && firstColumnCurrentPosition < firstColumn.size) {
                //滚动到第二个可显示的位置
                //先发现有选中的项目
                val currentWork = firstColumn[firstColumnCurrentPosition]

                //一级分类下,找出在第几个位置,如果有
                secondColumnInitPosition = -1
                pickedWorkIds.forEach { pickedWorkId ->
                    currentWork.childList<ListPickData>()
                        .mapIndexed { index, listPickData -> Pair(index, listPickData) }
                        .forEach { entity ->
                            if (entity.second.entityId() == pickedWorkId) {
                                if (secondColumnInitPosition == -1) {
                                    secondColumnInitPosition = entity.first
                                } else {
                                    if (entity.first < secondColumnInitPosition) {
                                        secondColumnInitPosition = entity.first
                                    }
                                }

                            }
                        }
                }
                if (secondColumnInitPosition == -1) {
                    secondColumnInitPosition = 0
                }
                //scroll To
                firstColumnRv.post {
                    (firstColumnRv.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                        if (firstColumnCurrentPosition < 3) 0 else (firstColumnCurrentPosition - 3),
                        0
                    )
                }
                //修改一级item之后去修改二级item的滚动去向
                secondColumnRv.post {
                    (secondColumnRv.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
                        if (secondColumnInitPosition < 3) 0 else (secondColumnInitPosition - 3),
                        0
                    )
                }
            }
        }

    }

    /**
     * 第一列的适配器
     */
    inner class FirstColumnWorkAdapter : ListAdapter<ListPickData, FirstColumnWorkViewHolder>(ListItemCompare()) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FirstColumnWorkViewHolder {
            return FirstColumnWorkViewHolder.instance(parent, firstColumnStyle)
        }

        /**
         * The click listener keeps the position from this bind; every state change rebinds all
         * rows, so the position stays current. The current row gets the primary colour and a
         * visible indicator. Other rows are black, with the indicator INVISIBLE so it still takes
         * up space. The tip icon shows for ids in pidsOfPickedWorkId, except in single-tap mode.
         */
        override fun onBindViewHolder(holder: FirstColumnWorkViewHolder, position: Int) {
            val item = getItem(position)
            holder.clContent.setOnClickListener {
                onFirstColumnItemClick(item.entityId(), position)
            }
            holder.tvFirstRow.text = item.entityName()
            if (firstColumnCurrentPosition == position) {

                holder.tvFirstRow.setTextColor(context.resources.getColor(R.color.colorPrimary))
                holder.vCurrentPosition.visibility = View.VISIBLE
                //已选择文案
                if (pidsOfPickedWorkId.contains(item.entityId())) {
                    if (isSingleTapModel) {
                        holder.ivTips.visibility = View.GONE
                    } else {
                        holder.ivTips.visibility = VISIBLE
                    }
                } else {
                    holder.ivTips.visibility = View.GONE
                }
            } else {
                if (pidsOfPickedWorkId.contains(item.entityId())) {
                    if (isSingleTapModel) {
                        holder.ivTips.visibility = View.GONE
                    } else {
                        holder.ivTips.visibility = VISIBLE
                    }
                    holder.tvFirstRow.setTextColor(context.resources.getColor(R.color.black))

                } else {
                    holder.ivTips.visibility = View.GONE
                    holder.tvFirstRow.setTextColor(context.resources.getColor(R.color.black))
                }
                holder.vCurrentPosition.visibility = INVISIBLE
            }
        }
    }

    /**
     * Views are looked up once in instance. Every layout it inflates must contain clContent,
     * tvFirstColumn, ivTips and vCurrentPosition.
     */
    class FirstColumnWorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var clContent: ConstraintLayout
        lateinit var tvFirstRow: TextView
        lateinit var ivTips: ImageView
        lateinit var vCurrentPosition: View

        companion object {
            /**
             * Unknown style values fall back to the work layout.
             */
            fun instance(parent: ViewGroup, style: Int = 0): FirstColumnWorkViewHolder {
                val layoutId = when (style) {
                    FIRST_COLUMN_AREA_STYLE -> {
                        R.layout.widget_first_column_pick_area_view_item
                    }
                    FIRST_COLUMN_WORK_STYLE -> {
                        R.layout.widget_first_column_work_mulitple_pick_view_item
                    }
                    else -> {
                        R.layout.widget_first_column_work_mulitple_pick_view_item
                    }
                }


                val inflate: View =
                    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                return FirstColumnWorkViewHolder(inflate).apply {
                    this.clContent = inflate.findViewById(R.id.clContent)
                    this.tvFirstRow = inflate.findViewById(R.id.tvFirstColumn)
                    this.ivTips = inflate.findViewById(R.id.ivTips)
                    this.vCurrentPosition = inflate.findViewById(R.id.vCurrentPosition)
                }
            }
        }
    }

    /**
     * Its list is the current left entry's children, which notifyDataSetChanged submits.
     */
    inner class SecondColumnWorkAdapter :
        ListAdapter<ListPickData, SecondColumnWorkViewHolder>(ItemCompare()) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SecondColumnWorkViewHolder {
            return SecondColumnWorkViewHolder.instance(parent, secondColumnStyle)
        }

        override fun onBindViewHolder(holder: SecondColumnWorkViewHolder, position: Int) {
            val item = getItem(position)
            holder.clContent.setOnClickListener {
                onSecondColumnItemClick(item, position)
            }
            holder.tvSecondRow.text = item.entityName()
            // In single-tap mode, a child is highlighted only if its id is picked and its own
            // parent id is marked, so the same id under another parent stays black. Multi mode
            // checks the id alone, so a child listed under two entries shows as picked in both.
            if (isSingleTapModel) {
                if (pickedWorkIds.contains(item.entityId()) && pidsOfPickedWorkId.contains(item.entityPid())) {
                    holder.tvSecondRow.setTextColor(context.resources.getColor(R.color.colorPrimary))
                } else {
                    holder.tvSecondRow.setTextColor(context.resources.getColor(R.color.black))
                }

            } else {
                if (pickedWorkIds.contains(item.entityId())) {
                    holder.tvSecondRow.setTextColor(context.resources.getColor(R.color.colorPrimary))
                } else {
                    holder.tvSecondRow.setTextColor(context.resources.getColor(R.color.black))
                }
            }
        }
    }

    /**
     * Every layout used here must contain clContent and tvSecondRow.
     */
    class SecondColumnWorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var clContent: ConstraintLayout
        lateinit var tvSecondRow: TextView

        companion object {
            fun instance(parent: ViewGroup, style: Int = 1): SecondColumnWorkViewHolder {
                val layoutId = when (style) {
                    SECOND_COLUMN_AREA_STYLE -> {
                        R.layout.widget_second_column_pick_area_view_item
                    }
                    SECOND_COLUMN_WORK_STYLE -> {
                        R.layout.widget_second_column_work_mulitple_pick_view_item
                    }
                    else -> {
                        R.layout.widget_second_column_work_mulitple_pick_view_item
                    }
                }

                val inflate: View =
                    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                return SecondColumnWorkViewHolder(inflate).apply {
                    this.clContent = inflate.findViewById(R.id.clContent)
                    this.tvSecondRow = inflate.findViewById(R.id.tvSecondRow)
                }
            }
        }
    }

    /**
     * 第二列底部的布局
     */
    class SecondColumnFooterViewHolder(itemView: View, var itemType: Int) :
            RecyclerView.ViewHolder(itemView)
    /**
     * 第二列底部的布局
     */
    inner class SecondColumnFooterWorkAdapter :
            ListAdapter<Int, SecondColumnFooterViewHolder>(FooterTypeCompare()) {

        /**
         * The view type is modifyType itself, so after modifyType changes, new holders use the
         * matching footer layout.
         */
        override fun getItemViewType(position: Int): Int {
            return modifyType
        }

        /**
         * No list is submitted to this adapter; the count alone decides whether the footer shows.
         * The count is one only when modifyType is MODIFY_MY_WORK_TYPE or
         * MODIFY_MY_WORK_TYPE_AND_PUSH_TYPE and the current left entry's id is "-2". In every
         * other case it is zero.
         */
        override fun getItemCount(): Int {
            if (modifyType == MODIFY_MY_WORK_TYPE && (firstColumnCurrentPosition >= firstColumn.size || "-2" != firstColumn[firstColumnCurrentPosition].entityId())) {
                return 0
            }
            if (modifyType == MODIFY_MY_WORK_TYPE_AND_PUSH_TYPE && (firstColumnCurrentPosition >= firstColumn.size || "-2" != firstColumn[firstColumnCurrentPosition].entityId())) {
                return 0
            }
            if (modifyType != MODIFY_MY_WORK_TYPE && modifyType != MODIFY_MY_WORK_TYPE_AND_PUSH_TYPE) {
                return 0
            }
            return 1
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): SecondColumnFooterViewHolder {

            // Any other type gets an empty plain View, but getItemCount returns zero for those
            // types, so it never shows.
            val inflate: View = when (modifyType) {
                MODIFY_MY_WORK_TYPE -> {
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.widget_second_column_footer_only_modify_mulitple_pick_view,
                            parent,
                            false
                    )
                }
                MODIFY_MY_WORK_TYPE_AND_PUSH_TYPE -> {
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.widget_second_column_footer_modify_and_push_mulitple_pick_view,
                            parent,
                            false
                    )
                }
                else -> {
                    View(parent.context)
                }
            }

            return SecondColumnFooterViewHolder(inflate, viewType)
        }

        /**
         * Both footer layouts forward taps on cvBtn to onModifyFooterClick. A layout without cvBtn
         * simply gets no listener.
         */
        override fun onBindViewHolder(holder: SecondColumnFooterViewHolder, position: Int) {
            when (holder.itemType) {
                MODIFY_MY_WORK_TYPE -> {
                    holder.itemView.findViewById<View>(R.id.cvBtn)?.setOnClickListener {
                        onModifyFooterClick?.invoke()
                    }
                }
                MODIFY_MY_WORK_TYPE_AND_PUSH_TYPE -> {
                    holder.itemView.findViewById<View>(R.id.cvBtn).let {
                        it?.setOnClickListener {
                            onModifyFooterClick?.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Two entries are the same item when both id and parent id match. Contents use the same test,
     * so a renamed entry with unchanged ids is not reported as changed by the diff. The explicit
     * notifyDataSetChanged calls still redraw it.
     */
    private class ListItemCompare : DiffUtil.ItemCallback<ListPickData>() {
        override fun areItemsTheSame(oldItem: ListPickData, newItem: ListPickData): Boolean {
            return (oldItem.entityId() == newItem.entityId()) && (oldItem.entityPid() == newItem.entityPid())
        }

        override fun areContentsTheSame(
            oldItem: ListPickData,
            newItem: ListPickData
        ): Boolean {
            return (oldItem.entityId() == newItem.entityId()) && (oldItem.entityPid() == newItem.entityPid())
        }
    }

    /**
     * Uses the same rule as ListItemCompare, applied to the right column.
     */
    private class ItemCompare : DiffUtil.ItemCallback<ListPickData>() {
        override fun areItemsTheSame(oldItem: ListPickData, newItem: ListPickData): Boolean {
            return (oldItem.entityId() == newItem.entityId()) && (oldItem.entityPid() == newItem.entityPid())
        }

        override fun areContentsTheSame(
            oldItem: ListPickData,
            newItem: ListPickData
        ): Boolean {
            return (oldItem.entityId() == newItem.entityId()) && (oldItem.entityPid() == newItem.entityPid())
        }
    }

    private class FooterTypeCompare : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem

        }

        override fun areContentsTheSame(
                oldItem: Int,
                newItem: Int
        ): Boolean {
            return oldItem == newItem
        }
    }
}


// 将工种的所有类型全部拼起来
fun List<ListPickData>.toAppendName(symbol: String = "，"): String {
    // Joins the entity names with symbol between them and no separator at the end. Example: names
    // A, B and C give "A，B，C"; an empty list gives an empty string.
    val sbAll = StringBuilder()
    this.forEachIndexed { index, data ->
        sbAll.append(data.entityName())
        if (index < this.size - 1) {
            sbAll.append(symbol)
        }
    }
    return sbAll.toString()
}
