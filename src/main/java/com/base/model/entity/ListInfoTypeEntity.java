package com.base.model.entity;

/**
 * 信息/简历分类: a list type and its name.
 */
public class ListInfoTypeEntity {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
