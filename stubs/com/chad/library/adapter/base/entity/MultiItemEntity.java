package com.chad.library.adapter.base.entity;

/** Stand-in for BRVAH 2.x MultiItemEntity (library not served). */
public interface MultiItemEntity {
    int getItemType();
}
