/*
 * Fetches pages of second-hand listings filtered by keyword, type, filter text and sort order, and
 * publishes each page through resultsLiveData. The public fields act as the query: a screen sets
 * page, keyword and the filters, then calls loadList, which reads them at call time. typeEntity
 * defaults to the first known second-hand type. getAreaEntity falls back to the user's province
 * when no area has been picked.
 */
package com.daltato.work.second.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.address.AddressRepository;
import com.base.base.BaseViewModel;
import com.base.base.WorkerTypeManager;
import com.base.http.JsonParser2;
import com.base.model.entity.ListEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.CommonData;
import com.daltato.work.api.JobListApi;
import com.daltato.work.model.entity.SecondExchangeInfo;

import java.util.List;

public class SecondExchangeHomeViewModel extends BaseViewModel {

    public MutableLiveData<List<SecondExchangeInfo>> resultsLiveData = new MutableLiveData<>();

    public String filterText;
    public String sortType;
    public SelectTypeEntity areaEntity;
    public SelectTypeEntity typeEntity;
    /**
     * Sent as it is. This class never changes it, so the caller owns paging.
     */
    public int page;
    public String keyword;

    /**
     * When no second-hand types are known, typeEntity stays null and requests go without type ids.
     */
    public SecondExchangeHomeViewModel() {
        if (!ListUtils2.isEmpty(WorkerTypeManager.getInstance().getAllSecondTypes())) {
            typeEntity = WorkerTypeManager.getInstance().getAllSecondTypes().get(0);
        }
    }

    public void loadList() {
        // A chosen type supplies two values, its pid and its id. Both are null when there is no
        // type.
        subscribeWithDialogError(JobListApi.getInfoList(
                CommonData.SECOND_HAND_TYPE,
                page,
                keyword,
                typeEntity == null ? null : typeEntity.getPid(),
                filterText,
                null,
                typeEntity == null ? null : typeEntity.getId(),
                sortType,
                null),
                s -> {
                    ListEntity<SecondExchangeInfo> entity = JsonParser2.parse(s, new TypeToken<ListEntity<SecondExchangeInfo>>() {
                    }.getType());
                    // An empty result posts an empty list. A server error posts its code and
                    // message; a response that cannot be parsed posts it whole as the message.
                    if (entity != null) {
                        if (entity.isOk()) {
                            if (!ListEntity.isEmpty(entity)) {
                                resultsLiveData.setValue(entity.list);
                            } else {
                                resultsLiveData.setValue(ListUtils2.newArrayList());
                            }
                        } else {
                            postErrorInfo(entity.errcode, entity.errmsg);
                        }
                    } else {
                        postErrorMessage(s);
                    }
                });

    }

    /**
     * The fallback is never stored, so the user's province is looked up again on each call while
     * areaEntity is null.
     */
    public SelectTypeEntity getAreaEntity() {
        return areaEntity == null ? AddressRepository.Companion.getLazyInstance().getUserProvince() : areaEntity;
    }

    public SelectTypeEntity getTypeEntity() {
        return typeEntity;
    }
}
