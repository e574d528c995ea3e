/*
 * Keeps process-wide worker-type and industry-type lists in static fields, reached through a
 * lazily created singleton whose instance methods read and write that shared state. Setters take
 * lists loaded elsewhere and reshape them, mostly in place, by inserting an "all" head entry and
 * per-group "all" children with id "-1" and stamping each child with its parent's id and name. The
 * tree and output getters depend on setTopWorkerTypes having run, and on collectSelectedChildren
 * or collectFirstSelectedChildren for their selections. They rebuild fresh copies on each call and
 * move selected children to the front of their group.
 */
package com.base.base;

import com.base.http.R;
import com.base.model.entity.ListInfoTypeEntity;
import com.base.model.entity.SecondTypeEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.model.entity.WorkTypeEntity;
import com.base.model.entity.WorkerTypeEntity;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.daltato.utils.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 工种管理类
 */
public class WorkerTypeManager {

    /**
     * Filled from the raw list's top-level ids. Only a non-null raw list clears and refills it, so
     * a null raw list leaves the previous ids in place.
     */
    private static List<String> workerTypeIds = new ArrayList<>();

    private static String keyword;


    private static WorkerTypeManager instance;

    /** getInstance under the name other callers use. */
    public static WorkerTypeManager get() {
        return getInstance();
    }

    public static WorkerTypeManager getInstance() {
        // The lock is taken on every call, not only the first, so the null check and the creation
        // happen together and at most one instance is built. Every field is static, so any
        // instance would see the same data.
        synchronized (WorkerTypeManager.class) {
            if (instance == null) {
                instance = new WorkerTypeManager();
            }
        }

        return instance;
    }


    /**
     * Index 0 is the "全部工种" head entry, followed by the raw entries. It is rebuilt on each
     * setWorkerTypeList call.
     */
    private static List<WorkerTypeEntity> allWorkerTypes;
    private static List<WorkerTypeEntity> workerTypes;
    private static List<WorkerTypeEntity> workerTypesWithoutHot;
    private static List<WorkerTypeEntity> workerTypesWithoutHotAndMine;
    private static List<WorkerTypeEntity> rawWorkerTypes;
    private static List<SelectTypeEntity> treeWorkerTypes;
    private static List<SelectTypeEntity> outputWorkerTypes;
    private static List<SelectTypeEntity> selectedChildren;

    private static List<SelectTypeEntity> selectedFirstChildren;


    /**
     * 把全部工种数据复制一份，用于 getTreeWorkerTypes
     */
    private void copyWorkerTypesToTree() {
        // The copies keep the order of workerTypes, so an index found by findParentIndex in
        // workerTypes points at the same group in this list.
        treeWorkerTypes = ListUtils2.newArrayList();
        int size = workerTypes.size();
        for (int i = 0; i < size; i++) {
            treeWorkerTypes.add(workerTypes.get(i).copy());
        }
    }

    /**
     * 把全部工种数据复制一份，用于 getOutputWorkerTypes
     */
    private void copyWorkerTypesToOutput() {
        outputWorkerTypes = ListUtils2.newArrayList();
        int size = workerTypes.size();
        for (int i = 0; i < size; i++) {
            outputWorkerTypes.add(workerTypes.get(i).copy());
        }
    }

    /**
     * 把选中项收集起来
     */
    public void collectSelectedChildren(ArrayList<String> selectedIds) {
        // Requires setWorkerTypeList to have stored a non-null raw list whose entries all have
        // non-null children. Only second-level children whose id is in selectedIds are kept.
        selectedChildren = ListUtils2.newArrayList();
        for (int i = 0; i < rawWorkerTypes.size(); i++) {
            List<? extends SelectTypeEntity> workerTypes = rawWorkerTypes.get(i).children;
            int size = workerTypes.size();
            for (int j = 0; j < size; j++) {
                String id = workerTypes.get(j).getId();
                if (selectedIds.contains(id)) {
                    selectedChildren.add(workerTypes.get(j));
                }
            }
        }
        SelectTypeEntity selectTypeEntity = new WorkerTypeEntity();
        selectTypeEntity.setId("0");
        selectTypeEntity.setPid("0");
        selectTypeEntity.setName(ResUtils.getString3(R.string.text_all_class_type));
        // The head entry has pid "0", so findParentIndex returns -1 for it and getTreeWorkerTypes
        // never tries to move it.
        selectedChildren.add(0, selectTypeEntity);
    }

    /**
     * 把第一组中的选中项收集起来
     */
    public void collectFirstSelectedChildren(List<String> selectedIds) {
        selectedFirstChildren = ListUtils2.newArrayList();
        // Only the first raw group is searched, so the raw list must hold at least one entry.
        List<? extends SelectTypeEntity> workerTypes = rawWorkerTypes.get(0).children;
        int size = workerTypes.size();
        for (int j = 0; j < size; j++) {
            String id = workerTypes.get(j).getId();
            if (selectedIds.contains(id)) {
                selectedFirstChildren.add(workerTypes.get(j));
            }
        }
        SelectTypeEntity selectTypeEntity = new WorkerTypeEntity();
        selectTypeEntity.setId("0");
        selectTypeEntity.setPid("0");
        selectTypeEntity.setName(ResUtils.getString3(R.string.text_all_class_type));
        selectedFirstChildren.add(0, selectTypeEntity);
    }


    /**
     * 设置原始数据
     *
     * @param rawWorkerTypes
     */
    public void setWorkerTypeList(List<WorkerTypeEntity> rawWorkerTypes) {
        // This assigns the static field through this, so the value is shared by all callers.
        this.rawWorkerTypes = rawWorkerTypes;
        if (rawWorkerTypes != null) {
            workerTypeIds.clear();
            for (WorkerTypeEntity workerType : rawWorkerTypes) {
                workerTypeIds.add(workerType.id);
            }
        }


        // Index 0 is the "全部工种" entry (id "0", pid "0"), followed by the raw entries. A null raw
        // list leaves only that entry.
        allWorkerTypes = new ArrayList<>();
        WorkerTypeEntity workerTypeEntity = new WorkerTypeEntity();
        workerTypeEntity.setId("0");
        workerTypeEntity.setPid("0");
        workerTypeEntity.setName("全部工种");
        allWorkerTypes.add(workerTypeEntity);
        if (this.rawWorkerTypes != null) {
            allWorkerTypes.addAll(this.rawWorkerTypes);
        }
    }

    /**
     * 设置列表数据
     *
     * @param workerTypes
     */
    public void setTopWorkerTypes(List<WorkerTypeEntity> workerTypes) {
        if (workerTypes == null) {
            return;
        }
        // The caller's list is kept and changed in place. Calling this twice with the same list
        // adds the head and group entries a second time.
        WorkerTypeManager.workerTypes = workerTypes;
        for (WorkerTypeEntity entity : workerTypes) {
            if (ListUtils2.isNullOrEmpty(entity.getChildren())) {
                continue;
            }
            // Only groups with children get an "all" child, with id "-1" and pid set to the group
            // id. For example, [A(a1, a2), B()] becomes [all(0), A(ALL, a1, a2), B()].
            SelectTypeEntity workerTypeEntity = new WorkerTypeEntity();
            workerTypeEntity.setName(SelectTypeEntity.ALL);
            workerTypeEntity.setParentName(entity.getName());
            workerTypeEntity.setPid(entity.getId());
            workerTypeEntity.setId("-1");
            ((List) entity.getChildren()).add(0, workerTypeEntity);
        }
        WorkerTypeEntity workerTypeEntity = new WorkerTypeEntity();
        workerTypeEntity.setId("0");
        workerTypeEntity.setPid("0");
        workerTypeEntity.setName(ResUtils.getString3(R.string.text_all_class_type));
        workerTypes.add(0, workerTypeEntity);
    }

    /**
     * 过滤掉热门工种
     *
     * @param rawWorkerTypes
     */
    public void filterWorkerTypes(List<WorkerTypeEntity> rawWorkerTypes) {
        List<WorkerTypeEntity> noMineWorkerTypes = ListUtils2.newArrayList();//不包含我的工种
        List<WorkerTypeEntity> workerTypes = ListUtils2.newArrayList();
        // Null entries are dropped from both results. For example, [热门工种, 我的工种, X] gives [我的工种, X]
        // without hot and [X] without hot and mine.
        if (rawWorkerTypes != null && !rawWorkerTypes.isEmpty()) {
            for (WorkerTypeEntity entity : rawWorkerTypes) {
                if (entity != null && !"热门工种".equals(entity.name)) {
                    workerTypes.add(entity);
                    if (!"我的工种".equals(entity.name)) {
                        noMineWorkerTypes.add(entity);
                    }
                }
            }
        }

        WorkerTypeManager.workerTypesWithoutHot = workerTypes;
        WorkerTypeManager.workerTypesWithoutHotAndMine = noMineWorkerTypes;
    }

    private int findParentIndex(SelectTypeEntity selectableEntity) {
        // Returns -1 when the pid is empty, when workerTypes is null or empty, or when the pid is
        // "0", which marks head entries. Otherwise it returns the index of the top entry whose id
        // equals the pid, or -1 if none matches.
        if (!TextHelper.INSTANCE.isNonEmpty(selectableEntity.pid)
                || ListUtils2.isNullOrEmpty(workerTypes)
                || "0".equals(selectableEntity.pid)) {
            return -1;
        }
        int size = workerTypes.size();
        for (int i = 0; i < size; i++) {
            WorkerTypeEntity topEntity = workerTypes.get(i);
            if (selectableEntity.pid.equals(topEntity.id)) {
                return i;
            }
        }
        return -1;
    }

    private void moveToFront(List<SelectTypeEntity> children, SelectTypeEntity selectableEntity) {
        // Index 0 of each child list holds the "all" entry added by the setters, so inserting at 1
        // places the entity right after it. The list must keep at least one element after the
        // removal.
        children.remove(selectableEntity);
        children.add(1, selectableEntity);
    }

    public String getKeyword() {
        return keyword;
    }

    public List<SecondTypeEntity> getSecondTypes() {
        return secondTypes;
    }

    public List<SecondTypeEntity> getAllSecondTypes() {
        return allSecondTypes;
    }

    public List<WorkTypeEntity> getWorkTypes() {
        return workTypes;
    }

    public List<String> getWorkerTypeIds() {
        return workerTypeIds;
    }

    public List<SelectTypeEntity> getListInfoTypes() {
        return listInfoTypes;
    }

    public List<WorkerTypeEntity> getWorkerTypesWithoutHot() {
        return workerTypesWithoutHot;
    }

    public List<WorkerTypeEntity> getRawWorkerTypes() {
        return rawWorkerTypes;
    }

    public List<SelectTypeEntity> getTreeWorkerTypes() {
        // A new copy is built on each call, so reordering never touches workerTypes.
        // setTopWorkerTypes must have run first, because a null workerTypes fails here.
        copyWorkerTypesToTree();
        if (!treeWorkerTypes.isEmpty()) {
            //选中项移到所属父级子列表的前面（"全部"之后），倒序遍历以保持原顺序
            for (int i = selectedChildren.size() - 1; i >= 0; i--) {
                SelectTypeEntity selectableEntity = selectedChildren.get(i);
                int parentIndex = findParentIndex(selectableEntity);
                if (parentIndex != -1) {
                    List<SelectTypeEntity> secondEntities = (List) treeWorkerTypes.get(parentIndex).getChildren();
                    moveToFront(secondEntities, selectableEntity);
                }
            }
        }

        return treeWorkerTypes;
    }


    public List<WorkerTypeEntity> getAllWorkerTypes() {
        return allWorkerTypes;
    }

    /** The lists under the names other callers use. */
    public List<WorkerTypeEntity> getAllWorkTypes() {
        return allWorkerTypes;
    }

    public List<WorkerTypeEntity> getWorkTypeList() {
        return allWorkerTypes;
    }

    public List<SelectTypeEntity> getListTypes() {
        return listInfoTypes;
    }

    public List<String> getWorkTypeIds() {
        return workerTypeIds;
    }

    /** The work-type tree as JSON (id, name, pid, children). */
    public String getWorkTypeJson() {
        // Gson serializes the list that setWorkTypes built, including its "全部行业" head and the "-1"
        // group entries. Before setWorkTypes runs, the field is null and the result is the string
        // "null".
        return new com.google.gson.Gson().toJson(workTypes);
    }

    public List<WorkerTypeEntity> getWorkerTypes() {
        return workerTypes;
    }

    public List<WorkerTypeEntity> getWorkerTypesWithoutHotAndMine() {
        return workerTypesWithoutHotAndMine;
    }

    public List<SelectTypeEntity> getOutputWorkerTypes() {
        copyWorkerTypesToOutput();
        if (!outputWorkerTypes.isEmpty()) {
            //选中项移到所属父级子列表的前面（"全部"之后），倒序遍历以保持原顺序
            for (int i = selectedFirstChildren.size() - 1; i >= 0; i--) {
                SelectTypeEntity selectableEntity = selectedFirstChildren.get(i);
                int parentIndex = findParentIndex(selectableEntity);
                if (parentIndex != -1) {
                    List<SelectTypeEntity> secondEntities = (List) outputWorkerTypes.get(parentIndex).getChildren();
                    moveToFront(secondEntities, selectableEntity);
                }
            }
        }


        return outputWorkerTypes;
    }

    private static List<SecondTypeEntity> secondTypes;
    private static List<SecondTypeEntity> allSecondTypes;
    private static List<WorkTypeEntity> workTypes;

    private static List<SelectTypeEntity> listInfoTypes;
    private static List<SelectTypeEntity> listInfoTypeSelections;

    public List<SelectTypeEntity> getListInfoTypeSelections() {
        return listInfoTypeSelections;
    }

    public void setKeyword(String keyword) {
        WorkerTypeManager.keyword = keyword;
    }

    public void setListInfoTypeSelections(List<ListInfoTypeEntity> listInfoTypes) {
        // A null or empty input stores an empty list, not null. Each entry keeps only its name,
        // and its type becomes the id.
        List<SelectTypeEntity> selectTypeEntities = ListUtils2.newArrayList();
        if (!ListUtils2.isNullOrEmpty(listInfoTypes)) {
            for (int i = 0; i < listInfoTypes.size(); i++) {
                SelectTypeEntity selectTypeEntity = new SecondTypeEntity();
                selectTypeEntity.name = listInfoTypes.get(i).getName();
                selectTypeEntity.id = listInfoTypes.get(i).getType();
                selectTypeEntities.add(selectTypeEntity);
            }
        }

        WorkerTypeManager.listInfoTypeSelections = selectTypeEntities;
    }

    public void setSecondTypes(List<SecondTypeEntity> secondTypes) {
        // The caller's list is stored as is, and its children are stamped with their parent's id
        // and name. The list must not be null.
        WorkerTypeManager.secondTypes = secondTypes;
        for (SelectTypeEntity selectableEntity : secondTypes) {
            List<? extends SelectTypeEntity> secondEntities = selectableEntity.children;
            if (ListUtils2.isNullOrEmpty(secondEntities)) {
                continue;
            }
            int size = secondEntities.size();
            for (int i = 0; i < size; i++) {
                secondEntities.get(i).setPid(selectableEntity.getId());
                secondEntities.get(i).setParentName(selectableEntity.getName());
            }
        }
    }

    public void setAllSecondTypes(List<SecondTypeEntity> secondTypes) {
        // The outer list is copied so the head insert leaves the caller's list alone. The child
        // lists are still shared, so the "all" children are inserted into the caller's own
        // objects.
        allSecondTypes = ListUtils2.newArrayList();
        allSecondTypes.addAll(secondTypes);

        for (SecondTypeEntity secondTypeTop : allSecondTypes) {
            List<? extends SelectTypeEntity> secondEntities = secondTypeTop.children;
            // The emptiness check uses getChildren(), while the loop below reads the children
            // field. Groups without children get neither stamping nor an "all" entry.
            if (ListUtils2.isNullOrEmpty(secondTypeTop.getChildren())) {
                continue;
            }
            int size = secondEntities.size();
            for (int i = 0; i < size; i++) {
                secondEntities.get(i).setPid(secondTypeTop.getId());
                secondEntities.get(i).setParentName(secondTypeTop.getName());
            }
            SecondTypeEntity secondTypeEntity = new SecondTypeEntity();
            secondTypeEntity.setName(SelectTypeEntity.ALL);
            secondTypeEntity.setParentName(secondTypeTop.getName());
            secondTypeEntity.setPid(secondTypeTop.getId());
            secondTypeEntity.setId("-1");
            ((List) secondTypeTop.getChildren()).add(0, secondTypeEntity);
        }
        SecondTypeEntity secondTypeEntity = new SecondTypeEntity();
        secondTypeEntity.setId("0");
        secondTypeEntity.setPid("0");
        secondTypeEntity.setName(ResUtils.getString3(R.string.text_all_class_type));
        allSecondTypes.add(0, secondTypeEntity);

    }

    public void setWorkTypes(List<WorkTypeEntity> secondTypes) {
        // Same reshaping as setAllSecondTypes, but the head entry uses the fixed name "全部行业" and
        // no resource string.
        workTypes = ListUtils2.newArrayList();
        workTypes.addAll(secondTypes);

        for (WorkTypeEntity secondTypeTop : workTypes) {
            List<? extends SelectTypeEntity> secondEntities = secondTypeTop.children;
            if (ListUtils2.isNullOrEmpty(secondTypeTop.getChildren())) {
                continue;
            }
            int size = secondEntities.size();
            for (int i = 0; i < size; i++) {
                secondEntities.get(i).setPid(secondTypeTop.getId());
                secondEntities.get(i).setParentName(secondTypeTop.getName());
            }
            WorkTypeEntity secondTypeEntity = new WorkTypeEntity();
            secondTypeEntity.setName(SelectTypeEntity.ALL);
            secondTypeEntity.setParentName(secondTypeTop.getName());
            secondTypeEntity.setPid(secondTypeTop.getId());
            secondTypeEntity.setId("-1");
            ((List) secondTypeTop.getChildren()).add(0, secondTypeEntity);
        }
        WorkTypeEntity secondTypeEntity = new WorkTypeEntity();
        secondTypeEntity.setId("0");
        secondTypeEntity.setPid("0");
        secondTypeEntity.setName("全部行业");
        workTypes.add(0, secondTypeEntity);

    }

    public void setListInfoTypes(List<ListInfoTypeEntity> listInfoTypes) {
        List<SelectTypeEntity> selectTypeEntities = ListUtils2.newArrayList();
        if (!ListUtils2.isNullOrEmpty(listInfoTypes)) {
            for (int i = 0; i < listInfoTypes.size(); i++) {
                SelectTypeEntity selectTypeEntity = new SecondTypeEntity();
                selectTypeEntity.name = listInfoTypes.get(i).getName();
                selectTypeEntity.id = listInfoTypes.get(i).getType();
                selectTypeEntities.add(selectTypeEntity);
            }
        }

        WorkerTypeManager.listInfoTypes = selectTypeEntities;
    }

    public static boolean isEmpty() {
        boolean empty = true;
        List<WorkerTypeEntity> rawWorkerTypes = WorkerTypeManager.getInstance().getRawWorkerTypes();
        List<SecondTypeEntity> secondTypes = WorkerTypeManager.getInstance().getSecondTypes();
        // Returns false as soon as either the raw worker types or the second types hold an entry.
        // It returns true only when both are null or empty.
        if (!(ListUtils2.isNullOrEmpty(rawWorkerTypes) && ListUtils2.isNullOrEmpty(secondTypes))) {
            empty = false;
        }
        return empty;
    }
}
