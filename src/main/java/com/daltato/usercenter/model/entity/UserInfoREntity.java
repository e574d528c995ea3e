package com.daltato.usercenter.model.entity;

import com.daltato.common.entity.BaseErrCodeEntity;
import com.daltato.common.entity.UserEntity;

/**
 * @package com.daltato.usercenter.model.entity
 */
public class UserInfoREntity extends BaseErrCodeEntity {

    /**
     * This entity's base is com.daltato.common.entity.BaseErrCodeEntity, not the com.base.model one
     * the other entities extend.
     */
    public UserEntity member;

}
