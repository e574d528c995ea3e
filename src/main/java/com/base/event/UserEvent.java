/*
 * Event that wraps a UserEntity; with the no-argument constructor, getUser returns null.
 */
package com.base.event;

import com.daltato.common.entity.UserEntity;

public class UserEvent {
    private UserEntity user;

    public UserEntity getUser() {
        return this.user;
    }

    public UserEvent() {
    }

    public UserEvent(UserEntity user) {
        this.user = user;
    }
}
