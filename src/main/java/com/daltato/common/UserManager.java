package com.daltato.common;

/**
 * The user model ({@link UserDataModel}) under the name part of the code uses; one instance.
 */
public class UserManager extends UserDataModel {

    private static final UserManager INSTANCE = new UserManager();

    /** The same instance, under the name the Kotlin callers read. */
    public static final UserManager instance = INSTANCE;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }
}
