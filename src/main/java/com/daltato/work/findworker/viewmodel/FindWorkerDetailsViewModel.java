/*
 * Loads one worker record and its related data, and performs actions on it, for the release id,
 * push ids and type passed in the launching intent. Each public method starts a request through
 * the BaseViewModel subscribe helpers, and a private handler parses the reply with JsonParser2. A
 * good reply goes into a LiveData the screen observes; an error goes to the base class's error or
 * dialog posting. loadDetails fills currentWorker, which handleCollectResult and markComplained
 * then read and change, so those need a successful loadDetails first. Both phone-number requests
 * first save the current time in LongStore under the user id and release id.
 */
package com.daltato.work.findworker.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.base.base.ApiErrorHelper;
import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.http.entity.ApiResponse;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.QuickReleaseFindJobInfo;
import com.base.model.entity.ScoreRules;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.rxbus2.RxBus;
import com.daltato.common.CommonData;
import com.daltato.common.UserManager;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.api.JobInfoApi;
import com.daltato.work.api.ReleaseApi;
import com.daltato.work.event.RefreshFindWorkerDetailsEvent;
import com.daltato.work.model.entity.FindWorkerDetailsEntity;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.store.LongStore;

import java.util.List;

/**
 * Screen state is exposed only through public MutableLiveData fields, each set with setValue from
 * a request handler or an action method.
 */
public class FindWorkerDetailsViewModel extends BaseViewModel {
  public MutableLiveData<FindWorkerInfo> workerLiveData = new MutableLiveData<>();

  public MutableLiveData<FindWorkerInfo> workerDetailLiveData = new MutableLiveData<>();

  public MutableLiveData<List<FindWorkerInfo>> workerListLiveData = new MutableLiveData<>();

  public MutableLiveData<ScoreRules> scoreRulesLiveData = new MutableLiveData<>();

  public MutableLiveData<Boolean> collectLiveData = new MutableLiveData<>();

  public MutableLiveData<BaseErrCodeEntity> errorLiveData = new MutableLiveData<>();

  public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();

  public MutableLiveData<String> messageLiveData = new MutableLiveData<>();

  public MutableLiveData<Boolean> complainedLiveData = new MutableLiveData<>();

  public MutableLiveData<QuickReleaseFindJobInfo> quickReleaseLiveData = new MutableLiveData<>();

  public String releaseInfoId;
  public int type;
  public String pushIds;
  private boolean hasLoaded = false;
  public FindWorkerInfo currentWorker;
  private boolean needRefresh = false;
  public boolean isSearchMode = false;

  public FindWorkerDetailsViewModel(Activity activity) {
    // A missing extra leaves releaseInfoId and pushIds null, and leaves type at -1.
    releaseInfoId = activity.getIntent().getStringExtra("KEY_RELEASE_INFO_ID");
    pushIds = activity.getIntent().getStringExtra("pushids");
    type = activity.getIntent().getIntExtra("KEY_TYPE", -1);
  }

  public boolean isLoaded() {
    return hasLoaded;
  }

  public boolean isSpecialType() {
    // Compares the intent type with one fixed constant; the default of -1 never matches.
    return type == 1008611;
  }

  public void submitReport(String data) {
    // On success handleActionResult publishes the server message and posts a refresh event on the
    // RxBus.
    subscribeWithDialogError(ReleaseApi.updateTopStatus(releaseInfoId, data), s -> handleActionResult(s));
  }

  public void resetNeedRefresh() {
    needRefresh = false;
  }

  public void loadWorkerDetail() {
    // Uses the same request as loadDetails, but its handler only publishes the record to
    // workerDetailLiveData and leaves currentWorker and the collect state untouched.
    subscribeWithError(JobInfoApi.getJobDetails(releaseInfoId, pushIds), s -> handleWorkerDetailResult(s));
  }

  public void markComplained() {
    // Throws if currentWorker is still null, so this must follow a successful loadDetails; it
    // changes the local history only and sends no request.
    currentWorker.getHistory().setComplained();
    complainedLiveData.setValue(true);
  }

  public void setLoaded(boolean data) {
    hasLoaded = data;
  }

  public void requestCollect() {
    subscribeWithDialogError(JobInfoApi.getWorkerInfo(releaseInfoId), s -> handleCollectResult(s));
  }

  public void loadDetails() {
    subscribeWithError(JobInfoApi.getJobDetails(releaseInfoId, pushIds), s -> handleDetailsResult(s));
  }

  public void loadScoreRules() {
    // The visit time is saved before the request is sent, so it is stored even when the request
    // fails.
    LongStore.Companion.getStore().save(UserManager.getInstance().getUid(), releaseInfoId, System.currentTimeMillis());
    subscribeWithDialogError(JobInfoApi.getPhoneNumber(CommonData.requestSource, releaseInfoId, isSearchMode), s -> handleRulesFetchResult(s));
  }

  /**
   * Inside this method the String parameter type hides the int field type. Trace: data=true with
   * empty type sends flag "2"; data=true with type "x" sends "1"; data=false, withFlag=true and
   * type "x" sends "1". data=false with withFlag=false, or with an empty type, falls through to
   * the plain request.
   */
  public void submitRelease(boolean data, boolean withFlag, String type, String deception) {
    LongStore.Companion.getStore().save(UserManager.getInstance().getUid(), releaseInfoId, System.currentTimeMillis());
    if (data || (withFlag && TextHelper.INSTANCE.isNonEmpty(type))) {
      String flag = "1";
      if (data && !TextHelper.INSTANCE.isNonEmpty(type)) {
        flag = "2";
      }

      subscribeWithDialogError(JobInfoApi.getPhoneNumberWithLabel(releaseInfoId, flag, type, deception), s -> handleRulesSubmitResult(s));

    } else {
      subscribeWithDialogError(JobInfoApi.getPhoneNumber(CommonData.requestSource, releaseInfoId, isSearchMode), s -> handleRulesFetchAltResult(s));
    }
  }

  /**
   * The server result is not read back. The local collect flag is flipped, so a second success
   * turns it back. The ok entity is also pushed to errorLiveData, so observers of that field
   * receive success replies as well.
   */
  private void handleCollectResult(String data) throws Exception {
    BaseErrCodeEntity baseError = JsonParser2.parse(data, BaseErrCodeEntity.class);
    if (baseError != null) {
      if (baseError.isOk()) {
        currentWorker.setCollect(!currentWorker.isCollect());
        collectLiveData.setValue(currentWorker.isCollect());
        errorLiveData.setValue(baseError);
        successLiveData.setValue(true);
      } else {
        postErrorInfo(baseError.getErrcode(), baseError.getErrMessage());
      }
    } else {
      postErrorMessage(data);
    }
  }

  private void handleDetailsResult(String data) throws Exception {
    FindWorkerDetailsEntity workerEntity = JsonParser2.parse(data, new TypeToken<FindWorkerDetailsEntity>(){}.getType());
    if (workerEntity != null) {
      if (workerEntity.isOk()) {
        // Replaces currentWorker, which later calls to requestCollect and markComplained depend
        // on.
        currentWorker = workerEntity.getInfo();
        collectLiveData.setValue(currentWorker.isCollect());
        workerLiveData.setValue(currentWorker);
        // The quick-release card is offered only for someone else's record that has fast_info with
        // a non-empty province id. Otherwise quickReleaseLiveData keeps its earlier value.
        if (!workerEntity.getInfo().isMySelf() && workerEntity.getFast_info() != null &&
            TextHelper.INSTANCE.isNonEmpty(workerEntity.getFast_info().getProvinces_id())) {
          quickReleaseLiveData.setValue(workerEntity.getFast_info());
        }
        workerListLiveData.setValue(currentWorker.getPushjoblist());
        complainedLiveData.setValue(currentWorker.getHistory().isComplained());
      } else {
        // A login-timeout code goes through postErrorInfo. Any other failure code is shown as a
        // dialog, and so is an unparseable reply.
        if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME.equals(workerEntity.getErrcode())) {
          postErrorInfo(workerEntity.getErrcode(), workerEntity.getErrMessage());
        } else {
          postDialogInfo(workerEntity.getErrcode(), workerEntity.getErrMessage());
        }
      }
    } else {
      postDialogMessage(data);
    }
  }

  private void handleRulesFetchResult(String data) throws Exception {
    ApiResponse<ScoreRules> pageData = JsonParser2.parse(data, new TypeToken<ApiResponse<ScoreRules>>(){}.getType());
    if (pageData != null) {
      if (pageData.isOk()) {
        ScoreRules pricesResult = pageData.getData();
        // The tel value sits on the response envelope, not in data, so it is copied into
        // ScoreRules before the rules are published.
        pricesResult.setTel(pageData.getTel());
        scoreRulesLiveData.setValue(pricesResult);
      } else {
        // The literal string "null" as errcode gets a fixed deletion dialog. Every other failure
        // is passed to ApiErrorHelper with the raw reply text.
        if ("null".equals(pageData.getErrcode())) {
          postDialogInfo(pageData.getErrcode(), "该信息被删除！");
        } else {
          ApiErrorHelper.handleApiError(this, pageData, data);
        }
      }
    } else {
      postErrorMessage(data);
    }
  }

  private void handleRulesFetchAltResult(String data) throws Exception {
    // Parses the reply exactly as handleRulesFetchResult does; it serves the plain branch of
    // submitRelease.
    ApiResponse<ScoreRules> pageData = JsonParser2.parse(data, new TypeToken<ApiResponse<ScoreRules>>(){}.getType());
    if (pageData != null) {
      if (pageData.isOk()) {
        ScoreRules pricesResult = pageData.getData();
        pricesResult.setTel(pageData.getTel());
        scoreRulesLiveData.setValue(pricesResult);
      } else {
        if ("null".equals(pageData.getErrcode())) {
          postDialogInfo(pageData.getErrcode(), "该信息被删除！");
        } else {
          ApiErrorHelper.handleApiError(this, pageData, data);
        }
      }
    } else {
      postErrorMessage(data);
    }
  }

  private void handleRulesSubmitResult(String data) throws Exception {
    // Handles the labelled request from submitRelease with the same parse and error routing as
    // handleRulesFetchResult.
    ApiResponse<ScoreRules> pageData = JsonParser2.parse(data, new TypeToken<ApiResponse<ScoreRules>>(){}.getType());
    if (pageData != null) {
      if (pageData.isOk()) {
        ScoreRules pricesResult = pageData.getData();
        pricesResult.setTel(pageData.getTel());
        scoreRulesLiveData.setValue(pricesResult);
      } else {
        if ("null".equals(pageData.getErrcode())) {
          postDialogInfo(pageData.getErrcode(), "该信息被删除！");
        } else {
          ApiErrorHelper.handleApiError(this, pageData, data);
        }
      }
    } else {
      postErrorMessage(data);
    }
  }

  private void handleActionResult(String data) throws Exception {
    BaseErrCodeEntity entity = JsonParser2.parse(data, BaseErrCodeEntity.class);
    if (entity != null) {
      if (entity.isOk()) {
        messageLiveData.setValue(entity.getErrMessage());
        // Other RxBus subscribers to RefreshFindWorkerDetailsEvent are told to reload after a
        // successful report.
        RxBus.getDefault().post(new RefreshFindWorkerDetailsEvent(true));
      } else {
        postErrorInfo(entity.getErrcode(), entity.getErrMessage());
      }
    } else {
      postErrorMessage(data);
    }
  }

  private void handleWorkerDetailResult(String data) throws Exception {
    FindWorkerDetailsEntity entity = JsonParser2.parse(data, new TypeToken<FindWorkerDetailsEntity>(){}.getType());
    if (entity != null) {
      if (entity.isOk()) {
        FindWorkerInfo workerInfo = entity.getInfo();
        // Only this LiveData is updated; collect, complaint and list state stay as loadDetails
        // left them.
        workerDetailLiveData.setValue(workerInfo);
      } else {
        if (BaseErrCodeEntity.CODE_LOGIN_OVER_TIME.equals(entity.getErrcode())) {
          postErrorInfo(entity.getErrcode(), entity.getErrMessage());
        } else {
          postErrorInfo(entity.getErrcode(), entity.getErrMessage());
        }
      }
    } else {
      postErrorMessage(data);
    }
  }
}
