/*
 * Holds a work picker's selection state as LiveData for the view to observe: area, a multi-select
 * list and three hierarchy levels. Each select setter writes its LiveData first, then calls an
 * overridable change hook. The public lambda properties wrap those setters and call a second hook,
 * so a view can pass them directly as callbacks. Subclasses override the empty open functions to
 * react.
 */
package com.daltato.worknew.base.vm

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.widget.work.ListPickData

open class WorkSkeletonViewModel : ClassTypeViewModel() {
    private val _intLiveData = MutableLiveData<Int>()
    private val _booleanLiveData = MutableLiveData<Boolean>()
    //选中地区改变
    private val _selectedArea = MutableLiveData<AreaHaveZone>()
    fun getSelectedArea(): LiveData<AreaHaveZone> = _selectedArea
    fun selectArea(selected: AreaHaveZone) {
        _selectedArea.value = selected
        // The value is set before the hook runs, so the hook can already read the new area through
        // getSelectedArea.
        onAreaChanged(selected)
    }
    //选中列表更新
    private val _selectedList = MutableLiveData<List<ListPickData>>()
    fun getSelectedList(): LiveData<List<ListPickData>> = _selectedList
    fun selectList(selected: List<ListPickData>) {
        _selectedList.value = selected
        onListSelected(selected)

    }
    //错误信息
    private val _errorMessage=MutableLiveData<String>()
    /**
     * The mutable instance itself is exposed, so outside code can post error messages.
     */
    val errorMessage:MutableLiveData<String> =_errorMessage
    //选中的第一层级
    private val _selectedFirstLevel =MutableLiveData<ListPickData>()
    fun getSelectedFirstLevel():LiveData<ListPickData> =_selectedFirstLevel
    fun selectFirstLevel(selected: ListPickData) {
        _selectedFirstLevel.value=selected
        onFirstSelectionChanged(selected)
    }
    //选中的第二层级
    private val _selectedSecondLevel =MutableLiveData<ListPickData>()
    fun getSelectedSecondLevel():LiveData<ListPickData> =_selectedSecondLevel
    fun selectSecondLevel(selected: ListPickData) {
        _selectedSecondLevel.value=selected
        onSecondSelectionChanged(selected)
    }

    //选中的第三层级
    private val _selectedThirdLevel =MutableLiveData<ListPickData>()
    val selectedThirdLevel:LiveData<ListPickData> =_selectedThirdLevel
    /**
     * CallSuper makes overrides call this body, so the third-level LiveData is still updated.
     */
    @CallSuper
    open fun selectThirdLevel(selected: ListPickData){
        _selectedThirdLevel.value=selected
    }


    //选中地区hook
    open fun onAreaSelectedHook( item: AreaHaveZone){}
    /**
     * Runs two hooks in order: onAreaChanged from inside selectArea, then onAreaSelectedHook.
     */
    val onAreaSelected: (AreaHaveZone) -> Unit = {
        selectArea(it)
        onAreaSelectedHook(it)
    }
    //选中工种hook
    open fun onListUpdated( list: List<ListPickData>){}
    /**
     * Declared var, so a view can replace it. A replacement skips selectList, the statistics call
     * and onListUpdated.
     */
    var onListChanged:(List<ListPickData>)->Unit={
        selectList(it)
        addMyClassifyNumStatistics(it)
        onListUpdated(it)

    }

    open fun onFirstSelected( item: ListPickData){}
    /**
     * The first argument is ignored; only the new selection is stored and forwarded.
     */
    val onFirstLevelSelected: (ListPickData?, ListPickData) -> Unit = { _, select ->
        selectFirstLevel(select)
        onFirstSelected(select)
    }
    open fun onSecondSelected(item: ListPickData){}
    val onSecondLevelSelected: (ListPickData?, ListPickData) -> Unit = { _, select ->
        selectSecondLevel(select)
        onSecondSelected(select)
    }
    open fun onThirdSelected( item: ListPickData){}
    val onThirdLevelSelected: (ListPickData?, ListPickData) -> Unit = { _, select ->
        selectThirdLevel(select)
        onThirdSelected(select)
    }
    //刷新
    open fun onRefreshHook(){}
    /**
     * Also a var; by default it only forwards to onRefreshHook.
     */
    var onRefresh:()->Unit={
        onRefreshHook()
    }

    //以下是默认钩子函数
    open fun onAreaChanged(selected: AreaHaveZone){}
    open fun onListSelected(selected: List<ListPickData>){}
    open fun onFirstSelectionChanged( selected: ListPickData){}
    open fun onSecondSelectionChanged( selected: ListPickData){}
    /**
     * Nullable but starts as an empty string.
     */
    var searchKeyword: String? = ""

}
