/*
 * Holds a notice's id, title and link, and carries them through an Android Parcel as three
 * strings. A static helper turns a list of notices into a list of their titles.
 */
package com.daltato.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltato.utils.ListUtils2;

import java.util.List;

public class NoticeEntity implements Parcelable {

    private String id; //id
    private String title; //标题
    /**
     * This field has a getter but no setter in this class, so here it gets a value only from the
     * Parcel constructor.
     */
    private String web_url; //url 链接


    public NoticeEntity() {
    }

    /**
     * Builds the title list in input order, adding null titles unchanged. When ListUtils2 reports
     * the input empty, the new list comes back unfilled.
     */
    public static List<String> getContent(List<NoticeEntity> list) {

        List<String> result = ListUtils2.INSTANCE.newArrayList();

        if (ListUtils2.INSTANCE.isEmptyList(list)) {
            return result;
        }

        for (NoticeEntity entity : list) {
            result.add(entity.getTitle());
        }

        return result;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.web_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected NoticeEntity(Parcel in) {
        // Reads id, title and web_url in the order writeToParcel writes them; changing one side
        // alone shifts every later field.
        this.id = in.readString();
        this.title = in.readString();
        this.web_url = in.readString();
    }

    public static final Creator<NoticeEntity> CREATOR = new Creator<NoticeEntity>() {
        @Override
        public NoticeEntity createFromParcel(Parcel source) {
            return new NoticeEntity(source);
        }

        @Override
        public NoticeEntity[] newArray(int size) {
            return new NoticeEntity[size];
        }
    };
}
