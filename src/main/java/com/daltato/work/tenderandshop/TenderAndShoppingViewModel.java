/*
 * Holds the list filters, page number and detail id for the tendering screens, and turns API
 * responses into LiveData values. loadList sends the current page, area typeId, work type, keyword
 * and phase position. parseList then posts the list, an empty list, or the raw response as an
 * error message. loadDetail and parseDetail do the same for a single record fetched by detailId.
 */
package com.daltato.work.tenderandshop;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.ListEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.address.AddressRepository;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.google.gson.reflect.TypeToken;
import com.daltato.work.R;
import com.daltato.work.api.JobInfoApi;
import com.daltato.work.api.JobListApi;
import com.daltato.work.model.entity.PhaseEntity;
import com.daltato.work.model.entity.TenderAndShoppingDetailsREntity;
import com.daltato.work.model.entity.TenderAndShoppingEntity;

import java.util.List;

/**
 * 说明：这里是招标采购vm
 */
public class TenderAndShoppingViewModel extends BaseViewModel {
    public MutableLiveData<List<TenderAndShoppingEntity>> listLiveData = new MutableLiveData<>();
    public String detailId;
    public MutableLiveData<TenderAndShoppingEntity> detailLiveData = new MutableLiveData<>();
    /**
     * This field is package-private; callers copy their page counter in before calling loadList.
     */
    int pageIndex;
    public SelectTypeEntity selectedArea;
    public SelectTypeEntity workType;
    public SelectTypeEntity phase;
    public String typeId;
    public String keyword;

    public TenderAndShoppingViewModel() {
        // These defaults give workType ids of "0" and give phase a resource name, so loadList can
        // read both before the user picks anything.
        workType = new SelectTypeEntity();
        workType.setId("0");
        workType.setPid("0");
        phase = new SelectTypeEntity();
        phase.setName(ResUtils.getString3(R.string.phase_1));
    }

    public void loadList() {
        subscribeWithDialogError(JobListApi.getInfoList("callbid", pageIndex, typeId, workType.getTypeId(), keyword, null, null, null, String.valueOf(PhaseEntity.getPosition(phase))), this::parseList);
    }

    private void parseList(String json) throws Exception {
        ListEntity<TenderAndShoppingEntity> result = JsonParser2.parse(json, new TypeToken<ListEntity<TenderAndShoppingEntity>>() {}.getType());
        if (result != null) {
            if (!ListEntity.isEmpty(result)) {
                listLiveData.setValue(result.list);
            } else {
                // An empty result still posts a value, so observers can end loading and bind an
                // empty list.
                listLiveData.setValue(ListUtils2.emptyList());
            }
        } else {
            // When parsing yields null, the raw json text is reported as the error message.
            postErrorMessage(json);
        }
    }

    public void loadDetail() {
        subscribeWithDialogError(JobInfoApi.getReleaseInfoDetails("callbid", detailId), this::parseDetail);
    }

    private void parseDetail(String json) throws Exception {
        TenderAndShoppingDetailsREntity result = JsonParser2.parse(json, TenderAndShoppingDetailsREntity.class);
        if (result != null) {
            if (result.isOk()) {
                detailLiveData.setValue(result.content);
            } else {
                // A parsed reply that is not ok is reported with the server's error code and
                // message instead of content.
                postErrorInfo(result.getErrcode(), result.getErrMessage());
            }
        } else {
            postErrorMessage(json);
        }
    }
    public SelectTypeEntity getArea() {
        // Before any area pick, the user's province is used for the picker's preselection; it is
        // returned, not stored, and typeId stays unset.
        if (selectedArea == null) {
            return AddressRepository.Companion.getInstance().getUserProvince();
        }
        return selectedArea;
    }
}
