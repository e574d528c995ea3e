/*
 * Price-list response holding a default price option, the full list of options, and the member's
 * user data.
 */
package com.daltato.usercenter.model.entity;

import com.base.model.entity.BaseErrCodeEntity;
import com.google.gson.annotations.SerializedName;
import com.daltato.common.entity.UserEntity;

import java.util.List;

public class GetPriceListREntity extends BaseErrCodeEntity {
    /**
     * "default" is a Java keyword, so Gson maps that JSON key onto defaultX.
     */
    @SerializedName("default")
    public PriceEntity defaultX;
    public List<PriceEntity> price_list;
    public UserEntity member;
}
