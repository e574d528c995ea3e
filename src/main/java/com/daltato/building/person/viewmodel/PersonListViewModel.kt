/*
 * Fetches one page of persons for the current page index and keyword, parses the JSON reply, and
 * publishes the page rows and the overall total through LiveData. filterOne and filterTwo are
 * never assigned here, so every request sends them as null.
 */
package com.daltato.building.person.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.PersonListREntity
import com.daltato.building.model.entity.PersonsEntity
import io.reactivex.functions.Consumer

class PersonListViewModel : BaseViewModel() {
    var pageIndex = 1
    private var filterOne: String? = null
    private var filterTwo: String? = null
    var keyword: String? = null

    val personsLiveData = MutableLiveData<List<PersonsEntity>>()
    val totalLiveData = MutableLiveData<String>()

    fun loadPersons() {
        subscribeWithError(BuildApi.getPersonListAll(
                pageIndex, keyword, filterOne, filterTwo), Consumer<String> { s ->
            val result = JsonParser2.parse<PersonListREntity>(s, PersonListREntity::class.java)
            if (result != null) {
                personsLiveData.value = result.persons.data
                // Only the first reported total is kept
                if (totalLiveData.value == null) {
                    totalLiveData.value = result.total
                }
            } else {
                // A reply that cannot be parsed is passed on whole as the error message.
                postErrorMessage(s)
            }
        })
    }
}
