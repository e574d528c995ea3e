package com.daltato.loginnew.event

/**
 * 结束登录页（手机号登录页）
 */
class LoginFinishEvent
