/*
 * Server reply holding a UserEntity in the public result field, with errmsg returned unchanged as
 * the error message.
 */
package com.daltato.loginnew.entity;

import com.daltato.common.entity.BaseErrCodeEntity;
import com.daltato.common.entity.UserEntity;

public class UserREntity extends BaseErrCodeEntity {

    public UserEntity result;

    public UserEntity getResult() {
        return result;
    }

    @Override
    public String getErrMessage() {
        return errmsg;
    }
}
