/*
 * Loads pages of the persons linked to the KEY_DATA extra of the creating activity. Each row is
 * unwrapped to its person_detail, and the resulting list is published along with the total count
 * as text. The caller stores the page before each loadPersons call.
 */
package com.daltato.building.enterprises.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseActivity
import com.base.base.BaseViewModel
import com.base.http.JsonParser2 as JsonParser
import com.base.util.Lists
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.PersonInListREntity
import com.daltato.building.model.entity.PersonsEntity
import io.reactivex.functions.Consumer

class PersonInViewModel(activity: BaseActivity) : BaseViewModel() {

    /**
     * Starts at 0.
     */
    private var page = 0

    private val persons = MutableLiveData<List<PersonsEntity>>()

    fun getPersons(): MutableLiveData<List<PersonsEntity>> {
        return persons
    }

    private val totalLiveData = MutableLiveData<String>()

    fun getTotal():MutableLiveData<String>{
        return totalLiveData
    }


    private var dataKey:String?=null

    init {
        // The !! makes construction throw when the intent or the extra is missing.
        dataKey = activity.intent?.getStringExtra("KEY_DATA")!!

    }

    fun setPage(page:Int){
        this.page = page
    }


    fun loadPersons(){
        subscribeWithDialogError(
            BuildApi.getPersonList(page, dataKey), Consumer<String> {
                val personInListREntity = JsonParser.parse<PersonInListREntity>(
                    it,
                    PersonInListREntity::class.java
                )
                if (personInListREntity != null) {
                    // A new list is built for each response, so an empty data list publishes an
                    // empty list. A null row throws at the !! inside the loop.
                    val personList = Lists.newArrayList<PersonsEntity>()
                    if (!Lists.isEmpty(personInListREntity.persons.data)) {
                        personInListREntity.persons.data.forEach { itData ->
                            personList.add(itData!!.person_detail)
                        }
                    }

                    persons.value = personList
                    // The total is converted to text and written only once, from the first
                    // successful response. Later pages leave it unchanged.
                    if (totalLiveData.value == null) {
                        totalLiveData.value = personInListREntity.persons.total.toString()
                    }


                }else{
                    postErrorMessage(it)
                }
            })
    }

}
