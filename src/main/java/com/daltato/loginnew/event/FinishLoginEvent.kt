package com.daltato.loginnew.event

/**
 * 结束登录页（一键登录页）
 */
class FinishLoginEvent
