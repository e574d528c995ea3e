/*
 * Holds the form for the older publish-or-edit flow of a request for workers. fetchInfo loads the
 * stored post and posts it to infoLiveData without checking isOk. infoEntity must be set before
 * isInputValid runs, because its change check reads infoEntity.info directly. submit does not call
 * isInputValid itself, and handleSubmitResponse posts the new id through errorMessage on success.
 */
package com.daltato.work.findworker.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.base.http.JsonParser2;
import com.base.model.entity.ImageEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.api.ReleaseApi;
import com.daltato.work.common.viewmodel.BaseReleaseViewModel;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.model.entity.ReleaseFindWorkerInfoEntity;
import com.daltato.work.model.entity.ReleaseInfoREntity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ReleaseFindWorkerViewModel extends BaseReleaseViewModel {

    /**
     * Raised only by isInputValid, when any field differs from infoEntity.
     */
    public Boolean hasChanged = false;
    public MutableLiveData<Boolean> showNotPassLiveData = new MutableLiveData<>();

    public String adCode;
    public ReleaseFindWorkerInfoEntity infoEntity;
    public FindWorkerInfo workerInfo;
    public String cityName;
    public List<SelectTypeEntity> selectedTypes;
    public String countyId;
    public String areaAddress;
    public LatLng areaLocation;
    public MutableLiveData<ReleaseFindWorkerInfoEntity> infoLiveData = new MutableLiveData<>();

    /**
     * Written through the Consumer from getAddressNameConsumer; isInputValid needs it to be
     * non-null.
     */
    public String addressName;
    public String fullAddress;

    /**
     * 提交
     */
    public void submit(){
        // Sends the fields as they stand; isInputValid is a separate call.
        subscribeWithDialogError(ReleaseApi.commitFindWorkerInfo(title,content, address, contactName, status, countyId, adCode, areaLocation, addressName, coverUrl, phone, location, imageList, remark, areaAddress, areaIds), s -> handleSubmitResponse(s));
    }

    /**
     * 处理提交返回值
     */
    private void handleSubmitResponse(String response) throws Exception {
        // On success the new id goes out through errorMessage. Errors carry the server message or
        // an empty one, and a body that cannot be parsed is posted raw.
        ReleaseInfoREntity rEntity = JsonParser2.parse(response, ReleaseInfoREntity.class);
        if(rEntity != null){
            if(rEntity.isOk()){
                errorMessage.setValue(rEntity.id);
            } else {
                postErrorInfo(rEntity.getErrcode(), TextHelper.INSTANCE.isNonEmpty(rEntity.getErrMessage())?rEntity.getErrMessage():"");
            }
        } else {
            postErrorMessage(response);
        }
    }

    /**
     * 获取信息
     */
    public void fetchInfo(){
        subscribeWithError(ReleaseApi.getReleaseFindWorkInfo(title), s -> handleInfoResponse(s));
    }

    /**
     * 处理信息返回值
     */
    private void handleInfoResponse(String response) throws Exception {
        // The parsed entity is posted whatever its status; only a parse failure becomes a dialog.
        ReleaseFindWorkerInfoEntity dataEntity = JsonParser2.parse(response, ReleaseFindWorkerInfoEntity.class);
        if (dataEntity != null) {
            infoLiveData.setValue(dataEntity);
        } else {
            postDialogMessage(response);
        }
    }

    /**
     * Checks each rule in order and posts the string resource for the first failure. The title in
     * address must be 3 to 12 trimmed characters including Chinese, the contact 2 to 5 Chinese
     * characters, and the detail in remark at least 15 trimmed characters including Chinese, so a
     * 14-character Chinese text fails. The string fields are trimmed without null checks, so they
     * must be non-null.
     */
    public boolean isInputValid() {
        //输入的标题
        if (!TextHelper.INSTANCE.isLengthInRange(address.trim(), 3, 12) || !TextHelper.INSTANCE.containsChinese(address.trim())) {
            postErrorRes(R.string.work_please_have_chinese_and_title_len);
            return false;
        }
        //输入的城市省份
        if (!TextHelper.INSTANCE.isNonEmpty(contactName)) {
            postErrorRes(R.string.select_area);
            return false;
        }
        //输入的具体地址
        if (!TextHelper.INSTANCE.isNonEmpty(addressName) ) {
            postErrorRes(R.string.select_area);
            return false;
        }
        //输入的联系人
        if (!TextHelper.INSTANCE.isLengthInRange(coverUrl.trim(), 2, 5) || !TextHelper.INSTANCE.isAllChinese(coverUrl.trim())) {
            postErrorRes(R.string.work_find_worker_input_contact);
            return false;
        }
        //输入的联系电话
        if (!TextHelper.INSTANCE.isValidMobile(phone.trim())) {
            postErrorRes(R.string.input_right_phone_number);
            return false;
        }
        //输入的验证码
        if (isUploading && !TextHelper.INSTANCE.isFourChars(location.trim())) {
            postErrorRes(R.string.input_right_auth_code);
            return false;
        }
        //选择的工种
        if (ListUtils2.isEmpty(imageList)) {
            postErrorRes(R.string.pleas_select_type_of_work);
            return false;
        }
        //输入的内容
        if (!TextHelper.INSTANCE.isNonEmpty(remark.trim())) {
            postErrorRes(R.string.input_details);
            return false;
        }
        //输入的内容中必须包含中文字符且不少于15个字符
        if (remark.trim().length() < 15 || !TextHelper.INSTANCE.containsChinese(remark.trim())) {
            postErrorRes(R.string.work_find_worker_info_details_hint);
            return false;
        }

        // The change check compares untrimmed values. imageList is compared with checked_ids, and
        // areaIds with the view images' service URLs, both by toString, so order matters.
        if (!address.equals(infoEntity.info.getTitle())) {
            hasChanged = true;
        }
        if (!addressName.equals(infoEntity.info.getAddress_name())) {
            hasChanged = true;
        }
        if (!coverUrl.equals(infoEntity.info.getUser_name())) {
            hasChanged = true;
        }
        if (!phone.equals(infoEntity.info.getUser_mobile())) {
            hasChanged = true;
        }
        if (!imageList.toString().equals(infoEntity.checked_ids.toString())) {
            hasChanged = true;
        }
        if (!remark.equals(infoEntity.info.getDetail())) {
            hasChanged = true;
        }
        if (!ImageEntity.getServiceUrls(infoEntity.info.getView_images()).toString().equals(areaIds.toString())) {
            hasChanged = true;
        }
        if (!hasChanged) {
            // 未做修改且审核不通过
            if (infoEntity.info.isNotPass()) {
                showNotPass();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns an RxJava Consumer, so a subscribed stream can write addressName directly.
     */
    public Consumer<String> getAddressNameConsumer() {
        return s -> setAddressName(s);
    }

    private void setAddressName(String addressName) throws Exception {
        this.addressName = addressName;
    }

    public void showNotPass() {
        showNotPassLiveData.setValue(true);
    }

}
