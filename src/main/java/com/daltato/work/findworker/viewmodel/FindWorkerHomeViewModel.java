/*
 * Requests pages of worker records using filters held in public fields, then cleans each page
 * before publishing it to workerListLiveData. When the server's ended-record switch is on, from
 * page two onward a page made only of ended records is skipped. Such skipping moves on to the next
 * page by itself, up to a server-given cap of at most five pages. Once more than five ended
 * records have been counted since page one, later ended records are dropped. The counters for this
 * live in the view model and reset whenever pageIndex is 1 or lower. The is_full value from each
 * ok reply is sent back with every later request until clearIsFull is called.
 */
package com.daltato.work.findworker.viewmodel;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.base.address.OriginalMessageRepository;
import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.http.entity.ApiResponse;
import com.base.locarea.AreaHaveZone;
import com.base.model.entity.ListEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.entity.OriginalMessage;
import com.daltato.common.share.ShareInfoEntity;
import com.daltato.work.api.JobListApi;
import com.daltato.work.model.entity.FilterJobIsEndEntity;
import com.daltato.work.model.entity.FindWorkListREntity;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.store.ViewedPhoneNumberStore;

import java.util.ArrayList;
import java.util.List;

public class FindWorkerHomeViewModel extends BaseViewModel {
  public static String KEY_IS_HOME = "KEY_IS_HOME";
  public OriginalMessageRepository listRequest = new OriginalMessageRepository();

  public MutableLiveData<List<FindWorkerInfo>> workerListLiveData = new MutableLiveData<>();

  public MutableLiveData<ShareInfoEntity> shareLiveData = new MutableLiveData<>();

  public MutableLiveData<String> toastLiveData = new MutableLiveData<>();

  public MutableLiveData<FindWorkListREntity> findWorkListLiveData = new MutableLiveData<>();

  public int pageIndex;

  public List<String> selectedIds;

  public String sortKey;

  public String filterId;

  public String keyType = "";

  public int sortType;

  public SelectTypeEntity selectedType;

  public List<SelectTypeEntity> typeOptions;

  public AreaHaveZone areaZone;

  /**
   * Echo of the last ok reply's is_full value; null, its start value, is what clearIsFull
   * restores.
   */
  private String isFullFlag;
  /**
   * Count of ended records seen since the last reset, across pages.
   */
  private int filteredCount = 0;
  /**
   * Number of pages in a row made only of ended records.
   */
  private int endStreak = 0;

  public boolean showHome;

  public FindWorkerHomeViewModel(Activity activity) {
    keyType = activity.getIntent().getStringExtra("KEY_TYPE");
    showHome = activity.getIntent().getBooleanExtra(KEY_IS_HOME, true);
  }

  public void clearIsFull() {
    isFullFlag = null;
  }

  public void loadWorkerList() {
    // Loading page 1 (or 0) starts a new listing, so both ended-record counters start again from
    // zero.
    if (pageIndex <= 1) {
      filteredCount = 0;
      endStreak = 0;
    }
    StringBuilder builder = new StringBuilder();
    if (selectedIds != null) {
      for (String id : selectedIds) {
        builder.append(id).append(",");
      }

      // Drops the trailing comma: ["3","7"] builds "3,7," and is sent as "3,7". An empty or null
      // list sends "".
      if (builder.toString().endsWith(",") && builder.length() > 0) {
        builder.delete(builder.length() - 1, builder.length());
      }
    }
    subscribeWithDialogError(JobListApi.getFindWorkerList(pageIndex, filterId, builder.toString(), sortKey, keyType, selectedType != null ? selectedType.id : "", isFullFlag, sortType), s -> this.handleListResult(s));
  }

  public void loadShare() {
    subscribeWithDialogError(listRequest.fetchOriginalMessage(), s -> this.handleOriginalMessage(s));
  }

  public AreaHaveZone getArea() {
    return areaZone;
  }

  private void handleListResult(String data) throws Exception {
    FindWorkListREntity entity = JsonParser2.parse(data, new TypeToken<FindWorkListREntity>(){}.getType());
    if (entity != null) {
      if (entity.isOk()) {
        isFullFlag = entity.is_full();
        FilterJobIsEndEntity filterCfg = entity.getFilter_job_is_end();
        // Ended-record filtering never runs on page 1. Example: a pageCount of 8 gives a cap of 5,
        // and a pageCount of 2 gives 2.
        boolean filterEnded = filterCfg != null && filterCfg.isSwitch() && pageIndex > 1;
        int maxEndPages = Math.min(filterCfg == null ? 0 : filterCfg.getPageCount(), 5);
        if (!ListEntity.isEmpty(entity)) {
          if (filterEnded) {
            boolean allEnd = true;
            for (FindWorkerInfo info : entity.list) {
              if (!info.isEnd()) {
                allEnd = false;
                break;
              }
            }
            // With a cap of 3: if pages 2 and 3 are all ended, pages 3 and 4 load by themselves.
            // If page 4 is all ended too, the streak reaches 3 and an empty list is published.
            // Skipped pages are never published, and pageIndex stays advanced for the caller.
            if (allEnd) {
              endStreak++;
              if (endStreak >= maxEndPages) {
                workerListLiveData.setValue(ListUtils2.emptyList());
              } else {
                pageIndex++;
                loadWorkerList();
              }
              return;
            }
          }
          // Any page with at least one live record breaks the streak.
          endStreak = 0;
          List<FindWorkerInfo> list = new ArrayList<>();
          for (FindWorkerInfo info : entity.list) {
            if (info.isEnd()) {
              filteredCount++;
            }
            // Example: page 1 holds 4 ended records and page 2 holds 3. The count runs 5, 6, 7 on
            // page 2, so the 5th is kept and the 6th and 7th are dropped.
            if (filterEnded && filteredCount > 5 && info.isEnd()) continue;
            list.add(info);
            if (ViewedPhoneNumberStore.INSTANCE.isFindJobViewed(info.getId())) {
              // Records whose phone number was viewed before are marked read: a new History(1)
              // when none exists, otherwise setIsRead.
              if (info.getHistory() == null) {
                info.setHistory(new FindWorkerInfo.History(1));
              } else {
                info.getHistory().setIsRead();
              }
            }
          }
          // The toast depends only on the count and the page, so it can show even when the server
          // switch is off.
          if (filteredCount > 5 && this.pageIndex > 1) {
            toastLiveData.setValue("已招满的信息自动为您过滤");
          }
          workerListLiveData.setValue(list);
        } else {
          workerListLiveData.setValue(ListUtils2.emptyList());
        }
      } else {
        // The failed entity is handed to its own observers, and an empty list is also published so
        // the list stops waiting.
        findWorkListLiveData.setValue(entity);
        workerListLiveData.setValue(ListUtils2.emptyList());
      }
    } else {
      postErrorMessage(data);
    }
  }

  public Boolean hasTypes() {
    // typeOptions must be set before this is called.
    if (typeOptions.size() == 0) {
      return false;
    }

    return true;
  }

  private void handleOriginalMessage(String data) throws Exception {
    ApiResponse<OriginalMessage> entity = JsonParser2.parse(data, new TypeToken<ApiResponse<OriginalMessage>>(){}.getType());
    if (entity != null) {
      if (entity.isOk()) {
        ((MutableLiveData<OriginalMessage>) listRequest.getOriginalMessage()).setValue(entity.getData());
      } else {
        postErrorInfo(entity.getErrcode(), entity.getErrmsg());
      }
    }
  }
}
