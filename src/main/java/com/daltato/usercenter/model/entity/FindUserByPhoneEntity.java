/*
 * Response for a lookup of a user by phone number: the shared error-code fields plus a result
 * holding profile strings and a list of occupations.
 */
package com.daltato.usercenter.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

import java.util.List;

public class FindUserByPhoneEntity extends BaseErrCodeEntity {
    public UserInfo result;

    public static class UserInfo {
        public String user_name;
        public String age;
        public String nationality;
        public String login_address;
        public String register_address;
        public String tel;
        public List<String> occupations;
    }
}
