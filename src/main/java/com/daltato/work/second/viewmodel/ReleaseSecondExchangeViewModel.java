/*
 * Holds the state for editing and resubmitting a second-hand listing. loadInfo fetches the
 * listing, keeps it as both detailInfo and originalInfo, and signals infoLoadedLiveData.
 * validateInput checks the form fields inherited from BaseReleaseViewModel, then compares them
 * with originalInfo to decide whether anything changed. submit sends the fields to the release
 * endpoint. validateInput reads originalInfo once the field checks pass, so loadInfo must have
 * succeeded before it is called.
 */
package com.daltato.work.second.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.http.JsonParser2;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.SelectTypeEntity;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.api.ReleaseApi;
import com.daltato.work.common.viewmodel.BaseReleaseViewModel;
import com.daltato.work.model.entity.ReleaseInfoREntity;
import com.daltato.work.model.entity.ReleaseSecondInfoEntity;
import com.daltato.work.model.entity.SecondExchangeInfo;

public class ReleaseSecondExchangeViewModel extends BaseReleaseViewModel {
    public SecondExchangeInfo detailInfo;
    //修改前
    public SecondExchangeInfo originalInfo;
    public SelectTypeEntity selectedType;
    public SelectTypeEntity selectedSubType;
    public MutableLiveData<Boolean> infoLoadedLiveData = new MutableLiveData<>();
    /**
     * Starts false. validateInput only ever sets it to true, once per differing field.
     */
    public Boolean hasChanges = false;
    /**
     * validateInput posts true here and returns false when a listing that did not pass is
     * resubmitted with no change.
     */
    public MutableLiveData<Boolean> notPassHintLiveData = new MutableLiveData<>();
    /**
     * Compared with categoryId by validateInput, where a difference counts as a change. Both start
     * empty, so they stay equal unless the screen sets one of them.
     */
    public String originalCategoryId = "";
    public String categoryId = "";

    public void submit() {
        // Area ids go in only when isPublished is true, and null takes that slot otherwise.
        // selectedIndex is sent as its decimal string, e.g. 2 becomes "2".
        subscribeWithDialogError(ReleaseApi.commitRelease(
                title,
                content,
                address,
                contactName,
                tagList,
                status,
                coverUrl,
                phone,
                location,
                imageList,
                typeId,
                typeName,
                remark,
                isPublished ? areaIds : null,
                String.valueOf(selectedIndex)
        ), s -> {
            ReleaseInfoREntity entity = JsonParser2.parse(s, ReleaseInfoREntity.class);
            if (entity != null) {
                if (entity.isOk()) {
                    // On success the new id is posted through errorMessage, so observers of that
                    // LiveData receive the id, not an error text.
                    errorMessage.setValue(entity.id);
                } else {
                    // Uses the server's message when it is non-empty, and a fixed fallback text
                    // otherwise.
                    postErrorInfo(entity.getErrcode(), TextHelper.INSTANCE.isNonEmpty(entity.getErrMessage())?entity.getErrMessage():"操作失败");
                }
            } else {
                // A response that cannot be parsed is posted whole as the error.
                postErrorMessage(s);
            }
        });
    }

    public void loadInfo() {
        // The current title and content values are sent as the request parameters.
        subscribeWithError(ReleaseApi.getReleaseUserInfo(title, content), s -> {
            ReleaseSecondInfoEntity entity = JsonParser2.parse(s, ReleaseSecondInfoEntity.class);
            if (entity != null) {
                if (entity.isOk()) {
                    detailInfo = entity.info;
                    // Both fields refer to the same object, so a change made to detailInfo's
                    // fields also shows through originalInfo.
                    originalInfo=entity.info;
                    // The image list is replaced by the server's checked_ids.
                    imageList = entity.checked_ids;
                    infoLoadedLiveData.setValue(true);
                } else {
                    // Both branches post the error code and message as a dialog.
                    if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME.equals(entity.getErrcode())
                            || BaseErrCodeEntity.CODE_MEMBER_FORBID_OTHER.equals(entity.getErrcode())) {
                        postDialogInfo(entity.getErrcode(), entity.getErrMessage());
                    } else {
                        postDialogInfo(entity.getErrcode(), entity.getErrMessage());
                    }
                }
            } else {
                postDialogMessage(s);
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, posting that one error
     * resource and returning false.
     */
    public boolean validateInput() {
        if (!TextHelper.INSTANCE.isValidUsername(address.trim())) {
            postErrorRes(R.string.text_pleas_input_title_length);
            return false;
        } else if (!TextHelper.INSTANCE.isNonEmpty(contactName)) {
            postErrorRes(R.string.select_area);
            return false;
        } else if (!TextHelper.INSTANCE.isNonEmpty(coverUrl.trim())) {
            postErrorRes(R.string.work_input_contact);
            return false;
        } else if (!TextHelper.INSTANCE.isNonEmpty(phone.trim())) {
            postErrorRes(R.string.input_phone_number);
            return false;
        } else if (isUploading && !TextHelper.INSTANCE.isFourChars(location.trim())) {
            postErrorRes(R.string.input_right_auth_code);
            return false;
        } else if (!TextHelper.INSTANCE.isNonEmpty(typeId)) {
            postErrorRes(R.string.pleas_select_class);
            return false;
        } else if (remark.trim().length()<15) {
            postErrorRes(R.string.hint_details_size);
            return false;
        }

        // Every field is valid past this point, and each difference from originalInfo marks a
        // change.
        if (!address.equals(originalInfo.getTitle())) {
            hasChanges = true;
        }
        if (!coverUrl.equals(originalInfo.getUser_name())) {
            hasChanges = true;
        }
        if (!phone.equals(originalInfo.getUser_mobile())) {
            hasChanges = true;
        }
        if (!remark.equals(originalInfo.getDetail())) {
            hasChanges = true;
        }
        // The area pair is compared by ids: contactName against the province id and status against
        // the city id.
        if (!contactName.equals(originalInfo.getProvince_id())) {
            hasChanges = true;
        }
        if (!status.equals(originalInfo.getCity_id())) {
            hasChanges = true;
        }

        if (!categoryId.equals(originalCategoryId)) {
            hasChanges = true;
        }

        // A listing flagged as not passed must change at least one field before it can be
        // resubmitted. Any other listing passes even with no changes.
        if (!hasChanges && originalInfo.isNotPass()) {
            notPassHintLiveData.setValue(true);
            return false;
        }
        return true;
    }
}
