/*
 * Holds the form state for publishing or editing a request for workers and turns it into network
 * calls. In edit mode (a non-empty id in title), fetchInfo loads the stored post, handleInfoResult
 * fills the fields and LiveData, and isInputValid later compares the form against that copy. In
 * new mode, onDetailChanged scans the detail text to prefill a phone number and to guess work
 * types from the server's word lists. submit first copies the picked area into the request fields,
 * then validates, in edit mode may turn the first try into a profession-match request, and
 * otherwise sends the post. Results reach the screen only through the MutableLiveData fields.
 */
package com.daltato.work.findworker.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.base.base.WorkerTypeManager;
import com.base.http.JsonParser2;
import com.base.http.entity.ApiResponse;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.ImageEntity;
import com.base.model.entity.SelectAreaEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;
import com.base.util.regex.RegexUtils;
import com.base.util.sort.SortUtils;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.UserManager;
import com.daltato.utils.LogUtils;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.api.FindJobApi;
import com.daltato.work.api.ReleaseApi;
import com.daltato.work.api.VoiceLogApi;
import com.daltato.work.common.viewmodel.BaseReleaseViewModel;
import com.daltato.work.model.entity.AliYunVoiceLogEntity;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.model.entity.ProfessionMatchEntity;
import com.daltato.work.model.entity.ReleaseFindWorkerNewInfoEntity;
import com.daltato.work.model.entity.ReleaseInfoREntity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布找工人信息的ViewModel
 */
public class ReleaseFindWorkerNewViewModel extends BaseReleaseViewModel {
    /**
     * Server copy of the post, stored by handleInfoResult or replaced through setMFindWorkInfo.
     */
    public FindWorkerInfo workerInfo;
    public MutableLiveData<FindWorkerInfo> infoLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Whole info reply kept by handleInfoResult; isInputValid compares the edited form against it
     * to decide hasChanged.
     */
    public ReleaseFindWorkerNewInfoEntity releaseInfo;
    /**
     * Server word lists: if any notMateData name appears in detail, automatic matching is skipped,
     * and mateData names are searched for in detail to pick work types.
     */
    private List<SelectTypeEntity> notMateData;
    private List<SelectTypeEntity> mateData;
    private boolean mateFetched = false;
    /**
     * Set by onPhoneTouched through disableAddressSearch; once true, autoFillMobileFromDetail
     * stops overwriting the phone from detail.
     */
    private boolean addressSearchDisabled = false;
    private boolean mateDisabled = false;
    /**
     * Exposed as getNeedProfessionMatch; in edit mode submit clears it and runs the profession
     * match instead of sending, so only a later submit sends the post.
     */
    private boolean firstLoad = true;
    /**
     * isInputValid only ever sets this to true, when an edited field differs from releaseInfo.
     */
    public Boolean hasChanged = false;
    public MutableLiveData<Boolean> showNotPassLiveData = new MutableLiveData<>();
    /**
     * Area fields written by applyArea from a SelectAreaEntity and passed to the publish request
     * by submit.
     */
    public String adCode;
    public String cityName;
    public String countyId;
    public String areaAddress;
    public LatLng areaLocation;
    /**
     * Title of the picked place, sent as the address name and compared with the stored one in edit
     * mode.
     */
    private String addressName;
    public MutableLiveData<String> mobileLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SelectTypeEntity>> selectedTypesLiveData = new MutableLiveData<>();
    public MutableLiveData<String> addressLiveData = new MutableLiveData<>();
    public MutableLiveData<String> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> imageUrlsLiveData = new MutableLiveData<>();
    public MutableLiveData<String> checkFailLiveData = new MutableLiveData<>();
    public MutableLiveData<String> nameLiveData = new MutableLiveData<>();
    public MutableLiveData<String> matchedNamesLiveData = new MutableLiveData<>();
    public final MutableLiveData<ProfessionMatchEntity> professionMatchLiveData = new MutableLiveData<>();

    public final List<ImageEntity> viewImages = ListUtils2.newList();
    public final List<ImageEntity> savedImages = ListUtils2.newList();
    /**
     * Area picked on screen; its values reach the request fields only when applySelectedArea runs
     * at submit.
     */
    private SelectAreaEntity selectedArea = null;
    private String detail = "";

    /**
     * Chosen work-type ids in the order they were added or matched; isInputValid compares them
     * with checked_ids by toString, so a different order counts as a change.
     */
    public List<String> occupationIds = ListUtils2.newList();
    private List<SelectTypeEntity> selectedTypes = ListUtils2.newList();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    /**
     * Checks the form in a fixed order, posts an error for the first rule that fails and returns
     * false. detail must be non-empty and at least 3 characters long, so "ab" fails at once. After
     * that, detail must contain Chinese, an area address must be set, at least one work type must
     * be chosen, in edit mode the name must be 2 to 5 Chinese characters, the phone must be a
     * valid mobile, and a four-character code is required when one is needed.
     */
    private boolean isInputValid() {
        if (TextHelper.INSTANCE.isNonEmpty(detail) && detail.length() >= 3) {
            if (!TextHelper.INSTANCE.containsChinese(detail)) {
                postErrorMessage("");
                return false;
            }
            if (!TextHelper.INSTANCE.isNonEmpty(areaAddress)) {
                postErrorMessage("");
                return false;
            }
            if (ListUtils2.isEmpty(occupationIds)) {
                postErrorMessage("");
                return false;
            }
            if (isEdit()) {
                if (!TextHelper.INSTANCE.isLengthInRange(coverUrl, 2, 5) || !TextHelper.INSTANCE.isAllChinese(coverUrl)) {
                    postErrorMessage("");
                    return false;
                }
            }
            if (!TextHelper.INSTANCE.isNonEmpty(phone)) {
                postErrorMessage("");
                return false;
            }
            if (!TextHelper.INSTANCE.isValidMobile(phone)) {
                postErrorMessage("");
                return false;
            }
            if (isUploading && !TextHelper.INSTANCE.isFourChars(location)) {
                postErrorMessage("");
                return false;
            }
            // Each comparison below can only raise hasChanged; the images are compared by the
            // toString of their service URLs, so reordering them counts as a change.
            if (releaseInfo != null && isEdit()) {
                if (!TextUtils.equals(addressName, releaseInfo.info.getAddress_name())) {
                    hasChanged = true;
                }
                if (!coverUrl.equals(releaseInfo.info.getUser_name())) {
                    hasChanged = true;
                }
                if (!phone.equals(releaseInfo.info.getUser_mobile())) {
                    hasChanged = true;
                }
                if (!detail.equals(releaseInfo.info.getDetail())) {
                    hasChanged = true;
                }
                if (!occupationIds.toString().equals(releaseInfo.checked_ids.toString())) {
                    hasChanged = true;
                }
                if (!ImageEntity.getServiceUrls(releaseInfo.info.getView_images()).toString().equals(ImageEntity.getServiceUrls(viewImages).toString())) {
                    hasChanged = true;
                }
                // An unchanged post that failed review shows the not-passed prompt and blocks the
                // submit.
                if (!hasChanged) {
                    // 未做修改且审核不通过
                    if (releaseInfo.info.isNotPass()) {
                        showNotPass();
                        return false;
                    }
                }
            }
            return true;
        } else {
            postErrorMessage("");
            return false;
        }
    }

    /**
     * Copies a stored post into the form fields and rebuilds selectedArea from it, so a later
     * submit resends the same area. Images are appended to both viewImages and savedImages, so
     * calling this twice duplicates them. The address shown falls back from address_name to
     * address_info and then to show_full_address, and the check-fail message is posted only for a
     * post that did not pass.
     */
    public void fillFromInfo(FindWorkerInfo workerInfo) {
        // address holds the stored title, which getShortTitle returns in edit mode.
        address = workerInfo.getTitle();
        contactName = workerInfo.getProvince_id(); //保存省ID
        status = workerInfo.getCity_id(); //保存城市ID
        areaLocation = workerInfo.getLocation();
        addressName = workerInfo.getAddress_name();
        phone = workerInfo.getUser_mobile();
        detail = workerInfo.getDetail();
        viewImages.addAll(workerInfo.getView_images());
        savedImages.addAll(workerInfo.getView_images());

        selectedArea = new SelectAreaEntity();
        selectedArea.setCityId(status);
        selectedArea.setCityName(workerInfo.getCity_name());
        selectedArea.setProvinceId(contactName);
        selectedArea.setProvinceName(workerInfo.getProvince_name());
        selectedArea.setLocation(workerInfo.getLocation());
        selectedArea.setAddress(TextHelper.INSTANCE.isNonEmpty(workerInfo.getAddress_info()) ? workerInfo.getAddress_info() : workerInfo.getShow_full_address());
        selectedArea.setTitle(workerInfo.getAddress_name());

        detailLiveData.setValue(detail);
        imageUrlsLiveData.setValue(ImageEntity.getHttpUrls(workerInfo.getView_images()));

        if (!TextHelper.INSTANCE.isNonEmpty(workerInfo.getAddress_name())){
            addressLiveData.setValue(TextHelper.INSTANCE.isNonEmpty(workerInfo.getAddress_info()) ? workerInfo.getAddress_info() : workerInfo.getShow_full_address());
        } else {
            addressLiveData.setValue(workerInfo.getAddress_name());
        }


        mobileLiveData.setValue(phone);
        if (workerInfo.isNotPass()) {
            checkFailLiveData.setValue(workerInfo.getCheck_fail_msg());
        }
    }

    /**
     * Appends rather than replaces: ids and types already present stay, and the types are resolved
     * against WorkerTypeManager's raw list.
     */
    public void addOccupationIds(List<String> occupationIds) {
        this.occupationIds.addAll(occupationIds);
        selectedTypes.addAll(SelectTypeEntity.getItemByIds(occupationIds, WorkerTypeManager.getInstance().getRawWorkerTypes()));
        selectedTypesLiveData.setValue(selectedTypes);
    }

    /**
     * applySelectedArea must run before validation, because isInputValid reads areaAddress and the
     * request reads the area fields that it sets.
     */
    public void submit() {
        applySelectedArea();
        if (!isInputValid()) return;
        LogUtils.logObject("" + occupationIds.toString());
        // In edit mode the first valid submit only asks for a profession match and returns;
        // firstLoad is then false, so the next submit sends the post.
        if (firstLoad) {
            if (TextHelper.INSTANCE.isNonEmpty(this.title)) {
                firstLoad = false;
                requestProfessionMatch();
                return;
            }
        }
        // Images are sent only when isPublished is set; otherwise the image argument is null.
        subscribeWithDialogError(
                ReleaseApi.newCommitFindWorkerInfo(title, getShortTitle(), contactName, status, countyId,
                        adCode, areaLocation, addressName, coverUrl, phone, location, occupationIds, detail, areaAddress,
                       isPublished ? ImageEntity.getServiceUrls(viewImages) : null), s -> handleReleaseResult(s));
    }

    public SelectAreaEntity getSelectedArea() {
        return selectedArea;
    }

    /**
     * Loads the post to edit by the id in title; handleInfoResult handles the reply.
     */
    public void fetchInfo() {
        subscribeWithError(ReleaseApi.getFindWorkInfoToModify(title), s -> handleInfoResult(s));
    }

    /**
     * On success the saved-image cache is cleared and calculatedAreaId is posted through
     * errorMessage, which carries the success result here. Blocked-account codes get a dialog,
     * other errors get an error info, and a body that cannot be parsed is shown as a dialog
     * message.
     */
    private void handleReleaseResult(String network) throws Exception {
        loadingState.setValue(false);
        ReleaseInfoREntity entity = JsonParser2.parse(network, ReleaseInfoREntity.class);
        if (entity != null) {
            if (entity.isOk()) {
                savedImages.clear();
                errorMessage.setValue(entity.calculatedAreaId);
            } else {
                if (isAccountBlocked(entity.getErrcode())) {
                    postDialogInfo(entity.getErrcode(), TextHelper.INSTANCE.isNonEmpty(entity.getErrMessage()) ? entity.getErrMessage() : "");
                } else {
                    postErrorInfo(entity.getErrcode(), TextHelper.INSTANCE.isNonEmpty(entity.getErrMessage()) ? entity.getErrMessage() : "");
                }
            }
        } else {
            postDialogMessage(network);
        }
    }

    /**
     * True for the five member and account error codes that handleReleaseResult shows as a dialog
     * instead of a plain error.
     */
    private boolean isAccountBlocked(String errorCode) {
        return BaseErrCodeEntity.CODE_MEMBER_FORBID.equals(errorCode)
                || BaseErrCodeEntity.CODE_MEMBER_FORBID_OTHER.equals(errorCode)
                || BaseErrCodeEntity.CODE_MEMBER_PING_BI.equals(errorCode)
                || BaseErrCodeEntity.CODE_MEMBER_PING_BI_RESUME.equals(errorCode)
                || BaseErrCodeEntity.CODE_ACCOUNT_FAIL.equals(errorCode);
    }

    /**
     * Stores the whole entity, the post and both word lists before touching the form, since later
     * matching and validation read them.
     */
    private void handleInfoResult(String network) throws Exception {
        ReleaseFindWorkerNewInfoEntity entity = JsonParser2.parse(network, ReleaseFindWorkerNewInfoEntity.class);
        loadingState.setValue(false);
        if (entity != null) {
            if (entity.isOk()) {
                releaseInfo = entity;
                workerInfo = entity.info;
                notMateData = entity.not_mate_data;
                mateData = entity.mate_data;
                if (workerInfo != null) {
                    coverUrl = workerInfo.getUser_name();
                    nameLiveData.setValue(coverUrl);
                }
                // For a new post by a logged-in user, the server's mobile is offered only when the
                // phone field does not already hold a valid number.
                if (!isEdit() && workerInfo != null && UserManager.getInstance().isLoggedIn() && !TextHelper.INSTANCE.isValidMobile(phone)) {
                    mobileLiveData.setValue(entity.info.getUser_mobile());
                }
                // Edit mode: the checked ids go in first, then fillFromInfo fills the rest of the
                // form.
                if (isEdit()) {
                    addOccupationIds(entity.checked_ids);
                    fillFromInfo(entity.info);
                }
            } else {
                postDialogInfo(entity.getErrcode(), entity.getErrMessage());
            }
        } else {
            postDialogMessage(network);
        }
    }

    /**
     * Builds a new FindWorkerInfo from the form and is returned by getDraft. The area values come
     * from selectedArea rather than from the fields applyArea sets, so they reflect the latest
     * pick even before submit. The phone is copied only if it is a valid mobile, and occupation
     * names are looked up from the ids.
     */
    public FindWorkerInfo buildFindWorkerInfo() {
        FindWorkerInfo workerInfo = new FindWorkerInfo();
        workerInfo.setDetail(detail);
        if (selectedArea != null) {
            workerInfo.setProvince_id(selectedArea.getProvinceId());
            workerInfo.setProvince_name(selectedArea.getProvinceName());
            workerInfo.setCity_id(selectedArea.getCityId());
            workerInfo.setCity_name(selectedArea.getCityName());
            if (selectedArea.getLocation() != null) {
                // setLocation takes longitude first, then latitude.
                workerInfo.setLocation(selectedArea.getLocation().longitude, selectedArea.getLocation().latitude);
            }
            workerInfo.setAddress_name(selectedArea.getTitle());
            workerInfo.setShow_full_address(selectedArea.getAddress());
        }
        if (TextHelper.INSTANCE.isValidMobile(phone)) {
            workerInfo.setUser_mobile(phone);
        }
        workerInfo.setDetail(detail);
        workerInfo.setView_images(viewImages);
        workerInfo.setOccupation_ids(occupationIds);
        workerInfo.setOccupations(SelectTypeEntity.getNamesByIds(occupationIds, WorkerTypeManager.getInstance().getRawWorkerTypes()));
        return workerInfo;
    }

    /**
     * Short title sent with the post: in edit mode the stored title held in address; otherwise the
     * first 12 characters of detail. For example, a 20-character detail gives its first 12
     * characters, and a 9-character one is sent whole.
     */
    public String getShortTitle() {
        if (isEdit()) {
            return address;
        }
        if (detail.length() > 12) {
            return detail.substring(0, 12);
        } else {
            return detail;
        }
    }

    /**
     * Asks the server for suggested professions from detail and the current ids joined into one
     * string.
     */
    private void requestProfessionMatch() {
        subscribeWithDialogError(FindJobApi.INSTANCE.getSmartProfession("", detail, ListUtils2.join(occupationIds)), s -> {
            handleProfessionMatchResponse(s);
        });
    }


    /**
     * The cancel flag is read after parsing, so a reply that arrives after cancelProfessionMatch
     * is dropped without any LiveData or error post.
     */
    private void handleProfessionMatchResponse(String network) throws Exception {
        ApiResponse<ProfessionMatchEntity> response = JsonParser2.parse(network, new TypeToken<ApiResponse<ProfessionMatchEntity>>() {
        }.getType());
        if (professionMatchCanceled) return;
        if (response != null) {
            if (response.isOk()) {
                professionMatchLiveData.setValue(response.getData());
            } else {
                postErrorInfo(response.getErrcode(), response.getErrmsg());
            }
        } else {
            postErrorMessage(network);
        }
    }

    /**
     * Returns true as soon as any notMateData name is a substring of detail; notMateData must be
     * loaded, since it is read without a null check.
     */
    private boolean hasNotMateNameInDetail() {
        for (int i = 0, len = notMateData.size(); i < len; i++) {
            if (detail.contains(notMateData.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Edit mode means a non-empty id in title; setId stores null as an empty string, so a null id
     * means new mode.
     */
    public boolean isEdit() {
        return TextHelper.INSTANCE.isNonEmpty(title);
    }

    /**
     * 详情内容变化后，自动填充手机号并匹配工种（仅新发布）
     */
    public void onDetailChanged() {
        // For a new post, selectedTypes is cleared in every case, but matching runs only when
        // detail has text and both server word lists are loaded.
        if (isEdit()) return;
        selectedTypes.clear();
        if (TextHelper.INSTANCE.isNonEmpty(detail) && !ListUtils2.isEmpty(mateData) && !ListUtils2.isEmpty(notMateData)) {
            autoFillMobileFromDetail();
            matchMateTypesIfNeeded();
        }
    }

    /**
     * Skipped for logged-in users and once the phone field has been touched; otherwise the first
     * regex match found in detail replaces the phone shown.
     */
    public void autoFillMobileFromDetail() {
        if (UserManager.getInstance().isLoggedIn()) return;
        if (addressSearchDisabled) return;
        List<String> mobiles = RegexUtils.findAll("", detail);
        if (!ListUtils2.isEmpty(mobiles) && mobiles.size() > 0) {
            mobileLiveData.setValue(mobiles.get(0));
        }
    }

    /**
     * Runs matchMateTypes only while matching is enabled, mateData is loaded, detail has text and
     * no blocking notMateData word appears in detail.
     */
    public void matchMateTypesIfNeeded() {
        if (mateFetched) return;
        if (mateDisabled) return;
        if (mateData == null) return;
        if (!TextHelper.INSTANCE.isNonEmpty(detail)) return;
        if (hasNotMateNameInDetail()) return;
        matchMateTypes();
    }

    /**
     * Rebuilds the work types from scratch: it finds each mateData name in detail and records its
     * first index. For example, a detail with name B at index 0 and name A at index 5 gives the
     * ids B, A in that order. The loop stops once five types resolve, and the resolved list is
     * posted while the selectedTypes field stays cleared.
     */
    public void matchMateTypes() {
        occupationIds.clear();
        selectedTypes.clear();
        matchedNamesLiveData.setValue("");
        // The map is keyed by id, so a repeated id keeps a single entry holding the index of its
        // later name.
        Map<String, MateIndex> occupationMap = new LinkedHashMap<>();
        for (int i = 0, len = mateData.size(); i < len; i++) {
            if (detail.contains(mateData.get(i).getName())) {
                occupationMap.put(mateData.get(i).id, new MateIndex(mateData.get(i).id, detail.indexOf(mateData.get(i).getName())));
            }
        }
        int size = occupationMap.size();
        MateIndex[] mateIndices = new MateIndex[size];
        // 按在详情中出现的位置排序
        SortUtils.insertionSort(occupationMap.values().toArray(mateIndices), mateIndex -> mateIndex.index);
        List<SelectTypeEntity> selectTypes = ListUtils2.newList();
        for (int i = 0, len = size; i < len; i++) {
            // The id is added even when no type is found for it; the cap of five counts only
            // resolved types.
            occupationIds.add(mateIndices[i].id);
            SelectTypeEntity item = SelectTypeEntity.getItemById(mateIndices[i].id, WorkerTypeManager.getInstance().getRawWorkerTypes());
            if (item != null) {
                selectTypes.add(item);
            }
            if (selectTypes.size() == 5) {
                break;
            }
        }
        selectedTypesLiveData.setValue(selectTypes);
    }

    /**
     * Clears the shown types and re-runs the guarded matching.
     */
    public void resetMateTypes() {
        selectedTypes.clear();
        matchMateTypesIfNeeded();
    }

    private void applySelectedArea() {
        if (selectedArea != null) {
            applyArea(selectedArea);
        }
    }

    /**
     * Copies a picked area into the request fields; a null area clears all eight of them.
     */
    public void applyArea(SelectAreaEntity area) {
        if (area == null) {
            cityName = null;
            contactName = null;
            status = null;
            countyId = null;
            areaLocation = null;
            adCode = null;
            areaAddress = null;
            addressName = null;
            return;
        }
        cityName = area.getCityName();
        contactName = area.getProvinceId();
        status = area.getCityId();
        countyId = area.getCountyId();
        areaLocation = area.getLocation();
        adCode = area.getAdCode();
        areaAddress = area.getAddress();
        addressName = area.getTitle();
    }

    /**
     * Stores the pick and shows its title; the request fields are filled from it only by
     * applySelectedArea at submit.
     */
    public void setSelectedArea(SelectAreaEntity selectedArea) {
        this.selectedArea = selectedArea;
        if (selectedArea != null) {
            addressLiveData.setValue(selectedArea.getTitle());
        }
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    private void showNotPass() {
        showNotPassLiveData.setValue(true);
    }

    public void disableAddressSearch() {
        addressSearchDisabled = true;
    }

    /**
     * Sends a voice log and ignores the reply.
     */
    public void uploadVoiceLog(AliYunVoiceLogEntity logEntity) {
        subscribeWithDialogError(VoiceLogApi.postVoiceLog(logEntity), s -> {
        });
    }

    /**
     * The screen's names for the fields above: the info id (edit mode) is kept in title, the
     * account name in coverUrl, the phone in phone, the "need an SMS code" flag in isUploading, the
     * picked work types in occupationIds, the "with images" switch in isPublished, the server's
     * images in savedImages and the images to send in viewImages.
     */
    public String source;
    public final MutableLiveData<String> voiceToken = new MutableLiveData<>();
    /**
     * Set by cancelProfessionMatch and cleared by matchProfession; handleProfessionMatchResponse
     * drops replies while it is true.
     */
    private boolean professionMatchCanceled = false;

    public String getId() {
        return title;
    }

    /**
     * A null id is stored as an empty string, so isEdit reports new mode.
     */
    public void setId(String id) {
        title = id == null ? "" : id;
    }

    public String getName() {
        return coverUrl;
    }

    public void setName(String name) {
        coverUrl = name;
    }

    public String getTel() {
        return phone;
    }

    public void setTel(String tel) {
        phone = tel;
    }

    public boolean getNeedAuthCode() {
        return isUploading;
    }

    public void setNeedAuthCode(boolean needAuthCode) {
        isUploading = needAuthCode;
    }

    public List<String> getProfessionIds() {
        return occupationIds;
    }

    /**
     * Replaces occupationIds with a list from ListUtils2.newList filled with ids.
     */
    public void setProfessionIds(List<String> ids) {
        occupationIds = ListUtils2.newList();
        occupationIds.addAll(ids);
    }

    public boolean getHasImage() {
        return isPublished;
    }

    public void setHasImage(boolean hasImage) {
        isPublished = hasImage;
    }

    public List<ImageEntity> getMCacheImageList() {
        return savedImages;
    }

    public final List<String> serviceImageUrls = ListUtils2.newList();

    public FindWorkerInfo getMFindWorkInfo() {
        return workerInfo;
    }

    public void setMFindWorkInfo(FindWorkerInfo info) {
        workerInfo = info;
    }

    public String getProvinceId() {
        return contactName;
    }

    public void setProvinceId(String provinceId) {
        contactName = provinceId;
    }

    public String getCityId() {
        return status;
    }

    public void setCityId(String cityId) {
        status = cityId;
    }

    public String getAddressInfo() {
        return areaAddress;
    }

    public void setAddressInfo(String addressInfo) {
        areaAddress = addressInfo;
    }

    /**
     * Maps to firstLoad, the flag that turns the first edit-mode submit into a profession match.
     */
    public boolean getNeedProfessionMatch() {
        return firstLoad;
    }

    public void setNeedProfessionMatch(boolean need) {
        firstLoad = need;
    }

    public boolean isEditMode() {
        return isEdit();
    }

    public FindWorkerInfo getDraft() {
        return buildFindWorkerInfo();
    }

    public void loadData() {
        fetchInfo();
    }

    public void onPhoneTouched() {
        disableAddressSearch();
    }

    /**
     * Clears the cancel flag before asking, so the reply to this new request is delivered.
     */
    public void matchProfession() {
        professionMatchCanceled = false;
        requestProfessionMatch();
    }

    public void cancelProfessionMatch() {
        professionMatchCanceled = true;
    }

    /**
     * Clears the ids and the types without posting anything to LiveData.
     */
    public void clearProfessionMatch() {
        occupationIds.clear();
        selectedTypes.clear();
    }

    /**
     * Pairs a matched work-type id with the first position of its name in detail, which is the
     * sort key in matchMateTypes.
     */
    private static class MateIndex {
        String id;
        int index;

        private MateIndex(String id, int index) {
            this.id = id;
            this.index = index;
        }
    }
}
