package com.daltato.loginnew.common

/**
 * 登录相关 用的
 */
class Placeholder {
}
