/*
 * Response wrapping one user entity in a private body field that can only be read through getBody.
 */
package com.daltato.usercenter.model.entity;

import com.base.model.entity.BaseErrCodeEntity;
import com.daltato.common.entity.UserEntity;

public class MemberInfo extends BaseErrCodeEntity {
    private UserEntity body;

    public UserEntity getBody() {
        return body;
    }
}
