/*
 * Worker-type node in a two-level selection tree that carries push and origin flags. Its static
 * helpers find an entry's (x, y) position in a given list, or look up a child by parent id and own
 * id in the list held by WorkerTypeManager.
 */
package com.base.model.entity;

import android.graphics.Point;

import com.base.base.WorkerTypeManager;
import com.base.util.ListUtils2;
import com.daltato.utils.text.TextHelper;

import java.util.List;

public class WorkerTypeEntity extends SelectTypeEntity {

    private int is_push;// 1-推送 0-不推送
    private int type;   // 0-用户 1-系统
    public static String ID_MAC_DRIVER = "55";

    public boolean isPush(){
        return is_push==1;
    }

    /**
     * A type other than 0 or 1 makes both isSystemComment and isUserAdd return false.
     */
    public boolean isSystemComment() {
        return type == 1;
    }

    public boolean isUserAdd() {
        return type == 0;
    }

    @Override
    public List<WorkerTypeEntity> getChildren() {
        return (List<WorkerTypeEntity>) children;
    }


    /**
     * Like WorkTypeEntity.getPoint but without the id "0" shortcut. Because list ids are compared
     * against data's pid, a null pid gives (-1, -1) instead of throwing. y stays -1 when no parent
     * matches or the parent has no children.
     */
    public static <T extends SelectTypeEntity> Point getPointW(SelectTypeEntity data, List<T> list) {
        Point result = new Point(-1, -1);
        if (data == null || ListUtils2.isEmpty(list)) {
            return result;
        }
        boolean isInit = "0".equals(data.getPid());
        int multple = isInit ? 1 : 2;
        if (multple == 1) {
            result.x = list.indexOf(data);
        } else {
            for (int i = 0, m = list.size(); i < m; i++) {
                if (list.get(i).getId().equals(data.getPid())) {
                    result.x = i;
                    break;
                }
            }
            if (result.x != -1 && !ListUtils2.isEmpty(list.get(result.x).getChildren())) {
                result.y = list.get(result.x).getChildren().indexOf(data);
            }
        }

        return result;
    }

    public static Point getPointOne(SelectTypeEntity data, List<? extends SelectTypeEntity> list) {
        Point result = new Point(-1, -1);
        if (data == null || ListUtils2.isEmpty(list)) {
            return result;
        }
        // Searches only the top level of list, matching by id, and never sets y; data's id must be
        // non-null.
        for (int i = 0, m = list.size(); i < m; i++) {
            if (data.getId().equals(list.get(i).getId())) {
                result.x = i;
                break;
            }
        }
        return result;
    }

    /**
     * Returns null when either id is empty, the manager's list is empty, or no child of a matching
     * parent has the id. Parents sharing the same id are each searched until a match is found.
     */
    public static WorkerTypeEntity getItemById(String id, String parentId) {
        List<WorkerTypeEntity> list = WorkerTypeManager.getInstance()
                .getWorkerTypes();
        if (TextHelper.INSTANCE.isNonEmpty(parentId) && TextHelper.INSTANCE.isNonEmpty(id) && !ListUtils2.isEmpty(list)) {
            for (int i = 0, m = list.size(); i < m; i++) {
                if (list.get(i).getId().equals(parentId)) {
                    List<WorkerTypeEntity> children = list.get(i).getChildren();
                    if (!ListUtils2.isEmpty(children)) {
                        for (int j = 0, mm = children.size(); j < mm; j++) {
                            WorkerTypeEntity type = children.get(j);
                            if (type.getId().equals(id)) {
                                return type;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * setPush and cancelPush only toggle the in-memory flag that isPush reads.
     */
    public void setPush() {
        is_push = 1;
    }

    public void cancelPush() {
        is_push = 0;
    }

    @Override
    public String getTypeId() {
        // When isAll() holds, the parent's id stands for this entry; otherwise its own id is used.
        return isAll() ? pid : id;
    }
}
