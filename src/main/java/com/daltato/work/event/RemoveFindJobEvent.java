/*
 * Carries an id and a uuid, both set once at construction and read-only afterwards.
 */
package com.daltato.work.event;

public class RemoveFindJobEvent {

    private String id;
    private String uuid;

    public RemoveFindJobEvent(String id, String uuid) {
        this.id = id;
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }
}
