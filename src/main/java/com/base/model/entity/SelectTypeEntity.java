/*
 * Models one node of a selectable two-level type tree: id, parent id, names, child list and
 * selection flags, plus a synthetic "all" entry whose id is "-1". Static helpers walk a list of
 * top-level nodes and their direct children to count, collect, clear or look up chosen items by
 * the inherited isChoose flag. For ListPickData the node exposes its children and null-safe id,
 * pid and name. It is Parcelable: the superclass state is written first, then the children
 * recursively.
 */
package com.base.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.daltato.utils.text.TextHelper;
import com.daltato.widget.work.ListPickData;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeEntity extends MultiSelectEntity implements Parcelable, Cloneable, ListUtils2.AppendItem, ListPickData {
    /**
     * Name and id given to the entries that getAll builds.
     */
    public static String ALL = "全部";
    public static String ALL_ID = "-1";
    public boolean isSelect;
    public String id;
    public String pid;
    public String name;
    public String parentName;
    /**
     * When true, getUseId reports pid instead of id.
     */
    public boolean isAllArea = false;
    /**
     * Starts as an empty list, so the child loops below see no children rather than null on a
     * freshly built node.
     */
    public List<? extends SelectTypeEntity> children = ListUtils2.newArrayList();
    protected String ad_name;

    /**
     * Returns the same children list, cast without a copy to the picker's element type.
     */
    @Override
    public <T extends ListPickData> List<T> childList() {
        return (List<T>) (List) children;
    }

    /**
     * Nodes are equal when both id and pid match, regardless of name or subclass. A null argument,
     * another class, or a null id or pid on this node ends in an exception that is caught and
     * reported as not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        try {
            SelectTypeEntity entity = (SelectTypeEntity) obj;
            return id.equals(entity.id) && pid.equals(entity.pid);
        } catch (Exception e) {
            return false;
        }
    }

    public String getAd_name() {
        return ad_name;
    }

    /**
     * Builds a fresh "all" child of this node whose pid is this id and whose parentName is this
     * name. getTypeId and getHaveAllName on it therefore resolve back to this parent.
     */
    public SelectTypeEntity getAll() {
        SelectTypeEntity all = new SelectTypeEntity();
        all.id = ALL_ID;
        all.pid = id;
        all.name = ALL;
        all.parentName = name;
        return all;
    }

    public List<? extends SelectTypeEntity> getChildren() {
        return children;
    }

    /**
     * With a parent name, formats the parent name and own name through the append_string resource;
     * otherwise returns just the name.
     */
    public String getFullName() {
        if (TextHelper.INSTANCE.isNonEmpty(parentName)) {
            return ResUtils.getString(R.string.append_string, parentName, name);
        }
        return name;
    }

    /**
     * For an "all" entry (id "-1"), returns the parent name instead of the entry's own name.
     */
    public String getHaveAllName() {
        if (isAll()) {
            return getParentName();
        }
        return getName();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the node's own id when pid is "1", otherwise its pid. getParentLineName applies the
     * same rule to names.
     */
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

    public String getParentName() {
        return parentName;
    }

    public String getPid() {
        return pid;
    }

    /**
     * For an "all" entry, returns the parent's id, so choosing "all" under parent P yields P's id.
     * Other entries return their own id.
     */
    public String getTypeId() {
        return isAll() ? pid : id;
    }

    public String getUseId() {
        if (isAllArea) {
            return pid;
        } else {
            return id;
        }
    }

    /**
     * Combines id and pid, treating null as 0, which matches the two fields that equals compares.
     */
    @Override
    public int hashCode() {
        return 31 * (id == null ? 0 : id.hashCode()) + (pid == null ? 0 : pid.hashCode());
    }

    public boolean isAll() {
        return "-1".equals(id);
    }

    public boolean isMyParent(SelectTypeEntity selectTypeEntity) {
        return getPid().equals(selectTypeEntity.getId());
    }

    public boolean isParent() {
        return "1".equals(getPid());
    }

    @Override
    public String needAppend() {
        return id;
    }

    public void setChildren(List<SelectTypeEntity> children) {
        this.children = children;
    }

    public SelectTypeEntity setId(String id) {
        this.id = id;
        return this;
    }

    public SelectTypeEntity setName(String name) {
        this.name = name;
        return this;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Clears isChoose on each item's children only; the top-level items keep their flags. items
     * must not be null, since it is iterated without a check.
     */
    public static void cleanSelectStatus(List<? extends SelectTypeEntity> items) {
        for (SelectTypeEntity item : items) {
            List<? extends SelectTypeEntity> childrenItems = item.getChildren();
            if (!ListUtils2.isEmpty(childrenItems)) {
                for (SelectTypeEntity select : childrenItems) {
                    select.isChoose = false;
                }
            }
        }
    }

    /**
     * Unlike getSelectItem, this method and getSelectIds read isChoose on the given items
     * themselves, not on their children.
     */
    public static List<String> getSelectNames(List<? extends SelectTypeEntity> items) {
        List<String> ids = ListUtils2.newArrayList();
        for (SelectTypeEntity item : items) {
            if (item.isChoose) {
                ids.add(item.getName());
            }
        }
        return ids;
    }

    /**
     * Collects chosen children across all parents in tree order; top-level items are never
     * included.
     */
    public static List<? super SelectTypeEntity> getSelectItem(List<? extends SelectTypeEntity> items) {
        List<? super SelectTypeEntity> itemSelect = ListUtils2.newArrayList();
        if (!ListUtils2.isEmpty(items)) {
            for (SelectTypeEntity item : items) {
                List<? extends SelectTypeEntity> childrenItems = item.getChildren();
                if (!ListUtils2.isEmpty(childrenItems)) {
                    for (SelectTypeEntity select : childrenItems) {
                        if (select.isChoose) {
                            itemSelect.add(select);
                        }
                    }
                }
            }
        }
        return itemSelect;
    }

    public static List<String> getSelectIds(List<? extends SelectTypeEntity> items) {
        List<String> ids = ListUtils2.newArrayList();
        for (SelectTypeEntity item : items) {
            if (item.isChoose) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * Matches ids only against children and returns names in tree order, not in the order of ids.
     * A child whose id occurs under two parents contributes its name twice.
     */
    public static List<String> getNamesByIds(List<String> ids, List<? extends SelectTypeEntity> items) {
        List<String> itemSelect = ListUtils2.newArrayList();
        if (!ListUtils2.isEmpty(ids) && !ListUtils2.isEmpty(items)) {
            for (SelectTypeEntity item : items) {
                List<? extends SelectTypeEntity> childrenItems = item.children;
                if (!ListUtils2.isEmpty(childrenItems)) {
                    for (SelectTypeEntity select : childrenItems) {
                        if (ids.contains(select.getId())) {
                            itemSelect.add(select.getName());
                        }
                    }
                }
            }
        }
        return itemSelect;
    }

    /**
     * Works on a copy of ids and removes each id once it is matched, so each id yields at most one
     * node: the first in tree order. The caller's ids list is left unchanged. Example: ids [a, b],
     * with a under two parents, returns the first a, then b.
     */
    public static List<SelectTypeEntity> getItemByIds(List<String> ids, List<? extends SelectTypeEntity> items) {
        List<SelectTypeEntity> itemSelect = ListUtils2.newArrayList();
        List<String> temp = new ArrayList<>(ids);
        if (!ListUtils2.isEmpty(ids) && !ListUtils2.isEmpty(items)) {
            for (SelectTypeEntity item : items) {
                List<? extends SelectTypeEntity> childrenItems = item.children;
                if (!ListUtils2.isEmpty(childrenItems)) {
                    for (SelectTypeEntity select : childrenItems) {
                        if (temp.contains(select.getId())) {
                            itemSelect.add(select);
                            temp.remove(select.getId());
                        }
                    }
                }
            }
        }
        return itemSelect;
    }

    /**
     * Counts chosen children only, which is the same set getSelectItem returns.
     */
    public static int getSelectCount(List<? extends SelectTypeEntity> items) {
        int count = 0;
        for (SelectTypeEntity item : items) {
            List<? extends SelectTypeEntity> childrenItems = item.getChildren();
            if (!ListUtils2.isEmpty(childrenItems)) {
                for (SelectTypeEntity select : childrenItems) {
                    if (select.isChoose) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Searches depth-first, checking each top-level item before its own children; the first match
     * wins. Returns null for an empty id, an empty list or no match.
     */
    @Nullable
    public static SelectTypeEntity getItemById(String id, List<? extends SelectTypeEntity> items) {
        if (TextHelper.INSTANCE.isNonEmpty(id) && !ListUtils2.isEmpty(items)) {
            for (SelectTypeEntity item : items) {
                if (id.equals(item.id)) {
                    return item;
                }
                List<? extends SelectTypeEntity> childrenItems = item.children;
                if (!ListUtils2.isEmpty(childrenItems)) {
                    for (SelectTypeEntity select : childrenItems) {
                        if (id.equals(select.getId())) {
                            return select;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Takes the superclass copy, then sets the name, ids and ad_name again. Children and the
     * boolean flags stay as super.clone produced them.
     */
    @Override
    public SelectTypeEntity clone() throws CloneNotSupportedException {
        SelectTypeEntity clone = (SelectTypeEntity) super.clone();
        clone.setName(name);
        clone.setParentName(parentName);
        clone.setId(id);
        clone.setPid(pid);
        clone.ad_name = ad_name;
        return clone;
    }

    public SelectTypeEntity() {
    }

    public SelectTypeEntity(String pid, String id) {
        this.id = id;
        this.pid = pid;
    }

    public SelectTypeEntity(String id) {
        this.id = id;
    }

    /**
     * Builds a new node with id, pid, names and a new children list that holds the same child
     * objects. Adding or removing children on the copy leaves this node's list intact, but edits
     * to a child show in both. isAllArea, isSelect, ad_name and inherited state are not carried
     * over.
     */
    public SelectTypeEntity copy() {
        SelectTypeEntity selectTypeEntity = new SelectTypeEntity();
        selectTypeEntity.id = this.id;
        selectTypeEntity.pid = this.pid;
        selectTypeEntity.name = this.name;
        selectTypeEntity.parentName = this.parentName;
        List<SelectTypeEntity> temp = ListUtils2.newArrayList();
        temp.addAll(children);
        selectTypeEntity.children = temp;
        return selectTypeEntity;
    }

    /**
     * Writes the superclass state first, then the two flags as bytes, then the strings and the
     * children recursively. The Parcel constructor must read back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(isAllArea ? (byte) 1 : (byte) 0);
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
        // Children are rebuilt with this class's CREATOR, so a child written as a subclass comes
        // back as a plain SelectTypeEntity.
        this.children = in.createTypedArrayList(SelectTypeEntity.CREATOR);
        this.ad_name = in.readString();
    }

    /**
     * This method, entityId and entityPid give the picker empty strings in place of null.
     */
    @Override
    public String entityName() {
        return name == null ? "" : name;
    }

    @Override
    public String entityId() {
        return id == null ? "" : id;
    }

    @Override
    public String entityPid() {
        return pid == null ? "" : pid;
    }

    public static final Parcelable.Creator<SelectTypeEntity> CREATOR = new Parcelable.Creator<SelectTypeEntity>() {
        @Override
        public SelectTypeEntity createFromParcel(Parcel source) {
            return new SelectTypeEntity(source);
        }

        @Override
        public SelectTypeEntity[] newArray(int size) {
            return new SelectTypeEntity[size];
        }
    };
}
