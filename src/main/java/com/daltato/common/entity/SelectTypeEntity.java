/*
 * Models a node in a two-level type tree: parents hold the selectable entries in their children
 * list. Static helpers read or reset the chosen flag inherited from MultiSelectEntity. Most of
 * them skip the top-level entries and look only at each parent's children, while getSelectIds and
 * getSelectNames check the entries they are given directly. A parent can build a synthetic "all"
 * child with getAll, which has id -1 and whose pid and parentName point back at the parent;
 * getTypeId and getHaveAllName resolve that child to its parent. The node also feeds list pickers
 * through the ListPickData methods and travels through a Parcel after the parent class's two
 * bytes.
 */
package com.daltato.common.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.daltato.common.R;
import com.daltato.utils.ListUtils2;
import com.daltato.utils.text.StringValidator;
import com.daltato.widget.work.ListPickData;

import java.util.List;

public class SelectTypeEntity extends MultiSelectEntity
        implements Parcelable, Cloneable, ListPickData {

    /**
     * These are the name and id given to the entry that getAll builds; isAll recognises that entry
     * by an id of "-1".
     */
    public static String ALL = "全部";
    public static String ALL_ID = "-1";

    /**
     * When true, getUseId returns pid instead of id.
     */
    public boolean isAllArea = false;

    public boolean isSelect;

    public SelectTypeEntity() {
    }

    public SelectTypeEntity(String id) {
        this.id = id;
    }

    public SelectTypeEntity(String pid, String id) {
        this.id = id;
        this.pid = pid;
    }

    public String id; //id 唯一值
    public String pid; //父级id
    public String name; //类型名称

    public String parentName; //父级名称
    /**
     * Starts as a list from ListUtils2 rather than null. The static helpers read only this one
     * level and never descend into grandchildren.
     */
    public List<? extends SelectTypeEntity> children = ListUtils2.INSTANCE.newArrayList();

    protected String ad_name;

    /**
     * 拿到所选的工种类型id
     */
    public static List<String> getSelectIds(List<? extends SelectTypeEntity> entities) {

        // Checks isChoose on the given entries themselves, not on their children, and keeps input
        // order.
        List<String> result = ListUtils2.INSTANCE.newArrayList();
        for (SelectTypeEntity entity : entities) {

            if (entity.isChoose) {
                result.add(entity.getId());
            }
        }

        return result;
    }

    /**
     * 拿到所选的工种【类型名称】
     */
    public static List<String> getSelectNames(List<? extends SelectTypeEntity> entities) {

        List<String> result = ListUtils2.INSTANCE.newArrayList();

        for (SelectTypeEntity entity : entities) {

            if (entity.isChoose) {
                result.add(entity.getName());
            }
        }

        return result;
    }

    /**
     * 重置列表内的所有子类的选中状态
     */
    public static void cleanSelectStatus(List<? extends SelectTypeEntity> entities) {

        // Clears isChoose only on each entry's children; the top-level entries keep their own
        // flag.
        for (SelectTypeEntity entity : entities) {

            List<? extends SelectTypeEntity> children = entity.getChildren();
            if (ListUtils2.INSTANCE.isEmptyList(children)) {
                continue;
            }

            for (SelectTypeEntity subEntity : children) {
                subEntity.isChoose = false;
            }
        }

    }

    /**
     * 在已选择的基础上获取新选择的item
     */
    public static List<SelectTypeEntity> getItemByIds(List<String> checked, List<? extends SelectTypeEntity> source) {
        // Walks every parent's children and keeps those whose id is in checked, in tree order
        // rather than the order of checked. Repeating an id in checked doesn't repeat the entry,
        // but an id found under two parents yields both entries.
        List<SelectTypeEntity> list = ListUtils2.INSTANCE.newArrayList();
        if (ListUtils2.INSTANCE.isEmptyList(checked) || ListUtils2.INSTANCE.isEmptyList(source)) {
            return list;
        }

        for (SelectTypeEntity parent : source) {
            List<? extends SelectTypeEntity> children = parent.children;

            if (ListUtils2.INSTANCE.isEmptyList(children)) {
                continue;
            }

            for (SelectTypeEntity entity : children) {
                if (checked.contains(entity.getId())) {
                    list.add(entity);
                }
            }
        }

        return list;
    }

    public static SelectTypeEntity getItemById(String checkedId, List<? extends SelectTypeEntity> source) {
        // Returns the first child, searching parents in order, whose id equals checkedId. It
        // returns null when the id is empty, the source is empty or no child matches; top-level
        // ids are never matched.
        if (!StringValidator.isNonEmpty(checkedId)) {
            return null;
        }

        if (ListUtils2.INSTANCE.isEmptyList(source)) {
            return null;
        }

        for (SelectTypeEntity parent : source) {
            List<? extends SelectTypeEntity> children = parent.children;

            if (ListUtils2.INSTANCE.isEmptyList(children)) {
                continue;
            }

            for (SelectTypeEntity entity : children) {
                if (checkedId.equals(entity.getId())) {
                    return entity;
                }
            }

        }

        return null;
    }

    /**
     * 根据所选的工种id获取对应的工种名称
     */
    public static List<String> getNamesByIds(List<String> subId, List<? extends SelectTypeEntity> subList) {
        // Uses the same walk as getItemByIds but collects names. For example, children with ids
        // "5" then "7" and subId ["7","5"] give the name of 5 and then the name of 7, in tree
        // order.
        List<String> list = ListUtils2.INSTANCE.newArrayList();
        if (ListUtils2.INSTANCE.isEmptyList(subId) || ListUtils2.INSTANCE.isEmptyList(subList)) {
            return list;
        }

        for (SelectTypeEntity parent : subList) {
            List<? extends SelectTypeEntity> children = parent.children;

            if (ListUtils2.INSTANCE.isEmptyList(children)) {
                continue;
            }

            for (SelectTypeEntity o : children) {
                if (subId.contains(o.getId())) {
                    list.add(o.getName());
                }
            }
        }

        return list;
    }

    /**
     * 根据所选择的数据 返回所选总数
     */
    public static int getSelectCount(List<? extends SelectTypeEntity> data) {
        // Counts only chosen children, so a chosen top-level entry adds nothing. For example, two
        // parents with 2 and 1 chosen children give 3.
        int count = 0;
        for (SelectTypeEntity entity : data) {
            List<? extends SelectTypeEntity> children = entity.getChildren();
            if (ListUtils2.INSTANCE.isEmptyList(children)) {
                continue;
            }

            for (SelectTypeEntity child : children) {
                if (child.isChoose) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * 根据所选的数据，返回所选类型，id+名称一定要同时返回
     */
    public static List<? super SelectTypeEntity> getSelectItem(List<? extends SelectTypeEntity> data) {
        // Collects the chosen child objects themselves, so changing them changes the tree. The
        // declared return type lets callers read elements only as Object.
        List<SelectTypeEntity> result = ListUtils2.INSTANCE.newArrayList();
        if (ListUtils2.INSTANCE.isEmptyList(data)) {
            return result;
        }

        for (SelectTypeEntity entity : data) {
            List<? extends SelectTypeEntity> children = entity.getChildren();
            if (ListUtils2.INSTANCE.isEmptyList(children)) {
                continue;
            }

            for (SelectTypeEntity child : children) {
                if (child.isChoose) {
                    result.add(child);
                }
            }

        }

        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's two bytes go first and then these fields; the Parcel constructor must read
        // them in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isAllArea ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.name);
        dest.writeString(this.parentName);
        dest.writeTypedList(this.children);
        dest.writeString(this.ad_name);
    }

    protected SelectTypeEntity(Parcel in) {
        super(in);
        this.isAllArea = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
        this.id = in.readString();
        this.pid = in.readString();
        this.name = in.readString();
        this.parentName = in.readString();
        // Children are rebuilt with this class's CREATOR, so a child of a subclass type comes back
        // as a plain SelectTypeEntity. Because writeTypedList runs each child's own writeToParcel,
        // grandchildren travel too.
        this.children = in.createTypedArrayList(SelectTypeEntity.CREATOR);
        this.ad_name = in.readString();
    }

    public static final Creator<SelectTypeEntity> CREATOR = new Creator<SelectTypeEntity>() {
        @Override
        public SelectTypeEntity createFromParcel(Parcel source) {
            return new SelectTypeEntity(source);
        }

        @Override
        public SelectTypeEntity[] newArray(int size) {
            return new SelectTypeEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    /**
     * 工种类型ID
     */
    public String getTypeId() {
        // For the synthetic "all" entry, the parent's id stands for the type. For example,
        // getAll() on parent "12" gives an entry whose getTypeId is "12".
        if (isAll()) {
            return getPid();
        }

        return getId();
    }

    public String getPid() {
        return pid;
    }

    /**
     * 获取父级全名
     */
    public String getFullName(Context context) {
        if (StringValidator.isNonEmpty(parentName)) {
            // Formats parentName and name through the append_string resource; when there is no
            // parent name, only the bare name is returned.
            return context.getResources().getString(R.string.append_string, parentName, name);
        }

        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<? extends SelectTypeEntity> getChildren() {
        return children;
    }

    public boolean isParent() {
        // A pid of "1" marks a top-level entry, so getParentLineId and getParentLineName return
        // the entry's own values for it and the parent's values otherwise.
        return "1".equals(getPid());
    }

    public String getParentLineId() {
        if (isParent()) {
            return getId();
        }

        return getPid();
    }

    public String getParentLineName() {
        if (isParent()) {
            return getName();
        }

        return getParentName();
    }

    /**
     * 获取完全名字：全部 特殊处理
     */
    public String getHaveAllName() {
        if (isAll()) {
            return getParentName();
        }

        return getName();
    }

    /**
     * 是否是全部
     */
    public boolean isAll() {
        return "-1".equals(id);
    }

    public SelectTypeEntity getAll() {
        // Builds a new entry, not added to children, that stands for every child of this one: its
        // pid and parentName are taken from this entry's id and name.
        SelectTypeEntity entity = new SelectTypeEntity();
        entity.setId(ALL_ID);
        entity.setPid(id);
        entity.setName(ALL);
        entity.setParentName(name);
        return entity;
    }

    public String needAppend() {
        return id;
    }

    public void setChildren(List<SelectTypeEntity> children) {
        this.children = children;
    }

    public boolean isMyParent(SelectTypeEntity custom) {
        return getPid().equals(custom.getId());
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public SelectTypeEntity setId(String id) {
        this.id = id;
        return this;
    }

    public String getAd_name() {
        return ad_name;
    }

    public String getUseId() {
        return isAllArea ? pid : id;
    }

    public SelectTypeEntity setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public SelectTypeEntity clone() throws CloneNotSupportedException {

        // super.clone copies every field, and children is not reassigned, so the clone and the
        // original share one children list.
        SelectTypeEntity entity = (SelectTypeEntity) super.clone();
        entity.name = name;
        entity.parentName = parentName;
        entity.id = id;
        entity.pid = pid;
        entity.ad_name = ad_name;

        return entity;
    }

    // 保留默认的 hashCode，不随 id、pid 变化

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal when both id and pid match, whatever their names or flags. A
        // failed cast, or an exception from a null id or pid, makes the answer false.
        if (this == obj) {
            return true;
        }

        try {
            SelectTypeEntity entity = (SelectTypeEntity) obj;

            return this.id.equals(entity.id)
                    && this.pid.equals(entity.pid);

        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String entityId() {
        // The ListPickData accessors turn a null field into an empty string, so pickers get no
        // null from them.
        return id == null ? "" : id;
    }

    @Override
    public String entityName() {
        return name == null ? "" : name;
    }

    @Override
    public String entityPid() {
        return pid == null ? "" : pid;
    }

    @Override
    public <T extends ListPickData> List<T> childList() {
        // Hands back the same children list under the caller's element type through an unchecked
        // cast; nothing is copied or checked.
        return (List<T>) (List) children;
    }
}
