package com.daltato.work.event

/**
 * DESC: 招聘需求置顶成功通知
 */
class RecruitmentSetTopSuccessEvent
