/*
 * Holds the editable state of a release form as public mutable fields, plus LiveData for image
 * upload results and error messages. The string fields start with non-null defaults, while
 * imageList and tagList start null and areaIds starts from ListUtils2.createList(). The three
 * ...Consumer() methods return RxJava Consumers whose accept writes into location, address or
 * coverUrl, so a stream can deliver those values straight into the form.
 */
package com.daltato.work.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.base.BaseViewModel;
import com.base.model.entity.UploadImageREntity;
import com.base.util.ListUtils2;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BaseReleaseViewModel extends BaseViewModel {
    /**
     * 标题
     */
    public String title = "";
    /**
     * 内容
     */
    public String content = "";
    /**
     * 定位详细信息
     */
    public String address = "";
    /**
     * 联系人名称
     */
    public String contactName = "";
    /**
     * 状态
     */
    public String status = "0";
    /**
     * 图片集合
     */
    public List<String> imageList;
    /**
     * 列表封面图
     */
    public String coverUrl = "";
    /**
     * 手机号
     */
    public String phone = "";

    /**
     * 定位信息
     */
    public String location = "";

    public String typeId = "";

    /**
     * 标签
     */
    public List<String> tagList;

    public String typeName = "";
    /**
     * 发布地点ID
     */
    public List<String> areaIds = ListUtils2.createList();

    public String remark = "";

    /**
     * -1 lies outside any valid list index, so no item counts as selected until this is set.
     */
    public int selectedIndex = -1;

    public Consumer<String> locationConsumer() {
        // A new lambda is returned on each call; every emission overwrites location.
        return s -> setLocation(s);
    }

    public Consumer<String> addressConsumer() {
        return s -> setAddress(s);
    }

    public Consumer<String> coverUrlConsumer() {
        return s -> setCoverUrl(s);
    }

    /**
     * A plain field, not LiveData, so observers are not notified when it changes.
     */
    public boolean isUploading = false;

    public MutableLiveData<UploadImageREntity> uploadResult = new MutableLiveData<>();

    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public boolean isPublished = false;

    /**
     * Declared to throw Exception only to match Consumer.accept; the body just assigns the value.
     */
    private void setCoverUrl(String coverUrl) throws Exception {
        this.coverUrl = coverUrl;
    }

    private void setLocation(String location) throws Exception {
        this.location = location;
    }

    private void setAddress(String address) throws Exception {
        this.address = address;
    }
}
