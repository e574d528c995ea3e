package com.base.model.entity;

/**
 * Server time, in seconds.
 */
public class NetTimeEntity {
    public long time;
}
