package com.daltato.work.event

/**
 * DESC: 正在招聘计数变化通知
 */
class RecruitingCountChangedEvent
