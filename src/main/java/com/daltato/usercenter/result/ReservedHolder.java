package com.daltato.usercenter.result;

/**
 * 占位的类
 */
public class ReservedHolder {
}
