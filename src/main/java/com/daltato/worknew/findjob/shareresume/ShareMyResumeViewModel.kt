/*
 * Holds the state of the resume-sharing screens. fetchShareMyFindJobData loads the share resume,
 * and applyShareResume then fills keywords, cities and areaList before the resume, keywords and
 * notices are published. Keyword choices are stored per user in KeyedStringStore under key "0" and
 * read back on the next load. City edits go to the server first, and cityText, cityNames and
 * areaList change only when that succeeds. Both share-info requests send cardType, resumeKey and
 * the loaded resume_id; resume_id stays null until the resume load has succeeded.
 */
package com.daltato.worknew.findjob.shareresume

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.work.history.KeyedStringStore
import com.daltato.common.UserDataModel
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.share.ShareDataItem
import com.daltato.common.share.ShareInfoEntity
import com.daltato.common.share.ShareRepository
import com.daltato.common.share.WxMiniData
import com.daltato.common.text.isNotEmpty
import com.daltato.scafold.live.ProtectedUnPeekLiveData
import com.daltato.scafold.live.UnPeekLiveData
import com.daltato.utils.ListUtils2
import com.daltato.utils.ext.mapToStrings
import com.daltato.worknew.base.AreaZoneRepository
import com.daltato.worknew.base.BaseWorkNewViewModel
import com.daltato.worknew.findjob.entity.KeywordEntity
import com.daltato.worknew.findjob.entity.NoticeSubEntity
import com.daltato.worknew.findjob.entity.ShareResumeEntity
import com.daltato.worknew.findjob.repository2.FindJobRepository
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ShareMyResumeViewModel : BaseWorkNewViewModel() {
    private val repository: FindJobRepository = FindJobRepository()
    private val shareService: ShareRepository = ShareRepository()

    val progress: MutableLiveData<Int> = MutableLiveData()

    private val shareInfo: MutableLiveData<ShareInfoEntity> = MutableLiveData()
    val _shareInfo: LiveData<ShareInfoEntity> = shareInfo
    /**
     * Kept apart from shareInfo: fetchWxMiniData fills this one and fetchShareData fills
     * shareInfo, with the same request arguments.
     */
    private val wxShareInfo: UnPeekLiveData<ShareInfoEntity> = UnPeekLiveData()
    val _wxShareInfo: ProtectedUnPeekLiveData<ShareInfoEntity>
        get() = wxShareInfo

    /**
     * Starts false; applyShareResume sets it to true only when keywordNames is still null or empty
     * after loading.
     */
    private val visible = MutableLiveData<Boolean>().apply {
        value = false
    }
    val _visible: LiveData<Boolean> = visible

    //简历
    private val resume: MutableLiveData<ShareResumeEntity> = MutableLiveData()
    val _resume: LiveData<ShareResumeEntity> = resume

    //选中关键词
    val chosenKeywords: MutableLiveData<List<String>> = MutableLiveData()

    //关键词
    val keywordNames = MutableLiveData<List<String>>()

    //选中关键词文案
    val chosenKwText: MutableLiveData<String> = MutableLiveData()

    //查询返回的关键词
    private val keywords: MutableLiveData<List<KeywordEntity>> = MutableLiveData()
    val _keywords: LiveData<List<KeywordEntity>> = keywords

    //期望城市
    val cityText: MutableLiveData<String> = MutableLiveData()

    val cityNames: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * applyShareResume and updateAreaList replace this with a new list. setAreaList with an empty
     * list clears it in place only if the current value is a MutableList.
     */
    var areaList: List<AreaHaveZone>? = null
        private set
    val shareText: MutableLiveData<String> = MutableLiveData()
    private var infoText: String = ""
    private val notices = MutableLiveData<List<NoticeSubEntity>>()
    val _notices: LiveData<List<NoticeSubEntity>> = notices

    //保存是否成功
    private val saveSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val _saveSuccess: LiveData<Boolean> = saveSuccess

    private var shareItem: ShareDataItem? = null
    /**
     * Sent as the card type in every share-info request.
     */
    private val cardType: String = "shareMyResumeCard"
    /**
     * Set through setEventPath; a null value is sent as an empty string.
     */
    var resumeKey: String? = ""
    private var wxMiniData: WxMiniData? = null

    fun fetchShareMyFindJobData() {
        launchRequest({
            val response = repository.getShareResume()
            handleRequest(response, onSuccess = {
                it?.data?.let {
                    // applyShareResume runs before resume.value is set, so observers of _resume
                    // see keywords, cities and areaList already filled.
                    applyShareResume(it)
                    val keywords = arrayListOf<KeywordEntity>()
                    it.keywords?.forEach { keyword ->
                        keywords.add(keyword)
                    }
                    val notices = arrayListOf<NoticeSubEntity>()
                    // Only notices whose isShow() is true are published; a null notice list gives
                    // an empty list.
                    it.notice?.toList()?.forEach { item ->
                        if (item.isShow()) {
                            notices.add(item)
                        }
                    }
                    this@ShareMyResumeViewModel.keywords.value = keywords
                    this@ShareMyResumeViewModel.notices.value = notices
                    this@ShareMyResumeViewModel.resume.value = it
                }
            })
        })
    }

    /**
     * The response is ignored and no loading indicator is shown; only the server-side count
     * matters.
     */
    fun refreshFindJob() {
        launchRequest({
            repository.countSaveResume()
        }, isLoading = false)
    }

    fun fetchShareData() {
        launchRequest({
            val response = shareService.fetchShareInfo(
                cardType,
                resumeKey ?: "",
                resume.value?.info?.resume_id,
                "resume"
            )
            handleRequest(response, onSuccess = {
                it?.data?.let { item ->
                    shareInfo.value = item
                }
            })
        })
    }

    private fun applyShareResume(resume: ShareResumeEntity?) {
        infoText = resume?.info?.text ?: ""
        // Reads the keyword string saved by saveKeywords for the current user, with an empty
        // string as the default.
        val lastEmployCache =
            KeyedStringStore.service.query(UserDataModel.getInstance().userId, "0", "")
        if (lastEmployCache.isNotEmpty()) {
            val chosenKeywords = arrayListOf<String>()
            val keywords = arrayListOf<String>()
            // The stored value is "|"-joined, so "A|B" gives keywordNames [A, B]. Only keywords
            // that isKwExist confirms on the loaded resume become chosenKeywords.
            lastEmployCache?.split("|")?.forEach { keyword ->
                keywords.add(keyword)
                if (resume?.isKwExist(keyword) == true) {
                    chosenKeywords.add(keyword)
                }
            }
            this.chosenKeywords.value = chosenKeywords
            keywordNames.value = keywords
            this.chosenKwText.value = ListUtils2.join(keywords, "")
        }
        // keywordNames is only set above when the cache is non-empty, so a user with no stored
        // keywords gets visible set to true.
        setVisible(keywordNames.value.isNullOrEmpty())
        this.cityText.value = ListUtils2.join(resume?.info?.expect_city ?: emptyList(), "|")
        this.cityNames.value = resume?.info?.expect_city ?: emptyList()

        // Reset first so that a resume without expect_city_id leaves an empty list rather than the
        // previous areas.
        areaList = arrayListOf()
        resume?.info?.expect_city_id?.let { zoneIdList ->
            val areas = arrayListOf<AreaHaveZone>()
            zoneIdList.forEach { areaId ->
                val split = areaId.split("_")
                if (split.isNotEmpty()) {
                    val zone =
                        AreaZoneRepository.getInstance().getZoneById(split[split.size - 1])
                    if (zone != null) {
                        areas.add(zone)
                    }
                }
            }
            areaList = AreaZoneRepository.getInstance().withAllOptions(areas)
        }

    }

    /**
     * Sends the same request as fetchShareData but publishes the result to wxShareInfo instead of
     * shareInfo.
     */
    fun fetchWxMiniData() {
        launchRequest({
            val response = shareService.fetchShareInfo(
                cardType,
                resumeKey ?: "",
                resume.value?.info?.resume_id,
                "resume"
            )
            handleRequest(response, onSuccess = {
                it?.data?.let { item ->
                    wxShareInfo.value = item
                }
            })
        })
    }

    /**
     * Keywords are checked before cities. The first empty one posts a tip and returns false, so at
     * most one tip is shown.
     */
    fun isShareValid(): Boolean {
        if (keywordNames.value.isNullOrEmpty()) {
            postNormalTips("")
            return false
        }
        if (cityNames.value.isNullOrEmpty()) {
            postNormalTips("")
            return false
        }
        return true
    }

    /**
     * Does nothing while no share item is set, so setShareItem or updateShareItem must be called
     * first.
     */
    fun submitShare() {
        shareItem?.let { item ->
            launchRequest({
                shareService.commitShareChannel(item)
            })
        }
    }

    /**
     * Unlike submitShare, this calls the ShareRepository companion directly and does not go
     * through launchRequest.
     */
    fun shareCurrent() {
        shareItem?.let {
            ShareRepository.commitShareResult(it)
        }
    }

    fun getShareItem(): ShareDataItem? = shareItem

    fun setShareItem(item: ShareDataItem?) {
        this.shareItem = item
    }

    /**
     * An empty or null path posts a tip and returns without calling the callback. Luban reports
     * back asynchronously: onStart turns loading on, and both onSuccess and onError turn it off.
     * Only onSuccess calls the callback, so on error the caller hears nothing.
     */
    fun compressImage(context: Context, path: String?, callbackBitmap: ((File?) -> Unit)?) {
        if (path.isNullOrEmpty()) {
            postNormalTips("")
            return
        }
        Luban.with(context).load(Uri.fromFile(File(path))).setCompressListener(object : OnCompressListener {
            override fun onError(e: Throwable?) {
                setLoading(false)
                postNormalTips("")
            }

            override fun onStart() {
                setLoading(true)
            }

            override fun onSuccess(file: File?) {
                setLoading(false)
                callbackBitmap?.invoke(file)
            }

        }).launch()
    }

    /**
     * A null argument counts as an empty list, and all three keyword LiveData receive the same
     * list. The "|" join (for example ["A","B"] to "A|B") is what the split("|") in
     * applyShareResume reads back on the next load.
     */
    fun saveKeywords(chosenKeywords: List<String>?) {
        this.chosenKeywords.value = chosenKeywords ?: emptyList()
        this.keywordNames.value = chosenKeywords ?: emptyList()
        this.chosenKwText.value = ListUtils2.join(chosenKeywords ?: emptyList(), "|")
        KeyedStringStore.service.save(
            UserDataModel.getInstance().userId,
            "0",
            this.chosenKwText.value ?: ""
        )
    }

    /**
     * An empty list only clears local state: there is no server call and saveSuccess is not set. A
     * non-empty list sends the ids produced by AreaIdMapper. Local state and saveSuccess change
     * only in the success callback, so a failed request leaves the previous cities in place.
     */
    fun setAreaList(list: List<AreaHaveZone>) {

        if (list.isEmpty()) {
            (this.areaList as? MutableList<AreaHaveZone>)?.clear()
            this.cityText.value = ""
            this.cityNames.value = emptyList()
            return
        }
        launchRequest({
            val response =
                repository.editResumeCity(ListUtils2.join(list.mapToStrings(AreaIdMapper())))
            handleRequest(response, onSuccess = {
                updateAreaList(list)
                saveSuccess.value = true
            })
        })

    }

    /**
     * Names come from AreaNameMapper. cityText joins them with no separator, while cityNames keeps
     * them as a list.
     */
    private fun updateAreaList(list: List<AreaHaveZone>) {
        this.areaList = list
        val names = list.mapToStrings(AreaNameMapper())
        this.cityText.value = ListUtils2.join(names, "")
        this.cityNames.value = names
    }


    fun setVisible(isVisible: Boolean) {
        this.visible.value = isVisible
    }

    fun getWxMiniData(): WxMiniData? = wxMiniData

    fun setWxMiniData(data: WxMiniData?) {
        this.wxMiniData = data
    }

    // ---- members the poster screen (ShareMyResumePosterActivity) reads ----

    val shareResume: LiveData<ShareResumeEntity> get() = _resume
    /**
     * Each getter returns the same LiveData object as the member it wraps, so values written
     * through the original members appear here too.
     */
    val expectCities: LiveData<List<String>> get() = cityNames
    val selectedKeywords: LiveData<List<String>> get() = keywordNames
    val chooserKeywords: LiveData<List<String>> get() = chosenKeywords
    val keywordCategories: LiveData<List<KeywordEntity>> get() = _keywords
    val momentsShareInfo: ProtectedUnPeekLiveData<ShareInfoEntity> get() = _wxShareInfo
    val resumeUpdated: LiveData<Boolean> get() = _saveSuccess
    /**
     * Read on every access, so it always reflects the latest areaList.
     */
    val selectedAreas: List<AreaHaveZone>? get() = areaList
    val currentShareItem: ShareDataItem? get() = shareItem
    val miniData: WxMiniData? get() = wxMiniData
    val cardWidth = MutableLiveData<Int>()
    val noticeType = MutableLiveData<String>()

    fun requestResumeInfo() = fetchShareMyFindJobData()

    fun requestShareInfo() = fetchShareData()

    fun requestMomentsShareInfo() = fetchWxMiniData()

    /**
     * The share path of the next share-info request, e.g. "myResume/toWxMoment".
     */
    fun setEventPath(path: String) {
        // Takes effect only for share-info requests started after this call.
        resumeKey = path
    }

    fun setGuideVisible(isVisible: Boolean) = setVisible(isVisible)

    fun onAreasSelected(list: List<AreaHaveZone>) = setAreaList(list)

    fun onKeywordsChosen(list: List<String>?) = saveKeywords(list)

    fun checkShareable(): Boolean = isShareValid()

    /**
     * Saving the card to the album is counted on the server.
     */
    fun prepareSave() = refreshFindJob()

    fun updateShareItem(item: ShareDataItem?) = setShareItem(item)

    fun updateMiniData(data: WxMiniData?) = setWxMiniData(data)

    /**
     * The callback receives the compressed file only on success; an empty path or a compression
     * error posts a tip instead.
     */
    fun prepareShareImage(context: Context, path: String?, callback: ((File?) -> Unit)?) =
        compressImage(context, path, callback)

    /**
     * Hands the generated QR bitmap to the main thread.
     */
    fun applyQrBitmap(bitmap: Bitmap?, callback: (Bitmap?) -> Unit) = launchOnMain(bitmap, callback)

    /**
     * Has no effect until a share item has been set with updateShareItem.
     */
    fun onShareStarted() = submitShare()

    fun onShareResult() = shareCurrent()
}
