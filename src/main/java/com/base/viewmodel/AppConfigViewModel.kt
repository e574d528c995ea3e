package com.base.viewmodel

import com.base.address.ActionRequest
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.AppConfigDataResposeEntity
import com.daltato.common.CommonData
import com.daltato.common.entity.AppConfigDataEntity
import com.daltato.router.core.game.GameNavigator
import com.daltato.router.router.work.WorkNavigator
import com.daltato.scafold.live.UnPeekLiveData
import io.reactivex.functions.Consumer

/**
 * Fetches an app configuration by action name and applies it to process-wide state before
 * publishing it. fetchConfig parses the response, applyConfig writes CommonData, GameNavigator and
 * WorkNavigator, and only then are configLiveData and the optional callback given the data, so
 * observers see the globals already updated. A response without data is reported through
 * postErrorMessage with the raw text.
 */
class AppConfigViewModel : BaseViewModel() {

    private val configLiveData = UnPeekLiveData<AppConfigDataEntity>()

    private var tags = mutableListOf<String>()

    fun fetchConfig(action: String, callback: ((AppConfigDataEntity) -> Unit)?) {
        val requester = ActionRequest
        subscribeWithDialogError(requester.fetchAction(action), Consumer {
            val entity = JsonParser2.parse<AppConfigDataResposeEntity>(it,
                AppConfigDataResposeEntity::class.java
            )

            if (entity?.getData() != null) {
                val data = entity.getData()
                applyConfig(data)
                configLiveData.value = entity.getData()!!

                callback?.invoke(entity.getData()!!)
            } else {
                postErrorMessage(it)
            }
        })
    }

    /**
     * Called only with non-null data; a null argument would pass the first check and fail at the
     * !!. A nonzero time is compared with the current epoch second: with time 1000 seconds past
     * now, remainingSeconds becomes 1000.
     */
    private fun applyConfig(homeDataEntity: AppConfigDataEntity?) {
        if (homeDataEntity?.time != 0L) {
            CommonData.remainingSeconds = homeDataEntity!!.time - System.currentTimeMillis() / 1000
            CommonData.hasRemainingSeconds = true
        }
        // is_formal and show_notice change state only when non-empty, so an empty value keeps the
        // previous mode and flag; a formal score selects mode 2, otherwise mode 1.
        if (homeDataEntity.is_formal?.isNotEmpty() == true) {
            if (homeDataEntity.isFormalScore()) {
                GameNavigator.setMode(2)
            } else {
                GameNavigator.setMode(1)
            }
        }
        WorkNavigator.setEnabled(homeDataEntity.isQuicklyFindWorker())
        if (homeDataEntity.gift != null) {
            CommonData.dataGiftStatus.value = homeDataEntity.gift
        }
        CommonData.isGameDisplay.value = homeDataEntity.game_display == 1
        if (homeDataEntity.show_notice?.isNotEmpty() == true) {
            CommonData.isShowNotice = homeDataEntity.isShowNotice()
        }
    }

    fun getConfigLiveData() = configLiveData

    /** Asks the page to open PageRouter's page. */
    private val jumpEvent = UnPeekLiveData<Any>()

    fun getJumpEvent() = jumpEvent
}
