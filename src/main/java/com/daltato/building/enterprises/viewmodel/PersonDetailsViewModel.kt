/*
 * Loads one person's details and publishes them through a LiveData. The person is identified by
 * the KEY_DATA string extra of the activity passed to the constructor. That id is read once at
 * construction, so loadPerson always requests the same person.
 */
package com.daltato.building.enterprises.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseActivity
import com.base.base.BaseViewModel
import com.base.http.JsonParser2 as JsonParser
import com.daltato.building.api.BuildApi
import com.daltato.building.model.entity.PersonDetailsREntity
import com.daltato.building.model.entity.PersonsEntity
import io.reactivex.functions.Consumer

class PersonDetailsViewModel(activity: BaseActivity) : BaseViewModel() {
    var personId:String = ""

    init {
        val intent = activity.intent

        // A missing extra leaves the id as an empty string, which is still sent with the request.
        personId = intent.getStringExtra("KEY_DATA") ?: ""

    }


    private val personLiveData = MutableLiveData<PersonsEntity>()

    fun getPerson():MutableLiveData<PersonsEntity>{
        return personLiveData
    }

    fun loadPerson(){
        subscribeWithDialogError(BuildApi.getPersonDetails(personId),
                object: Consumer<String>{
                    override fun accept(t: String?) {
                        val personDetailsREntity = JsonParser.parse<PersonDetailsREntity>(
                            t,
                            PersonDetailsREntity::class.java
                        )
                        // setValue must run on the main thread, so this consumer is expected to be
                        // called there. On a null parse result the raw body is posted as the
                        // error, and the previous person stays published.
                        if(personDetailsREntity != null){
                            personLiveData.setValue(personDetailsREntity.person)
                        }else{
                            postErrorMessage(t)
                        }
                    }

                })


    }
}
