/*
 * Response carrying one real-name member summary, reusing RealNameInfoEntity's MemberBean and its
 * status checks.
 */
package com.daltato.usercenter.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

/**
 * @package com.daltato.usercenter.model.entity
 */
public class UserRealNameREntity extends BaseErrCodeEntity {

    public RealNameInfoEntity.MemberBean member;

}
