/*
 * Makes sure the shared WorkerTypeManager holds the occupation and secondary-type lists, and
 * reports through loaded when they are ready. When either cached list is empty it requests them
 * from ClassTypeApi. A successful response is parsed into a ClassTypeEntity, and its lists are
 * pushed one by one into the manager singleton before loaded is set to true.
 */
package com.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.address.ClassTypeApi;
import com.base.base.BaseViewModel;
import com.base.base.WorkerTypeManager;
import com.base.http.JsonParser2;
import com.base.model.entity.ClassTypeEntity;
import com.base.model.entity.SecondTypeEntity;
import com.base.model.entity.WorkerTypeEntity;
import com.base.util.ListUtils2;
import com.base.util.net.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 职业类型 ViewModel
 */
public class ClassTypeViewModel extends BaseViewModel {

    /**
     * 标识数据是否已加载完成
     */
    public MutableLiveData<Boolean> loaded = new MutableLiveData<>();

    /**
     * 加载类型数据（如果缓存为空则从网络获取）
     */
    public void loadIfNeeded() {
        // Both lists come from the same response, so either one being empty forces a full fetch;
        // when both hold data, loaded is set at once and no request is made.
        if (ListUtils2.isEmpty(WorkerTypeManager.getInstance().getRawWorkerTypes()) ||
                ListUtils2.isEmpty(WorkerTypeManager.getInstance().getSecondTypes())) {
            fetchClassTypes();
        } else {
            loaded.setValue(true);
        }
    }

    /**
     * 强制从网络获取类型数据
     */
    public void fetchClassTypes() {
        // The raw response string goes to parseResponse through the inherited
        // subscribeWithDialogError helper.
        subscribeWithDialogError(ClassTypeApi.getClassType(), response -> parseResponse(response));
    }

    /**
     * 解析响应并填充 WorkerTypeManager
     */
    private void parseResponse(String response) throws Exception {
        ClassTypeEntity classTypeEntity = JsonParser2.parse(response, ClassTypeEntity.class);

        // A null parse posts an error, but a parsed entity with null occupations leaves the
        // manager untouched and never sets loaded.
        if (classTypeEntity != null) {
            if (classTypeEntity.occupations != null) {
                String json = JsonUtils.toPrettyJson(classTypeEntity.occupations);
                WorkerTypeManager.getInstance().setKeyword(json);
                // The top-level list is rebuilt by turning occupations into JSON and parsing it
                // back as WorkerTypeEntity objects, while setWorkerTypeList receives the parsed
                // list itself.
                WorkerTypeManager.getInstance().setTopWorkerTypes((List<WorkerTypeEntity>)
                        JsonUtils.fromJson2(json, new TypeToken<List<WorkerTypeEntity>>() {}.getType()));
                WorkerTypeManager.getInstance().setWorkerTypeList(classTypeEntity.occupations);
                WorkerTypeManager.getInstance().filterWorkerTypes(classTypeEntity.occupations);
                WorkerTypeManager.getInstance().collectSelectedChildren(classTypeEntity.zhuangxiu_occupations);
                WorkerTypeManager.getInstance().collectFirstSelectedChildren(classTypeEntity.hangong_occupations);

                String fleaCateJson = JsonUtils.toPrettyJson(classTypeEntity.flea_cate);
                // flea_cate takes the same JSON round trip to become SecondTypeEntity objects,
                // while setAllSecondTypes receives the parsed list directly.
                WorkerTypeManager.getInstance().setSecondTypes((List<SecondTypeEntity>)
                        JsonUtils.fromJson2(fleaCateJson, new TypeToken<List<SecondTypeEntity>>() {}.getType()));
                WorkerTypeManager.getInstance().setAllSecondTypes(classTypeEntity.flea_cate);
                WorkerTypeManager.getInstance().setWorkTypes(classTypeEntity.callbid);
                WorkerTypeManager.getInstance().setListInfoTypes(classTypeEntity.jos_list_types);
                WorkerTypeManager.getInstance().setListInfoTypeSelections(classTypeEntity.resume_list_types);

                // This is set only after every manager setter above has run, so observers read a
                // filled manager.
                loaded.setValue(true);
            }
        } else {
            postErrorMessage("");
        }
    }
}
