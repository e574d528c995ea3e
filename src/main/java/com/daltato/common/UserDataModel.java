package com.daltato.common;

import android.text.TextUtils;

import com.daltato.common.entity.UserEntity;
import com.daltato.common.prefs.UserSingleStore;
import com.daltato.storage.store.KeyValueStore;

/**
 * The logged-in user: one model, kept in memory and in the "user_single" store so that it
 * survives a restart. Logged in = a uid and a token are held. {@link UserManager} is the same
 * model under its other name.
 */
public class UserDataModel {

    private static final String KEY_USER = "KEY_USER_ENTITY";

    private UserEntity user;

    private boolean loaded = false;

    protected UserDataModel() {
    }

    /** 切换事件的类型 2、3 */
    public static boolean isTypeTwoOrThree(Integer type) {
        return type != null && (type == 2 || type == 3);
    }

    public static boolean isTypeTwoOrThreeCompat(Integer type) {
        return isTypeTwoOrThree(type);
    }

    public static UserDataModel getInstance() {
        return UserManager.getInstance();
    }

    private KeyValueStore store() {
        return UserSingleStore.INSTANCE.getStorage();
    }

    public synchronized UserEntity getUser() {
        if (!loaded) {
            user = store().getParcelable(KEY_USER, UserEntity.class, null);
            loaded = true;
        }
        return user;
    }

    /** Keeps the user (as the login answered it) and stores it. */
    public synchronized void setUser(UserEntity user) {
        this.user = user;
        loaded = true;
        if (user == null) {
            store().remove(KEY_USER);
        } else {
            store().putParcelable(KEY_USER, user);
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public String getUid() {
        UserEntity u = getUser();
        return u == null ? "" : orEmpty(u.getUid());
    }

    public String getUserId() {
        return getUid();
    }

    public String getToken() {
        UserEntity u = getUser();
        return u == null ? "" : orEmpty(u.getToken());
    }

    public String getUserToken() {
        return getToken();
    }

    public String getUuid() {
        UserEntity u = getUser();
        return u == null ? "" : orEmpty(u.getUuid());
    }

    public synchronized void setUuid(String uuid) {
        UserEntity u = getUser();
        if (u != null) {
            u.setUuid(uuid);
            setUser(u);
        }
    }

    public String getSingleSignToken() {
        UserEntity u = getUser();
        return u == null ? "" : orEmpty(u.getSingle_sign_token());
    }

    public String getSingleToken() {
        return getSingleSignToken();
    }

    public synchronized void setSingleSignToken(String token) {
        UserEntity u = getUser();
        if (u != null) {
            u.setSingle_sign_token(token);
            setUser(u);
        }
    }

    public String getTel() {
        UserEntity u = getUser();
        if (u == null) return "";
        return !TextUtils.isEmpty(u.getTel()) ? u.getTel() : orEmpty(u.getPhoneNumber());
    }

    public String getUsername() {
        UserEntity u = getUser();
        if (u == null) return "";
        return !TextUtils.isEmpty(u.getUsername()) ? u.getUsername() : orEmpty(u.getNickname());
    }

    public String getHeadImgUrl() {
        UserEntity u = getUser();
        return u == null ? "" : orEmpty(u.getHeadimgurl());
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUid()) && !TextUtils.isEmpty(getToken());
    }

    /** A login state as EventViewModel's toggleEvent gives it: 2 登录, 3 新用户登录 (1 退出登录). */
    public static boolean isLoginState(Integer state) {
        return state != null && (state == 2 || state == 3);
    }

    /** The logout state in the same events: 1 退出登录. */
    public static boolean isLogoutCode(Integer state) {
        return state != null && state == 1;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** The uid's last digit is odd (the user's group for split settings). */
    public boolean isUidOdd() {
        String uid = getUid();
        if (uid.isEmpty()) return false;
        char last = uid.charAt(uid.length() - 1);
        return Character.isDigit(last) && (last - '0') % 2 == 1;
    }

    public UserEntity getUserInfo() {
        return getUser();
    }

    public UserEntity getUserEntity() {
        return getUser();
    }

    public String getUserPhone() {
        return getTel();
    }

    public String getUserName() {
        return getUsername();
    }

    /** The id is the logged-in user's own. */
    public boolean isCurrentUser(String userId) {
        return isLoggedIn() && getUid().equals(userId);
    }

    /** Logs out: forgets the user here and in the store. */
    public void clear() {
        setUser(null);
    }
}
