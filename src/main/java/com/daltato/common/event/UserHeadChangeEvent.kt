package com.daltato.common.event

/**
 * 用户头像变更，userHead 为新头像地址
 */
class UserHeadChangeEvent(val userHead: String?)
