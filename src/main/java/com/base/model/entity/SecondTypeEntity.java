/*
 * Adds lookups for a two-level type tree to SelectTypeEntity. getPointS turns an item into a
 * (parent index, child index) pair within a given list. Both getShowContent variants turn an item
 * into a "parent-child" label. The label methods read the tree from WorkerTypeManager's shared
 * second-type list on each call, so their results follow whatever that manager holds at the time.
 */
package com.base.model.entity;

import android.graphics.Point;

import com.base.base.WorkerTypeManager;
import com.base.util.ListUtils2;

import java.util.List;

/**
 * Description ：二级专业
 */

public class SecondTypeEntity extends SelectTypeEntity {
    /**
     * Starts at (-1, -1), which is kept when item is null or types is empty, and an id of "0"
     * gives (0, -1). Otherwise it finds the parent whose id equals item's pid, then the child
     * whose id equals item's id. Example: types [id 5, id 7], item pid 7 and id 12, and 7's
     * children [11, 12] give (1, 1). The break leaves only the child loop, so if several parents
     * share that id, the last one with a match wins.
     */
    public static Point getPointS(SelectTypeEntity item, List<SecondTypeEntity> types) {
        Point point = new Point(-1, -1);
        if (item != null && !ListUtils2.isEmpty(types)) {
            if ("0".equals(item.getId())) {
                point.x = 0;
            } else {
                int parentCount = types.size();
                for (int i = 0; i < parentCount; i++) {
                    if (item.getPid().equals(types.get(i).getId())) {
                        List<? extends SelectTypeEntity> childrenItems = types.get(i).children;
                        if (!ListUtils2.isEmpty(childrenItems)) {
                            int childCount = childrenItems.size();
                            for (int j = 0; j < childCount; j++) {
                                if (item.getId().equals(childrenItems.get(j).getId())) {
                                    point.x = i;
                                    point.y = j;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return point;
    }

    /**
     * Narrows the inherited list through an unchecked cast, so the element type is not verified
     * here.
     */
    @Override
    public List<SecondTypeEntity> getChildren() {
        return (List<SecondTypeEntity>) children;
    }

    /**
     * Finds this entity's parent by pid and appends its name. It then appends "-" and the name of
     * each child whose id matches this id, giving e.g. "P-C". With no matching parent the result
     * is empty; with only the parent matched it is just "P".
     */
    public String getShowContent() {
        StringBuilder stringBuilder = new StringBuilder();
        List<SecondTypeEntity> types = WorkerTypeManager.getInstance().getSecondTypes();
        if (!ListUtils2.isEmpty(types)) {
            for (SelectTypeEntity type : types) {
                if (type.getId().equals(getPid())) {
                    stringBuilder.append(type.getName());
                    List<? extends SelectTypeEntity> childrenItems = type.children;
                    if (!ListUtils2.isEmpty(childrenItems)) {
                        for (SelectTypeEntity item : childrenItems) {
                            if (item.getId().equals(getId())) {
                                stringBuilder.append ("-").append(item.getName());
                            }
                        }
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same lookup as the instance method, but using selectTypeEntity's pid and id instead of this
     * entity's.
     */
    public static String getShowContent(SelectTypeEntity selectTypeEntity) {
        StringBuilder stringBuilder = new StringBuilder();
        List<SecondTypeEntity> types = WorkerTypeManager.getInstance().getSecondTypes();
        if (!ListUtils2.isEmpty(types)) {
            for (SelectTypeEntity type : types) {
                if (type.getId().equals(selectTypeEntity.getPid())) {
                    stringBuilder.append(type.getName());
                    List<? extends SelectTypeEntity> childrenItems = type.children;
                    if (!ListUtils2.isEmpty(childrenItems)) {
                        for (SelectTypeEntity item : childrenItems) {
                            if (item.getId().equals(selectTypeEntity.getId())) {
                                stringBuilder.append ("-").append(item.getName());
                            }
                        }
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
}
