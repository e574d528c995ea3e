/*
 * Builds selectable phase options from the phase string-array resource and finds an option's index
 * by name; each call rebuilds the list from resources.
 */
package com.daltato.work.model.entity;

import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils;
import com.base.util.ResUtils;
import com.daltato.work.R;

import java.util.List;

public class PhaseEntity extends SelectTypeEntity {

    /**
     * Wraps each resource string, in array order, as a fresh SelectTypeEntity carrying only its
     * name.
     */
    public static List<SelectTypeEntity> get() {
        final List<SelectTypeEntity> list = ListUtils.newArrayList();
        final String[] array = ResUtils.getStringArray(R.array.array_phase).toArray(new String[0]);
        for (String s : array) {
            SelectTypeEntity entity = new SelectTypeEntity();
            entity.setName(s);
            list.add(entity);
        }
        return list;
    }

    /**
     * Compares names against a newly built list; a later duplicate wins, and no match returns 0
     * just like a match at the first item. entity and its name must be non-null.
     */
    public static int getPosition(SelectTypeEntity entity) {
        int position = 0;
        final List<SelectTypeEntity> list = get();
        final int size = list.size();
        SelectTypeEntity temp;
        for (int k = 0; k < size; k++) {
            temp = list.get(k);
            if (entity.getName().equals(temp.getName())) {
                position = k;
            }
        }
        return position;
    }
}
