/*
 * Holds the complaint fields the dialog fills in and sends them to one of two endpoints chosen by
 * category. Success sets true on submitResult, and failures go through the base error posting.
 */
package com.daltato.work.dialogfragment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.daltato.common.CommonData;
import com.daltato.work.api.FindJobApi;
import com.daltato.work.api.JobInfoApi;
import com.daltato.work.model.entity.ComplainREntity;

public class ComplainViewModel extends BaseViewModel {
    public String content;
    public String workId;
    public String category;
    public String extra;
    public MutableLiveData<Boolean> submitResult = new MutableLiveData<>();

    public void submit() {
        // Only the typeInformation category goes to the complaint endpoint with all four fields.
        // Any other category, including null, reports a job card with just the id and content.
        if (CommonData.typeInformation.equals(category)){
            subscribeWithDialogError(JobInfoApi.submitComplaint(workId,category,extra,content), this::handleResult);
            return;
        }
        subscribeWithDialogError(FindJobApi.INSTANCE.reportJobCard(workId, content), this::handleSimpleResult);
    }

    /**
     * A parsed reply that is not ok posts its error code and message, and a reply that cannot be
     * parsed posts the raw JSON as the message.
     */
    private void handleResult(String jsonStr) throws Exception {
        ComplainREntity rEntity = JsonParser2.parse(jsonStr, ComplainREntity.class);
        if (rEntity != null){
            if (rEntity.isOk()){
                submitResult.setValue(true);
            } else {
                postErrorInfo(rEntity.getErrcode(),rEntity.getErrMessage());
            }
        } else {
            postErrorMessage(jsonStr);
        }
    }

    /**
     * Works like handleResult, except that success is judged by isOk2.
     */
    private void handleSimpleResult(String jsonStr) throws Exception {
        ComplainREntity rEntity = JsonParser2.parse(jsonStr, ComplainREntity.class);
        if (rEntity != null){
            if (rEntity.isOk2()){
                submitResult.setValue(true);
            } else {
                postErrorInfo(rEntity.getErrcode(),rEntity.getErrMessage());
            }
        } else {
            postErrorMessage(jsonStr);
        }
    }

}
