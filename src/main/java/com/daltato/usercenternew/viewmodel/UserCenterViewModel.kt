/*
 * Holds the state of the user-center screen as LiveData, each backed by a private mutable holder
 * and exposed through a read-only getter. Every fetch method runs one repository call inside
 * launch, passes the result to handleResponse, and writes the returned data to its holder; when
 * that data is null the lambda returns early and the previous value stays. The aliases near the
 * end re-expose the same holders under the names a layout binding reads, so one write updates both
 * names. Source is a plain field that fetchShareData reads when it runs, so set it before calling
 * that method.
 */
package com.daltato.usercenternew.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.base.model.entity.AdBannerEntity
import com.daltato.common.api.AppConfigRepository
import com.daltato.common.api.MemberRepository
import com.daltato.common.api.ResumeRepository
import com.daltato.common.entity.AppConfigDataEntity
import com.daltato.common.entity.FindJobCardStatusInfo
import com.daltato.common.entity.FreeToLookNovelEntity
import com.daltato.common.entity.OriginalMessage
import com.daltato.common.entity.QuickReleaseFindJobInfo
import com.daltato.common.entity.UserEntity
import com.daltato.common.entity.UserInfoResumeTopInfoEntity
import com.daltato.common.share.ShareInfoEntity
import com.daltato.common.share.ShareRepository
import com.daltato.common.AppVest
import com.daltato.scafold.BaseViewModel
import com.daltato.scafold.live.ProtectedUnPeekLiveData
import com.daltato.scafold.live.UnPeekLiveData
import com.daltato.usercenter.model.entity.FeedBackStatusInfo
import com.daltato.usercenternew.api.UserInfoApi

/**
 * Builds its five repositories directly per instance, so every view model makes its own calls
 * without sharing repository state with other screens.
 */
class UserCenterViewModel : BaseViewModel() {

    companion object {}

    private val userCenterRepo: UserInfoApi = UserInfoApi()
    private val shareRepo: ShareRepository = ShareRepository()
    private val findJobRepo: ResumeRepository = ResumeRepository()
    private val novelRepo = MemberRepository()
    private val configRepo = AppConfigRepository()


    /**
     * 是否登录
     */
    private val isLogin = MutableLiveData<Boolean>()
    val Login: LiveData<Boolean> get() = isLogin
    /**
     * setValue is the main-thread LiveData setter, so this and the other set* helpers must be
     * called from the main thread.
     */
    fun setLogin(login: Boolean) = isLogin.setValue(login)



    /**
     * 标题
     */
    private val title = MutableLiveData<String>("会员中心")
    /**
     * The holder is created with a default title, so observers get a value as soon as they attach,
     * before setTitle is ever called.
     */
    val Title: LiveData<String> get() = title
    fun setTitle(newTitle: String) = title.setValue(newTitle)

    /**
     * 是否更新
     */
    private val updateStatus = MutableLiveData<Boolean>()
    val UpdateStatus: LiveData<Boolean> get() = updateStatus
    fun setUpdateStatus(isUpdate: Boolean) = updateStatus.setValue(isUpdate)
    /**
     * 简历状态
     */
    private val resumeStatus = MutableLiveData<FindJobCardStatusInfo>()
    val ResumeStatus: LiveData<FindJobCardStatusInfo> get() = resumeStatus

    /**
     * 用户信息
     */
    private val user = MutableLiveData<UserEntity>()
    /**
     * Resets to a new empty UserEntity rather than null, so observers of User still receive a
     * non-null object.
     */
    fun resetUser() = user.setValue(UserEntity())
    val User: LiveData<UserEntity> get() = user

    /**
     * Starts false and is recomputed only inside fetchUserInfo.
     */
    private val isVerified = MutableLiveData<Boolean>(false)
    val IsVerified: LiveData<Boolean> get() = isVerified



    /**
     * BANNER
     */
    private val adBanner = MutableLiveData<AdBannerEntity>()
    val AdBanner: LiveData<AdBannerEntity> get() = adBanner


    /**
     * 分享信息
     */
    private val shareInfo = MutableLiveData<ShareInfoEntity>()
    val ShareInfo: LiveData<ShareInfoEntity> get() = shareInfo

    /**
     * 页面名称
     */
    val pageName = "userCenter"

    /**
     * 来源
     */
    private var source: String? = ""
    /**
     * Not observable; changing it has no effect until fetchShareData is called again.
     */
    val Source get() = source
    fun setSource(newSource: String?) { source = newSource }

    /**
     * 留言
     */
    private val originalMessage = MutableLiveData<OriginalMessage>()
    val OriginalMessage: LiveData<OriginalMessage> get() = originalMessage

    /**
     * 快速找工作
     */
    private val quickReleaseFindJob = UnPeekLiveData<QuickReleaseFindJobInfo>()
    /**
     * The mutable UnPeekLiveData stays private and callers only see the protected type, so only
     * this class writes these values.
     */
    val QuickReleaseFindJob: ProtectedUnPeekLiveData<QuickReleaseFindJobInfo> get() = quickReleaseFindJob

    /**
     * 反馈状态
     */
    private val feedBackStatus = UnPeekLiveData<FeedBackStatusInfo>()
    val FeedBackStatus: ProtectedUnPeekLiveData<FeedBackStatusInfo> get() = feedBackStatus

    /**
     * tab选中状态
     */
    private val isLeftTabSelected = MutableLiveData(true)
    /**
     * This flag and isRightTabSelected start as opposites, and selectTab keeps them that way.
     */
    val IsLeftTabSelected: LiveData<Boolean> get() = isLeftTabSelected

    private val isRightTabSelected = MutableLiveData(false)
    val IsRightTabSelected: LiveData<Boolean> get() = isRightTabSelected

    /**
     * 是否可下拉刷新
     */
    private val isDownEnabled = MutableLiveData(true)
    val DownEnabled: LiveData<Boolean> get() = isDownEnabled
    fun setDownEnabled(enableDown: Boolean) = isDownEnabled.setValue(enableDown)

    /**
     * 快速找工作信息
     */
    private val quickReleaseFindJobDetail = UnPeekLiveData<QuickReleaseFindJobInfo>()
    val QuickReleaseFindJobDetail: ProtectedUnPeekLiveData<QuickReleaseFindJobInfo> get() = quickReleaseFindJobDetail

    /**
     * 小说banner位置
     */
    private val novelBannerIndex = MutableLiveData<Int>()
    val NovelBannerIndex: LiveData<Int> get() = novelBannerIndex
    fun setNovelBannerIndex(banner: Int) = novelBannerIndex.setValue(banner)

    /**
     * bannerIndex
     */
    private val bannerIndex = MutableLiveData<Int>()
    val BannerIndex: LiveData<Int> get() = bannerIndex
    fun setBannerIndex(banner: Int) = bannerIndex.setValue(banner)

    /**
     * 免费看小说信息
     */
    private val freeToLookNovel = MutableLiveData<FreeToLookNovelEntity>()
    val FreeToLookNovel: LiveData<FreeToLookNovelEntity> get() = freeToLookNovel

    /**
     * 找工作置顶信息
     */
    private val resumeTopInfo = UnPeekLiveData<UserInfoResumeTopInfoEntity>()
    val ResumeTopInfo: ProtectedUnPeekLiveData<UserInfoResumeTopInfoEntity> get() = resumeTopInfo

    private val appConfig = MutableLiveData<AppConfigDataEntity>()
    val AppConfig: LiveData<AppConfigDataEntity> get() = appConfig

    /**
     * Read by usercenternew_fragment_user_center's binding.
     */
    val vip: LiveData<Boolean> get() = isLogin
    /**
     * certified and panelVisible both read isVerified, and vip reads isLogin, so each pair always
     * carries the same value.
     */
    val certified: LiveData<Boolean> get() = isVerified
    val panelVisible: LiveData<Boolean> get() = isVerified
    val message: LiveData<OriginalMessage> get() = originalMessage
    val tempIntegral: LiveData<Boolean> get() = isLeftTabSelected
    val dragEnabled: LiveData<Boolean> get() = isDownEnabled
    /**
     * loading exposes loadingLiveData, which this class reads but does not declare.
     */
    val loading: LiveData<Boolean> get() = loadingLiveData
    /**
     * These counts mirror bannerIndex and novelBannerIndex and stay unset until the matching
     * setter runs.
     */
    val primaryCount: LiveData<Int> get() = bannerIndex
    val secondaryCount: LiveData<Int> get() = novelBannerIndex

    /**
     * 反馈信息
     */
    fun fetchFeedBackStatus() {
        // The write inside the handleResponse lambda is skipped when the response or its data is
        // null, so an empty reply keeps the old status.
        launch({
            val result = userCenterRepo.getFeedBackStatus()
            handleResponse(result) {
                feedBackStatus.value = it?.getData()?:return@handleResponse
            }
        })
    }

    /**
     * 配置
     */
    fun fetchHomeConfig(){
        launch({
            // Asks the config repository for the entry under the fixed key "is_formal" and stores
            // its data as appConfig.
            val result = configRepo.fetchConfig("is_formal")
            handleResponse(result) {
                appConfig.value = it?.data?:return@handleResponse
            }
        })
    }

    /**
     * 置顶信息
     */
    fun fetchMyFindJobSetTopSimpleInfo() {
        launch({
            val result = findJobRepo.checkTopInfo()
            handleResponse(result) {
                resumeTopInfo.value = it?.data ?: return@handleResponse
            }
        })
    }


    /**
     * 免费看小说信息
     */
    fun fetchNovelIconStatus(isLoading: Boolean = false) {
        // Returns before any request unless AppVest.isDCloud() is true, so in other cases
        // freeToLookNovel is never filled.
        if (!AppVest.isDCloud())return
        launch({
            val result = novelRepo.getNovelSwitch()
            handleResponse(result) {
                freeToLookNovel.value = it?.data?: return@handleResponse
            }
        }, isLoading = isLoading)
    }

    /**
     * 原创留言
     */
    fun fetchOriginalMessage(isLoading: Boolean = false){
        launch({
            val result = userCenterRepo.getLeavingOriginalMessage()
            handleResponse(result) {
                originalMessage.value = it?.getData()?:return@handleResponse
            }
        }, isLoading = isLoading)
    }

    /**
     * 快速找工作
     */
    fun fetchQuickReleaseFindJobInfo() {
        launch({
            val result = findJobRepo.fastResume()
            handleResponse(result) {
                quickReleaseFindJobDetail.value = it?.data ?: return@handleResponse
            }
        })
    }


    /**
     * 分享信息
     */
    fun fetchShareData() {
        launch({
            // A null source is sent as an empty string, next to the fixed page name "userCenter".
            val result = shareRepo.fetchShareInfo(
                pageName,
                source ?: ""
            )
            handleResponse(result) {
                shareInfo.value = it?.data?: return@handleResponse
            }
        })
    }

    /**
     * 获取banner
     */
    fun fetchUserCenterAdBanner(isLoading : Boolean) {
        // Unlike the other fetches, isLoading has no default here, so callers must pass it.
        launch({
            val result = userCenterRepo.getMemberAds()
            handleResponse(result) {
                // Walks every list entry, and each open entry overwrites adBanner. For example,
                // [open A, closed B, open C] sets A and then C, so C remains. A null or empty list
                // leaves the banner unchanged.
                it?.getData()?.list?.forEach{ data ->
                    if(data.isOpen()){
                        adBanner.value = data
                    }
                }
            }
        }, isLoading = isLoading)
    }

    /**
     * 个人信息
     */
    fun fetchUserInfo(isLoading: Boolean = false) {
        launch({
            val result = userCenterRepo.getPersonalUser()
            handleResponse(result) {
                // The trailing ?: return only fires when getData() is null; otherwise the user,
                // the verified flag and the resume status are all set from one entity.
                it?.getData()?.apply {
                    user.setValue(this)
                    // Verified only when both fields equal "2". For example, check_degree "2" with
                    // is_check "1" gives false.
                    isVerified.value = check_degree == "2" && is_check == "2"
                    // A null resume_status leaves the previous resumeStatus in place.
                    resume_status?.apply {
                        resumeStatus.value = this
                    }
                }?: return@handleResponse
            }
        }, isLoading = isLoading)
    }


    /**
     * 小说打点
     */
    fun novelDoBuried(btnId : String){
        launch({
            // Fire-and-forget: the result of addClick is never checked or stored.
            novelRepo.addClick(btnId)
        })
    }

    /**
     * Always writes both flags, so exactly one tab reads as selected after each call.
     */
    fun selectTab(isLeft: Boolean) {
        if (isLeft) {
            isLeftTabSelected.value = true
            isRightTabSelected.value = false
        } else {
            isLeftTabSelected.value = false
            isRightTabSelected.value = true
        }
    }
}
