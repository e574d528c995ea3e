/*
 * Builds work-scale options from a string-array resource and locates an entity among them by name.
 * getWorkScales numbers entries by array index as their id, getWorkScalesNotTeam drops the first
 * entry and leaves ids unset, and each lookup rebuilds its list from resources on every call.
 */
package com.daltato.work.model.entity;

import android.graphics.Point;
import android.os.Parcelable;

import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils;
import com.base.util.ResUtils;
import com.daltato.work.R;

import java.util.List;

public class WorkScaleEntity extends SelectTypeEntity implements Parcelable {

    /**
     * Equals the id getWorkScales gives the second resource entry, since ids are index strings.
     */
    public static String ID_PERSON = "1";

    public static List<WorkScaleEntity> getWorkScales() {
        final List<WorkScaleEntity> list = ListUtils.newArrayList();
        final String[] array = ResUtils.getStringArray(R.array.array_find_work_scale).toArray(new String[0]);
        int k = 0;
        for (String s : array) {
            WorkScaleEntity entity = new WorkScaleEntity();
            entity.setName(s);
            entity.id = "" + k;
            list.add(entity);
            k++;
        }
        return list;
    }

    /**
     * 去掉第一项后的规模列表
     */
    public static List<WorkScaleEntity> getWorkScalesNotTeam() {
        final List<WorkScaleEntity> list = ListUtils.newArrayList();
        final String[] array = ResUtils.getStringArray(R.array.array_find_work_scale).toArray(new String[0]);
        for (String s : array) {
            WorkScaleEntity entity = new WorkScaleEntity();
            entity.setName(s);
            list.add(entity);
        }
        // Needs at least one resource entry or remove throws; afterwards indexes sit one lower
        // than in getWorkScales, so the third entry is 1 here but 2 there.
        list.remove(0);
        return list;
    }

    /**
     * Returns the last index whose name matches this entity's name, or 0 when none does; the name
     * must be non-null.
     */
    public int getPosition() {
        final List<WorkScaleEntity> list = getWorkScales();
        int position = 0;
        WorkScaleEntity temp;
        final int size = list.size();
        for (int k = 0; k < size; k++) {
            temp = list.get(k);
            if (getName().equals(temp.getName())) {
                position = k;
            }
        }
        return position;
    }

    public int getPositionNotTeam() {
        final List<WorkScaleEntity> list = getWorkScalesNotTeam();
        int position = 0;
        WorkScaleEntity temp;
        final int size = list.size();
        for (int k = 0; k < size; k++) {
            temp = list.get(k);
            if (getName().equals(temp.getName())) {
                position = k;
            }
        }
        return position;
    }

    /**
     * Only x is ever filled, with the last matching index; y stays -1, and x stays -1 for a null
     * entity or no match.
     */
    public static Point getPosition(SelectTypeEntity entity) {
        final Point position = new Point(-1, -1);
        if (entity == null) {
            return position;
        }
        final List<WorkScaleEntity> list = getWorkScales();
        WorkScaleEntity temp;
        final int itemSize = list.size();
        for (int i = 0; i < itemSize; i++) {
            temp = list.get(i);
            if (entity.getName().equals(temp.getName())) {
                position.x = i;
            }
        }
        return position;
    }

}
