package com.chad.library.adapter.base.entity;

import java.util.List;

/** Stand-in for BRVAH 2.x IExpandable (library not served). */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
