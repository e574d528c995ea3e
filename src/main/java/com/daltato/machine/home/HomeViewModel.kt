/*
 * Loads share info, the user's address and the home lists from MacHomeApi, and publishes each
 * result through LiveData for the fragment to observe. loadAddressInfo turns the returned province
 * and city into an AreaMacEntity and pushes it into MacUserRepository's area LiveData. The
 * fragment observes that LiveData and answers by calling loadHomeData, so loading the address
 * leads on to loading the home lists.
 */
package com.daltato.machine.home

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.util.Md5Utils
import com.base.util.helpers.DateUtils
import com.daltato.common.UserManager
import com.daltato.machine.http.ApiException
import com.daltato.machine.model.MacHomeApi
import com.daltato.machine.model.MacUserRepository
import com.daltato.machine.model.entity.AddressEntity
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.HomeDataEntity
import com.daltato.machine.model.entity.ShareEntity
import com.daltato.machine.repository.MacRepository
import io.reactivex.functions.Consumer

class HomeViewModel: BaseViewModel() {

    val homeData: MutableLiveData<HomeDataEntity> = MutableLiveData()

    var area: AreaMacEntity? = null

    private var loading = MutableLiveData<Boolean>()

    val shareData: MutableLiveData<ShareEntity> = MutableLiveData()

    //app下载地址
    val appUrl: MutableLiveData<String> = MutableLiveData()

    // 请求签名：MD5(密钥 + 手机号 + 日期) 取前 18 位
    private fun getSignKey(): String {
        // The day stamp uses yyyyMMdd, so the signature changes at each day boundary. substring
        // throws if the digest is shorter than 18 characters.
        val strTime = DateUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")
        return Md5Utils.md5("SIGN_KEY_PLACEHOLDER" + UserManager.getInstance().tel + strTime).substring(0, 18)
    }

    fun loadShareInfo(){
        val apiManager = MacHomeApi
        subscribeWithDialogError(apiManager.requestShareInfo(), Consumer {
            if (it.isSuccess) {
                shareData.value = it.content
            }
        })
    }

    fun loadAddressInfo(){
        val apiManager = MacHomeApi
        val phone=UserManager.getInstance().tel
        subscribeWithDialogError(apiManager.requestAddressAndUserInfo(phone,getSignKey()), Consumer {
            if (it.isSuccess) {
                var areaMacEntity : AreaMacEntity = AreaMacEntity()
                var addressEntity = it.content.addr
                var province: AddressEntity.Companion.Info = addressEntity.province
                var city: AddressEntity.Companion.Info? = addressEntity.city
                // Province id "1" becomes the area itself with parent "0". If there is no city,
                // the province becomes the area with parent "1". Otherwise the city becomes the
                // area with the province as parent; e.g. province 5 with city 51 gives id 51, pid
                // 5.
                if(province.id=="1"){
                    areaMacEntity.id="1"
                    areaMacEntity.name=province.name
                    areaMacEntity.pid="0"
                }else if(city==null){
                    areaMacEntity.id=province.id
                    areaMacEntity.name=province.name
                    areaMacEntity.pid="1"
                }else{
                    areaMacEntity.id=city.id
                    areaMacEntity.name=city.name
                    areaMacEntity.pid=province.id
                }
                appUrl.value= it.content.app_url
                // The area is pushed only while area is null, so an area already chosen is not
                // replaced. The push fires the fragment's area observer, which loads the home
                // data.
                if (area == null) (MacUserRepository.getInstance().areaLiveData as MutableLiveData<AreaMacEntity>).value=areaMacEntity
                MacRepository.setSelectedFilter(it.content.contact)
                MacRepository.getSelectedType().value=it.content.contact
            } else {
                postErrorMessage(it.msg)
            }
        })
    }

    public fun loadHomeData() {
        val apiManager = MacHomeApi
        subscribeWithDialogError(apiManager.requestHomeData(area?.useId), Consumer {
            if (it.isSuccess) {
                homeData.value = it.content
            } else {
                // Failure is thrown as ApiException from the callback, whereas loadAddressInfo
                // posts the message instead.
                throw ApiException(it)
            }
        })
    }

}
