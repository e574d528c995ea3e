/*
 * Work-type node in a two-level selection tree, with a helper that finds where an entry sits in
 * that tree.
 */
package com.base.model.entity;

import android.graphics.Point;

import com.base.util.ListUtils2;

import java.util.List;

public class WorkTypeEntity extends SelectTypeEntity {

    /**
     * 查找工种在列表中的位置
     *
     * @return x为一级下标，y为二级下标，未找到为-1
     */
    public static Point getPoint(SelectTypeEntity argent, List<? extends SelectTypeEntity> argents) {
        // Stays (-1, -1) when nothing is found; id "0" maps to (0, -1) before any lookup.
        Point result = new Point(-1, -1);
        if (argent == null || ListUtils2.isEmpty(argents)) {
            return result;
        }
        if ("0".equals(argent.getId())) {
            result.x = 0;
            return result;
        }
        // getPid must be non-null here. A top-level entry (pid "0") is located with indexOf, which
        // relies on equals. A child gets x as its parent's index and y as its index among that
        // parent's children, or -1.
        boolean isInit = argent.getPid().equals("0");
        int multple = isInit ? 1 : 2;
        if (multple == 1) {
            result.x = argents.indexOf(argent);
        } else {
            for (int i = 0, m = argents.size(); i < m; i++) {
                if (argent.getPid().equals(argents.get(i).getId())) {
                    result.x = i;
                    List<?> children = argents.get(i).getChildren();
                    if (!ListUtils2.isEmpty(children)) {
                        result.y = children.indexOf(argent);
                    }
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public List<WorkTypeEntity> getChildren() {
        // Unchecked cast: children must actually hold WorkTypeEntity items.
        return (List<WorkTypeEntity>) children;
    }

}
